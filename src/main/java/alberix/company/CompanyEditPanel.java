/*
 * Edits one company record in a tabbed form whose tabs are built only when setObjToGui runs, and
 * every tab is given the record id chosen there. Edits reported through feldeGeaendert enable the
 * save button, whose enabled state then serves as the unsaved-changes flag read by tabEscFragen.
 * save and tabEscClickSave validate via sindEingabenKorrekt, copy the general and description tabs
 * into a record with setGuiToObj, and add or update it in the ArbeitgeberPanel table. After that
 * they refresh the host list. updateTabColors greys out tabs whose linked data is absent and
 * relies on the tab order fixed in setObjToGui.
 */
package alberix.company;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.standard.dateien.PanelDateien;

public class CompanyEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    /**
     * Record being edited; null for a new company until save stores the first copy and assigns it
     * here.
     */
    private DataboxZeile dataRow;
    /**
     * False while setObjToGui builds the tabs; isFormInitialisiert reports this value.
     */
    private boolean formInitialised = false;
    private CompanyEditPanel2 companyDataPanel;
    private ContactPanel contactPersonPanel;
    private AdressenPanel addressPanel;
    private MerkmalePanel employeesPanel;
    private DescriptionPanel descriptionPanel;
    private PanelDateien documentsPanel;
    private PhotoPanel activitiesPanel;
    private PrintPreviewPanel printPreviewPanel;
    private InterfaceOpenReiter tabOpener;
    /**
     * Id shared by every tab panel; 0 until setObjToGui runs, then either the loaded row's id or
     * the id of a fresh object from controller.newDto().
     */
    private int dataId = 0;

    /**
     * Konstruktor
     */
    public CompanyEditPanel(Controller controller, InterfaceOpenReiter tabOpener, DataboxZeile dataRow) {
        // Must run first, because initTexts below sets text on the save button created here; the
        // tabs themselves are only added later by setObjToGui.
        initComponents();
        this.controller = controller;
        this.tabOpener = tabOpener;
        this.dataRow = dataRow;

        initTexts();
        initExtras();

        formInitialised = true;
    }

    /**
     * Hole Überschrift bei veränderten Daten
     */
    @Override
    public String getPanelTitelEdit() {
        // Uses the name currently held by the general tab, so a rename triggered through
        // feldeGeaendert(10) follows edits before they are saved.
        return companyDataPanel.getNameText();
    }

    @Override
    public String getPanelTitelNew() {
        // Fixed label taken from ArbeitgeberPanel, independent of any field content.
        return ArbeitgeberPanel.newEmployerLabel;
    }

    /**
     * Texte mit Language füllen
     */
    private void initTexts() {
        saveButton.setText(controller.s("speichern"));
    }

    /**
     * Hole Daten aus dem Obj und setze sie in die GUI Felder
     *
     * @param row Objekt oder null
     */
    @Override
    public void setObjToGui(DataboxZeile row) {
        // Cleared during the build and set again at the end, so isFormInitialisiert reports false
        // while the tab panels are being created.
        formInitialised = false;

        if (row == null) {
            // A new record takes its id from a throwaway object here; setGuiToObj later copies
            // this id onto the object that is actually stored. The save button starts enabled so a
            // new company can be saved without any edit.
            dataId = controller.newDto().getId();
            saveButton.setEnabled(true);
        } else {
            dataId = row.getId();
        }

        //Tabs einfügen - nach und nach
        companyDataPanel = new CompanyEditPanel2(controller, this, dataRow, dataId);
        tabbedPane.add(CompanyEditPanel2.generalTitle, companyDataPanel);

        contactPersonPanel = new ContactPanel(controller, this, dataRow, dataId);
        tabbedPane.add(ContactPanel.contactTitle, contactPersonPanel);

        addressPanel = new AdressenPanel(controller, this, dataRow, dataId);
        tabbedPane.add(AdressenPanel.title, addressPanel);

        employeesPanel = new MerkmalePanel(controller, this, dataRow, dataId);
        tabbedPane.add(MerkmalePanel.merkmaleTitle, employeesPanel);

        descriptionPanel = new DescriptionPanel(controller, this, dataRow, dataId);
        tabbedPane.add(DescriptionPanel.detailTitle, descriptionPanel);

        documentsPanel = new PanelDateien(controller, this, dataRow, dataId);
        // The documents tab reports its changes through a separate listener object bound to this
        // panel.
        documentsPanel.setListener(new DocumentsChangeListener(this));
        tabbedPane.add(PanelDateien.K_NAME, documentsPanel);

        activitiesPanel = new PhotoPanel(controller, this, dataRow, dataId, new ContentRefreshListener(this));
        tabbedPane.add(PhotoPanel.pictureTitle, activitiesPanel);

        // The preview holds references to the five data tabs and reads their contents when it
        // renders, so it must be created after them; PrintPreviewPanel.title is set by its
        // constructor, so it can only be read after this line.
        printPreviewPanel = new PrintPreviewPanel(controller, companyDataPanel, contactPersonPanel, addressPanel, employeesPanel, descriptionPanel);
        tabbedPane.add(PrintPreviewPanel.title, printPreviewPanel);

        // Needs all tabs present, otherwise the index-based recolouring would address tabs that do
        // not exist yet.
        updateTabColors();

        formInitialised = true;
    }

    /**
     * Hole die Daten aus GUI Feldern und setze Sie in das Obj
     *
     * @param obj
     */
    @Override
    public void setGuiToObj(DataboxZeile obj) {
        // Id 0 means setObjToGui has not run yet; the object's own id is then kept.
        if (dataId != 0) {
            obj.setId(dataId);
        }
        // Only the general and description tabs write into the record; the other tabs are not read
        // here.
        companyDataPanel.saveToRecord(obj);
        descriptionPanel.fillEntry(obj);
    }

    /**
     * Sind die Eingaben in diesem Formular fehlerfrei?
     */
    @Override
    public boolean sindEingabenKorrekt() {
        // The general tab is checked first and, if it fails, the error check below is skipped.
        boolean fehlerFrei = companyDataPanel.validateInput();
        if (!fehlerFrei) {
            return false;
        }

        //Fehlermeldungen bei inkorrekten Eingaben
        FehlerMeldungController fController = new FehlerMeldungController(controller);
        if (fController.istFehlerhaft()) {
            fController.showFehlermeldung();
            return false;
        }

        return true;
    }

    private void initExtras() {
    }

    /**
     * Gives tabs 1 to 6 the default foreground when their linked data exists and grey otherwise;
     * tab 0 (general) and tab 7 (print preview) are never recoloured. For a new company all six
     * are grey. Otherwise a tab counts as filled when hasMatchingRow finds the company id in the
     * given column, e.g. with dataId 42 the contact tab turns normal once any row of
     * ContactPanel.tableId holds "42" in column 16.
     */
    public void updateTabColors() {
        // Foreground of a freshly created JPanel, i.e. the look-and-feel default text colour.
        Color enabled = new JPanel().getForeground();
        Color disabled = Color.GRAY;

        // These indices must match the insertion order in setObjToGui.
        int tContact = 1;
        int tAddress = 2;
        int tEmployees = 3;
        int tAdditional = 4;
        int tDokumente = 5;
        int tFotos = 6;

        if (dataRow == null) {
            tabbedPane.setForegroundAt(tContact, disabled);
            tabbedPane.setForegroundAt(tAddress, disabled);
            tabbedPane.setForegroundAt(tEmployees, disabled);
            tabbedPane.setForegroundAt(tAdditional, disabled);
            tabbedPane.setForegroundAt(tDokumente, disabled);
            tabbedPane.setForegroundAt(tFotos, disabled);
        } else {
            if (hasMatchingRow(ContactPanel.tableId, 16, dataId)) {
                tabbedPane.setForegroundAt(tContact, enabled);
            } else {
                tabbedPane.setForegroundAt(tContact, disabled);
            }

            if (hasMatchingRow(AdressenPanel.tableId, 15, dataId)) {
                tabbedPane.setForegroundAt(tAddress, enabled);
            } else {
                tabbedPane.setForegroundAt(tAddress, disabled);
            }

            // The employees tab counts as filled if either the employee-count table or the
            // turnover table references this company.
            if (hasMatchingRow(MerkmalePanel.tabelleIdMitarbeiter, 3, dataId) || hasMatchingRow(MerkmalePanel.tabelleIdUmsatz, 3, dataId)) {
                tabbedPane.setForegroundAt(tEmployees, enabled);
            } else {
                tabbedPane.setForegroundAt(tEmployees, disabled);
            }

            // The description tab is judged by column 6 of the record itself, not by a separate
            // table.
            if (dataRow.get(6).isEmpty()) {
                tabbedPane.setForegroundAt(tAdditional, disabled);
            } else {
                tabbedPane.setForegroundAt(tAdditional, enabled);
            }

            if (!hasMatchingRow(10220, 1, dataId)) {
                tabbedPane.setForegroundAt(tDokumente, disabled);
            } else {
                tabbedPane.setForegroundAt(tDokumente, enabled);
            }

            if (!hasMatchingRow(3754, 0, dataId)) {
                tabbedPane.setForegroundAt(tFotos, disabled);
            } else {
                tabbedPane.setForegroundAt(tFotos, enabled);
            }
        }
    }

    /**
     * Linear scan of sub-table 0 of table tabnr, comparing column index as text with the id, so 42
     * matches only the exact string "42". Returns true on the first hit and false for an empty
     * table.
     */
    private boolean hasMatchingRow(int tabnr, int index, int id) {
        List<DataboxZeile> zeilen = controller.getData().getTabelle(tabnr, 0).getZeilen();
        for (DataboxZeile row : zeilen) {
            if (!row.get(index).equals("" + id)) {
                continue;
            }
            return true;
        }
        return false;
    }

    private void initComponents() {
        tabbedPane = new JTabbedPane();
        saveButton = new JButton();
        
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        // Starts disabled; a new record in setObjToGui or feldeGeaendert(0) enables it, and each
        // successful save disables it again.
        saveButton.setEnabled(false);
        saveButton.addActionListener(new SaveButtonListener(this));

        // Save button on top, the tabs filling the remaining space below it.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 584, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(saveButton)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE))
        );
    }

    final void onSaveAction(ActionEvent evt) {
        save();
    }

    private JButton saveButton;
    private JTabbedPane tabbedPane;

    public void save() {
        // Validation failure returns before the wait cursor is set, so that path needs no cursor
        // reset.
        if (!sindEingabenKorrekt()) {
            return;
        }

        controller.setCursorWait();

        // A new company is filled into a fresh DTO and appended, which then becomes dataRow so
        // later saves update that record instead of adding another; the final updateTabColors thus
        // switches from all-grey to data-based colours.
        if (dataRow == null) {
            DataboxZeile obj = controller.newDto();
            setGuiToObj(obj);
            controller.getData().add(ArbeitgeberPanel.tableId, obj);
            dataRow = obj;
        } else {
            setGuiToObj(dataRow);
            controller.getData().updateTabelle(ArbeitgeberPanel.tableId, dataRow);
        }
        // Refreshes the host list and renames this tab to the saved company name.
        tabOpener.refreshTabelle(null);
        tabOpener.refreshTabName(this, getPanelTitelEdit());
        saveButton.setEnabled(false);
        controller.setCursorDefault();
        updateTabColors();
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * -------------- Interface-Methoden ------- (nur Standard-Mäßiges zurückgeben)
     */
    @Override
    public boolean tabEscFragen() {
        // True exactly when the save button is disabled, i.e. nothing is marked as changed and the
        // record is not a new, unsaved one.
        return !saveButton.isEnabled();
    }

    @Override
    public String tabFrageTitle() {
        return controller.s("bestaetigung");
    }

    @Override
    public String tabFrageMess() {
        return controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }

    @Override
    public boolean tabEscClickSave() {
        //Speichern
        if (!sindEingabenKorrekt()) {
            return false;
        }
        // Same storing steps as save, but without cursor handling, tab rename or recolouring, and
        // a newly added object is not kept in dataRow.
        if (dataRow == null) {
            DataboxZeile obj = controller.newDto();
            setGuiToObj(obj);
            controller.getData().add(ArbeitgeberPanel.tableId, obj);
        } else {
            setGuiToObj(dataRow);
            controller.getData().updateTabelle(ArbeitgeberPanel.tableId, dataRow);
        }
        tabOpener.refreshTabelle(null);
        saveButton.setEnabled(false);
        return true;

    }

    @Override
    public void tabEscClickCancel() {
    }

    /**
     * Soll sich an einem Panel etwas veraendert haben, so wird das Panel hier erneut uebergeben und weiter nach oben gereicht.
     */
    @Override
    public void feldeGeaendert(int id) {
        // 0: Daten geändert, 10: Reitername aktualisieren
        if (id == 0) {
            // Change codes: 0 enables saving, 10 renames the tab to the current name; 1, 2 and any
            // other code do nothing.
            saveButton.setEnabled(true);
        } else if (id == 1) {
            // keine Aktion
        } else if (id == 2) {
            // keine Aktion
        } else if (id == 10) {
            if (tabOpener == null) {
                return;
            }
            tabOpener.refreshTabName(getPanel(), getPanelTitelEdit());
            return;
        }
    }

    @Override
    /**
     * Formular geladen
     */
    public boolean isFormInitialisiert() {
        return formInitialised;
    }

    @Override
    public void tabClose(int tabToRemove) {
        // Closing is handed on to the host tab container.
        tabOpener.tabClose(tabToRemove);
    }

    @Override
    public DataboxZeile getObj() {
        // Null for a new company until save has stored it.
        return dataRow;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
    }

}
