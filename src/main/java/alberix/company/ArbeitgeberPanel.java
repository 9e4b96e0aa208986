/*
 * Hosts a tabbed view of employer records: tab 0 holds a filterable journal table, and each row
 * opened from it gets its own edit tab. Opening, renaming and deleting tabs are delegated to
 * TmTabReiter, which shares the openTabs list and tabOffset with this panel so that list positions
 * stay aligned with tab positions.
 */
package alberix.company;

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

public class ArbeitgeberPanel extends JPanel implements InterfaceOpenReiter {
  static int tableId = 3750;
  static int tableVariant = 0;
  static int tabSpaltenIdNr = 4;
  static int displayColumn = 5;
  /**
   * These labels are static and every constructor call reloads them, so the strings from the most
   * recently constructed instance's controller apply to all instances.
   */
  public static String employersPluralLabel;
  public static String employerLabel;
  public static String newEmployerLabel;

  protected Controller controller;
  private TableFilterPanel journalPanel;
  private List openTabs = new ArrayList();
  /**
   * The journal tab sits at index 0, so edit tab n is stored at openTabs position n minus this
   * offset.
   */
  private int tabOffset = 1;
  private boolean initialized = false;

  private JTabbedPane tabbedPane;

  public ArbeitgeberPanel(Controller controller) {
    // This must run first because it creates tabbedPane, which the journal tab is added to below.
    this.buildLayout();
    this.controller = controller;
    this.loadLabels();
    journalPanel = new TableFilterPanel(this.controller, this);
    tabbedPane.add(this.controller.s("journal"), journalPanel);
    initialized = true;
  }

  private void loadLabels() {
    employersPluralLabel = controller.s("arbeitgeber_pl");
    employerLabel = controller.s("arbeitgeber");
    newEmployerLabel = controller.s("neuer_arbeitgeber");

  }

  private InterfacePanel_Edit createEditPanel(DataboxZeile row) {
    return new CompanyEditPanel(this.controller, this, row);
  }

  private void buildLayout() {
    tabbedPane = new JTabbedPane();

    // Organize layout with GroupLayout
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
    );


  }

  @Override
  public void openTab(DataboxZeile row) {
    InterfacePanel_Edit editPanel = this.createEditPanel(row);
    TmTabReiter.openTab(this.controller, row, this.openTabs, this.tabbedPane, editPanel, this.tabOffset);
  }

  @Override
  public void refreshTabName(Component component, String name) {
    TmTabReiter.refreshTabName(component, name, this.tabbedPane);
  }


  @Override
  public void refreshTabelle(DataboxZeile row) {
    // The row argument is ignored, and the whole journal table is reloaded.
    this.journalPanel.refreshTable();
  }

  @Override
  public void tabClose(int index) {
    // Converts the tab index to a list position, so closing tab 2 reads openTabs element 1; remove
    // then drops the first entry equal to that panel.
    InterfacePanel_Edit editPanel = (InterfacePanel_Edit) this.openTabs.get(index - this.tabOffset);
    this.openTabs.remove(editPanel);
  }

  @Override
  public void deleteObjGui(DataboxZeile row) {
    TmTabReiter.deleteObjGui(row, this.openTabs, this.tabbedPane, this.tabOffset);
  }
}
