/*
 * Builds a Swing panel with three side-by-side tables for core competences, language skills and
 * further attributes, each with add, edit, delete and settings buttons and a row-count label. The
 * constructor creates the widgets, translates their texts through the Controller and then wires
 * each table to its TmTabelle model, its filter and its action listeners. Only the core-competence
 * table has a search field. A text change there reaches feldeGeaendert, which rebuilds that
 * table's filter and refreshes it. Each refresh updates the count label and asks the owning
 * ProfilePanel to recolour its tabs.
 */
package alberix.experience;

import java.util.Arrays;
import java.util.List;

import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

/**
 * Implements InterfaceWaitCursor with empty bodies, so wait-cursor requests have no visible effect
 * here. It implements TmListenersInterface through isFormInitialisiert and feldeGeaendert, which
 * together gate and dispatch field changes.
 */
public class KompetenzPanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * These keys are static, so every instance shares them. Each construction of a panel
     * overwrites them in localizeLabels with the texts from its own controller.
     */
    public static String zusaetzlicheKompetenzenKey, kernkompetenzKey, sprachkenntnisseKey, weitereMerkmaleKey;       
    /**
     * Supplies the translated strings, number formatting and table setup. It is assigned after
     * buildComponents, so the generated layout code must not use it.
     */
    protected Controller controller;
    /**
     * Receives updateTabColors after every refresh of any of the three tables. It must be non-null
     * once a model exists, because the refresh methods call it without a check.
     */
    private ProfilePanel listener;
    /**
     * Stays false for the whole constructor and becomes true only after all three tables and the
     * filter listener are set up. isFormInitialisiert reports this value.
     */
    private boolean formInitialised = false;  
    
    // Kernkompetenzen
    static int kernkompetenzTableId = 3789;
    /**
     * The table id and the variant are always passed together to setTabMod and initEinstPopup for
     * the core-competence table, and the id is also handed to its delete listener.
     */
    static int kernkompetenzVariant = 0;
    private static String smallStatusIcon = "16_16/status2_16.png";
    static int kernkompetenzDisplayColumn = 0;
    /**
     * These are the column indexes 0 and 1 that the search term is matched against.
     * applyKernkompetenzFilter passes the list unchanged as the column set of the single filter
     * condition.
     */
    private static List kernkompetenzFilterColumns = Arrays.asList(new Integer[]{0, 1});  
    /**
     * Created in initKernkompetenzTable before the model, because setTabMod receives it and
     * applyKernkompetenzFilter needs it to be non-null.
     */
    private PanelEinstellungListe_Filter_BenDef kernkompetenzFilter;
    /**
     * Stays null until setTabMod returns. The null check in refreshKernkompetenzTable depends on
     * this to skip the refresh that runs during setup.
     */
    TabellenModell kernkompetenzModel;
    
    // Sprachkenntnisse
    static int sprachTableId = 3790;
    static int sprachVariant = 0;
    private static String mediumStatusIcon = "26_26/status2_26.png";
    static int sprachDisplayColumn = 0;
    /**
     * Declared like the core-competence column list, but applySprachFilter only clears conditions
     * and never reads it.
     */
    private static List sprachFilterColumns = Arrays.asList(new Integer[]{0, 1});  
    /**
     * Always left without conditions, because applySprachFilter removes them all and adds none.
     */
    private PanelEinstellungListe_Filter_BenDef sprachFilter;
    /**
     * Null until initSprachTable has run setTabMod, which makes refreshSprachTable a no-op before
     * that point.
     */
    TabellenModell sprachModel;
        
    // weitere Merkmale
    static int merkmalTableId = 3791;
    static int merkmalVariant = 0;
    private static String largeStatusIcon = "36_36/status2_36.png";     
    static int merkmalDisplayColumn = 0;
    /**
     * Like the language list, this column list is never read, since applyMerkmalFilter adds no
     * conditions.
     */
    private static List merkmalFilterColumns = Arrays.asList(new Integer[]{0, 1});    
    private PanelEinstellungListe_Filter_BenDef merkmalFilter;
    /**
     * Null until initMerkmalTable has assigned it, which lets refreshMerkmalTable return early
     * during setup.
     */
    TabellenModell merkmalModel;    
    
    /**
     * The order matters. Widgets must exist before localizeLabels touches them. The controller
     * must be set before any translation or table setup. localizeLabels must clear the search
     * field before initKernkompetenzTable reads it. The filter listener is attached last, so the
     * initial field changes do not trigger a filter pass.
     */
    public KompetenzPanel(Controller controller, ProfilePanel listen) {               
        
        buildComponents();

        this.controller = controller;
        this.listener = listen;

        localizeLabels();
        initKernkompetenzTable();
        initSprachTable();  
        initMerkmalTable();
        
        initFilterListener();

        formInitialised = true;
        
    }

    /**
     * Casts each box border to TitledBorder, which holds only because buildComponents gave every
     * box a titled border. Any other border would make this throw a ClassCastException. Add
     * buttons get a translated text, while edit and delete buttons get only a translated tooltip
     * because they show icons alone.
     */
    private void localizeLabels() {

        // Each key is looked up through controller.s. The same lookups for the box titles follow,
        // so the static keys and the visible titles always match.
        zusaetzlicheKompetenzenKey = controller.s("zusaetzliche_kompetenzen");
        kernkompetenzKey = controller.s("kernkompetenz");
        sprachkenntnisseKey = controller.s("sprachkenntnisse");
        weitereMerkmaleKey = controller.s("weitere_merkmale");
        
        // Kernkompetenzen
        ((TitledBorder)kernkompetenzBox.getBorder()).setTitle(controller.s("kernkompetenz"));
        kernkompetenzAddButton.setText(controller.s("hinzufuegen"));
        kernkompetenzEditButton.setToolTipText(controller.s("aendern"));
        kernkompetenzDeleteButton.setToolTipText(controller.s("loeschen"));
        
        // The three leading spaces add a small gap in front of the label text, on top of the
        // layout gap.
        filterLabel.setText("   " + controller.s("filterbegriff") + ":");
        // Clearing the field here is what keeps the initial filter empty. Without it,
        // applyKernkompetenzFilter would read the text "jGuiTextEditFilter_1" left by
        // buildComponents and filter every row against it.
        filterField.setText("");   
        
        // Sprachkenntnisse
        ((TitledBorder)sprachBox.getBorder()).setTitle(controller.s("sprachkenntnisse"));
        sprachAddButton.setText(controller.s("hinzufuegen"));
        sprachEditButton.setToolTipText(controller.s("aendern"));
        sprachDeleteButton.setToolTipText(controller.s("loeschen"));   
        sprachSettingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
       
        // weitere Merkmale
        ((TitledBorder)merkmalBox.getBorder()).setTitle(controller.s("weitere_merkmale"));
        merkmalAddButton.setText(controller.s("hinzufuegen"));
        merkmalEditButton.setToolTipText(controller.s("aendern"));
        merkmalDeleteButton.setToolTipText(controller.s("loeschen")); 
        merkmalSettingsButton.setToolTipText(controller.s("tabelleneinstellungen")); 
                
    }

    /**
     * Registers the search field with TmListeners under field id 1. The case 1 branch in
     * feldeGeaendert must use the same id.
     */
    private void initFilterListener() {

        TmListeners.initListener(this, filterField, 1);

    }

    /**
     * Gibt an, ob das Formular initialisiert ist.
     *
     * @return true, wenn das Formular initiert ist, sonst false
     */
    public boolean isFormInitialisiert() {

        // Returns false while the constructor is still running, including during the table setup
        // calls, and true from then on.
        return formInitialised;

    }

    /**
     * Wird aufgerufen, wenn ein Feld geändert wurde.
     *
     * @param fieldId: Die Id des Feldes, welches geändert wurde
     */
    public void feldeGeaendert(int fieldId) {

        // Only id 1, the core-competence search field, is handled. Any other id falls through the
        // switch and does nothing.
        switch (fieldId) {

            // Filterfeld der Kernkompetenzen
            case 1:

                // Passes null as the data row, so the refresh is not tied to a particular record.
                // This is the same way the initial setup calls it.
                applyKernkompetenzFilter(null);
                break;

        }

    }

    /**
     * Rebuilds the filter from scratch on every call by first removing all conditions. Typing
     * therefore never stacks conditions from earlier keystrokes. It then adds at most one
     * condition and refreshes the table. Before the model exists the refresh is skipped, so only
     * the filter state changes.
     */
    private void applyKernkompetenzFilter(DataboxZeile actDatabox) {

        // aktuellen Filter entfernen
        kernkompetenzFilter.removeAllBedingungen();

        // Suchfeld
        String suchbegriff = filterField.getText().trim();

        // The text is trimmed first. "  java " becomes "java" and adds a condition, while an
        // all-blank field such as "   " becomes empty, adds nothing and leaves all rows visible.
        if (!suchbegriff.isEmpty()) {

            // Adds one condition over columns 0 and 1 with the trimmed term. The mode argument 6
            // is passed through unchanged to PanelEinstellungListe_Filter_BenDef.
            kernkompetenzFilter.addBedingung(kernkompetenzFilterColumns, suchbegriff, 6);            

        }

        // Forwards the caller's data row unchanged. feldeGeaendert and initKernkompetenzTable both
        // pass null.
        refreshKernkompetenzTable(actDatabox);

    }

    /**
     * Liest die Tabelle neu ein.
     *
     * @param actDatabox: Datenzeile für die Aktualisierung (kann NULL sein)
     */
    public void refreshKernkompetenzTable(DataboxZeile actDatabox) {

        // True during initKernkompetenzTable, where applyKernkompetenzFilter runs before
        // setTabMod. The early return skips the table refresh, the count label and
        // updateTabColors.
        if (kernkompetenzModel == null) {
            return;
        }

        // Reloads the table through TmTabelle using the model, which already holds the current
        // filter, and the optional data row.
        TmTabelle.refreshTabelle(kernkompetenzModel, actDatabox, kernkompetenzTable);

        // Shows the visible row count in brackets, formatted through TmZahl with the controller.
        // For example, 12 rows give "[12]".
        kernkompetenzCountLabel.setText("[" + TmZahl.getZahlToString(controller, kernkompetenzTable.getRowCount()) + "]");

        if (kernkompetenzTable.getRowCount() == 1) {

        }
        
        // Runs after every successful refresh, so the owning ProfilePanel can react to the new row
        // count.
        listener.updateTabColors();

    }

    
    /**
     * Creates the filter, applies it while the model is still null, builds the model from the
     * filter and then connects the buttons. The add, delete and edit buttons already carry
     * listeners from buildComponents, so after this each holds two listeners, and Swing notifies
     * every registered listener on a click.
     */
    private void initKernkompetenzTable() {

        // Defaultfilter erzeugen  
        kernkompetenzFilter = new PanelEinstellungListe_Filter_BenDef(controller);
        // Must come after the filter is created, or removeAllBedingungen would hit a null field.
        // Because the model is still null, only the filter conditions are set here and nothing is
        // refreshed.
        applyKernkompetenzFilter(null);

        // Tabelle ermitteln und konfigurieren
        kernkompetenzModel = TmTabelle.setTabMod(controller, kernkompetenzTableId, kernkompetenzVariant, kernkompetenzTable, kernkompetenzFilter);

        // Sets the first count from the row count right after setTabMod has configured the table,
        // using the same bracket format as the refresh.
        if (kernkompetenzCountLabel != null) {
            kernkompetenzCountLabel.setText("[" + TmZahl.getZahlToString(controller, kernkompetenzTable.getRowCount()) + "]");
        }

        // Hinzufügen
        kernkompetenzAddButton.addActionListener(new CompetenceNewRowListener(this, kernkompetenzTable));

        // Löschen
        kernkompetenzDeleteButton.addActionListener(new CompetenceDeleteRowsListener(this, kernkompetenzTable, kernkompetenzTableId));

        // Edit
        kernkompetenzEditButton.addActionListener(new CompetenceEditRowListener(this, kernkompetenzTable));

        // Einstellungen Popup
        TmTabelle.initEinstPopup(controller, kernkompetenzSettingsButton, kernkompetenzTableId, kernkompetenzVariant, kernkompetenzModel, kernkompetenzTable);

        // Buttons mit der Tabelle verbinden
        TmTabelle.setButtons_Event(kernkompetenzTable, 
                TmTabelle.initEinstPopup(controller, null, kernkompetenzTableId, kernkompetenzVariant, kernkompetenzModel, kernkompetenzTable),
                kernkompetenzAddButton, controller.s("hinzufuegen"), kernkompetenzDeleteButton, controller.s("loeschen"), kernkompetenzEditButton, controller.s("aendern"), kernkompetenzSettingsButton, controller.s("einstellungen"));

        // Doppelklick für Ändern
        TmTabelle.setDoppelClick_Event(kernkompetenzTable, kernkompetenzEditButton);

    }

    /**
     * The language table has no search field. This method therefore only clears the conditions and
     * refreshes, so the table always shows unfiltered rows.
     */
    void applySprachFilter(DataboxZeile actDatabox) {

        // aktuellen Filter entfernen
        sprachFilter.removeAllBedingungen();

        // The data row is passed on unchanged. During initSprachTable it is null and the model is
        // still null, so the refresh returns at once.
        refreshSprachTable(actDatabox);

    }

    /**
     * Liest die Tabelle neu ein.
     *
     * @param actDatabox: Datenzeile für die Aktualisierung (kann NULL sein)
     */
    public void refreshSprachTable(DataboxZeile actDatabox) {

        // Protects the first call made from initSprachTable, before setTabMod has assigned the
        // model.
        if (sprachModel == null) {
            return;
        }

        // Reloads the language table through TmTabelle with the unconditioned filter held by the
        // model.
        TmTabelle.refreshTabelle(sprachModel, actDatabox, sprachTable);

        // For example, three rows give "[3]", formatted through TmZahl.
        sprachCountLabel.setText("[" + TmZahl.getZahlToString(controller, sprachTable.getRowCount()) + "]");

        // With exactly one row left, that row is selected and the table takes the focus. With zero
        // or several rows the selection is left as TmTabelle.refreshTabelle set it.
        if (sprachTable.getRowCount() == 1) {
            // Index 0 is the only row when the count is 1.
            TmTabelle.selectFirstRow(sprachTable, 0);
            // Moves keyboard focus to the table, so the selected single row can be acted on right
            // away.
            sprachTable.requestFocus();
        }
        
        // Always reached after a refresh with a model, whatever the row count.
        listener.updateTabColors();

    }

    /**
     * Same sequence as the core-competence setup: a filter first, an empty filter pass, then the
     * model, the count label, listeners, the settings popup, the button binding and the
     * double-click edit. The language buttons also already carry listeners from buildComponents.
     */
    private void initSprachTable() {

        // Defaultfilter erzeugen  
        sprachFilter = new PanelEinstellungListe_Filter_BenDef(controller);
        // The model is still null, so this only leaves the filter without conditions before
        // setTabMod receives it.
        applySprachFilter(null);

        // Tabelle ermitteln und konfigurieren
        sprachModel = TmTabelle.setTabMod(controller, sprachTableId, sprachVariant, sprachTable, sprachFilter);

        // Writes the row count reported by the table once setTabMod has configured it.
        if (sprachCountLabel != null) {
            sprachCountLabel.setText("[" + TmZahl.getZahlToString(controller, sprachTable.getRowCount()) + "]");
        }

        // Hinzufügen
        sprachAddButton.addActionListener(new PrimaryAddAction(this, sprachTable));

        // Löschen
        sprachDeleteButton.addActionListener(new PrimaryDeleteAction(this, sprachTable, sprachTableId));

        // Edit
        sprachEditButton.addActionListener(new PrimaryEditAction(this, sprachTable));

        // Einstellungen Popup
        TmTabelle.initEinstPopup(controller, sprachSettingsButton, sprachTableId, sprachVariant, sprachModel, sprachTable);

        // Buttons mit der Tabelle verbinden
        TmTabelle.setButtons_Event(sprachTable, 
                TmTabelle.initEinstPopup(controller, null, sprachTableId, sprachVariant, sprachModel, sprachTable),
                sprachAddButton, controller.s("hinzufuegen"), sprachDeleteButton, controller.s("loeschen"), sprachEditButton, controller.s("aendern"), sprachSettingsButton, controller.s("einstellungen"));

        // Doppelklick für Ändern
        TmTabelle.setDoppelClick_Event(sprachTable, sprachEditButton);

    }

    /**
     * Like applySprachFilter, this clears every condition and adds none, so the attributes table
     * is never filtered by this panel.
     */
    void applyMerkmalFilter(DataboxZeile actDatabox) {

        // aktuellen Filter entfernen
        merkmalFilter.removeAllBedingungen();

        // During initMerkmalTable the model is null, so this returns without touching the count
        // label or the ProfilePanel.
        refreshMerkmalTable(actDatabox);

    }

    /**
     * Liest die Tabelle neu ein.
     *
     * @param actDatabox: Datenzeile für die Aktualisierung (kann NULL sein)
     */
    public void refreshMerkmalTable(DataboxZeile actDatabox) {

        // Guards the call from initMerkmalTable, which runs before setTabMod assigns the model.
        if (merkmalModel == null) {
            return;
        }

        // Reloads the attributes table through TmTabelle using the optional data row.
        TmTabelle.refreshTabelle(merkmalModel, actDatabox, merkmalTable);

        // Updates the bracketed count, for example "[0]" when no rows are present.
        merkmalCountLabel.setText("[" + TmZahl.getZahlToString(controller, merkmalTable.getRowCount()) + "]");

        // Selects and focuses the only row when exactly one remains, matching the language table's
        // behaviour.
        if (merkmalTable.getRowCount() == 1) {
            TmTabelle.selectFirstRow(merkmalTable, 0);
            merkmalTable.requestFocus();
        }
        
        // Notifies the ProfilePanel after each refresh that has a model.
        listener.updateTabColors();

    }

    /**
     * Follows the same order as the other two setups. The filter must exist before
     * applyMerkmalFilter and the model must exist before the popup and the button binding use it.
     */
    private void initMerkmalTable() {

        // Defaultfilter erzeugen  
        merkmalFilter = new PanelEinstellungListe_Filter_BenDef(controller);
        // This runs with a null model, so it only clears the new filter's conditions.
        applyMerkmalFilter(null);

        // Tabelle ermitteln und konfigurieren
        merkmalModel = TmTabelle.setTabMod(controller, merkmalTableId, merkmalVariant, merkmalTable, merkmalFilter);

        // Shows the row count right after the model is created, in the same format as
        // refreshMerkmalTable.
        if (merkmalCountLabel != null) {
            merkmalCountLabel.setText("[" + TmZahl.getZahlToString(controller, merkmalTable.getRowCount()) + "]");
        }

        // Hinzufügen
        merkmalAddButton.addActionListener(new SecondaryAddAction(this, merkmalTable));

        // Löschen
        merkmalDeleteButton.addActionListener(new SecondaryDeleteAction(this, merkmalTable, merkmalTableId));

        // Edit
        merkmalEditButton.addActionListener(new SecondaryEditAction(this, merkmalTable));

        // Einstellungen Popup
        TmTabelle.initEinstPopup(controller, merkmalSettingsButton, merkmalTableId, merkmalVariant, merkmalModel, merkmalTable);

        // Buttons mit der Tabelle verbinden
        TmTabelle.setButtons_Event(merkmalTable, 
                TmTabelle.initEinstPopup(controller, null, merkmalTableId, merkmalVariant, merkmalModel, merkmalTable),
                merkmalAddButton, controller.s("hinzufuegen"), merkmalDeleteButton, controller.s("loeschen"), merkmalEditButton, controller.s("aendern"), merkmalSettingsButton, controller.s("einstellungen"));

        // Doppelklick für Ändern
        TmTabelle.setDoppelClick_Event(merkmalTable, merkmalEditButton);

    }        

    /**
     * Empty, so callers through InterfaceWaitCursor see no cursor change from this panel.
     */
    public void setCursorWait() {
    }

    /**
     * Empty, like setCursorWait, so no cursor state is kept or restored.
     */
    public void setCursorDefault() {
    }

    /**
     * Has no body, so invoking it has no effect. The table's add behaviour comes from the
     * listeners attached to the button.
     */
    void onKernkompetenzAdd(java.awt.event.ActionEvent evt){
        
        
    }

    void onKernkompetenzDelete(java.awt.event.ActionEvent evt){
        
        
    }

    void onKernkompetenzEdit(java.awt.event.ActionEvent evt){
        
        
    }

    /**
     * Empty, so calling it changes nothing. The language add button acts only through its attached
     * listeners.
     */
    void onSprachAdd(java.awt.event.ActionEvent evt){
        
        
    }

    void onSprachDelete(java.awt.event.ActionEvent evt){
        
        
    }

    void onSprachEdit(java.awt.event.ActionEvent evt){
        
        
    }    
  
    /**
     * Declared final and empty, so subclasses cannot override it and a call does nothing.
     */
    final void onMerkmalAdd(java.awt.event.ActionEvent evt) {
        
        
    }

    final void onMerkmalDelete(java.awt.event.ActionEvent evt) {
        
        
    }

    final void onMerkmalEdit(java.awt.event.ActionEvent evt) {
        
        
    }    

    /**
     * Empty. The settings popup for this table is set up by TmTabelle.initEinstPopup in
     * initKernkompetenzTable.
     */
    final void onKernkompetenzSettings(java.awt.event.ActionEvent evt) {
    }

    final void onSprachSettings(java.awt.event.ActionEvent evt) {
    }

    final void onMerkmalSettings(java.awt.event.ActionEvent evt) {
    }

    // Variables declaration
    private javax.swing.JButton kernkompetenzAddButton;
    private javax.swing.JPanel kernkompetenzBox;
    /**
     * Starts as "[0]" and is rewritten on setup and on every refresh with a model.
     */
    private javax.swing.JLabel kernkompetenzCountLabel;
    private javax.swing.JButton kernkompetenzDeleteButton;
    private javax.swing.JButton kernkompetenzEditButton;
    private javax.swing.JPanel kernkompetenzInner;
    private javax.swing.JScrollPane kernkompetenzScroll;
    private javax.swing.JButton kernkompetenzSettingsButton;
    /**
     * Its model is replaced by the one configured through TmTabelle.setTabMod in
     * initKernkompetenzTable.
     */
    private javax.swing.JTable kernkompetenzTable;
    private javax.swing.JPanel kernkompetenzWrapper;
    private javax.swing.JButton merkmalAddButton;
    private javax.swing.JPanel merkmalBox;
    private javax.swing.JLabel merkmalCountLabel;
    private javax.swing.JButton merkmalDeleteButton;
    private javax.swing.JButton merkmalEditButton;
    private javax.swing.JPanel merkmalInner;
    private javax.swing.JScrollPane merkmalScroll;
    private javax.swing.JButton merkmalSettingsButton;
    private javax.swing.JTable merkmalTable;
    private javax.swing.JPanel merkmalWrapper;
    private javax.swing.JButton sprachAddButton;
    private javax.swing.JPanel sprachBox;
    private javax.swing.JLabel sprachCountLabel;
    private javax.swing.JButton sprachDeleteButton;
    private javax.swing.JButton sprachEditButton;
    private javax.swing.JPanel sprachInner;
    private javax.swing.JScrollPane sprachScroll;
    private javax.swing.JButton sprachSettingsButton;
    private javax.swing.JTable sprachTable;
    private javax.swing.JPanel sprachWrapper;
    private javax.swing.JLabel filterLabel;
    /**
     * Its text is the only input to the core-competence filter, and its changes reach
     * feldeGeaendert under id 1.
     */
    private javax.swing.JTextField filterField;
    /**
     * Holds the three column wrappers and fills the whole panel.
     */
    private javax.swing.JPanel columnsPanel;
    // End of variables declaration     

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void buildComponents() {

        // Every widget is instantiated before any property or layout call. The later GroupLayout
        // code refers to all of them at once.
        columnsPanel = new javax.swing.JPanel();
        kernkompetenzWrapper = new javax.swing.JPanel();
        kernkompetenzBox = new javax.swing.JPanel();
        kernkompetenzInner = new javax.swing.JPanel();
        kernkompetenzAddButton = new javax.swing.JButton();
        kernkompetenzDeleteButton = new javax.swing.JButton();
        kernkompetenzEditButton = new javax.swing.JButton();
        kernkompetenzScroll = new javax.swing.JScrollPane();
        kernkompetenzTable = new javax.swing.JTable();
        kernkompetenzCountLabel = new javax.swing.JLabel();
        kernkompetenzSettingsButton = new javax.swing.JButton();
        filterLabel = new javax.swing.JLabel();
        filterField = new javax.swing.JTextField();
        sprachWrapper = new javax.swing.JPanel();
        sprachBox = new javax.swing.JPanel();
        sprachInner = new javax.swing.JPanel();
        sprachAddButton = new javax.swing.JButton();
        sprachDeleteButton = new javax.swing.JButton();
        sprachEditButton = new javax.swing.JButton();
        sprachScroll = new javax.swing.JScrollPane();
        sprachTable = new javax.swing.JTable();
        sprachCountLabel = new javax.swing.JLabel();
        sprachSettingsButton = new javax.swing.JButton();
        merkmalWrapper = new javax.swing.JPanel();
        merkmalBox = new javax.swing.JPanel();
        merkmalInner = new javax.swing.JPanel();
        merkmalAddButton = new javax.swing.JButton();
        merkmalDeleteButton = new javax.swing.JButton();
        merkmalEditButton = new javax.swing.JButton();
        merkmalScroll = new javax.swing.JScrollPane();
        merkmalTable = new javax.swing.JTable();
        merkmalCountLabel = new javax.swing.JLabel();
        merkmalSettingsButton = new javax.swing.JButton();

        // One row with three cells gives each column wrapper an equal share of the width.
        columnsPanel.setLayout(new java.awt.GridLayout(1, 3));

        // This German title is overwritten in localizeLabels with the controller's text. Its being
        // a TitledBorder is what makes the cast there valid.
        kernkompetenzBox.setBorder(javax.swing.BorderFactory.createTitledBorder("Fachkompetenzen"));

        // The icon is loaded from the classpath root. If the resource is missing, getResource
        // returns null and the ImageIcon constructor fails, aborting panel construction.
        kernkompetenzAddButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        kernkompetenzAddButton.setText("Hinzufügen");
        kernkompetenzAddButton.setToolTipText("");
        kernkompetenzAddButton.setName("");
        // This listener is added during layout building. initKernkompetenzTable later adds a
        // CompetenceNewRowListener to the same button.
        kernkompetenzAddButton.addActionListener(new CompetenceAddListener(this));

        kernkompetenzDeleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        kernkompetenzDeleteButton.setToolTipText("");
        // Registered before initKernkompetenzTable adds CompetenceDeleteRowsListener, so the
        // delete button ends up with both.
        kernkompetenzDeleteButton.addActionListener(new KernkompetenzDeleteForwarder(this));

        kernkompetenzEditButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        kernkompetenzEditButton.setToolTipText("");
        // The edit button also gets a CompetenceEditRowListener later. Through
        // setDoppelClick_Event, a double-click in the table is tied to this button as well.
        kernkompetenzEditButton.addActionListener(new KernkompetenzEditForwarder(this));

        // The table starts with four rows and four columns of null cells, until setTabMod
        // configures it during initKernkompetenzTable.
        kernkompetenzTable.setModel(new javax.swing.table.DefaultTableModel(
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
        // Each of the three tables uses the same fixed row height of 20 pixels.
        kernkompetenzTable.setRowHeight(20);
        kernkompetenzScroll.setViewportView(kernkompetenzTable);

        // The initial count shown before setup writes the real row count.
        kernkompetenzCountLabel.setText("[0]");

        kernkompetenzSettingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        kernkompetenzSettingsButton.setToolTipText("");
        kernkompetenzSettingsButton.addActionListener(new KernkompetenzSettingsForwarder(this));

        // Replaced in localizeLabels with the translated search label.
        filterLabel.setText("Filter:");

        // localizeLabels clears this text before the first filter pass, so it never becomes a
        // filter term.
        filterField.setText("jGuiTextEditFilter_1");

        // The inner panel lays out one toolbar row above the scrolling table.
        javax.swing.GroupLayout kernkompetenzInnerLayout = new javax.swing.GroupLayout(kernkompetenzInner);
        kernkompetenzInner.setLayout(kernkompetenzInnerLayout);
        // Horizontally, the toolbar runs add, edit (31 px), delete (32 px), an 18 px gap, the
        // label and the 128 px search field. A stretchable gap then pushes the count label and the
        // 32 px settings button to the right edge. The scroll pane spans the full width below.
        kernkompetenzInnerLayout.setHorizontalGroup(
            kernkompetenzInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(kernkompetenzInnerLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(kernkompetenzInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(kernkompetenzScroll)
                    .addGroup(kernkompetenzInnerLayout.createSequentialGroup()
                        .addComponent(kernkompetenzAddButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(kernkompetenzEditButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(kernkompetenzDeleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(filterLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(kernkompetenzCountLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(kernkompetenzSettingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, there is a 14 px top gap. The buttons are 33 px high and the settings button
        // is 34 px. The label and field are baseline-aligned after a 6 px offset, and the scroll
        // pane starts at 166 px and takes all remaining height.
        kernkompetenzInnerLayout.setVerticalGroup(
            kernkompetenzInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, kernkompetenzInnerLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(kernkompetenzInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(kernkompetenzInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(kernkompetenzAddButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(kernkompetenzSettingsButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addGroup(kernkompetenzInnerLayout.createSequentialGroup()
                            .addGap(6, 6, 6)
                            .addGroup(kernkompetenzInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(kernkompetenzInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(filterLabel)
                                    .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(kernkompetenzCountLabel))))
                    .addComponent(kernkompetenzEditButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(kernkompetenzDeleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(kernkompetenzScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The box holding the titled border simply stretches the inner panel to its full size in
        // both directions.
        javax.swing.GroupLayout kernkompetenzBoxLayout = new javax.swing.GroupLayout(kernkompetenzBox);
        kernkompetenzBox.setLayout(kernkompetenzBoxLayout);
        kernkompetenzBoxLayout.setHorizontalGroup(
            kernkompetenzBoxLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(kernkompetenzInner, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        kernkompetenzBoxLayout.setVerticalGroup(
            kernkompetenzBoxLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(kernkompetenzInner, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Adds a left container gap and top and bottom gaps around the box, but no right gap, so
        // adjacent columns are separated by the next column's left gap.
        javax.swing.GroupLayout kernkompetenzWrapperLayout = new javax.swing.GroupLayout(kernkompetenzWrapper);
        kernkompetenzWrapper.setLayout(kernkompetenzWrapperLayout);
        kernkompetenzWrapperLayout.setHorizontalGroup(
            kernkompetenzWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(kernkompetenzWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(kernkompetenzBox, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        kernkompetenzWrapperLayout.setVerticalGroup(
            kernkompetenzWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(kernkompetenzWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(kernkompetenzBox, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Added first, so the core competences take the left cell of the grid.
        columnsPanel.add(kernkompetenzWrapper);

        // Overwritten in localizeLabels with the translated language-skills title.
        sprachBox.setBorder(javax.swing.BorderFactory.createTitledBorder("Sprachkenntnisse"));

        sprachAddButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        sprachAddButton.setText("Hinzufügen");
        sprachAddButton.setToolTipText("");
        sprachAddButton.setName("");
        // initSprachTable later adds a PrimaryAddAction to this button, so both listeners run on a
        // click.
        sprachAddButton.addActionListener(new SprachAddAction(this));

        sprachDeleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        sprachDeleteButton.setToolTipText("");
        sprachDeleteButton.addActionListener(new SprachDeleteAction(this));

        sprachEditButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        sprachEditButton.setToolTipText("");
        sprachEditButton.addActionListener(new SprachEditAction(this));

        sprachTable.setModel(new javax.swing.table.DefaultTableModel(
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
        sprachTable.setRowHeight(20);
        sprachScroll.setViewportView(sprachTable);

        // Shown until initSprachTable writes the real count.
        sprachCountLabel.setText("[0]");

        sprachSettingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        sprachSettingsButton.setToolTipText("");
        // Registered alongside the popup that TmTabelle.initEinstPopup attaches to this button
        // during initSprachTable.
        sprachSettingsButton.addActionListener(new SprachSettingsListener(this));

        // Same toolbar-over-table structure as the core-competence column, but without a search
        // label or field.
        javax.swing.GroupLayout sprachInnerLayout = new javax.swing.GroupLayout(sprachInner);
        sprachInner.setLayout(sprachInnerLayout);
        // The scroll pane has a preferred width of 480 px. Without a search field, the stretchable
        // gap sits directly after the delete button.
        sprachInnerLayout.setHorizontalGroup(
            sprachInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sprachInnerLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(sprachInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(sprachScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE)
                    .addGroup(sprachInnerLayout.createSequentialGroup()
                        .addComponent(sprachAddButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sprachEditButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sprachDeleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(sprachCountLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sprachSettingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The count label is offset 9 px from the top of the button row, since no search field
        // shares that row.
        sprachInnerLayout.setVerticalGroup(
            sprachInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, sprachInnerLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(sprachInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(sprachInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(sprachAddButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(sprachSettingsButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addGroup(sprachInnerLayout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addComponent(sprachCountLabel)))
                    .addComponent(sprachEditButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sprachDeleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sprachScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The inner panel fills the titled box completely in both directions.
        javax.swing.GroupLayout sprachBoxLayout = new javax.swing.GroupLayout(sprachBox);
        sprachBox.setLayout(sprachBoxLayout);
        sprachBoxLayout.setHorizontalGroup(
            sprachBoxLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(sprachInner, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        sprachBoxLayout.setVerticalGroup(
            sprachBoxLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(sprachInner, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Same margins as the core-competence wrapper: left, top and bottom container gaps, but
        // none on the right.
        javax.swing.GroupLayout sprachWrapperLayout = new javax.swing.GroupLayout(sprachWrapper);
        sprachWrapper.setLayout(sprachWrapperLayout);
        sprachWrapperLayout.setHorizontalGroup(
            sprachWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sprachWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(sprachBox, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        sprachWrapperLayout.setVerticalGroup(
            sprachWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sprachWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(sprachBox, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Second cell of the grid, so the language skills sit in the middle column.
        columnsPanel.add(sprachWrapper);

        // Replaced in localizeLabels by the translated title for further attributes.
        merkmalBox.setBorder(javax.swing.BorderFactory.createTitledBorder("Weitere Merkmale"));

        merkmalAddButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        merkmalAddButton.setText("Hinzufügen");
        merkmalAddButton.setToolTipText("");
        merkmalAddButton.setName("");
        // initMerkmalTable adds a SecondaryAddAction to the same button, so it ends up with two
        // listeners.
        merkmalAddButton.addActionListener(new MerkmalAddAction(this));

        merkmalDeleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        merkmalDeleteButton.setToolTipText("");
        merkmalDeleteButton.addActionListener(new MerkmalDeleteAction(this));

        merkmalEditButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        merkmalEditButton.setToolTipText("");
        merkmalEditButton.addActionListener(new MerkmalEditAction(this));

        merkmalTable.setModel(new javax.swing.table.DefaultTableModel(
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
        merkmalTable.setRowHeight(20);
        merkmalScroll.setViewportView(merkmalTable);

        merkmalCountLabel.setText("[0]");

        // The settings button also receives the popup from TmTabelle.initEinstPopup during
        // initMerkmalTable.
        merkmalSettingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        merkmalSettingsButton.setToolTipText("");
        merkmalSettingsButton.addActionListener(new MerkmalSettingsListener(this));

        // Uses the same layout as the language column.
        javax.swing.GroupLayout merkmalInnerLayout = new javax.swing.GroupLayout(merkmalInner);
        merkmalInner.setLayout(merkmalInnerLayout);
        // The scroll pane's preferred width is 465 px. The other widths match the language
        // toolbar.
        merkmalInnerLayout.setHorizontalGroup(
            merkmalInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(merkmalInnerLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(merkmalInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(merkmalScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE)
                    .addGroup(merkmalInnerLayout.createSequentialGroup()
                        .addComponent(merkmalAddButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(merkmalEditButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(merkmalDeleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(merkmalCountLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(merkmalSettingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The count label is again offset 9 px, and the scroll pane grows from 166 px in height.
        merkmalInnerLayout.setVerticalGroup(
            merkmalInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, merkmalInnerLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(merkmalInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(merkmalInnerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(merkmalAddButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(merkmalSettingsButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addGroup(merkmalInnerLayout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addComponent(merkmalCountLabel)))
                    .addComponent(merkmalEditButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(merkmalDeleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(merkmalScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The titled box stretches its inner panel to the full available size.
        javax.swing.GroupLayout merkmalBoxLayout = new javax.swing.GroupLayout(merkmalBox);
        merkmalBox.setLayout(merkmalBoxLayout);
        merkmalBoxLayout.setHorizontalGroup(
            merkmalBoxLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(merkmalInner, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        merkmalBoxLayout.setVerticalGroup(
            merkmalBoxLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(merkmalInner, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Unlike the other two wrappers, this one has container gaps on both the left and the
        // right.
        javax.swing.GroupLayout merkmalWrapperLayout = new javax.swing.GroupLayout(merkmalWrapper);
        merkmalWrapper.setLayout(merkmalWrapperLayout);
        // The trailing container gap gives the rightmost column a margin at the panel's right
        // edge.
        merkmalWrapperLayout.setHorizontalGroup(
            merkmalWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(merkmalWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(merkmalBox, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        merkmalWrapperLayout.setVerticalGroup(
            merkmalWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(merkmalWrapperLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(merkmalBox, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Third and last grid cell, so the attributes column is on the right.
        columnsPanel.add(merkmalWrapper);

        // The panel itself uses a GroupLayout that lets columnsPanel fill all available space.
        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(this);
        this.setLayout(panelLayout);
        // Both axes use default sizes with an unlimited maximum, so the three columns grow with
        // the panel.
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(columnsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(columnsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>                        

}
