/*
 * Shows a filter bar with from date, to date, status combo and refresh button above a tab pane
 * holding seven StatistikTabPanel tabs, and pushes one filter to all of them. Pressing refresh,
 * pressing Enter in either date field, or changing the status once setup has finished all lead
 * into loadStatistics. That method parses and checks both dates, then calls applyFilter on every
 * tab under a wait cursor. The constructor builds the widgets first, then sets texts and
 * listeners, then creates the tabs, and sets initialized last.
 */
package alberix.bewerbungsstatistik;

import java.util.Calendar;
import java.util.Date;

import tmtemplate.Controller;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmUtils;

public class StatistikFilterPanel extends javax.swing.JPanel implements InterfaceWaitCursor
{

  /**
   * Set in initTexts from key "bewerbungsstatistik"; BewerbungsstatistikPanel reads it as a tab
   * caption, and each new instance overwrites it.
   */
  public static String title;
  private Controller controller;
  /**
   * Stays false until every tab panel is assigned; cobStatusActionPerformed checks it so that
   * combo events fired during setup do not reach loadStatistics while the tab fields are still
   * null.
   */
  private boolean initialized = false;
  /**
   * The seven tabs, each assigned exactly once in the constructor and then filtered together by
   * loadStatistics.
   */
  private final StatistikTabPanel pnlPrioritaet;
  private final StatistikTabPanel pnlFrist;
  private final StatistikTabPanel pnlTyp;
  private final StatistikTabPanel pnlEinsatzort;
  private final StatistikTabPanel pnlGehalt;
  private final StatistikTabPanel pnlArbeitgeber;
  private final StatistikTabPanel pnlVermittlungsseite;

  /**
   * Creates new form StatistikFilterPanel
   */
  public StatistikFilterPanel(Controller controller)
  {
    // Runs first because initTexts and initListeners write into the widgets it creates.
    initComponents();
    this.controller = controller;
    initTexts();
    initListeners();
    // Each tab gets a caption looked up in the controller and a number that is passed through
    // unchanged to StatistikTabPanel, which defines its meaning.
    pnlPrioritaet = new StatistikTabPanel(controller, controller.s("prioritaet"), 8);
    pnlFrist = new StatistikTabPanel(controller, controller.s("frist"), 11);
    pnlTyp = new StatistikTabPanel(controller, controller.s("typ"), 12);
    pnlEinsatzort = new StatistikTabPanel(controller, controller.s("einsatzort"), 13);
    pnlGehalt = new StatistikTabPanel(controller, controller.s("gehalt"), 14);
    pnlArbeitgeber = new StatistikTabPanel(controller, controller.s("arbeitgeber"), 19);
    pnlVermittlungsseite = new StatistikTabPanel(controller, controller.s("vermittlungsseite"), 23);

    // Tabs appear in the order of these add calls.
    jtpMain.add(pnlPrioritaet.getTitle(), pnlPrioritaet);
    jtpMain.add(pnlFrist.getTitle(), pnlFrist);
    jtpMain.add(pnlTyp.getTitle(), pnlTyp);
    jtpMain.add(pnlEinsatzort.getTitle(), pnlEinsatzort);
    jtpMain.add(pnlGehalt.getTitle(), pnlGehalt);
    jtpMain.add(pnlArbeitgeber.getTitle(), pnlArbeitgeber);
    jtpMain.add(pnlVermittlungsseite.getTitle(), pnlVermittlungsseite);

    // From here on a status change reloads the statistics.
    initialized = true;
  }

  /**
   * Replaces the placeholder captions from initComponents with controller texts, sets the default
   * dates and fills the status combo.
   */
  private void initTexts()
  {
    title = controller.s("bewerbungsstatistik");

    lblFrom.setText(controller.s("ab") + ":");
    lblTo.setText(controller.s("bis") + ":");
    lblStatus.setText(controller.s("status") + ":");
    btnRefresh.setText(controller.s("aktualisieren"));

    initDefaultDates();
    // Runs while initialized is still false, so any selection event caused by filling the combo is
    // ignored by cobStatusActionPerformed.
    Databox_Combobox.fillComboAusDatabox(controller, cobStatus, 3712, 0, 2);
  }

  /**
   * Builds the first day of the current month, then goes 12 months back for "from" and 1 month
   * forward for "to". For a day in month M of year Y, that gives from = the 1st of M in year Y-1
   * and to = the 1st of M+1, so the current month is included.
   */
  private void initDefaultDates()
  {
    Date now = TmDatum.getCurDatum();
    Date curMonth = TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(now), TmDatum.getYYYY_ausDate(now));
    Date dVon = TmDatum.getDatum_Plus(curMonth, Calendar.MONTH, -12);
    Date dBis = TmDatum.getDatum_Plus(curMonth, Calendar.MONTH, 1);
    // Written with dateToGui so that loadStatistics can parse the text back with guiToDate.
    guiFieldFrom.setText(TmDatum.dateToGui(controller, dVon));
    guiFieldTo.setText(TmDatum.dateToGui(controller, dBis));
  }

  private void initListeners()
  {
    // A single listener instance serves both date fields.
    EnterRefreshListener eList = new EnterRefreshListener(this);
    TmListeners.initEnterListener(eList, guiFieldFrom);
    TmListeners.initEnterListener(eList, guiFieldTo);
  }

  /**
   * Creates the widgets with placeholder texts that initTexts and initDefaultDates overwrite,
   * attaches the refresh and status listeners, and lays out the filter row above the tabs.
   */
  @SuppressWarnings("unchecked")
  private void initComponents()
  {

    jpFilter = new javax.swing.JPanel();
    lblFrom = new javax.swing.JLabel();
    lblTo = new javax.swing.JLabel();
    guiFieldFrom = new javax.swing.JTextField();
    guiFieldTo = new javax.swing.JTextField();
    btnRefresh = new javax.swing.JButton();
    lblStatus = new javax.swing.JLabel();
    cobStatus = new javax.swing.JComboBox();
    jtpMain = new javax.swing.JTabbedPane();

    lblFrom.setText("Ab:");

    lblTo.setText("Bis:");

    guiFieldFrom.setText("jTextField1");
    guiFieldFrom.setMinimumSize(new java.awt.Dimension(90, 22));
    guiFieldFrom.setPreferredSize(new java.awt.Dimension(90, 22));

    guiFieldTo.setText("jTextField2");
    guiFieldTo.setMinimumSize(new java.awt.Dimension(90, 22));
    guiFieldTo.setPreferredSize(new java.awt.Dimension(90, 22));

    btnRefresh.setText("Aktualisieren");
    btnRefresh.addActionListener(new RefreshButtonListener(this));

    lblStatus.setText("Status:");

    // The model is set before the listener is added at the next step, so these placeholder items
    // trigger no reload.
    cobStatus.setModel(new javax.swing.DefaultComboBoxModel(new String[]
    {
      "Item 1", "Item 2", "Item 3", "Item 4"
    }));
    cobStatus.addActionListener(new StatusChangeListener(this));

    javax.swing.GroupLayout jpFilterLayout = new javax.swing.GroupLayout(jpFilter);
    jpFilter.setLayout(jpFilterLayout);
    // All filter controls sit in one row; the trailing container gap absorbs extra width.
    jpFilterLayout.setHorizontalGroup(
      jpFilterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(jpFilterLayout.createSequentialGroup()
      .addGap(33, 33, 33)
      .addComponent(lblFrom)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
      .addComponent(guiFieldFrom, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addGap(18, 18, 18)
      .addComponent(lblTo)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
      .addComponent(guiFieldTo, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addGap(18, 18, 18)
      .addComponent(lblStatus)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
      .addComponent(cobStatus, javax.swing.GroupLayout.PREFERRED_SIZE, 201, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
      .addComponent(btnRefresh)
      .addContainerGap(226, Short.MAX_VALUE))
    );
    jpFilterLayout.setVerticalGroup(
      jpFilterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(jpFilterLayout.createSequentialGroup()
      .addContainerGap()
      .addGroup(jpFilterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
      .addComponent(lblFrom)
      .addComponent(guiFieldFrom, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(lblTo)
      .addComponent(guiFieldTo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(lblStatus)
      .addComponent(cobStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(btnRefresh))
      .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(jpFilter, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addComponent(jtpMain)
    );
    // The filter bar keeps its preferred height and the tab pane takes all remaining vertical
    // space.
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addComponent(jpFilter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(jtpMain, javax.swing.GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE))
    );
  }

  /**
   * Unlike a status change, the button reloads without checking initialized.
   */
  final void btnRefreshActionPerformed(java.awt.event.ActionEvent evt)
  {
    loadStatistics();
  }

  final void cobStatusActionPerformed(java.awt.event.ActionEvent evt)
  {
    if (initialized)
    {
      loadStatistics();
    }
  }

  /**
   * Validates both dates before touching any tab; on invalid input it shows one error message and
   * leaves every tab unchanged.
   */
  final void loadStatistics()
  {
    Date dFrom = TmDatum.guiToDate(controller, guiFieldFrom.getText());
    Date dTo = TmDatum.guiToDate(controller, guiFieldTo.getText());
    String statusVal = TmUtils.getComboValue(cobStatus);
    // A null from either parse means the text could not be turned into a date.
    if (dFrom == null || dTo == null)
    {
      controller.showFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
      return;
    }
    // Equal dates pass; only a from date strictly later than the to date is rejected.
    if (dFrom.after(dTo))
    {
      controller.showFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
      return;
    }
    setCursorWait();
    // One try block covers all seven calls, so an exception in one tab skips the tabs after it,
    // while earlier tabs keep their new data.
    try
    {
      pnlPrioritaet.applyFilter(dFrom, dTo, statusVal);
      pnlFrist.applyFilter(dFrom, dTo, statusVal);
      pnlTyp.applyFilter(dFrom, dTo, statusVal);
      pnlEinsatzort.applyFilter(dFrom, dTo, statusVal);
      pnlGehalt.applyFilter(dFrom, dTo, statusVal);
      pnlArbeitgeber.applyFilter(dFrom, dTo, statusVal);
      pnlVermittlungsseite.applyFilter(dFrom, dTo, statusVal);
    }
    catch (Exception ex)
    {
      setCursorDefault();
      controller.showUnerwartetenFehler();
      TmLog.log(ex.toString());
    }
    // Runs after success and after a caught Exception alike, so the wait cursor is cleared in both
    // cases.
    setCursorDefault();
  }

  /**
   * The wait-cursor interface methods delegate to the controller, which owns the cursor state.
   */
  @Override
  public void setCursorWait()
  {
    controller.setCursorWait();
  }

  @Override
  public void setCursorDefault()
  {
    controller.setCursorDefault();
  }

  private javax.swing.JButton btnRefresh;
  private javax.swing.JComboBox cobStatus;
  private javax.swing.JTextField guiFieldFrom;
  private javax.swing.JTextField guiFieldTo;
  private javax.swing.JPanel jpFilter;
  private javax.swing.JTabbedPane jtpMain;
  private javax.swing.JLabel lblFrom;
  private javax.swing.JLabel lblStatus;
  private javax.swing.JLabel lblTo;

}
