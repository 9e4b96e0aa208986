/*
 * Edits one application record in a tab page that has a save button above a tabbed pane.
 * setObjToGui fixes the record id and builds a BewerbungPanel2 form, a TabellePanel, a
 * DescriptionPanel, a FotoPanel and a PrintPreviewPanel, all keyed to that id. save validates
 * through the BewerbungPanel2 and copies its fields and the description into a new or existing
 * row. It then adds or updates the row in the controller's data and refreshes the opener's table
 * and tab title. The save button's enabled state serves as the unsaved-changes marker:
 * feldeGeaendert(0) sets it, a successful save clears it, and the close-prompt methods read it.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import alberix.bewerbung.dialog.TabellePanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Reiter einer Bewerbung mit ihren Unterreitern
 */
public class BewerbungEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    /**
     * Row being edited. It is null for a new record until the first save, which stores the newly
     * created row here so that later saves update it instead of adding another.
     */
    private DataboxZeile dataRow;
    /**
     * False while the form is being built in the constructor and in setObjToGui;
     * isFormInitialisiert reports it to the tabs.
     */
    private boolean formInitialised = false;
    /**
     * Stays null until setObjToGui runs. getPanelTitelEdit, setGuiToObj, sindEingabenKorrekt and
     * save all dereference it, so setObjToGui must be called first.
     */
    private BewerbungPanel2 bewerbungPanel;
    private TabellePanel aufgabenPanel;
    private DescriptionPanel descriptionPanel;
    private FotoPanel fotoPanel;
    private PrintPreviewPanel printPreviewPanel;
    private InterfaceOpenReiter tabOpener;
    /**
     * Id shared by every tab. It comes from the row, or for a new record from a freshly created
     * DTO, and setGuiToObj writes it into the saved row when nonzero.
     */
    private int dataId = 0;

    /**
     * Konstruktor
     */
    public BewerbungEditPanel(Controller controller, InterfaceOpenReiter tabOpener, DataboxZeile dataRow) {
        // initComponents must run first because initTexts writes to saveButton, which only exists
        // after it.
        initComponents();
        this.controller = controller;
        this.tabOpener = tabOpener;
        this.dataRow = dataRow;

        initTexts();

        formInitialised = true;
    }

    /**
     * Hole Überschrift bei veränderten Daten
     */
    @Override
    public String getPanelTitelEdit() {
        return bewerbungPanel.getFormBezeichnung();
    }

    @Override
    public String getPanelTitelNew() {
        return BewerbungPanel.neueBewerbungLabel;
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
        // The row argument only decides the id; the tabs are built from the dataRow given to the
        // constructor. Each call appends five tabs to tabbedPane.
        formInitialised = false;

        if (row == null) {
            // A new record takes its id from a DTO created now. Saving is enabled at once, so a
            // new record can be stored without any field being edited.
            dataId = controller.newDto().getId();
            saveButton.setEnabled(true);
        } else {
            dataId = row.getId();
        }

        //Tabs einfügen - nach und nach
        bewerbungPanel = new BewerbungPanel2(controller, this, dataRow, dataId);
        tabbedPane.add(BewerbungPanel2.allgemeinText, bewerbungPanel);

        // The TabellePanel receives the same id as the other tabs.
        aufgabenPanel = new TabellePanel(controller, 1, dataId, null);
        tabbedPane.add(TabellePanel.title, aufgabenPanel);

        descriptionPanel = new DescriptionPanel(controller, this, dataRow, dataId);
        tabbedPane.add(DescriptionPanel.descriptionLabel, descriptionPanel);

        fotoPanel = new FotoPanel(controller, this, dataRow, dataId, null);
        tabbedPane.add(FotoPanel.bilderText, fotoPanel);

        // The print preview must be created after bewerbungPanel and descriptionPanel, because it
        // takes both and reads their current values whenever it renders.
        printPreviewPanel = new PrintPreviewPanel(controller, bewerbungPanel, descriptionPanel);
        tabbedPane.add(PrintPreviewPanel.title, printPreviewPanel);

        formInitialised = true;
    }

    /**
     * Hole die Daten aus GUI Feldern und setze Sie in das Obj
     *
     * @param obj
     */
    @Override
    public void setGuiToObj(DataboxZeile obj) {
        // Zero means no id was assigned, so obj keeps whatever id it already carries.
        if (dataId != 0) {
            obj.setId(dataId);
        }
        // Only the general form and the description are written back. The other tabs are not asked
        // to write anything into the row.
        bewerbungPanel.writeToZeile(obj);
        descriptionPanel.saveDescription(obj);
    }

    /**
     * Sind die Eingaben in diesem Formular fehlerfrei?
     */
    @Override
    public boolean sindEingabenKorrekt() {
        // Only the BewerbungPanel2 form is validated; the other tabs have no say in whether saving
        // proceeds.
        return bewerbungPanel.isEingabeOk();
    }

    private void initComponents() {
        tabbedPane = new JTabbedPane();
        saveButton = new JButton();
        
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        // Starts disabled. It becomes enabled on a field change (feldeGeaendert(0)) or for a new
        // record, and a completed save disables it again.
        saveButton.setEnabled(false);
        saveButton.addActionListener(e -> onSaveAction(e));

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
        // Invalid input returns before the wait cursor is set, so nothing has to be reset on this
        // path.
        if (!sindEingabenKorrekt()) {
            return;
        }

        controller.setCursorWait();

        // A second DTO is created here. setGuiToObj then overwrites its id with dataId: if
        // setObjToGui obtained id 7, this row is stored with id 7 as well.
        if (dataRow == null) {
            DataboxZeile obj = controller.newDto();
            setGuiToObj(obj);
            controller.getData().add(BewerbungPanel.bewerbungId, obj);
            // Keeping the new row makes any following save take the update branch instead of
            // adding a duplicate.
            dataRow = obj;
        } else {
            setGuiToObj(dataRow);
            controller.getData().updateTabelle(BewerbungPanel.bewerbungId, dataRow);
        }
        // The opener's list is reread and this tab's title is taken from the freshly saved form.
        tabOpener.refreshTabelle(null);
        tabOpener.refreshTabName(this, getPanelTitelEdit());
        saveButton.setEnabled(false);
        controller.setCursorDefault();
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
        // True when there are no unsaved changes, that is, when the save button is disabled.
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
        save();
        // save disables the button only after sindEingabenKorrekt passes. So an enabled button
        // here means the save did not go through, and false is returned.
        return !saveButton.isEnabled();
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
            // Any id other than 0 or 10 is ignored.
            saveButton.setEnabled(true);
        } else if (id == 10) {
            // Without an opener there is no tab whose title could be refreshed.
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
        tabOpener.tabClose(tabToRemove);
    }

    @Override
    public DataboxZeile getObj() {
        // Null for a new record until its first save.
        return dataRow;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
    }

}
