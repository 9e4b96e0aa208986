/*
 * Builds a panel with two table sections side by side, Mitarbeiter on the left and Umsatz on the
 * right. Each section has a toolbar, a filter field, a row count label and a settings button. The
 * constructor creates the widgets and replaces their texts with controller lookups. It then
 * builds, for each table, a filter panel whose conditions limit rows to parentId plus an optional
 * trimmed filter text, and gets the table model from TmTabelle. When TmListeners reports field 1
 * or 2 through feldeGeaendert, the matching conditions are rebuilt and the table is refreshed. A
 * refresh updates the count label, selects a lone row and asks the enclosing CompanyEditPanel to
 * update its tab colors.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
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
import tmtemplate.tmUtils.TmZahl;

/**
 * Implements InterfaceWaitCursor and TmListenersInterface so that this panel can be passed as the
 * callback object both to DialogPrintPdf and to TmListeners.initListener.
 */
public class MerkmalePanel
		extends JPanel
		implements InterfaceWaitCursor,
                   TmListenersInterface {

    /**
     * These titles are static, so every instance shares them and each construction overwrites them
     * in applyLabels. The print, PDF and export handlers read them as the output title.
     */
    public static String merkmaleTitle;
    public static String mitarbeiterTitle;
    public static String umsatzTitle;
    /**
     * Every label lookup goes through s(...), and every tmtemplate helper here receives this
     * controller.
     */
    Controller controller;
    /**
     * Both refresh methods cast this to CompanyEditPanel. Once a table model exists it must be
     * that type or a subclass, or a ClassCastException is thrown.
     */
    private InterfacePanel_Edit interfacePanel;
    /**
     * The row handed in by the caller; the constructor passes it to setDataRow.
     */
    private DataboxZeile databoxZeile;
    /**
     * Turned into a string condition for both tables on every filter rebuild, for example 42
     * becomes "42".
     */
    int parentId;


    // Mitarbeiter
    static int tabelleIdMitarbeiter= 3756;
    /**
     * Never assigned in this class, so it keeps Java's default of 0. That value is passed with the
     * table id to setTabMod and initEinstPopup.
     */
    static int tabellenVarianteMitarbeiter;
    static int mitarbeiterFeldTyp= 4;
    static int anzeigeSpalteMitarbeiter= 4;
    private static String statusIconPath= "16_16/status2_16.png";
    /**
     * A fixed-size list from Arrays.asList, passed together with the trimmed filter text to
     * addBedingung.
     */
    private static List mitarbeiterFilterTypen= Arrays.asList( 4, 5, 6 );
    /**
     * Created in initMitarbeiterTable. applyMitarbeiterFilter dereferences it without a check, so
     * the panel must exist before that method runs.
     */
    private PanelEinstellungListe_Filter_BenDef mitarbeiterFilterPanel;
    /**
     * Stays null until setTabMod returns in initMitarbeiterTable. Until then
     * refreshMitarbeiterTable returns early.
     */
    TabellenModell mitarbeiterTableModel;
    
    
    // Umsatz stats
    static int tabelleIdUmsatz= 3757;
    /**
     * Also never assigned here, so the Umsatz table is set up with variant 0.
     */
    static int tabellenVarianteUmsatz;
    static int umsatzFeldTyp= 4;
    static int anzeigeSpalteUmsatz= 4;
    private static String umsatzStatusIconPath= "16_16/status2_16.png";
    /**
     * Same filter types as the Mitarbeiter section, used by applyUmsatzFilter.
     */
    private static List umsatzFilterTypen= Arrays.asList( 4, 5, 6 );
    /**
     * Created in initUmsatzTable and dereferenced unchecked by applyUmsatzFilter.
     */
    private PanelEinstellungListe_Filter_BenDef umsatzFilterPanel;
    /**
     * Stays null until setTabMod returns in initUmsatzTable; refreshUmsatzTable returns early
     * while it is null.
     */
    TabellenModell umsatzTableModel;

    /**
     * Stays false for the whole constructor and is set true only as its last step. It is exposed
     * through isFormInitialisiert.
     */
    private boolean formInitialisiert = false;

    // ############################################
    // #######   Konstruktor
    // ############################################
    public MerkmalePanel(
            Controller controller,
            InterfacePanel_Edit interfacePanel,
            DataboxZeile databoxZeile,
            int parentId ) {
        // This must run first: applyLabels, initListeners and both table setups dereference
        // generated widgets, which are null until this call.
        this.initComponents();
        // Assigned before applyLabels because every text lookup there calls controller.s.
        this.controller = controller;
        this.interfacePanel = interfacePanel;
        this.databoxZeile = databoxZeile;
        // Must be set before the init*Table calls, because they build the parentId condition.
        this.parentId = parentId;
        // Replaces the fixed German texts from initComponents with controller lookups and fills
        // the static titles.
        this.applyLabels();
        // Registers the two filter fields under ids 1 and 2, which feldeGeaendert maps back to the
        // matching filter method.
        this.initListeners();
        this.setDataRow( this.databoxZeile );
        // Each table setup builds its filter conditions and then its model. The Umsatz setup uses
        // only its own fields, so it does not depend on the Mitarbeiter one.
        this.initMitarbeiterTable();
        this.initUmsatzTable();
        // Set last, so isFormInitialisiert reports true only after both tables have models and
        // listeners.
        this.formInitialisiert = true;
    }

    /**
     * Both sections use the same lookup keys for their buttons, so their toolbars read
     * identically. Only the add buttons get visible text; the other buttons show icons and get
     * tooltips.
     */
    private void applyLabels() {
        merkmaleTitle = controller.s( "weitere_merkmale" );

        // Mitarbeiter
        mitarbeiterTitle= controller.s( "anzahl_der_mitarbeiter" );
        umsatzTitle= controller.s( "umsatz" );
        ( ( TitledBorder ) mitarbeiterBorderPanel.getBorder() ).setTitle( controller.s( "anzahl_der_mitarbeiter" ) );
        // The add button shows its icon next to text, while its neighbours rely on icons and
        // tooltips.
        addMitarbeiterButton.setText( controller.s( "hinzufuegen" ) );
        editMitarbeiterButton.setToolTipText( controller.s( "aendern" ) );
        deleteMitarbeiterButton.setToolTipText( controller.s( "loeschen" ) );
        refreshMitarbeiterButton.setToolTipText( controller.s( "aktualisieren" ) );
        // Pads the lookup result with three leading spaces and a trailing colon, so a result X is
        // shown as "   X:".
        mitarbeiterFilterLabel.setText( "   " + controller.s( "filterbegriff" ) + ":" );
        // Clearing the field here means the first applyMitarbeiterFilter during table setup sees
        // empty text and adds only the parentId condition.
        mitarbeiterFilterField.setText( "" );
        printMitarbeiterButton.setToolTipText( controller.s( "tabelle_ausdrucken" ) );
        exportMitarbeiterButton.setToolTipText( controller.s( "tabelle_in_csv-format_exportieren" ) );
        pdfMitarbeiterButton.setToolTipText( controller.s( "tabelle_als_pdf-datei_abspeichern" ) );
        settingsMitarbeiterButton.setToolTipText( controller.s( "tabelleneinstellungen" ) );

        // Umsatz
        ( ( TitledBorder ) umsatzBorderPanel.getBorder() ).setTitle( controller.s( "umsatz" ) );
        addUmsatzButton.setText( controller.s( "hinzufuegen" ) );
        editUmsatzButton.setToolTipText( controller.s( "aendern" ) );
        deleteUmsatzButton.setToolTipText( controller.s( "loeschen" ) );
        refreshUmsatzButton.setToolTipText( controller.s( "aktualisieren" ) );
        umsatzFilterLabel.setText( "   " + controller.s( "filterbegriff" ) + ":" );
        // Same reason as for the Mitarbeiter field: the first applyUmsatzFilter starts with only
        // the parentId condition.
        umsatzFilterField.setText( "" );
        printUmsatzButton.setToolTipText( controller.s( "tabelle_ausdrucken" ) );
        exportUmsatzButton.setToolTipText( controller.s( "tabelle_in_csv-format_exportieren" ) );
        pdfUmsatzButton.setToolTipText( controller.s( "tabelle_als_pdf-datei_abspeichern" ) );
        settingsUmsatzButton.setToolTipText( controller.s( "tabelleneinstellungen" ) );
    }

    public void setDataRow( DataboxZeile dataRowDaten ) {
        if( dataRowDaten == null ) {
            return;
        }
    }

    /**
     * The numbers 1 and 2 are the ids reported back to feldeGeaendert. Changing one here requires
     * the same change there.
     */
    private void initListeners() {
        TmListeners.initListener( this, mitarbeiterFilterField, 1 );
        TmListeners.initListener( this, umsatzFilterField, 2 );
    }

    /**
     * Builds every widget and wires icons, listeners and GroupLayout constraints. The two sections
     * come from parallel code with the same sizes, apart from one gap width.
     */
    @SuppressWarnings( "unchecked" )
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mitarbeiterButtonGroup = new javax.swing.ButtonGroup();
        umsatzButtonGroup = new javax.swing.ButtonGroup();
        tabPanelContainer = new javax.swing.JPanel();
        mitarbeiterPanel = new javax.swing.JPanel();
        mitarbeiterBorderPanel = new javax.swing.JPanel();
        addMitarbeiterButton = new javax.swing.JButton();
        deleteMitarbeiterButton = new javax.swing.JButton();
        editMitarbeiterButton = new javax.swing.JButton();
        mitarbeiterScrollPane = new javax.swing.JScrollPane();
        mitarbeiterTable = new javax.swing.JTable();
        mitarbeiterCountLabel = new javax.swing.JLabel();
        settingsMitarbeiterButton = new javax.swing.JButton();
        mitarbeiterFilterLabel = new javax.swing.JLabel();
        mitarbeiterFilterField = new javax.swing.JTextField(  );
        printMitarbeiterButton = new javax.swing.JButton();
        exportMitarbeiterButton = new javax.swing.JButton();
        pdfMitarbeiterButton = new javax.swing.JButton();
        refreshMitarbeiterButton = new javax.swing.JButton();
        umsatzPanel = new javax.swing.JPanel();
        umsatzBorderPanel = new javax.swing.JPanel();
        addUmsatzButton = new javax.swing.JButton();
        deleteUmsatzButton = new javax.swing.JButton();
        editUmsatzButton = new javax.swing.JButton();
        umsatzScrollPane = new javax.swing.JScrollPane();
        umsatzTable = new javax.swing.JTable();
        umsatzCountLabel = new javax.swing.JLabel();
        settingsUmsatzButton = new javax.swing.JButton();
        umsatzFilterLabel = new javax.swing.JLabel();
        umsatzFilterField = new javax.swing.JTextField(  );
        printUmsatzButton = new javax.swing.JButton();
        exportUmsatzButton = new javax.swing.JButton();
        pdfUmsatzButton = new javax.swing.JButton();
        refreshUmsatzButton = new javax.swing.JButton();

        // The no-argument GridLayout puts all components in one row, one column each. The two
        // section panels added below therefore get equal widths side by side.
        tabPanelContainer.setLayout(new java.awt.GridLayout());

        // This fixed title is replaced later by applyLabels.
        mitarbeiterBorderPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Anzahl der Mitarbeiter"));

        // Icons are loaded from the classpath root. If a resource is missing, getResource returns
        // null and the ImageIcon constructor throws a NullPointerException, so every icon file
        // must exist.
        addMitarbeiterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addMitarbeiterButton.setText("Hinzufügen");
        addMitarbeiterButton.setToolTipText("");
        addMitarbeiterButton.setName(""); // NOI18N
        // The first listener on the add button; initMitarbeiterTable later adds NewEntryAction to
        // the same button.
        addMitarbeiterButton.addActionListener(new AddMitarbeiterListener(this));

        deleteMitarbeiterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteMitarbeiterButton.setToolTipText("");
        deleteMitarbeiterButton.addActionListener(new MitarbeiterDeleteRelay(this));

        editMitarbeiterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editMitarbeiterButton.setToolTipText("");
        editMitarbeiterButton.addActionListener(new MitarbeiterEditRelay(this));

        // A placeholder model of four empty rows under generic headers. The table is later passed
        // to TmTabelle.setTabMod together with the filter panel.
        mitarbeiterTable.setModel(new javax.swing.table.DefaultTableModel(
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
        // Sets every row to 20 pixels high.
        mitarbeiterTable.setRowHeight(20);
        mitarbeiterScrollPane.setViewportView(mitarbeiterTable);

        // Uses the same bracketed format that the refresh and setup code write later.
        mitarbeiterCountLabel.setText("[0]");

        settingsMitarbeiterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsMitarbeiterButton.setToolTipText("");
        settingsMitarbeiterButton.addActionListener(new MitarbeiterSettingsRelay(this));

        mitarbeiterFilterLabel.setText("Filter:");

        printMitarbeiterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printMitarbeiterButton.setToolTipText("Drucken");
        printMitarbeiterButton.setFocusPainted(false);
        // Fixes the button at 57 by 33 through its minimum, maximum and preferred sizes. In the
        // horizontal group below, though, it is added with minimum, preferred and maximum all at
        // 31, so GroupLayout makes it 31 wide.
        printMitarbeiterButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printMitarbeiterButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printMitarbeiterButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printMitarbeiterButton.addActionListener(new MitarbeiterPrintRelay(this));

        exportMitarbeiterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportMitarbeiterButton.setToolTipText("Exportieren");
        exportMitarbeiterButton.setFocusPainted(false);
        exportMitarbeiterButton.addActionListener(new MitarbeiterExportRelay(this));

        pdfMitarbeiterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfMitarbeiterButton.setToolTipText("Als pdf-Datei speichern");
        pdfMitarbeiterButton.setFocusPainted(false);
        pdfMitarbeiterButton.addActionListener(new MitarbeiterPdfRelay(this));

        refreshMitarbeiterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshMitarbeiterButton.addActionListener(new MitarbeiterFilterResetRelay(this));

        // Lays out the bordered section as one toolbar row above a scroll pane.
        javax.swing.GroupLayout mitarbeiterBorderLayout = new javax.swing.GroupLayout(mitarbeiterBorderPanel);
        mitarbeiterBorderPanel.setLayout(mitarbeiterBorderLayout);
        // Horizontally the scroll pane spans the full width. Above it the toolbar runs add, edit
        // 31, delete 32, refresh 33, print 31, export 33, pdf 33, the label, then the field at a
        // fixed 128. A gap that may grow to Short.MAX_VALUE absorbs spare width and pushes the
        // count label and settings button to the right edge.
        mitarbeiterBorderLayout.setHorizontalGroup(
                mitarbeiterBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mitarbeiterBorderLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mitarbeiterBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(mitarbeiterScrollPane)
                .addGroup(mitarbeiterBorderLayout.createSequentialGroup()
                .addComponent(addMitarbeiterButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(refreshMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exportMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pdfMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mitarbeiterFilterLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mitarbeiterFilterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(mitarbeiterCountLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(settingsMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        // Vertically: a 14 pixel top gap, then toolbar buttons 33 high (settings 34, able to
        // stretch). The count label sits 9 pixels lower and the filter label and field 5 pixels
        // lower, aligned on their baseline. Below, the scroll pane prefers 343 pixels and may grow
        // without limit, so it takes any extra height.
        mitarbeiterBorderLayout.setVerticalGroup(
                mitarbeiterBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mitarbeiterBorderLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(mitarbeiterBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mitarbeiterBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(addMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(settingsMitarbeiterButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                .addGroup(mitarbeiterBorderLayout.createSequentialGroup()
                .addGap(9, 9, 9)
                .addComponent(mitarbeiterCountLabel)))
                .addGroup(mitarbeiterBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(editMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(deleteMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(printMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(mitarbeiterBorderLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(mitarbeiterBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(mitarbeiterFilterLabel)
                .addComponent(mitarbeiterFilterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mitarbeiterBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(pdfMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(exportMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addComponent(refreshMitarbeiterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mitarbeiterScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 343, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Wraps the bordered panel with container gaps. Horizontally there is only a leading gap
        // in this section.
        javax.swing.GroupLayout mitarbeiterOuterLayout = new javax.swing.GroupLayout(mitarbeiterPanel);
        mitarbeiterPanel.setLayout(mitarbeiterOuterLayout);
        mitarbeiterOuterLayout.setHorizontalGroup(
                mitarbeiterOuterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mitarbeiterOuterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mitarbeiterBorderPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        mitarbeiterOuterLayout.setVerticalGroup(
                mitarbeiterOuterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mitarbeiterOuterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mitarbeiterBorderPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Added first, so it takes the left column of the grid.
        tabPanelContainer.add(mitarbeiterPanel);

        // The Umsatz section repeats the same structure with its own widgets and listeners.
        umsatzBorderPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Umsatz"));

        addUmsatzButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addUmsatzButton.setText("Hinzufügen");
        addUmsatzButton.setToolTipText("");
        addUmsatzButton.setName(""); // NOI18N
        addUmsatzButton.addActionListener(new UmsatzAddRelay(this));

        deleteUmsatzButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteUmsatzButton.setToolTipText("");
        deleteUmsatzButton.addActionListener(new DeleteUmsatzListener(this));

        editUmsatzButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editUmsatzButton.setToolTipText("");
        editUmsatzButton.addActionListener(new EditUmsatzListener(this));

        // The same placeholder model as the Mitarbeiter table, later passed to setTabMod.
        umsatzTable.setModel(new javax.swing.table.DefaultTableModel(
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
        umsatzTable.setRowHeight(20);
        umsatzScrollPane.setViewportView(umsatzTable);

        umsatzCountLabel.setText("[0]");

        settingsUmsatzButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsUmsatzButton.setToolTipText("");
        settingsUmsatzButton.addActionListener(new UmsatzSettingsRelay(this));

        umsatzFilterLabel.setText("Filter:");

        printUmsatzButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printUmsatzButton.setToolTipText("Drucken");
        printUmsatzButton.setFocusPainted(false);
        printUmsatzButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printUmsatzButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printUmsatzButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printUmsatzButton.addActionListener(new UmsatzPrintRelay(this));

        exportUmsatzButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportUmsatzButton.setToolTipText("Exportieren");
        exportUmsatzButton.setFocusPainted(false);
        exportUmsatzButton.addActionListener(new UmsatzExportRelay(this));

        pdfUmsatzButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfUmsatzButton.setToolTipText("Als pdf-Datei speichern");
        pdfUmsatzButton.setFocusPainted(false);
        pdfUmsatzButton.addActionListener(new UmsatzPdfRelay(this));

        refreshUmsatzButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshUmsatzButton.addActionListener(new UmsatzFilterResetRelay(this));

        javax.swing.GroupLayout umsatzBorderLayout = new javax.swing.GroupLayout(umsatzBorderPanel);
        umsatzBorderPanel.setLayout(umsatzBorderLayout);
        // Matches the Mitarbeiter toolbar, except that the flexible gap before the count label has
        // a preferred width of 72 rather than the default.
        umsatzBorderLayout.setHorizontalGroup(
                umsatzBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(umsatzBorderLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(umsatzBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(umsatzScrollPane)
                .addGroup(umsatzBorderLayout.createSequentialGroup()
                .addComponent(addUmsatzButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(refreshUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exportUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pdfUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(umsatzFilterLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(umsatzFilterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 72, Short.MAX_VALUE)
                .addComponent(umsatzCountLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(settingsUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        umsatzBorderLayout.setVerticalGroup(
                umsatzBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, umsatzBorderLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(umsatzBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(umsatzBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(addUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(settingsUmsatzButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                .addGroup(umsatzBorderLayout.createSequentialGroup()
                .addGap(9, 9, 9)
                .addComponent(umsatzCountLabel)))
                .addGroup(umsatzBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(editUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(deleteUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(printUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(umsatzBorderLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(umsatzBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(umsatzFilterLabel)
                .addComponent(umsatzFilterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, umsatzBorderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(pdfUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(exportUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addComponent(refreshUmsatzButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(umsatzScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 343, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout umsatzOuterLayout = new javax.swing.GroupLayout(umsatzPanel);
        umsatzPanel.setLayout(umsatzOuterLayout);
        // Unlike the Mitarbeiter section, this one has container gaps on both horizontal sides.
        umsatzOuterLayout.setHorizontalGroup(
                umsatzOuterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(umsatzOuterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(umsatzBorderPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        umsatzOuterLayout.setVerticalGroup(
                umsatzOuterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(umsatzOuterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(umsatzBorderPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Added second, so it takes the right column of the grid.
        tabPanelContainer.add(umsatzPanel);

        // The panel itself lets the grid container fill it in both directions.
        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(tabPanelContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(tabPanelContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

// <editor-fold defaultstate="collapsed" desc="Event Handler">

    // Mitarbeiter event handler
    void onAddMitarbeiter( ActionEvent evt ) {
    }

    final void onDeleteMitarbeiter( ActionEvent evt ) {
    }

    final void onEditMitarbeiter( ActionEvent evt ) {
    }

    final void onSettingsMitarbeiter( ActionEvent evt ) {
    }

    /**
     * Builds a new DialogPrintPdf on each click from the table, the shared static title and this
     * panel as InterfaceWaitCursor, then prints.
     */
    final void onPrintMitarbeiter( ActionEvent evt ) {
        new DialogPrintPdf( controller, mitarbeiterTable, mitarbeiterTitle, this ).drucken();
    }

    final void onExportMitarbeiter( ActionEvent evt ) {
        // The file title is the section title, one space, then the current date from TmDatum; a
        // title T and date D give "T D".
        String fileTitle= mitarbeiterTitle + " " + TmDatum.getCurDatum( controller );
        TmExportTabelle.export( controller, mitarbeiterTable, fileTitle );
    }

    /**
     * Uses the same dialog class as printing but saves the table as a PDF file instead.
     */
    final void onPdfMitarbeiter( ActionEvent evt ) {
        new DialogPrintPdf( controller, mitarbeiterTable, mitarbeiterTitle, this ).speichernAlsPdf();
    }

    /**
     * The field is cleared first because applyMitarbeiterFilter reads it. Only the parentId
     * condition then remains, and the table is refreshed.
     */
    final void onFilterResetMitarbeiter( ActionEvent evt ) {
        mitarbeiterFilterField.setText( "" );
        this.applyMitarbeiterFilter();
    }


    // Umsatz event handler

    final void onAddUmsatz( ActionEvent evt ) {
    }

    final void onDeleteUmsatz( ActionEvent evt ) {
    }

    final void onEditUmsatz( ActionEvent evt ) {
    }

    final void onSettingsUmsatz( ActionEvent evt ) {
    }

    final void onPdfUmsatz( ActionEvent evt ) {
        // Same as onPdfMitarbeiter, but for the Umsatz table and title.
        new DialogPrintPdf( controller, umsatzTable, umsatzTitle, this ).speichernAlsPdf();
    }

    final void onExportUmsatz( ActionEvent evt ) {
        // Builds the file title the same way as the Mitarbeiter export, from umsatzTitle.
        String fileTitle= umsatzTitle + " " + TmDatum.getCurDatum( controller );
        TmExportTabelle.export( controller, umsatzTable, fileTitle );
    }

    final void onPrintUmsatz( ActionEvent evt ) {
        // Prints the Umsatz table under the shared umsatzTitle.
        new DialogPrintPdf( controller, umsatzTable, umsatzTitle, this ).drucken();
    }

        final void onFilterResetUmsatz( ActionEvent evt ) {
        // Clears the field before rebuilding, so applyUmsatzFilter leaves only the parentId
        // condition.
        umsatzFilterField.setText( "" );
        this.applyUmsatzFilter();
    }

// </editor-fold>




    @Override
    public boolean isFormInitialisiert() {
        // False while the constructor is still running and true after it finishes.
        return formInitialisiert;
    }

    /**
     * Ids 1 and 2 come from initListeners. Any other number is ignored.
     */
    @Override
    public void feldeGeaendert( int feldNr ) {
        if( feldNr == 1 ) {
            this.applyMitarbeiterFilter();
        }
        else if( feldNr == 2 ) {
            this.applyUmsatzFilter();
        }
    }

    @Override
    public void setCursorWait() {
    }

    @Override
    public void setCursorDefault() {
    }




    // ###################################################
    // ###### Mitarbeiter table handle
    // ###################################################

    private void applyMitarbeiterFilter() {
        // Clears earlier conditions first; otherwise each call would stack another parentId
        // condition and another text condition on top of the old ones.
        mitarbeiterFilterPanel.removeAllBedingungen();

        // parentId-Filter
        mitarbeiterFilterPanel.addBedingung( 3, "" + parentId );

        // Zusätzlicher Filter
        String filterText= mitarbeiterFilterField.getText().trim();
        // After trimming, text such as " abc " becomes "abc", while whitespace-only text becomes
        // empty and adds no text condition. The refresh that follows returns early during setup,
        // because the model does not exist yet.
        if( ! filterText.isEmpty() ) {
            mitarbeiterFilterPanel.addBedingung( mitarbeiterFilterTypen, filterText, 6 );
        }

        // Refresh
        this.refreshMitarbeiterTable();
    }

    /**
     * Reloads through TmTabelle with the stored model, then updates the count, selection and,
     * through the CompanyEditPanel cast, the tab colors.
     */
    public void refreshMitarbeiterTable() {
        // This guard covers the first applyMitarbeiterFilter call in initMitarbeiterTable, which
        // runs before setTabMod has produced a model.
        if( mitarbeiterTableModel == null ) {
            return;
        }
        TmTabelle.refreshTabelle( mitarbeiterTableModel, null, mitarbeiterTable );
        // The count is the table's row count formatted by the controller in brackets, so 12 rows
        // give "[", the formatted 12, then "]".
        mitarbeiterCountLabel.setText( "[" + TmZahl.getZahlToString( controller, mitarbeiterTable.getRowCount() ) + "]" );
        // Only exactly one row is selected and focused; tables with zero or two or more rows keep
        // their selection.
        if( mitarbeiterTable.getRowCount() == 1 ) {
            TmTabelle.selectFirstRow( mitarbeiterTable, 0 );
            mitarbeiterTable.requestFocus();
        }
        ( ( CompanyEditPanel ) interfacePanel ).updateTabColors();
    }

    /**
     * Order matters here: create the filter panel, fill its conditions, build the model with it,
     * then attach actions and the settings popup.
     */
    private void initMitarbeiterTable() {
        // These lookup results are the button titles handed to setButtons_Event below.
        String addButtonTitle= controller.s( "hinzufuegen" );
        String deleteButtonTitle= controller.s( "loeschen" );
        String editButtonTitle= controller.s( "aendern" );
        String settingsBtTitle= controller.s( "einstellungen" );

        mitarbeiterFilterPanel= new PanelEinstellungListe_Filter_BenDef( controller );
        // Fills the conditions before setTabMod receives the filter panel. The refresh inside
        // returns early because the model is still null.
        this.applyMitarbeiterFilter();

        // Stored so that later refreshes, and the settings popup, work on this model.
        mitarbeiterTableModel= TmTabelle.setTabMod( controller, tabelleIdMitarbeiter, tabellenVarianteMitarbeiter, mitarbeiterTable, mitarbeiterFilterPanel );

        // Widgets etc.
        if( mitarbeiterCountLabel != null ) {
            // Writes the initial row count in the same bracketed format that
            // refreshMitarbeiterTable uses.
            mitarbeiterCountLabel.setText( "[" + TmZahl.getZahlToString( controller, ( mitarbeiterTable.getRowCount() ) ) + "]" );
        }

        // Events
        addMitarbeiterButton.addActionListener( new NewEntryAction( this ) );
        // Receives the table and its table id. Swing notifies every registered listener, so this
        // runs alongside the relay attached in initComponents.
        deleteMitarbeiterButton.addActionListener( new DeleteMitarbeiterRowsAction( this, mitarbeiterTable, tabelleIdMitarbeiter ) );
        // A second listener on the edit button, added beside the relay from initComponents.
        editMitarbeiterButton.addActionListener( new EditRowAction( this, mitarbeiterTable ) );
        // Attaches the settings popup to the settings button, using this table's id, variant and
        // model.
        TmTabelle.initEinstPopup( controller, settingsMitarbeiterButton, tabelleIdMitarbeiter, tabellenVarianteMitarbeiter, mitarbeiterTableModel, mitarbeiterTable );

        // A second initEinstPopup call with no button supplies a value to setButtons_Event. That
        // call also receives each toolbar button with its title.
        TmTabelle.setButtons_Event(
                mitarbeiterTable,
                TmTabelle.initEinstPopup( controller, null, tabelleIdMitarbeiter, tabellenVarianteMitarbeiter, mitarbeiterTableModel, mitarbeiterTable ),
                addMitarbeiterButton, addButtonTitle,
                deleteMitarbeiterButton, deleteButtonTitle,
                editMitarbeiterButton, editButtonTitle,
                settingsMitarbeiterButton, settingsBtTitle );
    }






    // ###################################################
    // ###### Umsatz table handle
    // ###################################################

    private void applyUmsatzFilter() {
        // Same rebuild as for Mitarbeiter: the old conditions go first, so calls never accumulate
        // conditions.
        umsatzFilterPanel.removeAllBedingungen();

        // parentId-Filter
        umsatzFilterPanel.addBedingung( 3, "" + parentId );

        // Zusätzlicher Filter
        String filterText= umsatzFilterField.getText().trim();
        // Whitespace-only text adds no condition, which leaves the rows restricted to parentId
        // alone.
        if( ! filterText.isEmpty() ) {
            umsatzFilterPanel.addBedingung( umsatzFilterTypen, filterText, 6 );
        }

        // Refresh
        this.refreshUmsatzTable();
    }


    /**
     * Same steps as refreshMitarbeiterTable, applied to the Umsatz model, table and count label.
     */
    public void refreshUmsatzTable() {
        // This guard covers the first applyUmsatzFilter call in initUmsatzTable, made before the
        // model exists.
        if( umsatzTableModel == null ) {
            return;
        }
        TmTabelle.refreshTabelle( umsatzTableModel, null, umsatzTable );
        umsatzCountLabel.setText( "[" + TmZahl.getZahlToString( controller, umsatzTable.getRowCount() ) + "]" );
        // As for Mitarbeiter, a single remaining row is selected and focused.
        if( umsatzTable.getRowCount() == 1 ) {
            TmTabelle.selectFirstRow( umsatzTable, 0 );
            umsatzTable.requestFocus();
        }
        ( ( CompanyEditPanel ) interfacePanel ).updateTabColors();
    }

    /**
     * Follows the same order as initMitarbeiterTable, but uses the Alt action classes and the
     * Umsatz table id.
     */
    private void initUmsatzTable() {
        String addButtonTitle= controller.s( "hinzufuegen" );
        String deleteButtonTitle= controller.s( "loeschen" );
        String editButtonTitle= controller.s( "aendern" );
        String settingsBtTitle= controller.s( "einstellungen" );

        umsatzFilterPanel= new PanelEinstellungListe_Filter_BenDef( controller );
        // The conditions are in place before setTabMod; the refresh returns early because
        // umsatzTableModel is still null.
        this.applyUmsatzFilter();

        // Stored so that refreshUmsatzTable and the settings popup have a model to work with.
        umsatzTableModel= TmTabelle.setTabMod( controller, tabelleIdUmsatz, tabellenVarianteUmsatz, umsatzTable, umsatzFilterPanel );

        // Widgets etc.
        if( umsatzCountLabel != null ) {
            // Sets the initial row count in the bracketed format.
            umsatzCountLabel.setText( "[" + TmZahl.getZahlToString( controller, ( umsatzTable.getRowCount() ) ) + "]" );
        }

        // Events
        addUmsatzButton.addActionListener( new NewEntryAltAction( this ) );
        // Receives umsatzTable and tabelleIdUmsatz and runs beside the listener attached in
        // initComponents.
        deleteUmsatzButton.addActionListener( new DeleteRowsAltAction( this, umsatzTable, tabelleIdUmsatz ) );
        editUmsatzButton.addActionListener( new EditRowAltAction( this, umsatzTable ) );
        // Attaches the settings popup for the Umsatz table to its settings button.
        TmTabelle.initEinstPopup( controller, settingsUmsatzButton, tabelleIdUmsatz, tabellenVarianteUmsatz, umsatzTableModel, umsatzTable );

        TmTabelle.setButtons_Event(
                umsatzTable,
                TmTabelle.initEinstPopup( controller, null, tabelleIdUmsatz, tabellenVarianteUmsatz, umsatzTableModel, umsatzTable ),
                addUmsatzButton, addButtonTitle,
                deleteUmsatzButton, deleteButtonTitle,
                editUmsatzButton, editButtonTitle,
                settingsUmsatzButton, settingsBtTitle );
    }


    /**
     * Package-private, so classes in alberix.company can reach the table directly.
     */
    JTable getMitarbeiterTable() {
        return mitarbeiterTable;
    }

    /**
     * Package-private access to the Umsatz table, like getMitarbeiterTable.
     */
    JTable getUmsatzTable() {
        return umsatzTable;
    }

    // <editor-fold defaultstate="collapsed" desc="Variables declaration">//GEN-BEGIN:variables
    private javax.swing.JButton addMitarbeiterButton;
    private javax.swing.JButton addUmsatzButton;
    private javax.swing.JButton deleteMitarbeiterButton;
    private javax.swing.JButton deleteUmsatzButton;
    private javax.swing.JButton editMitarbeiterButton;
    private javax.swing.JButton editUmsatzButton;
    private javax.swing.JButton exportMitarbeiterButton;
    private javax.swing.JButton exportUmsatzButton;
    private javax.swing.ButtonGroup mitarbeiterButtonGroup;
    private javax.swing.JPanel mitarbeiterBorderPanel;
    private javax.swing.JLabel mitarbeiterCountLabel;
    private javax.swing.JTextField mitarbeiterFilterField;
    private javax.swing.JLabel mitarbeiterFilterLabel;
    private javax.swing.JPanel mitarbeiterPanel;
    private javax.swing.JScrollPane mitarbeiterScrollPane;
    private javax.swing.JTable mitarbeiterTable;
    /**
     * Holds both section panels in its one-row GridLayout.
     */
    private javax.swing.JPanel tabPanelContainer;
    private javax.swing.JButton pdfMitarbeiterButton;
    private javax.swing.JButton pdfUmsatzButton;
    private javax.swing.JButton printMitarbeiterButton;
    private javax.swing.JButton printUmsatzButton;
    private javax.swing.JButton refreshMitarbeiterButton;
    private javax.swing.JButton refreshUmsatzButton;
    private javax.swing.JButton settingsMitarbeiterButton;
    private javax.swing.JButton settingsUmsatzButton;
    private javax.swing.ButtonGroup umsatzButtonGroup;
    private javax.swing.JPanel umsatzBorderPanel;
    private javax.swing.JLabel umsatzCountLabel;
    private javax.swing.JTextField umsatzFilterField;
    private javax.swing.JLabel umsatzFilterLabel;
    private javax.swing.JPanel umsatzPanel;
    private javax.swing.JScrollPane umsatzScrollPane;
    private javax.swing.JTable umsatzTable;
    // End of variables declaration//GEN-END:variables
}
