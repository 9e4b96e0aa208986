/*
 * Shows the contacts that belong to one parent record. A filterable table fills the top half of a
 * vertical split pane, and the bottom half shows the master data, remark and photo of one contact
 * in read-only fields. The constructor builds the widgets, localizes them and shows the first
 * details, then sets up the filter and the table model, and last wires the filter field and the
 * selection. Filter edits and the clear button go through applyFilter, which rebuilds the
 * conditions from parentKey and the filter text before refreshTable reloads the table, the row
 * count and the edit panel's tab colors. The split divider position is read from, and written back
 * to, a database setting under settingKey.
 */
package alberix.company;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmZahl;

/**
 * The two interfaces are served by setCursorWait and setCursorDefault, and by feldeGeaendert.
 * feldeGeaendert receives change notices for the filter field registered in initListeners.
 */
public class ContactPanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface  {
    /**
     * This field is static, so every instance shares one localized title. updateTexts reassigns it
     * on each construction. onPrint and onSavePdf pass it to DialogPrintPdf, and onExport uses it
     * as the start of the export name.
     */
    public static String contactTitle;

    /**
     * Supplies localized strings through s(), stored settings, data tables, the image directory
     * and the application cursor. It is assigned only after initComponents, so nothing in
     * initComponents may use it.
     */
    Controller controller;
    /**
     * Must be a CompanyEditPanel whenever refreshTable gets past its null check, because
     * refreshTable casts it to call updateTabColors.
     */
    private InterfacePanel_Edit editPanel;
    private DataboxZeile row;
    /**
     * Key of the parent record. applyFilter and showSelectedDetails both compare it as a decimal
     * string with column 16, so a key of 42 matches only the text "42".
     */
    int parentKey;

    // Tabellen-ID und Variante der Ansprechpartner-Tabelle
    static int tableId = 3770;
    static int tableVariant = 1;
    static int defaultColumn = 6;

    // Spalten der Tabelle, in denen der Filterbegriff gesucht wird
    private static List filterColumns = Arrays.asList(5, 6, 7,8,9,10,11,12,13);

    /**
     * Holds the filter conditions that TmTabelle.setTabMod receives. applyFilter clears and
     * refills it on each call, so old conditions never pile up.
     */
    private PanelEinstellungListe_Filter_BenDef filterModel;
    /**
     * Stays null until initTableModel assigns it. refreshTable returns early while it is null, and
     * showSelectedDetails reads a single selected row from it.
     */
    TabellenModell tableModel;

    /** Einstellungsschlüssel für die Position des Trenners */
    private String settingKey = "27.bewe.arbg.ansp";


    /** Zeigt, ob das Formular initialisiert ist*/
    private boolean formInitialized = false;
    /**
     * Listener returned by TmTabelle.setDoppelClick_Event, which ties a double-click on the table
     * to aendernButton.
     */
    private MouseListener doubleClickListener;

    private JButton aktualisierenButton;
    private JButton pdfButton;
    private JButton ausdruckenButton;
    private JButton csvButton;
    private JButton aendernButton;
    private JButton entfernenButton;
    private JButton einstellJButton;
    private JButton hinzufuegenButton;
    private JLabel mengeLabel;
    /**
     * Package-private and also returned by getTable, so other classes in the package can reach the
     * contact table directly.
     */
    JTable table;
    private JLabel filterLabel;
    private JLabel faxLabel;
    private JLabel anredeLabel;
    private JLabel name1Label;
    private JLabel name2Label;
    private JLabel name3Label;
    private JLabel emailLabel;
    private JLabel telefonLabel;
    private JLabel handyLabel;
    private JPanel jPanelToolbar;
    private JPanel jPanelFoto;
    private JPanel panelBilder;
    private JPanel panelAnsicht;
    private JPanel panelToolbar;
    private JPanel panelStammdaten;
    private JPanel panelWeitereAngaben;
    private JPanel panelRaster;
    private JPanel jPanelFotoInhalt;
    private JPanel jPanelStammInhalt;
    private JPanel jPanelWeitereInhalt;
    private JScrollPane panelListeTabelle;
    private JScrollPane panelBemerkungText;
    private JSplitPane jSplitPanelGanzerInhalt;
    private JTextArea bemerkungTextArea;
    private JTextField filterText;
    private JTextField anredeText;
    private JTextField name1FText;
    private JTextField name2Text;
    private JTextField name3Text;
    private JTextField emailText;
    private JTextField telefonText;
    private JTextField handyText;
    private JTextField faxText;


    /** Erzeugt das Panel der Ansprechpartner
     * @param controller
     * @param editPanel Edit-Panel, dessen Tab-Farben nach dem Neuladen aktualisiert werden
     * @param row anzuzeigender {@link DataboxZeile}
     * @param parentKey Schlüssel des übergeordneten Datensatzes
     * */
    public ContactPanel(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile row, int parentKey) {
        // Order matters here. initComponents must create every widget before updateTexts and
        // initTableModel touch them, and controller must be assigned before updateTexts uses it.
        // initListeners runs last, so the filter field's reset in updateTexts happens while no
        // listener is attached yet, and the selection handler only arrives once tableModel exists.
        initComponents();
        this.controller = controller;

        this.editPanel = editPanel;

        // The row is stored as given, and setRow below receives the same value.
        this.row = row;

        this.parentKey = parentKey;

        // --------------- Allgemein --------------
        updateTexts();

        // --------------- Tabelle -----------------
        initTableModel();

        setRow(row);

        initListeners();

        formInitialized = true;
    }


    private void updateTexts() {

        // Written through this even though the field is static, so the new value replaces the
        // title for every ContactPanel instance, not just this one.
        this.contactTitle = controller.s("ansprechpartner");
        this.hinzufuegenButton.setText( controller.s("hinzufuegen"));
        this.aendernButton.setToolTipText( controller.s("aendern") );

        this.entfernenButton.setToolTipText( controller.s("loeschen") );
        this.aktualisierenButton.setToolTipText( controller.s("aktualisieren") );
        this.filterLabel.setText( "   " + controller.s("filterbegriff") + ":" );

        // Icons
        this.ausdruckenButton.setToolTipText( controller.s("tabelle_ausdrucken") );
        this.csvButton.setToolTipText( controller.s("tabelle_in_csv-format_exportieren") );
        this.pdfButton.setToolTipText( controller.s("tabelle_als_pdf-datei_abspeichern") );
        this.einstellJButton.setToolTipText( controller.s("tabelleneinstellungen") );

        // This assignment replaces the filter label text set a few lines above, so the label ends
        // up without the leading spaces. The TitledBorder casts that follow work because
        // initComponents created the borders of these three panels with createTitledBorder.
        this.filterLabel.setText( controller.s("filterbegriff") + ":" );

        ((TitledBorder)this.panelStammdaten.getBorder()).setTitle( controller.s("stammdaten") );
        this.anredeLabel.setText( controller.s("anrede") + ":" );
        this.name1Label.setText( controller.s("name1") + ":" );
        this.name2Label.setText( controller.s("name2") + ":" );
        this.name3Label.setText( controller.s("name3") + ":" );
        this.emailLabel.setText( controller.s("e-mail") + ":" );
        this.telefonLabel.setText( controller.s("telefon") + ":" );
        this.handyLabel.setText( controller.s("handy") + ":" );
        this.faxLabel.setText( controller.s("fax") + ":" );

        ((TitledBorder)this.panelWeitereAngaben.getBorder()).setTitle( controller.s("weitere_angaben") );

        ((TitledBorder)this.panelBilder.getBorder()).setTitle( controller.s("foto") );

        // ----------------------------------
        this.filterText.setText("");

        // The style is applied while the table still holds the placeholder model from
        // initComponents.
        TmTabelle.setStyle(this.table);

        // The detail fields are display-only. All nine, the remark area included, are disabled
        // here, and only showSelectedDetails fills them.
        TmTextEdit.setEnabled(this.anredeText, false);
        TmTextEdit.setEnabled(this.name1FText, false);
        TmTextEdit.setEnabled(this.name2Text, false);
        TmTextEdit.setEnabled(this.name3Text, false);
        TmTextEdit.setEnabled(this.emailText, false);
        TmTextEdit.setEnabled(this.telefonText, false);
        TmTextEdit.setEnabled(this.handyText, false);
        TmTextEdit.setEnabled(this.faxText, false);
        TmTextArea.setEnabled(this.bemerkungTextArea, false);

        // This runs before initTableModel, so tableModel is still null. It works because the
        // placeholder table has no selection. That sends showSelectedDetails into its
        // zero-selection branch, which reads the controller's data table instead of tableModel.
        showSelectedDetails();

        // Divider-Location
        int dividerPos = controller.getDBEinstellungInt(settingKey);

        if (dividerPos != 0) {
            this.jSplitPanelGanzerInhalt.setDividerLocation(dividerPos);
        }
    }


    public void setRow (DataboxZeile dataZeile) {

        if (dataZeile == null) {
            return;
        }
    }


    private void initListeners() {

        // -------------- filter ---------------
        TmListeners.initListener (this, filterText, 0);

        // SelectionChangeHandler receives this panel. It is attached only after initTableModel, so
        // tableModel is set by the time any selection event arrives.
        this.table.getSelectionModel().addListSelectionListener( new SelectionChangeHandler(this) );
    }



    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All widgets are created first. The code after this configures them and places them in
        // layouts, and the finished layout decides the final sizes.
        jSplitPanelGanzerInhalt = new JSplitPane();
        panelAnsicht = new JPanel();
        jPanelToolbar = new JPanel();
        hinzufuegenButton = new JButton();
        entfernenButton = new JButton();
        aendernButton = new JButton();
        panelListeTabelle = new JScrollPane();
        table = new JTable();
        mengeLabel = new JLabel();
        einstellJButton = new JButton();
        filterLabel = new JLabel();
        filterText = new JTextField();
        ausdruckenButton = new JButton();
        csvButton = new JButton();
        pdfButton = new JButton();
        aktualisierenButton = new JButton();
        panelToolbar = new JPanel();
        panelRaster = new JPanel();
        jPanelStammInhalt = new JPanel();
        panelStammdaten = new JPanel();
        anredeLabel = new JLabel();
        name1Label = new JLabel();
        name2Label = new JLabel();
        name3Label = new JLabel();
        emailLabel = new JLabel();
        telefonLabel = new JLabel();
        handyLabel = new JLabel();
        faxLabel = new JLabel();
        anredeText = new JTextField();
        name1FText = new JTextField();
        name2Text = new JTextField();
        name3Text = new JTextField();
        emailText = new JTextField();
        telefonText = new JTextField();
        handyText = new JTextField();
        faxText = new JTextField();
        jPanelWeitereInhalt = new JPanel();
        panelWeitereAngaben = new JPanel();
        panelBemerkungText = new JScrollPane();
        bemerkungTextArea = new JTextArea();
        jPanelFoto = new JPanel();
        panelBilder = new JPanel();
        jPanelFotoInhalt = new JPanel();

        // The border is removed so the split pane sits flush in this panel. The initial divider of
        // 300 pixels holds until updateTexts restores a stored position.
        jSplitPanelGanzerInhalt.setBorder(null);
        jSplitPanelGanzerInhalt.setDividerLocation(300);
        jSplitPanelGanzerInhalt.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // The relay is registered after the divider location and orientation are set, so those two
        // initial changes are not delivered to it. controller is still unassigned at this point in
        // construction.
        jSplitPanelGanzerInhalt.addPropertyChangeListener(new PropertyChangeRelay(this));

        // Each icon is loaded from the classpath root. If a resource is missing, getResource
        // returns null and the ImageIcon constructor throws, which aborts construction of the
        // panel. The add, delete and edit buttons receive a second action listener later in
        // initTableModel.
        hinzufuegenButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        hinzufuegenButton.setText("Hinzufügen");
        hinzufuegenButton.setToolTipText("");
        hinzufuegenButton.setName(""); // NOI18N
        hinzufuegenButton.addActionListener(new ContactAddRelay(this));

        entfernenButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        entfernenButton.setToolTipText("");
        entfernenButton.addActionListener(new ContactDeleteRelay(this));

        aendernButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        aendernButton.setToolTipText("");
        aendernButton.addActionListener(new ContactEditRelay(this));

        // Placeholder model of four empty rows and four columns. initTableModel passes the table
        // to TmTabelle.setTabMod afterwards, and until then the table has no selection.
        table.setModel(new DefaultTableModel(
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
        // Every table row gets a fixed height of 20 pixels.
        table.setRowHeight(20);
        panelListeTabelle.setViewportView(table);

        // Row count shown in brackets. refreshTable and initTableModel overwrite it with the
        // formatted row count of the table, for example [12] for twelve rows.
        mengeLabel.setText("[0]");

        einstellJButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        einstellJButton.setToolTipText("");
        einstellJButton.addActionListener(new ContactSettingsRelay(this));

        filterLabel.setText("Filter:");


        // The placeholder texts here and in the detail fields below never reach the user.
        // updateTexts clears the filter field, and showSelectedDetails clears the detail fields.
        filterText.setText("jTextField1");

        ausdruckenButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        ausdruckenButton.setToolTipText("Drucken");
        ausdruckenButton.setFocusPainted(false);
        // Minimum, maximum and preferred size are all fixed at 57 by 33 pixels. The toolbar layout
        // below still sizes this button itself, at a fixed 31 pixels wide and 33 pixels high.
        ausdruckenButton.setMaximumSize(new Dimension(57, 33));
        ausdruckenButton.setMinimumSize(new Dimension(57, 33));
        ausdruckenButton.setPreferredSize(new Dimension(57, 33));
        ausdruckenButton.addActionListener(new ContactPrintRelay(this));

        csvButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        csvButton.setToolTipText("Exportieren");
        csvButton.setFocusPainted(false);
        csvButton.addActionListener(new ContactExportRelay(this));

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new ContactSavePdfRelay(this));

        aktualisierenButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        // The refresh button gets the clear-filter relay. onClearFilter below empties the filter
        // text and reloads through applyFilter.
        aktualisierenButton.addActionListener(new ContactClearFilterRelay(this));

        // Horizontal layout: the table scroll pane spans the full width. A row follows with the
        // buttons, the filter label and a 128 pixel filter field, then a stretchable gap that
        // pushes the row count and the settings button to the right edge.
        GroupLayout jPanelToolbarLayout = new GroupLayout(jPanelToolbar);
        jPanelToolbar.setLayout(jPanelToolbarLayout);
        jPanelToolbarLayout.setHorizontalGroup(
            jPanelToolbarLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelToolbarLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelToolbarLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(panelListeTabelle)
                        .addGroup(jPanelToolbarLayout.createSequentialGroup()
                            .addComponent(hinzufuegenButton)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(aendernButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(entfernenButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(aktualisierenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(ausdruckenButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(csvButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(filterLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(filterText, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, 168, Short.MAX_VALUE)
                            .addComponent(mengeLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(einstellJButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        // Vertical layout: after a 14 pixel top gap, the buttons and the filter row share one band
        // about 33 pixels high. The table scroll pane below takes all the remaining height.
        jPanelToolbarLayout.setVerticalGroup(
            jPanelToolbarLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanelToolbarLayout.createSequentialGroup()
                    .addGap(14, 14, 14)
                    .addGroup(jPanelToolbarLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanelToolbarLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(hinzufuegenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(einstellJButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addGroup(jPanelToolbarLayout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addGroup(jPanelToolbarLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(jPanelToolbarLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(filterLabel)
                                        .addComponent(filterText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(mengeLabel))))
                        .addGroup(jPanelToolbarLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(aendernButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(entfernenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ausdruckenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addGroup(Alignment.TRAILING, jPanelToolbarLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(csvButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(aktualisierenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(panelListeTabelle, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addContainerGap())
        );

        // panelToolbarLayout lays out panelAnsicht, which only wraps jPanelToolbar so that it
        // fills the top half of the split pane.
        GroupLayout panelToolbarLayout = new GroupLayout(panelAnsicht);
        panelAnsicht.setLayout(panelToolbarLayout);
        panelToolbarLayout.setHorizontalGroup(
                panelToolbarLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanelToolbar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        panelToolbarLayout.setVerticalGroup(
                panelToolbarLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanelToolbar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );


        // The top half of the split holds the table together with its toolbar row.
        jSplitPanelGanzerInhalt.setTopComponent(panelAnsicht);

        // One row of three equal columns, filled in order with the master data panel, the remark
        // panel and the photo panel.
        panelRaster.setLayout(new GridLayout(1, 3));

        // The master data, remark and photo panels get titled borders with German default titles,
        // which updateTexts replaces with localized ones.
        panelStammdaten.setBorder(BorderFactory.createTitledBorder("Stammdaten")); // NOI18N

        anredeLabel.setText("Anrede:");

        name1Label.setText("Name1:");

        name2Label.setText("Name2:");

        name3Label.setText("Name3:");

        emailLabel.setText("E-Mail:");

        telefonLabel.setText("Telefon:");

        handyLabel.setText("Handy:");

        faxLabel.setText("Fax:");

        anredeText.setText("jTextField2");

        name1FText.setText("jTextField3");

        name2Text.setText("jTextField4");

        name3Text.setText("jTextField5");

        emailText.setText("jTextField6");

        telefonText.setText("jTextField7");

        handyText.setText("jTextField8");

        faxText.setText("jTextField9");

        GroupLayout panelStammdatenLayout = new GroupLayout(panelStammdaten);
        panelStammdaten.setLayout(panelStammdatenLayout);
        panelStammdatenLayout.setHorizontalGroup(
                panelStammdatenLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(panelStammdatenLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(panelStammdatenLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(faxLabel)
                            .addComponent(handyLabel)
                            .addComponent(telefonLabel)
                            .addComponent(emailLabel)
                            .addComponent(name3Label)
                            .addComponent(name2Label)
                            .addComponent(name1Label)
                            .addComponent(anredeLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(panelStammdatenLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(anredeText, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
                            .addComponent(name1FText)
                            .addComponent(name2Text)
                            .addComponent(name3Text)
                            .addComponent(emailText)
                            .addComponent(telefonText)
                            .addComponent(handyText)
                            .addComponent(faxText))
                    .addContainerGap())
        );
        panelStammdatenLayout.setVerticalGroup(
                panelStammdatenLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(panelStammdatenLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(panelStammdatenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(anredeLabel)
                            .addComponent(anredeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelStammdatenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(name1Label)
                            .addComponent(name1FText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelStammdatenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(name2Label)
                            .addComponent(name2Text, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelStammdatenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(name3Label)
                            .addComponent(name3Text, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelStammdatenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(emailLabel)
                            .addComponent(emailText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelStammdatenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(telefonLabel)
                            .addComponent(telefonText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelStammdatenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(handyLabel)
                            .addComponent(handyText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelStammdatenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(faxLabel)
                            .addComponent(faxText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanelStammInhaltLayout = new GroupLayout(jPanelStammInhalt);
        jPanelStammInhalt.setLayout(jPanelStammInhaltLayout);
        jPanelStammInhaltLayout.setHorizontalGroup(
                jPanelStammInhaltLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelStammInhaltLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(panelStammdaten, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelStammInhaltLayout.setVerticalGroup(
                jPanelStammInhaltLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelStammInhaltLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(panelStammdaten, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );

        panelRaster.add(jPanelStammInhalt);

        panelWeitereAngaben.setBorder(BorderFactory.createTitledBorder("Weitere Angaben")); // NOI18N

        // The remark area wraps at word boundaries and borrows the text field font so it matches
        // the other detail fields.
        bemerkungTextArea.setColumns(20);
        bemerkungTextArea.setFont(UIManager.getFont("TextField.font")); // NOI18N
        bemerkungTextArea.setLineWrap(true);
        bemerkungTextArea.setRows(1);
        bemerkungTextArea.setWrapStyleWord(true);
        panelBemerkungText.setViewportView(bemerkungTextArea);

        GroupLayout panelWeitereAngabenLayout = new GroupLayout(panelWeitereAngaben);
        panelWeitereAngaben.setLayout(panelWeitereAngabenLayout);
        panelWeitereAngabenLayout.setHorizontalGroup(
                panelWeitereAngabenLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(panelWeitereAngabenLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(panelBemerkungText, GroupLayout.DEFAULT_SIZE, 217, Short.MAX_VALUE)
                    .addContainerGap())
        );
        panelWeitereAngabenLayout.setVerticalGroup(
                panelWeitereAngabenLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, panelWeitereAngabenLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(panelBemerkungText, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                    .addContainerGap())
        );

        GroupLayout jPanelWeitereInhaltLayout = new GroupLayout(jPanelWeitereInhalt);
        jPanelWeitereInhalt.setLayout(jPanelWeitereInhaltLayout);
        jPanelWeitereInhaltLayout.setHorizontalGroup(
                jPanelWeitereInhaltLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelWeitereInhaltLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(panelWeitereAngaben, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelWeitereInhaltLayout.setVerticalGroup(
                jPanelWeitereInhaltLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelWeitereInhaltLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(panelWeitereAngaben, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );

        panelRaster.add(jPanelWeitereInhalt);

        panelBilder.setBorder(BorderFactory.createTitledBorder("Foto")); // NOI18N

        // The photo area starts with only stretchable gaps, 202 by 271 pixels preferred. loadPhoto
        // later replaces this layout with BorderLayout and puts the image in.
        GroupLayout jPanelFotoFotoTabelleLayout = new GroupLayout(jPanelFotoInhalt);
        jPanelFotoInhalt.setLayout(jPanelFotoFotoTabelleLayout);
        jPanelFotoFotoTabelleLayout.setHorizontalGroup(
                jPanelFotoFotoTabelleLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 202, Short.MAX_VALUE)
        );
        jPanelFotoFotoTabelleLayout.setVerticalGroup(
                jPanelFotoFotoTabelleLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 271, Short.MAX_VALUE)
        );

        GroupLayout panelBilderLayout = new GroupLayout(panelBilder);
        panelBilder.setLayout(panelBilderLayout);
        panelBilderLayout.setHorizontalGroup(
                panelBilderLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(panelBilderLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanelFotoInhalt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
        panelBilderLayout.setVerticalGroup(
                panelBilderLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(panelBilderLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanelFotoInhalt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );

        GroupLayout jPanelFotoLayout = new GroupLayout(jPanelFoto);
        jPanelFoto.setLayout(jPanelFotoLayout);
        jPanelFotoLayout.setHorizontalGroup(
                jPanelFotoLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelFotoLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(panelBilder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
        jPanelFotoLayout.setVerticalGroup(
                jPanelFotoLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelFotoLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(panelBilder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );

        panelRaster.add(jPanelFoto);

        // panelToolbar, through jPanelToolbarLayout2, holds the three-column grid that forms the
        // lower half of the split.
        GroupLayout jPanelToolbarLayout2 = new GroupLayout(panelToolbar);
        panelToolbar.setLayout(jPanelToolbarLayout2);
        jPanelToolbarLayout2.setHorizontalGroup(
                jPanelToolbarLayout2.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelToolbarLayout2.createSequentialGroup()
                    .addComponent(panelRaster, GroupLayout.DEFAULT_SIZE, 823, Short.MAX_VALUE)
                    .addContainerGap())
        );
        jPanelToolbarLayout2.setVerticalGroup(
                jPanelToolbarLayout2.createParallelGroup(Alignment.LEADING)
                .addComponent(panelRaster, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // In a vertical split the right component is the bottom one, so the detail grid sits below
        // the table.
        jSplitPanelGanzerInhalt.setRightComponent(panelToolbar);

        // The split pane fills this panel in both directions.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jSplitPanelGanzerInhalt)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jSplitPanelGanzerInhalt)
        );

    }


    void onAdd(java.awt.event.ActionEvent evt) {
    }

    final void onEdit(java.awt.event.ActionEvent evt) {
    }

    final void onDelete(java.awt.event.ActionEvent evt) {
    }

    final void onSettings(java.awt.event.ActionEvent evt) {
    }


    /**
     * A fresh dialog is built on each call from the current table and title, with this panel
     * passed as the last argument.
     */
    final void onPrint(java.awt.event.ActionEvent evt) {
        DialogPrintPdf dialogPrint = new DialogPrintPdf (controller, table, contactTitle, this);
        dialogPrint.drucken();
    }


    final void onExport(java.awt.event.ActionEvent evt) {
        // The export name is the localized title, a space and the current date as formatted by
        // TmDatum. TmExportTabelle receives it together with the table.
        String pfadUndName = contactTitle + " " + TmDatum.getCurDatum(controller);

        TmExportTabelle.export(this.controller, table, pfadUndName);
    }

    final void onSavePdf (java.awt.event.ActionEvent evt) {
        // Same construction as onPrint, but it saves the table as a PDF file instead of printing
        // it.
        DialogPrintPdf dialogPrint = new DialogPrintPdf (controller, table, contactTitle, this);
        dialogPrint.speichernAlsPdf();
    }


    final void onClearFilter(java.awt.event.ActionEvent evt) {
        // Clearing the field first means applyFilter sees an empty filter and keeps only the
        // parentKey condition.
        this.filterText.setText("");

        applyFilter();
    }


    void onDividerMoved(java.beans.PropertyChangeEvent evt) {
        // Stores the current divider location on every call, so the setting holds the latest
        // position. updateTexts reads it back when a panel is built.
        int dividerPos = jSplitPanelGanzerInhalt.getDividerLocation();
        controller.setDBEinstellung(settingKey, dividerPos);
    }


    /**
     * False while the constructor runs, and true once its last step has completed.
     */
    public boolean isFormInitialisiert() {
        return formInitialized;
    }

    /**
     * wird von einigen Listenern (also bei Änderung der Steuerelemente) ausgelöst.
     * Bestimmte Aktionen erfordern ein Reaktion, wie zB. ein Neuladen der Tabelle.
     * @param ccIdx Index des geänderten Steuerelements
     */
    @Override
    public void feldeGeaendert(int ccIdx) {
        // Only index 0, the filter field, triggers an action. Any other index is ignored.
        switch (ccIdx) {
            case 0: //filterText:
                applyFilter();
                break;
        }
    }

    /**
     * Lädt Daten aus der Darstellung unter Beachtung des Filters neu
     */
    private void applyFilter() {
        // All conditions are removed first, so repeated calls do not stack up old filter terms.
        filterModel.removeAllBedingungen();
        // The parentKey condition on column 16 is always added, even when the filter text is
        // empty, limiting the table to this parent's contacts.
        filterModel.addBedingung(16, ""+parentKey);
        // Surrounding blanks are dropped: "  abc " becomes "abc". Text made only of spaces counts
        // as empty and adds no text condition.
        String filter = filterText.getText().trim();
        if ( !filter.isEmpty() ) {
            // The trimmed text is searched in filterColumns, which are the indexes 5 to 13.
            filterModel.addBedingung(filterColumns, filter, 6);
        }
        // During initTableModel this call returns at once, because tableModel is still null then.
        refreshTable();
    }


    /**
     * Lädt Daten aus der Darstellung ohne Beachtung des Filters neu
     */
    public void refreshTable() {
        // Guards the call made from initTableModel before tableModel exists. It also keeps the
        // editPanel cast below from running during construction.
        if (tableModel == null) {
            return;
        }
        // The reload works with the filter model handed to setTabMod in initTableModel, which
        // holds the conditions last set by applyFilter.
        TmTabelle.refreshTabelle(tableModel, null, table);

        // Shows the table's row count after the reload, formatted by TmZahl. The edit panel's tab
        // colors are then updated, which requires editPanel to be a CompanyEditPanel.
        mengeLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");

        ((CompanyEditPanel)editPanel).updateTabColors();
    }

    private void initTableModel () {
        // Localized labels for the four buttons, handed to TmTabelle.setButtons_Event below.
        String hinzufuegenString = controller.s("hinzufuegen");
        String loeschenString = controller.s("loeschen");
        String aenderungString = controller.s("aendern");
        String einstellungenString = controller.s("einstellungen");

        /* Filter */
        filterModel = new PanelEinstellungListe_Filter_BenDef(controller);
        // The filter model is created and given the parentKey condition before setTabMod receives
        // it. The refresh inside applyFilter is skipped here, since tableModel is still null.
        applyFilter();

        // From this assignment on, refreshTable and the single-selection branch of
        // showSelectedDetails can work. The label is then set to the row count the table has right
        // after setup.
        this.tableModel = TmTabelle.setTabMod (controller, tableId, tableVariant, table, filterModel);
        if (mengeLabel != null) {
            mengeLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        }

        // These listeners come on top of the relays added in initComponents, so each of these
        // three buttons ends up with two action listeners.
        hinzufuegenButton.addActionListener(new NewWindowAction(this));
        entfernenButton.addActionListener(new DeleteSelectedRowsAction(this, tableId));
        aendernButton.addActionListener(new EditWindowAction(this));

        // ------- Events
        // einstellJButton
        TmTabelle.initEinstPopup(controller, einstellJButton, tableId, tableVariant, tableModel, table);

        // A second settings popup is built without a button. Its result goes to setButtons_Event
        // together with the four buttons and their localized labels.
        TmTabelle.setButtons_Event(table,
                TmTabelle.initEinstPopup(controller, null, tableId, tableVariant, tableModel, table),
                hinzufuegenButton, hinzufuegenString,
                entfernenButton, loeschenString,
                aendernButton, aenderungString,
                einstellJButton, einstellungenString);

        // The returned listener is kept in doubleClickListener.
        this.doubleClickListener = TmTabelle.setDoppelClick_Event( table, aendernButton );
    }


    /**
     * Sets the controller's wait cursor and also the table's own cursor, so the table shows the
     * wait state as well.
     */
    public void setCursorWait() {
        controller.setCursorWait();
        table.setCursor( new Cursor(Cursor.WAIT_CURSOR) );
    }
    
    /**
     * Restores the controller cursor and the table cursor that setCursorWait changed.
     */
    public void setCursorDefault () {
        controller.setCursorDefault();
        table.setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
    }


    /** Steuerelemente zurücksetzen und die Details der ausgewählten Zeile anzeigen */
    final void showSelectedDetails() {
        // All details are cleared first. A multi-row selection, or a parent with no contact or
        // several contacts, then leaves the fields empty instead of showing the previous record.
        this.anredeText.setText("");
        this.name1FText.setText("");
        this.name2Text.setText("");
        this.name3Text.setText("");
        this.emailText.setText("");
        this.telefonText.setText("");
        this.handyText.setText("");
        this.faxText.setText("");

        this.bemerkungTextArea.setText("");

        // Passing null makes loadPhoto empty the photo area.
        loadPhoto( null );


        DataboxZeile  selectedZeil = null;

        // The selection count picks the case. Exactly one row shows that row, none falls back to
        // the parent's only contact, and two or more show nothing.
        int[] tabRows = table.getSelectedRows();
        int selectedCount = tabRows.length;

        if (selectedCount == 1) {
            // The view index of the selected row is passed to tableModel.getObjNachIndex to get
            // the row object.
            selectedZeil = tableModel.getObjNachIndex(tabRows[0]);

        } else  if (selectedCount == 0) {
            // ohne Auswahl: nur anzeigen, wenn genau ein Ansprechpartner zum parentKey gehört
            List<DataboxZeile> list = controller.getData().getTabelle(tableId, 0).getZeilen();

            // The fallback scans the rows that controller.getData().getTabelle returns for
            // tableId, independent of the filter text in the field.
            for (DataboxZeile zeile : list) {
                // A match is a row whose column 16 equals parentKey as a string. The first match
                // is kept.
                if ( zeile.get(16).equals("" + parentKey)) {
                    if (selectedZeil == null) {
                        selectedZeil = zeile;
                    } else {
                        // A second match means more than one contact, so nothing is shown and the
                        // scan stops. For example, with parentKey 42 and rows whose column 16
                        // holds "42", "7" and "42", the scan ends here at the third row.
                        selectedZeil = null;
                        break;
                    }
                }
            }
        }
        // Fills the fields from fixed columns: 5 to 8 into anredeText and the three name fields,
        // 10 to 13 into the e-mail, phone, mobile and fax fields, 14 into the remark and 19 as the
        // photo file name. Column 9 is not shown.
        if (selectedZeil != null) {
            this.anredeText.setText( selectedZeil.get(5) );
            this.name1FText.setText( selectedZeil.get(6) );
            this.name2Text.setText( selectedZeil.get(7) );
            this.name3Text.setText( selectedZeil.get(8) );

            this.emailText.setText( selectedZeil.get(10) );
            this.telefonText.setText( selectedZeil.get(11) );
            this.handyText.setText( selectedZeil.get(12) );
            this.faxText.setText( selectedZeil.get(13) );

            this.bemerkungTextArea.setText( selectedZeil.get(14) );

            loadPhoto( selectedZeil.get(19) );
        }
    }

    /** Foto aus dem Bildverzeichnis anzeigen */
    private void loadPhoto ( String bildPfad) {
        try {
            // The layout from initComponents is replaced by BorderLayout on each call, so an added
            // ScalablePane lands in the center and fills the area.
            jPanelFotoInhalt.setLayout(new BorderLayout());

            // clear
            jPanelFotoInhalt.removeAll();

            // No file name means no photo: the already emptied area is repainted and the method
            // returns.
            if (bildPfad == null || bildPfad.isEmpty()) {
                jPanelFotoInhalt.repaint();
                jPanelFotoInhalt.updateUI();
                jPanelFotoInhalt.paintAll( jPanelFotoInhalt.getGraphics() );
                return;
            }

            // The file name is taken relative to the controller's image directory. For example,
            // "a.jpg" becomes that directory, the platform separator, then "a.jpg".
            String pfad = controller.getImageVerz() + File.separator + bildPfad;
            // If the file cannot be read, ImageIO.read throws and the catch below leaves the area
            // empty, because the old photo was already removed.
            BufferedImage imgb = ImageIO.read( new File(pfad) );

            ScalablePane scalablePane = new ScalablePane(imgb);

            // The small preferred size keeps the image from raising the panel's preferred size,
            // while BorderLayout's center still stretches the pane over the available space.
            scalablePane.setPreferredSize(new Dimension(30, 100));

            jPanelFotoInhalt.add(scalablePane);

            // The same three refresh calls as in the empty case make the new photo appear.
            jPanelFotoInhalt.repaint();
            jPanelFotoInhalt.updateUI();
            jPanelFotoInhalt.paintAll( jPanelFotoInhalt.getGraphics() );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Package-level access to the contact table, the same instance held in the table field.
     */
    JTable getTable() {
        return this.table;
    }


}
