/*
 * A Swing panel that shows a table whose model TmTabelle builds from tableId and the settings id
 * passed in. Above the table sits a row with a search field, an employer field, a row counter and
 * a settings button. The constructor runs in a fixed order: it builds the widgets, stores the
 * controller, loads localized texts through controller.s, creates the filter builder and table
 * model, and then attaches listeners. Both fields are registered with TmListeners under id 0, and
 * feldeGeaendert with that id rebuilds the filter in applyFilter and redraws through refreshTable,
 * which updates the counter. When the panel sits in a selection dialog, setParentDialog hands
 * double-click and Enter on the table to that dialog.
 */
package alberix.bewerbung.dialog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/**
 * Zeigt die Bewerbungen in tabellarischer Ansicht an.
 */
public class BewerbungenPanel extends javax.swing.JPanel
    implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface, InterfaceFuerDict {

  /**
   * Static, so the title loaded by the latest constructor is what getTitle and toString return for
   * every instance.
   */
  public static String title;
  private Controller controller;
  /**
   * Stays false until the constructor's last step, so isFormInitialisiert reports false while
   * setup is still running.
   */
  private boolean initialized = false;
  private DialogSelectAusDict parentDialog;
  /**
   * Holds the listener that TmTabelle.setDoppelClick_Event returns in initTable; it is kept so
   * that setParentDialog can remove it before installing the dialog's own handling.
   */
  private MouseListener doubleClickListener;

  static int tableId = 3710;
  static int settingsId;
  static int fallbackValue = 4;
  private static int initialValue = 4;
  private static String panelIconName = "16_16/status2_16.png";

  /**
   * Column indexes 4 through 34 (31 columns) that the free-text filter term is matched against.
   */
  private static List filterColumns = Arrays.asList(
      4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
      25, 26, 27, 28, 29, 30, 31, 32, 33, 34);
  /**
   * Column indexes 18, 19 and 20, the narrower set that the employer text is matched against.
   */
  private static List secondaryColumns = Arrays.asList(
      18, 19, 20);

  private PanelEinstellungListe_Filter_BenDef filterSettings; // Filterbauer für die Tabelle
  /**
   * Null until initTable calls TmTabelle.setTabMod; refreshTable checks for this.
   */
  private TabellenModell tableModel;
  private ButtonGroup buttonGroup;
  private JButton settingsButton;
  private JLabel rowCountLabel;
  private JLabel filterLabel;
  private JTable table;
  private JTextField filterField;
  private JTextField employerField;
  private JLabel employerLabel;
  private JPanel filterPanel;
  private JScrollPane tableScrollPane;

  public BewerbungenPanel(Controller controller, int settingsId) {
    // Must run first, because loadLabels, initTable and registerListeners all use the components
    // created here.
    initComponents();

    // Set before loadTitle and loadLabels because both look up their texts through controller.s.
    this.controller = controller;
    this.settingsId = settingsId;
    loadTitle();
    loadLabels();
    initTable();

    // Runs after loadLabels has cleared both fields and after initTable's first filter pass, so
    // those setup steps happen before any of these listeners exist.
    registerListeners();
    initialized = true;
  }

  private void loadTitle() {
    title = controller.s("27_bewerbungen");
  }

  /**
   * Replaces the placeholder texts from initComponents; the employer label gets three leading
   * spaces as a gap, and both fields start empty so the first filter has no conditions.
   */
  private void loadLabels() {
    filterLabel.setText(controller.s("filterbegriff") + ":");
    employerLabel.setText("   " + controller.s("arbeitgeber") + ":");
    filterField.setText("");
    employerField.setText("");
    settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
  }

  private void registerListeners() {
    TmListeners.initListener(this, filterField, 0);
    TmListeners.initListener(this, employerField, 0);

    table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
  }

  private void initComponents() {//GEN-BEGIN:initComponents
    buttonGroup = new javax.swing.ButtonGroup();
    filterPanel = new javax.swing.JPanel();
    tableScrollPane = new javax.swing.JScrollPane();
    table = new javax.swing.JTable();
    rowCountLabel = new javax.swing.JLabel();
    settingsButton = new javax.swing.JButton();
    filterLabel = new javax.swing.JLabel();
    filterField = new javax.swing.JTextField();
    employerLabel = new javax.swing.JLabel();
    employerField = new javax.swing.JTextField();

    // A placeholder model with four empty rows and four titled columns; initTable later passes
    // this table to TmTabelle.setTabMod together with tableId and settingsId.
    table.setModel(new javax.swing.table.DefaultTableModel(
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
    table.setRowHeight(20);
    tableScrollPane.setViewportView(table);

    rowCountLabel.setText("[0]");

    // The image is looked up at the classpath root and must be present there, because ImageIcon
    // cannot be built from the null URL that getResource returns for a missing resource.
    settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
    settingsButton.setToolTipText("");
    settingsButton.addActionListener(new SettingsButtonListener(this));

    filterLabel.setText("Filter:");

    // Design-time text that loadLabels overwrites with an empty string.
    filterField.setText("jGuiTextEditFilter_1");

    employerLabel.setText("Arbeitgeber:");

    // Horizontally, the scroll pane spans the full width (preferred 787 px). The control row runs
    // label, 128 px filter field, 18 px gap, label, 128 px employer field, a stretching gap, then
    // the row counter and a 32 px settings button.
    javax.swing.GroupLayout filterPanelLayout = new javax.swing.GroupLayout(filterPanel);
    filterPanel.setLayout(filterPanelLayout);
    filterPanelLayout.setHorizontalGroup(
        filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(filterPanelLayout.createSequentialGroup()
                                   .addContainerGap()
                                   .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                              .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                                                              .addGroup(filterPanelLayout.createSequentialGroup()
                                                                                         .addComponent(filterLabel)
                                                                                         .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                                         .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                         .addGap(18, 18, 18)
                                                                                         .addComponent(employerLabel)
                                                                                         .addPreferredGap(
                                                                                           javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                         .addComponent(employerField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                         .addPreferredGap(
                                                                                           javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                         .addComponent(rowCountLabel)
                                                                                         .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                                         .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                   .addContainerGap())
    );
    // Vertically there is a 14 px top gap, then the control row, whose labels and fields are
    // offset 6 px onto a shared baseline beside the 34 px button, then the table, which takes all
    // remaining height.
    filterPanelLayout.setVerticalGroup(
        filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, filterPanelLayout.createSequentialGroup()
                                                                               .addGap(14, 14, 14)
                                                                               .addGroup(filterPanelLayout.createParallelGroup(
                                                                                           javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                          .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                                          .addGroup(filterPanelLayout.createSequentialGroup()
                                                                                                                                     .addGap(6, 6, 6)
                                                                                                                                     .addGroup(filterPanelLayout.createParallelGroup(
                                                                                                                                                 javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                                                                                .addGroup(filterPanelLayout.createParallelGroup(
                                                                                                                                                                            javax.swing.GroupLayout.Alignment.BASELINE)
                                                                                                                                                                                           .addComponent(filterLabel)
                                                                                                                                                                                           .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                           .addComponent(employerLabel)
                                                                                                                                                                                           .addComponent(employerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                                                                                                                .addComponent(rowCountLabel))))
                                                                               .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                               .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                                                                               .addContainerGap())
    );

    // The panel itself holds only filterPanel, stretched in both directions.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(filterPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(filterPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
  }//GEN-END:initComponents

  void handleAction(ActionEvent e) {
  }

  @Override
  public void setCursorWait() {
    // The wait cursor is set through the controller and also directly on the table, so it shows
    // over the table too; setCursorDefault undoes both in the same way.
    controller.setCursorWait();
    table.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
  }

  @Override
  public void setCursorDefault() {
    controller.setCursorDefault();
    table.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }

  @Override
  public boolean isFormInitialisiert() {
    return initialized;
  }

  @Override
  public void feldeGeaendert(int filterId) {
    // Both text fields were registered with id 0 in registerListeners, so only that id triggers a
    // new filter and any other id is ignored.
    if (filterId == 0) {
      applyFilter(null);
    }
  }

  @Override
  public void refreshForm() {
  }

  @Override
  public JPanel getPanel() {
    return this;
  }

  @Override
  public String getPanelIconName() {
    return panelIconName;
  }

  @Override
  public JPanel getDetailPanel() {
    // Returns a fresh empty panel on every call, so there is no detail content to show.
    return new JPanel();
  }

  @Override
  public Object getCurrentEintrag() {
    // Passes both the table and its model to TmTabelle, which determines the current entry.
    return TmTabelle.getCurrentEintrag(table, tableModel);
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return getTitle();
  }

  @Override
  public int save() {
    return 0;
  }

  @Override
  public void setmDialog(DialogEinstellungenDict dialogEinstellungenDict) {
  }

  /**
   * Filterfeld erhält den Fokus zugewiesen.
   */
  @Override
  public void setFocusToFilter() {
    filterField.requestFocus();
  }

  @Override
  public Dimension getDialogSize() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public void setFocus() {
    // Targets the same field as setFocusToFilter, so the user can start typing a search at once.
    filterField.requestFocus();
  }

  @Override
  public void setParentDialog(DialogSelectAusDict menuDia) {
    parentDialog = menuDia;

    // bisherigen Doppelklick-Listener durch die Dialog-Events ersetzen
    table.removeMouseListener(doubleClickListener);
    // The dialog is registered for both double-click and Enter, so either gesture on a row now
    // goes to the dialog instead of to the listener just removed.
    TmTabelle.setDoppelClick_Event(table, menuDia);
    TmTabelle.setEnterButton_Event(table, menuDia);
  }

  @Override
  public void setSelectionMode(int sel) {
    // sel goes straight to JTable, so it takes the ListSelectionModel constants such as
    // SINGLE_SELECTION.
    table.setSelectionMode(sel);
  }

  /**
   * Setzt den Filter für die Tabelle.
   */
  private void applyFilter(DataboxZeile e) {
    // Conditions are rebuilt from scratch on each call, so a field that was cleared drops its
    // condition instead of keeping the old one.
    filterSettings.removeAllBedingungen();
    // Example: with "  Meier " in the filter field and an empty employer field, the trimmed
    // "Meier" becomes one condition over columns 4 to 34 and no employer condition is added; input
    // made only of whitespace counts as empty.
    String filterValue = filterField.getText().trim();
    if (!filterValue.isEmpty()) {
      filterSettings.addBedingung(filterColumns, filterValue, 6);
    }
    String employer = employerField.getText().trim();
    if (!employer.isEmpty()) {
      filterSettings.addBedingung(secondaryColumns, employer, 6);
    }
    // Passes e through unchanged; during setup refreshTable returns at once because the model does
    // not exist yet.
    refreshTable(e);
  }

  public void refreshTable(DataboxZeile e) {
    // Covers the first applyFilter call from initTable, which runs before setTabMod has created
    // the model.
    if (tableModel == null) return;

    TmTabelle.refreshTabelle(tableModel, e, table);
    // The counter shows the number of rows the table currently has, formatted through TmZahl with
    // the controller.
    rowCountLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    // When exactly one row remains it is selected and the table gets focus, so the user can act on
    // it without clicking it first.
    if (table.getRowCount() == 1) {
      TmTabelle.selectFirstRow(table, 0);
      table.requestFocus();
    }
  }

  private void initTable() {
    JButton butAdd = null;
    JButton butDelete = null;
    JButton butAendern = null;

    // Filterbauer anlegen und Anfangsfilter setzen
    filterSettings = new PanelEinstellungListe_Filter_BenDef(controller);
    // Conditions are built here, before the model exists, so setTabMod receives filterSettings
    // already holding the starting filter; the refresh inside this call is skipped by
    // refreshTable's null check.
    applyFilter(null);

    // Tabellenmodell erzeugen
    tableModel = TmTabelle.setTabMod(controller, tableId, settingsId, table, filterSettings);
    // The counter is set here directly because the refresh inside the earlier applyFilter call was
    // skipped while the model was still null.
    if (rowCountLabel != null) {
      rowCountLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    // Einstellungs-Popup am Einstellungen-Button
    TmTabelle.initEinstPopup(controller, settingsButton, tableId, settingsId, tableModel, table);

    // Tabellenbuttons mit Events belegen
    TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(controller, null, tableId, settingsId, tableModel, table),
        butAdd, controller.s("hinzufuegen"),
        butDelete, controller.s("loeschen"),
        butAendern, controller.s("aendern"),
        settingsButton, controller.s("einstellungen"));

    // Doppelklick-Event der Tabelle
    doubleClickListener = TmTabelle.setDoppelClick_Event(table, butAendern);
  }
}
