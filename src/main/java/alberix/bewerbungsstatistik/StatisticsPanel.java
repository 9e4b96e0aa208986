/*
 * Shows a monthly line chart of record counts drawn from four data tables, with one checkbox per
 * series and a from/to month range. The constructor builds the Swing form, applies localized texts
 * and a default range covering the last twelve months plus the current one, then registers every
 * range field and checkbox with TmListeners under field index 0. feldeGeaendert reacts to index 0
 * by calling refreshChart. That call builds a fresh dataset by scanning the tables once per
 * checked series and month, and replaces the content of chartContainer with a new chart.
 */
package alberix.bewerbungsstatistik;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JOptionPane;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmColor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Implements TmListenersInterface so TmListeners can report field changes through feldeGeaendert
 * and query isFormInitialisiert.
 */
public class StatisticsPanel extends javax.swing.JPanel implements TmListenersInterface {

  /**
   * Supplies localized strings via s, the cursor, fonts and the data tables read by the count
   * methods; it is assigned in the constructor before applyTexts first uses it.
   */
  private Controller controller;

  /**
   * Static, so it holds the caption set by the most recently constructed panel; it is written in
   * applyTexts.
   */
  public static String chartCaption;
  private int selectedIndex = -1;
  /**
   * Stays false until the constructor has finished; it is exposed through isFormInitialisiert.
   */
  private boolean initialised = false;


  /**
   * Creates new form
   */
  public StatisticsPanel(Controller controller) {
    // Must come first, because applyTexts and registerListeners write to and attach to the
    // components created here.
    initComponents();
    this.controller = controller;
    // Texts, month combos and year fields get their starting values before registerListeners runs,
    // so this filling happens before the panel's TmListeners registrations exist.
    applyTexts();
    registerListeners();
    // Set last, so isFormInitialisiert reports true only once texts, range and listeners are all
    // in place.
    initialised = true;
  }

  /**
   * Replaces the fixed texts set in initComponents with strings looked up by key through
   * controller.s, then sets the default date range.
   */
  private void applyTexts() {
    chartCaption = controller.s("grafiken");
    // The colon is appended here rather than being part of the looked-up string.
    fromLabel.setText(controller.s("ab") + ":");
    toLabel.setText(controller.s("bis") + ":");
    taskCountBox.setText(controller.s("anzahl_der_aufgaben"));
    newTaskCountBox.setText(controller.s("anzahl_der_neuen_aufgaben"));
    applicationCountBox.setText(controller.s("27_anzahl_der_bewerbungen"));
    newApplicationCountBox.setText(controller.s("27_anzahl_der_neuen_bewerbungen"));
    employerCountBox.setText(controller.s("anzahl_der_arbeitgeber"));
    newEmployerCountBox.setText(controller.s("anzahl_der_neuen_arbeitgeber"));
    agencyCountBox.setText(controller.s("anzahl_der_vermittlungsseiten"));
    newAgencyCountBox.setText(controller.s("anzahl_der_neuen_vermittlungsseiten"));
    initDefaultRange();
  }

  /**
   * Selects a range from the first day of the month twelve months back to the first day of the
   * current month. For example, if today falls in June of year Y, the range runs from June of Y-1
   * to June of Y, which buildChart turns into 13 monthly categories.
   */
  private void initDefaultRange() {
    TmUtils.fillComboMitMonaten(controller, fromMonthCombo);
    TmUtils.fillComboMitMonaten(controller, toMonthCombo);
    Date today = TmDatum.getCurDatum();
    // Normalises today to the first of its month, so the month arithmetic below and the monthly
    // loop in buildChart start on day 1.
    Date aktMonat = TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(today), TmDatum.getYYYY_ausDate(today));
    Date fromDate = TmDatum.getDatum_Plus(aktMonat,Calendar.MONTH,-12);
    // An offset of 0 keeps the current month as the end of the range.
    Date toDate = TmDatum.getDatum_Plus(aktMonat,Calendar.MONTH,0);
    // The combo index is set to the month number itself, and buildChart reads the index back as
    // the month number, so both places must keep this mapping.
    fromMonthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(fromDate));
    toMonthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(toDate));
    fromYearField.setText(TmDatum.getYYYY_ausDate(fromDate));
    toYearField.setText(TmDatum.getYYYY_ausDate(toDate));
  }

 /**
  * Every control is registered with field index 0, the only index feldeGeaendert acts on, so each
  * of the two dates, two months and eight checkboxes maps to the chart refresh.
  */
 private void registerListeners() {
    TmListeners.initListener(this, fromYearField, 0);
    TmListeners.initListener(this, toYearField, 0);
    TmListeners.initListener(this, fromMonthCombo, 0);
    TmListeners.initListener(this, toMonthCombo, 0);
    TmListeners.initListener(this, taskCountBox, 0);
    TmListeners.initListener(this, newTaskCountBox, 0);
    TmListeners.initListener(this, applicationCountBox, 0);
    TmListeners.initListener(this, newApplicationCountBox, 0);
    TmListeners.initListener(this, employerCountBox, 0);
    TmListeners.initListener(this, newEmployerCountBox, 0);
    TmListeners.initListener(this, agencyCountBox, 0);
    TmListeners.initListener(this, newAgencyCountBox, 0);
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    checkboxPanel = new javax.swing.JPanel();
    taskCountBox = new javax.swing.JCheckBox();
    newTaskCountBox = new javax.swing.JCheckBox();
    fromLabel = new javax.swing.JLabel();
    toLabel = new javax.swing.JLabel();
    employerCountBox = new javax.swing.JCheckBox();
    fromMonthCombo = new javax.swing.JComboBox<>();
    fromYearField = new javax.swing.JTextField();
    toMonthCombo = new javax.swing.JComboBox<>();
    toYearField = new javax.swing.JTextField();
    applicationCountBox = new javax.swing.JCheckBox();
    newApplicationCountBox = new javax.swing.JCheckBox();
    newEmployerCountBox = new javax.swing.JCheckBox();
    agencyCountBox = new javax.swing.JCheckBox();
    newAgencyCountBox = new javax.swing.JCheckBox();
    chartContainer = new javax.swing.JPanel();

    // The texts set in this generated code are overwritten by applyTexts in the constructor.
    taskCountBox.setText("Anzahl der Aufgaben");
    // Three of the checkboxes also get direct ActionListeners that forward to the panel's
    // on...Changed methods, in addition to their TmListeners registration.
    taskCountBox.addActionListener(new TaskCountListener(this));

    newTaskCountBox.setText("Anzahl der neuen Aufgaben");
    newTaskCountBox.addActionListener(new NewTaskCountListener(this));

    fromLabel.setText("Ab:");

    toLabel.setText("Bis:");

    employerCountBox.setText("Anzahl der Arbeitgeber");
    employerCountBox.addActionListener(new EmployerCountListener(this));

    fromMonthCombo.setMaximumRowCount(13);
    fromMonthCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    fromYearField.setText("2000");
    fromYearField.setMinimumSize(new java.awt.Dimension(50, 22));

    toMonthCombo.setMaximumRowCount(13);
    toMonthCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    toYearField.setText("2001");
    toYearField.setMinimumSize(new java.awt.Dimension(50, 22));

    applicationCountBox.setText("Anzahl der Bewerbungen");

    newApplicationCountBox.setText("Anzahl der neuen Bewerbungen");

    newEmployerCountBox.setText("Anzahl der neuen Arbeitgeber");

    agencyCountBox.setText("Anzahl der Vermittlungsseiten");

    newAgencyCountBox.setText("Anzahl der neuen Vermittlungsseiten");

    javax.swing.GroupLayout checkboxPanelLayout = new javax.swing.GroupLayout(checkboxPanel);
    checkboxPanel.setLayout(checkboxPanelLayout);
    // The checkboxes and the two range rows are stacked in one left-aligned column, with the
    // labels right-aligned against each other and the year fields held at 50 pixels wide.
    checkboxPanelLayout.setHorizontalGroup(
      checkboxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(checkboxPanelLayout.createSequentialGroup()
      .addContainerGap()
      .addGroup(checkboxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(newAgencyCountBox)
      .addComponent(agencyCountBox)
      .addComponent(newEmployerCountBox)
      .addComponent(newApplicationCountBox)
      .addComponent(employerCountBox)
      .addComponent(taskCountBox)
      .addComponent(newTaskCountBox)
      .addGroup(checkboxPanelLayout.createSequentialGroup()
      .addGroup(checkboxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
      .addComponent(toLabel)
      .addComponent(fromLabel))
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
      .addGroup(checkboxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
      .addGroup(checkboxPanelLayout.createSequentialGroup()
      .addComponent(fromMonthCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(fromYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
      .addGroup(checkboxPanelLayout.createSequentialGroup()
      .addComponent(toMonthCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(toYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))))
      .addComponent(applicationCountBox))
      .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // Vertically, the from row and the to row come first, then an 18-pixel gap, then the eight
    // checkboxes in order; the closing gap of at least 190 takes up any extra height.
    checkboxPanelLayout.setVerticalGroup(
      checkboxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, checkboxPanelLayout.createSequentialGroup()
      .addContainerGap()
      .addGroup(checkboxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
      .addComponent(fromLabel)
      .addComponent(fromMonthCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(fromYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addGroup(checkboxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
      .addComponent(toLabel)
      .addComponent(toMonthCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(toYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
      .addGap(18, 18, 18)
      .addComponent(taskCountBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(newTaskCountBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(applicationCountBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(newApplicationCountBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(employerCountBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(newEmployerCountBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(agencyCountBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(newAgencyCountBox)
      .addContainerGap(190, Short.MAX_VALUE))
    );

    // White background behind the chart; until the first refresh the container is empty, and its
    // gap gives it a preferred width of 726.
    chartContainer.setBackground(new java.awt.Color(255, 255, 255));

    javax.swing.GroupLayout chartContainerLayout = new javax.swing.GroupLayout(chartContainer);
    chartContainer.setLayout(chartContainerLayout);
    chartContainerLayout.setHorizontalGroup(
      chartContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 726, Short.MAX_VALUE)
    );
    chartContainerLayout.setVerticalGroup(
      chartContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 0, Short.MAX_VALUE)
    );

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    // checkboxPanel keeps its preferred width, while chartContainer takes all remaining width;
    // both stretch to the full height.
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addContainerGap()
      .addComponent(checkboxPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
      .addComponent(chartContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addContainerGap()
      .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(checkboxPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addComponent(chartContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      .addContainerGap())
    );
  }// </editor-fold>//GEN-END:initComponents

  void onTaskCountChanged(ActionEvent actionEvent) {

  }

  void onNewTaskCountChanged(ActionEvent actionEvent) {
  }

  void onEmployerCountChanged(ActionEvent actionEvent) {

  }

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JCheckBox agencyCountBox;
  private javax.swing.JCheckBox applicationCountBox;
  private javax.swing.JPanel chartContainer;
  private javax.swing.JPanel checkboxPanel;
  private javax.swing.JCheckBox employerCountBox;
  private javax.swing.JLabel fromLabel;
  private javax.swing.JComboBox<String> fromMonthCombo;
  private javax.swing.JTextField fromYearField;
  private javax.swing.JCheckBox newAgencyCountBox;
  private javax.swing.JCheckBox newApplicationCountBox;
  private javax.swing.JCheckBox newEmployerCountBox;
  private javax.swing.JCheckBox newTaskCountBox;
  private javax.swing.JCheckBox taskCountBox;
  private javax.swing.JLabel toLabel;
  private javax.swing.JComboBox<String> toMonthCombo;
  private javax.swing.JTextField toYearField;
  // End of variables declaration//GEN-END:variables

    private void refreshChart() {
        // Wraps buildChart with a wait cursor. Any Exception is shown as an error dialog with its
        // toString text, and the cursor is reset on both paths.
        controller.setCursorWait();
        try {
            buildChart();
        } catch (Exception ex) {
            // Reset before the modal dialog so the wait cursor does not stay visible while the
            // message is shown; the reset after the try block runs as well.
            controller.setCursorDefault();
            JOptionPane.showMessageDialog(null,ex.toString(),controller.s("fehler"),JOptionPane.ERROR_MESSAGE);
        }
        controller.setCursorDefault();
    }

    /**
     * Builds a line chart with one category per month in the selected range and one series per
     * checked box, then swaps it into chartContainer.
     */
    private void buildChart(){

        // The combo index serves as the month number and the year text is passed as typed; both
        // dates fall on the first of their month.
        Date fromDate = TmDatum.getDateFrom_String("01", "" + fromMonthCombo.getSelectedIndex(), fromYearField.getText());
        Date toDate = TmDatum.getDateFrom_String("01", "" + toMonthCombo.getSelectedIndex(), toYearField.getText());
        // An inverted range, or a year outside 1990 to 2100, returns without touching
        // chartContainer, so the previous chart stays on screen; equal from and to dates yield a
        // single month.
        if (fromDate.after(toDate)) return;
        if (TmDatum.getYYYY_int_ausDate(fromDate) < 1990) return;
        if (TmDatum.getYYYY_int_ausDate(toDate) > 2100) return;

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        Date datumAnfang = fromDate;
        // Inclusive loop over months. From the first of March to the first of May of one year
        // gives three iterations, and each adds at most one value per checked series under the
        // label from getMMYYYY_ausDate.
        while (!datumAnfang.after(toDate)) {
            String monat = TmDatum.getMMYYYY_ausDate(datumAnfang);
            if (taskCountBox.isSelected()) {
                // Series keys are the checkbox texts, so the dataset's series order follows this
                // fixed order of checks, skipping unchecked boxes. Each count call scans its whole
                // table again for every month.
                dataset.addValue(countTasksUntil(datumAnfang), taskCountBox.getText(), monat);
            }
            if (newTaskCountBox.isSelected()) {
                dataset.addValue(countTasksInMonth(datumAnfang), newTaskCountBox.getText(), monat);
            }
            if (applicationCountBox.isSelected()) {
                dataset.addValue(countApplicationsUntil(datumAnfang), applicationCountBox.getText(), monat);
            }
            if (newApplicationCountBox.isSelected()) {
                dataset.addValue(countApplicationsInMonth(datumAnfang), newApplicationCountBox.getText(), monat);
            }
            if (employerCountBox.isSelected()) {
                dataset.addValue(countEmployersUntil(datumAnfang), employerCountBox.getText(), monat);
            }
            if (newEmployerCountBox.isSelected()) {
                dataset.addValue(countEmployersInMonth(datumAnfang), newEmployerCountBox.getText(), monat);
            }
            if (agencyCountBox.isSelected()) {
                dataset.addValue(countAgenciesUntil(datumAnfang), agencyCountBox.getText(), monat);
            }
            if (newAgencyCountBox.isSelected()) {
                dataset.addValue(countAgenciesInMonth(datumAnfang), newAgencyCountBox.getText(), monat);
            }
            // Advances by one month; datumAnfang stays on the first of a month, which keeps the
            // loop aligned with the month bounds computed in the count methods.
            datumAnfang = TmDatum.getDatum_Plus(datumAnfang, Calendar.MONTH, 1);
        }
        // The arguments after the dataset turn on the legend and tooltips and turn off URLs; both
        // axis labels are left empty.
        JFreeChart chart = ChartFactory.createLineChart(
                controller.s("verlauf_nach_monaten"),
                "",
                "",
                dataset,
                PlotOrientation.VERTICAL,
                true, true, false);
        // getLegend is not null here because the chart was created with a legend.
        if (controller.showOtherFonts()) {
            chart.getTitle().setFont(controller.getOtherFont());
            chart.getLegend().setItemFont(controller.getOtherFont());
        }
        ChartPanel panel = (new ChartPanel(chart));
        // This is only a preferred size; the BorderLayout set below stretches the panel to fill
        // chartContainer.
        panel.setPreferredSize(new java.awt.Dimension(300, 400));
        CategoryPlot lCategoryPlot = (CategoryPlot) chart.getPlot();
        // Month labels are rotated 45 degrees so that labels for long ranges do not overlap as
        // much.
        lCategoryPlot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        NumberAxis lNumberAxis = (NumberAxis) lCategoryPlot.getRangeAxis();
        // Counts are whole numbers, so tick labels are formatted without decimals.
        lNumberAxis.setNumberFormatOverride(new DecimalFormat("0"));
        // Paints and strokes go by series index, so they apply to the first four series added in
        // buildChart, whichever boxes those are; a fifth or later series keeps the renderer's
        // default paint and stroke.
        lCategoryPlot.getRenderer().setSeriesPaint(0, TmColor.GREEN);
        lCategoryPlot.getRenderer().setSeriesPaint(1, TmColor.BLUE);
        lCategoryPlot.getRenderer().setSeriesPaint(2, TmColor.ORANGE);
        lCategoryPlot.getRenderer().setSeriesPaint(3, TmColor.RED);
        lCategoryPlot.getRenderer().setSeriesStroke(0, new BasicStroke(3.0f));
        lCategoryPlot.getRenderer().setSeriesStroke(1, new BasicStroke(3.0f));
        lCategoryPlot.getRenderer().setSeriesStroke(2, new BasicStroke(3.0f));
        lCategoryPlot.getRenderer().setSeriesStroke(3, new BasicStroke(3.0f));

        // Drops the previous chart so only the new one shows. The BorderLayout replaces the
        // generated GroupLayout so the single child fills the container.
        chartContainer.removeAll();
        chartContainer.setLayout(new BorderLayout());
        chartContainer.add(panel);
        // repaint, updateUI and paintAll together force the new chart to be drawn right away.
        chartContainer.repaint();
        chartContainer.updateUI();
        chartContainer.paintAll(chartContainer.getGraphics());
    }

    /**
     * Cumulative count: the rows of table 3700 whose column-0 timestamp is before the first of the
     * following month, with no lower bound. For a month starting on the 1st of March, bisDatum is
     * the 1st of April; a row stamped the 31st of March counts, one stamped the 1st of April does
     * not, and all earlier rows count too.
     */
    private int countTasksUntil(Date datumAnfang) {
        int count = 0;
        Date bisDatum = TmDatum.getDatum_Plus(datumAnfang, Calendar.MONTH, 1);
        // The table is fetched from the controller on every call, so each refresh counts the data
        // as it stands at that moment.
        for (DataboxZeile taskRecord : controller.getData().getTabelle(3700, 0).getZeilen()) {
            Date date = TmTimestamp.getDateFromTimeStamp(taskRecord.get(0));
            if (!date.before(bisDatum)) continue;
            count++;
        }
        return count;
    }

    /**
     * Counts the rows of table 3700 stamped within the month alone, from datumAnfang inclusive to
     * the first of the next month exclusive. A row on the 1st of March therefore counts for March
     * and not for February.
     */
    private int countTasksInMonth(Date datumAnfang) {
        int count = 0;
        Date bisDatum = TmDatum.getDatum_Plus(datumAnfang, Calendar.MONTH, 1);
        for (DataboxZeile taskRecord : controller.getData().getTabelle(3700, 0).getZeilen()) {
            Date date = TmTimestamp.getDateFromTimeStamp(taskRecord.get(0));
            if (!date.before(bisDatum)) continue;
            // This lower bound is the only difference from countTasksUntil.
            if (date.before(datumAnfang)) continue;
            count++;
        }
        return count;
    }

    /**
     * Uses the same cumulative rule as countTasksUntil, applied to table 3710.
     */
    private int countApplicationsUntil(Date datumAnfang) {
        int count = 0;
        Date bisDatum = TmDatum.getDatum_Plus(datumAnfang, Calendar.MONTH, 1);
        for (DataboxZeile applicationRecord : controller.getData().getTabelle(3710, 0).getZeilen()) {
            Date date = TmTimestamp.getDateFromTimeStamp(applicationRecord.get(0));
            if (!date.before(bisDatum)) continue;
            count++;
        }
        return count;
    }

    /**
     * Uses the same half-open month window as countTasksInMonth, applied to table 3710.
     */
    private int countApplicationsInMonth(Date datumAnfang) {
        int count = 0;
        Date bisDatum = TmDatum.getDatum_Plus(datumAnfang, Calendar.MONTH, 1);
        for (DataboxZeile applicationRecord : controller.getData().getTabelle(3710, 0).getZeilen()) {
            Date date = TmTimestamp.getDateFromTimeStamp(applicationRecord.get(0));
            if (!date.before(bisDatum)) continue;
            if (date.before(datumAnfang)) continue;
            count++;
        }
        return count;
    }

    /**
     * Uses the same cumulative rule as countTasksUntil, applied to table 3750.
     */
    private int countEmployersUntil(Date datumAnfang) {
        int count = 0;
        Date bisDatum = TmDatum.getDatum_Plus(datumAnfang, Calendar.MONTH, 1);
        for (DataboxZeile employerRecord : controller.getData().getTabelle(3750, 0).getZeilen()) {
            Date date = TmTimestamp.getDateFromTimeStamp(employerRecord.get(0));
            if (!date.before(bisDatum)) continue;
            count++;
        }
        return count;
    }

    /**
     * Uses the same half-open month window as countTasksInMonth, applied to table 3750.
     */
    private int countEmployersInMonth(Date datumAnfang) {
        int count = 0;
        Date bisDatum = TmDatum.getDatum_Plus(datumAnfang, Calendar.MONTH, 1);
        for (DataboxZeile employerRecord : controller.getData().getTabelle(3750, 0).getZeilen()) {
            Date date = TmTimestamp.getDateFromTimeStamp(employerRecord.get(0));
            if (!date.before(bisDatum)) continue;
            if (date.before(datumAnfang)) continue;
            count++;
        }
        return count;
    }

    /**
     * Uses the same cumulative rule as countTasksUntil, applied to table 3775.
     */
    private int countAgenciesUntil(Date datumAnfang) {
        int count = 0;
        Date bisDatum = TmDatum.getDatum_Plus(datumAnfang, Calendar.MONTH, 1);
        for (DataboxZeile agencyRecord : controller.getData().getTabelle(3775, 0).getZeilen()) {
            Date date = TmTimestamp.getDateFromTimeStamp(agencyRecord.get(0));
            if (!date.before(bisDatum)) continue;
            count++;
        }
        return count;
    }

    /**
     * Uses the same half-open month window as countTasksInMonth, applied to table 3775.
     */
    private int countAgenciesInMonth(Date datumAnfang) {
        int count = 0;
        Date bisDatum = TmDatum.getDatum_Plus(datumAnfang, Calendar.MONTH, 1);
        for (DataboxZeile agencyRecord : controller.getData().getTabelle(3775, 0).getZeilen()) {
            Date date = TmTimestamp.getDateFromTimeStamp(agencyRecord.get(0));
            if (!date.before(bisDatum)) continue;
            if (date.before(datumAnfang)) continue;
            count++;
        }
        return count;
    }

    /**
     * Returns false while the constructor is still running and true afterwards.
     */
    @Override
    public boolean isFormInitialisiert() {
        return initialised;
    }

    /**
     * Only index 0 triggers a refresh, and registerListeners uses 0 for every control; any other
     * index is ignored.
     */
    @Override
    public void feldeGeaendert(int feldIndex) {
        if(feldIndex == 0) {
            refreshChart();
        }
    }
    
}
