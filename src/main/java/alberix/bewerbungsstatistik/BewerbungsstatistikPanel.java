/*
 * Builds the top-level statistics view: a tab pane filling the whole panel, holding a filter tab
 * and a chart tab that share one Controller. The constructor creates the tab pane first, then
 * stores the controller, which loadExtras and both child panels read.
 */
package alberix.bewerbungsstatistik;

import tmtemplate.Controller;

public class BewerbungsstatistikPanel extends javax.swing.JPanel
{

  /**
   * Holds the controller text for key "extras"; being static, each new panel overwrites it for
   * every reader.
   */
  public static String extras;
  private Controller controller;
  private boolean initialized = false;

  /**
   * Creates new form BewerbungsstatistikPanel
   */
  public BewerbungsstatistikPanel(Controller controller)
  {
    // Must run before any tab is added, because it is what assigns tpMain.
    initLayout();
    this.controller = controller;
    loadExtras();

    StatistikFilterPanel pnlFilter = new StatistikFilterPanel(this.controller);
    // The caption is read after the filter panel's constructor has run, because that constructor
    // is what assigns the static title.
    tpMain.add(StatistikFilterPanel.title, pnlFilter);

    StatisticsPanel pnlStatistics = new StatisticsPanel(this.controller);
    tpMain.add(StatisticsPanel.chartCaption, pnlStatistics);

    initialized = true;
  }

  private void loadExtras()
  {
    extras = controller.s("extras");
  }

  @SuppressWarnings("unchecked")
  private void initLayout()
  {

    tpMain = new javax.swing.JTabbedPane();

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(tpMain, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(tpMain, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
    );
  }

  private javax.swing.JTabbedPane tpMain;
}
