/*
 * Builds a tabbed view whose first tab is a journal table and whose later tabs each hold an edit
 * panel for one row. Opening, renaming and deleting tabs are delegated to TmTabReiter, which gets
 * the shared openTabs list and tabOffset so its list positions line up with the tab positions.
 */
package alberix.bewerbung;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.reiter.TmTabReiter;

public class BewerbungPanel
        extends JPanel
        implements InterfaceOpenReiter {

    static int bewerbungId = 3710;
    static int tabellenVariante = 0;
    static int nummerSpalte = 4;
    static int bezeichnungSpalte = 5;

    /**
     * Static, so every constructor call overwrites these texts for all instances with the
     * controller's current values.
     */
    public static String bewerbungenLabel;
    public static String bewerbungLabel;
    public static String neueBewerbungLabel;

    protected Controller controller;

    private ObjektTabellePanel journalTab;
    /**
     * tabClose reads this list at tab index minus tabOffset, so entries are expected in the same
     * order as the tabs that follow the journal tab.
     */
    private List openTabs = new ArrayList();
    /**
     * One because tab 0 is the journal tab added in the constructor.
     */
    private int tabOffset = 1;

    private boolean initialisiert = false;

    private JTabbedPane tabbedPane;

    public BewerbungPanel(Controller controller) {
        // initGui must run first because it creates tabbedPane, and controller must be set before
        // loadLabels and the journal tab use it.
        initGui();
        this.controller = controller;

        loadLabels();

        // Tabellenfenster
        journalTab = new ObjektTabellePanel(this.controller, this);
        tabbedPane.add(this.controller.s("journal"), journalTab);
        initialisiert = true;
    }

    private void loadLabels() {
        bewerbungenLabel = controller.s("27_bewerbungen");
        bewerbungLabel = controller.s("27_bewerbung");
        neueBewerbungLabel = controller.s("27_neue_bewerbung");
    }

    private InterfacePanel_Edit createEditPanel(DataboxZeile zeile) {
        return new BewerbungEditPanel(controller, this, zeile);
    }

    private void initGui() {
        tabbedPane = new JTabbedPane();

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }

    // InterfaceOpenReiter

    @Override
    public void openTab(DataboxZeile zeile) {
        InterfacePanel_Edit editePanel = createEditPanel(zeile);
        TmTabReiter.openTab(controller, zeile, this.openTabs, this.tabbedPane, editePanel, this.tabOffset);
    }

    @Override
    public void refreshTabName(Component component, String label) {
        TmTabReiter.refreshTabName(component, label, this.tabbedPane);
    }

    @Override
    public void refreshTabelle(DataboxZeile zeile) {
        // The row argument is ignored; the whole journal table is refreshed.
        journalTab.refresh();
    }

    @Override
    public void tabClose(int i) {
        // Maps tab index to list index: with tabOffset 1, closing tab 2 removes openTabs entry 1.
        InterfacePanel_Edit editePanel = (InterfacePanel_Edit) this.openTabs.get(i - this.tabOffset);
        this.openTabs.remove(editePanel);
    }

    @Override
    public void deleteObjGui(DataboxZeile zeile) {
        TmTabReiter.deleteObjGui(zeile, this.openTabs, this.tabbedPane, this.tabOffset);
    }

}
