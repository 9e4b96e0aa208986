/*
 * Shows the text templates as a filterable table next to a disabled detail text area. The table
 * side has buttons for add, change, delete, refresh, print, CSV export and PDF, plus a filter
 * field, a bracketed row count and a settings button. The constructor runs its steps in a fixed
 * order: build the widgets, localize them through the controller, create the filter settings and
 * table model and wire the table listeners, then hook the filter field and row selection, and only
 * then mark the panel initialized. Typing in the filter field reaches feldeGeaendert, which calls
 * applyFilter. applyFilter rebuilds the filter condition from the field text, and refresh redraws
 * the table and the count. The delete listener reads the package-private model, table and
 * description column.
 */
package alberix.forms.textvorlagen;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmZahl;

/**
 * Klasse zur Darstellung der Listenansicht der Textvorlagen
 */
public class TextvorlagenListePanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface {
    /**
     *
     * String Textvorlage
     */
    public static String textvorlagenText;

    /**
     * Supplies localized strings through s(key) and the data store that the delete listener
     * removes records from.
     */
    Controller controller;

    /**
     * Becomes true only as the last step of the constructor and is reported by
     * isFormInitialisiert.
     */
    private boolean initialized = false;

    // --------------------------------------------------------------------------------
    /* Konstanten Übergabe an Methoden, Parameter! */
    static int tabelleId = 3793;
    /**
     * Passed together with tabelleId to setTabMod and initEinstPopup to select the table and its
     * settings.
     */
    static int einstellungsId = 0;
    static int spaltenNummer = 4;
    /**
     * Column whose value DeleteActionListener shows for each record in its confirmation text.
     */
    static int beschreibungSpalte = 5;
    private static String statusIconPfad = "16_16/status2_16.png";
    /**
     * Column numbers handed to addBedingung together with the search text, so one search term is
     * matched against these three columns.
     */
    private static List filterFelder = Arrays.asList(4, 5, 8);
    // --------------------------------------------------------------------------------

    private PanelEinstellungListe_Filter_BenDef filterEinstellungen;
    /**
     * Stays null until initTable calls setTabMod. refresh returns early while it is null, which
     * matters because initTable runs applyFilter before creating it.
     */
    TabellenModell tabellenModell;

    /**
     * Order matters. applyTexts needs both the widgets and the controller. initTable creates
     * filterEinstellungen, which applyFilter dereferences, so the filter-field hook in
     * initListeners is added only after it.
     */
    public TextvorlagenListePanel(Controller controller) {
        initComponents();
        this.controller = controller;
        applyTexts();
        initTable();
        initListeners();
        initialized = true;
    }

    private void applyTexts(){
        // The field is static, so every new panel overwrites it with its localized title. Print,
        // export and PDF use it as the title and the file name prefix.
        textvorlagenText = controller.s("textvorlagen");
        hinzufuegenButton.setText(controller.s("hinzufuegen"));
        aendernButton.setToolTipText(controller.s("aendern"));
        loeschenButton.setToolTipText(controller.s("loeschen"));
        aktualisierenButton.setToolTipText(controller.s("aktualisieren"));
        filterLabel.setText("   " + controller.s("filterbegriff") + ":");
        // Clears the placeholder text set in initComponents, so the first applyFilter sees an
        // empty field and adds no condition.
        filterFeld.setText("");
        druckenButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        einstellungenButton.setToolTipText(controller.s("tabelleneinstellungen"));
        ((TitledBorder)detailPanel.getBorder()).setTitle(controller.s("details"));
        // The detail area is shown disabled, so the user cannot type into it.
        TmTextArea.setEnabled(detailText, false);
    }

    private void initListeners(){
        // Registers the filter field under field number 0, the only number feldeGeaendert reacts
        // to.
        TmListeners.initListener(this, filterFeld, 0);
        tabelle.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
    }

    /**
     * Creates every widget with default German texts and icons, most of which applyTexts then
     * replaces. It lays out the table side and the detail side as the two halves of splitPanel.
     */
    private void initComponents() {
        splitPanel = new JPanel();
        buttonPanel = new JPanel();
        hinzufuegenButton = new JButton();
        loeschenButton = new JButton();
        aendernButton = new JButton();
        tabelleScroll = new JScrollPane();
        tabelle = new JTable();
        anzahlLabel = new JLabel();
        einstellungenButton = new JButton();
        filterLabel = new JLabel();
        filterFeld = new JTextField();
        druckenButton = new JButton();
        exportButton = new JButton();
        pdfButton = new JButton();
        aktualisierenButton = new JButton();
        detailContainer = new JPanel();
        detailPanel = new JPanel();
        detailScroll = new JScrollPane();
        detailText = new JTextArea();

        // One row of two equal columns: buttonPanel is added first and sits on the left, and
        // detailContainer is added second and sits on the right.
        splitPanel.setLayout(new GridLayout(1, 2));

        // Icons load from the classpath root. If a resource is missing, getResource returns null
        // and the ImageIcon constructor fails, so the panel cannot be built.
        hinzufuegenButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        hinzufuegenButton.setText("Hinzufügen");
        hinzufuegenButton.setToolTipText("");
        hinzufuegenButton.setName(""); // NOI18N
        // initTable adds a second listener to this button. Swing notifies every registered
        // listener on each click.
        hinzufuegenButton.addActionListener(new TextvorlagenAddButtonListener(this));

        loeschenButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        loeschenButton.setToolTipText("");
        // initTable also adds a DeleteActionListener to this button, so a click reaches both
        // listeners.
        loeschenButton.addActionListener(new TextvorlagenDeleteButtonListener(this));

        aendernButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        aendernButton.setToolTipText("");
        // initTable also adds an EditActionListener, and setDoppelClick_Event ties double-clicks
        // on the table to this button.
        aendernButton.addActionListener(new TextvorlagenEditButtonListener(this));

        // Placeholder model with four rows of empty cells and generic column titles.
        tabelle.setModel(new DefaultTableModel(
                new Object [][] {
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String [] {
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabelle.setRowHeight(20);
        tabelleScroll.setViewportView(tabelle);

        // Starts at zero in the same bracketed form that refresh writes, for example "[12]".
        anzahlLabel.setText("[0]");

        einstellungenButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
        einstellungenButton.setToolTipText("");
        einstellungenButton.addActionListener(new TextvorlagenSettingsButtonListener(this));

        filterLabel.setText("Filter:");

        // Placeholder text, cleared again by applyTexts.
        filterFeld.setText("jGuiTextEditFilter_1");

        druckenButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        druckenButton.setToolTipText("Drucken");
        druckenButton.setFocusPainted(false);
        druckenButton.setMaximumSize(new Dimension(57, 33));
        druckenButton.setMinimumSize(new Dimension(57, 33));
        druckenButton.setPreferredSize(new Dimension(57, 33));
        druckenButton.addActionListener(new PrintButtonListener(this));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportButtonListener(this));

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new PdfButtonListener(this));

        aktualisierenButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        aktualisierenButton.addActionListener(new RefreshButtonListener(this));

        // Horizontally, the table scroll pane spans the full width. Above it sit add, change,
        // delete, refresh, print, export, PDF, the filter label and a 128-pixel filter field. A
        // stretching gap then pushes the count label and the settings button to the right edge.
        // Most icon buttons are pinned to widths of 31 to 33 pixels.
        GroupLayout buttonLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonLayout);
        buttonLayout.setHorizontalGroup(buttonLayout.createParallelGroup(Alignment.LEADING).addGroup(buttonLayout.createSequentialGroup().addContainerGap().addGroup(buttonLayout.createParallelGroup(Alignment.LEADING).addComponent(tabelleScroll).addGroup(buttonLayout.createSequentialGroup().addComponent(hinzufuegenButton).addPreferredGap(ComponentPlacement.RELATED).addComponent(aendernButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(loeschenButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(aktualisierenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(druckenButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(filterLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(filterFeld, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(anzahlLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(einstellungenButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        // Vertically, a 14-pixel top gap precedes the button row. The table below it starts at 324
        // pixels and absorbs all extra height.
        buttonLayout.setVerticalGroup(buttonLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, buttonLayout.createSequentialGroup().addGap(14, 14, 14).addGroup(buttonLayout.createParallelGroup(Alignment.LEADING).addGroup(buttonLayout.createParallelGroup(Alignment.LEADING, false).addComponent(hinzufuegenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(einstellungenButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE).addGroup(buttonLayout.createSequentialGroup().addGap(9, 9, 9).addComponent(anzahlLabel))).addGroup(buttonLayout.createParallelGroup(Alignment.LEADING, false).addComponent(aendernButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(loeschenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(druckenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addGroup(buttonLayout.createSequentialGroup().addGap(5, 5, 5).addGroup(buttonLayout.createParallelGroup(Alignment.BASELINE).addComponent(filterLabel).addComponent(filterFeld, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))).addGroup(Alignment.TRAILING, buttonLayout.createParallelGroup(Alignment.LEADING).addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))).addComponent(aktualisierenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addComponent(tabelleScroll, GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE).addContainerGap()));

        splitPanel.add(buttonPanel);

        // The title is replaced with the localized text in applyTexts through a cast to
        // TitledBorder.
        detailPanel.setBorder(BorderFactory.createTitledBorder("Details"));

        detailText.setColumns(20);
        detailText.setFont(UIManager.getFont("TextField.font"));
        // Long template text wraps at word boundaries instead of needing horizontal scrolling.
        detailText.setLineWrap(true);
        detailText.setRows(1);
        detailText.setWrapStyleWord(true);
        detailScroll.setViewportView(detailText);

        GroupLayout detailLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailLayout);
        // The zero-to-max gaps give the detail panel a preferred size of 653 by 336 pixels. The
        // scroll pane fills it inside container gaps, with 14-pixel gaps above and below.
        detailLayout.setHorizontalGroup(detailLayout.createParallelGroup(Alignment.LEADING).addGap(0, 653, Short.MAX_VALUE).addGroup(detailLayout.createParallelGroup(Alignment.LEADING).addGroup(detailLayout.createSequentialGroup().addContainerGap().addComponent(detailScroll).addContainerGap())));
        detailLayout.setVerticalGroup(detailLayout.createParallelGroup(Alignment.LEADING).addGap(0, 336, Short.MAX_VALUE).addGroup(detailLayout.createParallelGroup(Alignment.LEADING).addGroup(detailLayout.createSequentialGroup().addGap(14, 14, 14).addComponent(detailScroll, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE).addGap(14, 14, 14))));

        GroupLayout detailContainerLayout = new GroupLayout(detailContainer);
        detailContainer.setLayout(detailContainerLayout);
        detailContainerLayout.setHorizontalGroup(detailContainerLayout.createParallelGroup(Alignment.LEADING).addGroup(detailContainerLayout.createSequentialGroup().addContainerGap().addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        detailContainerLayout.setVerticalGroup(detailContainerLayout.createParallelGroup(Alignment.LEADING).addGroup(detailContainerLayout.createSequentialGroup().addContainerGap().addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

        splitPanel.add(detailContainer);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // splitPanel fills the whole panel, with a preferred width of 1391 pixels.
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(splitPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1391, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(splitPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

    void onAdd(ActionEvent evt) {
    }

    void onDelete(ActionEvent evt) {
    }

    final void onEdit(ActionEvent evt) {
    }

    final void onSettings(ActionEvent evt) {
    }

    final void onPrint(ActionEvent evt) {
        // Prints the current table, titled with the localized template title.
        new DialogPrintPdf(controller, tabelle, textvorlagenText, this).drucken();
    }

    final void onExport(ActionEvent evt) {
        // The export file name is the title, a space and the current date as formatted by TmDatum
        // for the controller.
        String dateiname = textvorlagenText + " " + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, tabelle, dateiname);
    }

    final void onPdf(ActionEvent evt) {
        new DialogPrintPdf(controller, tabelle, textvorlagenText, this).speichernAlsPdf();
    }

    /**
     * Empties the field first so that applyFilter finds no search text and drops every condition.
     */
    final void onFilterReset(ActionEvent evt) {
        filterFeld.setText("");
        applyFilter(null);
    }

    /**
     * Rebuilds the filter from scratch on every call. Without removeAllBedingungen, each keystroke
     * would add another condition. Whitespace-only text counts as empty, so every row passes. For
     * example, "  brief " becomes one condition "brief" on columns 4, 5 and 8. The row is passed
     * through to refresh.
     */
    void applyFilter(DataboxZeile zeile) {
        filterEinstellungen.removeAllBedingungen();
        String suchText = filterFeld.getText().trim();
        if (!suchText.isEmpty()) {
            filterEinstellungen.addBedingung(filterFelder, suchText, 6);
        }
        refresh(zeile);
    }

    /**
     * The guard lets this be called before initTable has built the model. The count label always
     * reflects the table's current row count, formatted by TmZahl.
     */
    public void refresh(DataboxZeile zeile) {
        if (tabellenModell == null) { return; }
        TmTabelle.refreshTabelle(tabellenModell, zeile, tabelle);
        anzahlLabel.setText("[" + TmZahl.getZahlToString(controller, tabelle.getRowCount()) + "]");

        // When the filter leaves exactly one row, that row is selected and the table takes focus.
        // With zero or several rows, this method leaves the selection as it is.
        if (tabelle.getRowCount() == 1) {
            TmTabelle.selectFirstRow(tabelle, 0);
            tabelle.requestFocus();
        }
    }

    /**
     * Creates the filter settings, builds the table model for tabelleId with them, and wires the
     * action listeners, settings popup, button events and double-click. The early applyFilter only
     * sets conditions from the empty field, because refresh still finds no model.
     */
    private void initTable() {
        String hinzufuegenText = controller.s("hinzufuegen");
        String loeschenText = controller.s("loeschen");
        String aendernText = controller.s("aendern");
        String einstellungenText = controller.s("einstellungen");

        filterEinstellungen = new PanelEinstellungListe_Filter_BenDef(controller);
        applyFilter(null);

        // The filter settings must exist before this call, since the model is built with them.
        tabellenModell = TmTabelle.setTabMod(controller, tabelleId, einstellungsId, tabelle, filterEinstellungen);

        // Shows the row count of the freshly built table.
        if (anzahlLabel != null)
            anzahlLabel.setText("[" + TmZahl.getZahlToString(controller, tabelle.getRowCount()) + "]");

        hinzufuegenButton.addActionListener(new AddDialogListener(this, tabelle));

        // The delete listener gets the table id so it can remove records from the controller's
        // data.
        loeschenButton.addActionListener(new DeleteActionListener(this, tabelle, tabelleId));

        aendernButton.addActionListener(new EditActionListener(this, tabelle));

        /* Einstellungen ControlMenü initialisieren und mit Button verbinden --------------------------------------*/
        TmTabelle.initEinstPopup(controller, einstellungenButton, tabelleId, einstellungsId, tabellenModell, tabelle);
        /* Tabellenereignisse für die Buttons und Doppelklick auf "Ändern" setzen --------------------------------*/
        TmTabelle.setButtons_Event(tabelle,
                TmTabelle.initEinstPopup(controller, null, tabelleId, einstellungsId, tabellenModell, tabelle),
                hinzufuegenButton, hinzufuegenText,
                loeschenButton, loeschenText, aendernButton, aendernText,
                einstellungenButton, einstellungenText);
        // A double-click on a row acts like the change button.
        TmTabelle.setDoppelClick_Event(tabelle, aendernButton);
    }

    public void setCursorWait() {
    }

    public void setCursorDefault() {
    }

    /**
     * Returns false while the constructor is still running and true afterwards.
     */
    public boolean isFormInitialisiert() {
        return initialized;
    }

    /**
     * Called with the number under which a field was registered in initListeners. Only the filter
     * field (0) triggers a re-filter.
     */
    public void feldeGeaendert(int feldNr){
        if(feldNr == 0){
            applyFilter(null);
        }
    }

    private JButton loeschenButton;
    private JButton aendernButton;
    private JButton einstellungenButton;
    private JButton exportButton;
    private JButton hinzufuegenButton;
    private JButton pdfButton;
    private JButton druckenButton;
    private JButton aktualisierenButton;
    private JLabel anzahlLabel;
    private JLabel filterLabel;
    /**
     * Package-private so the action listeners can read the selection and the row count.
     */
    JTable tabelle;
    private JTextField filterFeld;
    private JPanel buttonPanel;
    private JPanel splitPanel;
    private JPanel detailContainer;
    private JPanel detailPanel;
    private JScrollPane tabelleScroll;
    private JScrollPane detailScroll;
    /**
     * Package-private so other classes in the package can reach the detail area.
     */
    JTextArea detailText;
}
