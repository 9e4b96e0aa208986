/*
 * Counts the rows of one data table that fall inside a date range and match an optional status,
 * grouped by the value in a chosen column. The counts are listed, largest first, in a two-column
 * table and drawn as a pie chart. applyFilter stores the filter and rebuilds both views, so it
 * must run before anything reads the dates or the status. The print, PDF and export buttons work
 * on the filled table and add a text built from the same filter.
 */
package alberix.bewerbungsstatistik;

import java.awt.Graphics;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.ui.RectangleEdge;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmMapBetrag;
import tmtemplate.tmUtils.TmTimestamp;

public class StatistikTabPanel extends javax.swing.JPanel implements InterfaceWaitCursor
{

  private Controller controller;
  private String title;
  /**
   * Index into each DataboxZeile whose value is the grouping key. It is fixed per panel by the
   * constructor.
   */
  private int groupColumn;
  /**
   * fromDate, toDate and statusFilter are null until applyFilter sets them, and refreshChart and
   * buildComment dereference all three.
   */
  private Date fromDate;
  private Date toDate;
  private String statusFilter;

  /**
   * Creates new form StatistikTabPanel
   *
   * @param controller
   * @param title Titel, wird für Drucken benötigt
   * @param groupColumn Spalte, nach deren Wert gezählt wird
   */
  public StatistikTabPanel(Controller controller, String title, int groupColumn)
  {
    // Must run first, because initTableHeaders and the label below use the components it creates.
    initComponents();
    this.controller = controller;
    this.title = title;
    this.groupColumn = groupColumn;
    initTableHeaders();
    // Replaces the placeholder text set in initComponents, because no rows have been counted yet.
    lblSumCount.setText("[0]");
  }

  private void initTableHeaders()
  {
    // Column 0 shows the group values under the panel title, and column 1 shows the count under a
    // localized header.
    jtTable.getColumnModel().getColumn(0).setHeaderValue(title);
    jtTable.getColumnModel().getColumn(1).setHeaderValue(controller.s("anzahl"));
    TableColumnModel columnModel = jtTable.getColumnModel();
    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
    columnModel.getColumn(1).setCellRenderer(rightRenderer);
  }

  /**
   * An empty statusVal turns the status filter off. All three arguments must be non-null, because
   * refreshChart calls before, after and isEmpty on them.
   */
  public void applyFilter(Date dFrom, Date dTo, String statusVal)
  {
    this.fromDate = dFrom;
    this.toDate = dTo;
    this.statusFilter = statusVal;
    refreshChart();
  }

  private void refreshChart()
  {
    Map<String, TmMapBetrag> map = new HashMap<>();
    // Column 0 of each row holds a timestamp that is turned into a Date for the range check.
    for (DataboxZeile zeile : controller.getData().getTabelle(3710, 0).getZeilen())
    {
      Date dZeile = TmTimestamp.getDateFromTimeStamp(zeile.get(0));
      // before and after are strict, so a row dated exactly fromDate or toDate is kept and the
      // range is inclusive.
      if (dZeile.before(fromDate) || dZeile.after(toDate))
      {
        continue;
      }
      // Filter:
      if ((!statusFilter.isEmpty()) && (!statusFilter.equals(zeile.get(6))))
      {
        continue;
      }
      // Ermittle Betrag der Zeile:
      String key = zeile.get(groupColumn);
      // Each matching row adds an amount of 1, so the summed amount per key is the number of rows.
      // For example, rows with keys A, A, B give A=3 after a third A and B=1.
      TmBetrag betrag = new TmBetrag(1L);
      betrag.setZeichen(1);
      TmMapBetrag sumZeile = map.get(key);
      // The first row for a key creates its map entry. Later rows add to the same entry.
      if (sumZeile == null)
      {
        sumZeile = new TmMapBetrag(key);
        sumZeile.plus(betrag);
        map.put(key, sumZeile);
      }
      else
      {
        sumZeile.plus(betrag);
      }
    }
    // Sorting by amount in descending order puts the largest groups first in both the table and
    // the chart legend.
    List<TmMapBetrag> liste = TmMapBetrag.getListeSortNachBetrDesc(map);
    // Fill table:
    DefaultTableModel dm = (DefaultTableModel) jtTable.getModel();
    // Rows are removed from the end backward, so the indices of the rows not yet removed stay
    // valid.
    for (int i = dm.getRowCount() - 1; i >= 0; i--)
    {
      dm.removeRow(i);
    }
    // Fill chart:
    DefaultPieDataset dataset = new DefaultPieDataset();
    for (TmMapBetrag zeile : liste)
    {
      double value = zeile.getBetrag().toDouble();
      String text = zeile.getName();
      // Long names are cut to 35 characters: a 40-character name becomes its first 32 characters
      // plus "...", and names of up to 35 characters stay whole.
      if (text.length() > 35)
      {
        text = text.substring(0, 32) + "...";
      }
      // An empty group value is shown under the localized "rest" label.
      if (text.isEmpty())
      {
        text = controller.s("rest");
      }
      while (dataset.getIndex(text) >= 0) text += " "; // gleich gekürzte Namen nicht zusammenlegen
      dataset.setValue(text, value);
      String[] dmZeile = new String[2];
      dmZeile[0] = " " + text;
      // The count is shown through the amount's getEuro text, with a space on each side.
      dmZeile[1] = " " + zeile.getBetrag().getEuro() + " ";
      dm.addRow(dmZeile);
    }
    // The label shows the number of groups (table rows), not the number of matching data rows.
    lblSumCount.setText("[" + jtTable.getRowCount() + "]");

    // Create Chart
    JFreeChart chart = ChartFactory.createPieChart(title, dataset, true, true, false);

    // The fonts can only be changed after the chart exists, because the title and legend are
    // created by ChartFactory.
    if (controller.showOtherFonts())
    {
      chart.getTitle().setFont(controller.getOtherFont());
      chart.getLegend().setItemFont(controller.getOtherFont());
    }

    ChartPanel chartPanel = new ChartPanel(chart);

    chart.getLegend().setPosition(RectangleEdge.LEFT);

    PiePlot plotObj = (PiePlot) chart.getPlot();
    plotObj.setLabelLinksVisible(false); // Hinweise ohne Linie zum Kreis
    plotObj.setOutlineVisible(false); // entfernt den Rahmen um das Diagramm
    plotObj.setLabelGenerator(null); // deaktiviert den permanenten Text im Diagramm
    // The pattern shows the section key and its percentage, so A with 3 of 4 rows reads "A (75%)".
    plotObj.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})", NumberFormat.getNumberInstance(), NumberFormat.getPercentInstance()));

    // Add chart to GUI
    jpChart.removeAll();
    jpChart.setLayout(new java.awt.BorderLayout());
    jpChart.add(chartPanel);
    jpChart.repaint();
    jpChart.updateUI();
    // Paints the new chart at once instead of waiting for the queued repaint.
    Graphics graphics = jpChart.getGraphics();
    jpChart.paintAll(graphics);
  }

  @SuppressWarnings("unchecked")
  private void initComponents()
  {

    jpLinks = new javax.swing.JPanel();
    jScrollPane1 = new javax.swing.JScrollPane();
    jtTable = new javax.swing.JTable();
    lblSumCount = new javax.swing.JLabel();
    btnPdf = new javax.swing.JButton();
    btnExcel = new javax.swing.JButton();
    btnPrint = new javax.swing.JButton();
    jpChart = new javax.swing.JPanel();

    // The column names are placeholders that initTableHeaders overwrites.
    jtTable.setModel(new ReadOnlyTableModel(this,
            new Object [][]
            {

            },
            new String []
            {
              "Title 1", "Title 2"
            }
            ));
    jtTable.setRowHeight(20);
    jtTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    jtTable.getTableHeader().setReorderingAllowed(false);
    jScrollPane1.setViewportView(jtTable);
    // Preferred widths: 200 for the group names, 80 for the counts.
    if (jtTable.getColumnModel().getColumnCount() > 0)
    {
      jtTable.getColumnModel().getColumn(0).setPreferredWidth(200);
      jtTable.getColumnModel().getColumn(1).setPreferredWidth(80);
    }

    lblSumCount.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    // Designer sample text, replaced in the constructor.
    lblSumCount.setText("[5.444]");

    btnPdf.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
    btnPdf.setToolTipText("");
    btnPdf.setFocusPainted(false);
    btnPdf.addActionListener(new PdfButtonListener(this));

    btnExcel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
    btnExcel.setToolTipText("Exportieren");
    btnExcel.setFocusPainted(false);
    btnExcel.addActionListener(new ExportButtonListener(this));

    btnPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
    btnPrint.setToolTipText("Drucken");
    btnPrint.setFocusPainted(false);
    btnPrint.setMaximumSize(new java.awt.Dimension(57, 33));
    btnPrint.setMinimumSize(new java.awt.Dimension(57, 33));
    btnPrint.setPreferredSize(new java.awt.Dimension(57, 33));
    btnPrint.addActionListener(new PrintButtonListener(this));

    // The left panel puts the print, export and PDF buttons and the count label in one row above
    // the scrolling table.
    javax.swing.GroupLayout jpLinksLayout = new javax.swing.GroupLayout(jpLinks);
    jpLinks.setLayout(jpLinksLayout);
    jpLinksLayout.setHorizontalGroup(
            jpLinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jpLinksLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(jpLinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
                                    .addGroup(jpLinksLayout.createSequentialGroup()
                                            .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(btnExcel, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(btnPdf, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(lblSumCount, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addContainerGap())
    );
    jpLinksLayout.setVerticalGroup(
            jpLinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jpLinksLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(jpLinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(jpLinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(btnExcel, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(btnPdf, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(lblSumCount))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
                            .addContainerGap())
    );

    javax.swing.GroupLayout jpChartLayout = new javax.swing.GroupLayout(jpChart);
    jpChart.setLayout(jpChartLayout);
    // The chart area has no minimum size and takes all remaining width next to the left panel.
    jpChartLayout.setHorizontalGroup(
            jpChartLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGap(0, 597, Short.MAX_VALUE)
    );
    jpChartLayout.setVerticalGroup(
            jpChartLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGap(0, 0, Short.MAX_VALUE)
    );

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                            .addComponent(jpLinks, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(jpChart, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jpChart, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jpLinks, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
  }

  final void btnPdfActionPerformed(java.awt.event.ActionEvent evt)
  {
    // The table is only filled by refreshChart, so a non-empty table means applyFilter has set the
    // filter fields that buildComment reads.
    if (jtTable.getRowCount() == 0)
    {
      controller.showFehler(controller.s("keine_daten_sind_gefunden."));
      return;
    }
    DialogPrintPdf dlg = new DialogPrintPdf(controller, jtTable, title, this);

    // The filter text is attached so the PDF records which range and status produced the counts.
    dlg.setKommentar(buildComment());
    dlg.speichernAlsPdf();
  }

  final void btnExcelActionPerformed(java.awt.event.ActionEvent evt)
  {
    if (jtTable.getRowCount() == 0)
    {
      controller.showFehler(controller.s("keine_daten_sind_gefunden."));
      return;
    }
    // The export file name is the panel title followed by the current date.
    String dateiname = this.title + " " + TmDatum.getCurDatum(controller);
    TmExportTabelle.export(controller, jtTable, dateiname);
  }

  /**
   * Same guard and filter text as the PDF action, but the dialog prints instead of saving.
   */
  final void btnPrintActionPerformed(java.awt.event.ActionEvent evt)
  {
    if (jtTable.getRowCount() == 0)
    {
      controller.showFehler(controller.s("keine_daten_sind_gefunden."));
      return;
    }
    DialogPrintPdf dlg = new DialogPrintPdf(controller, jtTable, title, this);

    dlg.setKommentar(buildComment());
    dlg.drucken();
  }

  /**
   * Builds lines such as "ab: <from>", then "bis: <to>", each followed by a newline. A status line
   * is added only when a filter is set, and it has no trailing newline.
   */
  private String buildComment()
  {
    String kommentar = controller.s("ab") + ": " + TmDatum.dateToGui(controller, fromDate) + "\n";
    kommentar += controller.s("bis") + ": " + TmDatum.dateToGui(controller, toDate) + "\n";
    if (!statusFilter.isEmpty())
    {
      kommentar += controller.s("status") + ": " + statusFilter;
    }
    return kommentar;
  }

  @Override
  public void setCursorWait()
  {
    // Both cursor methods pass the request on to the controller, which lets the dialogs switch the
    // cursor through this panel.
    controller.setCursorWait();
  }

  @Override
  public void setCursorDefault()
  {
    controller.setCursorDefault();
  }

  /**
   * Returns the title that heads column 0 and the chart and starts the export file name.
   */
  public String getTitle()
  {
    return title;
  }

  private javax.swing.JButton btnExcel;
  private javax.swing.JButton btnPdf;
  private javax.swing.JButton btnPrint;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JPanel jpChart;
  private javax.swing.JPanel jpLinks;
  private javax.swing.JTable jtTable;
  private javax.swing.JLabel lblSumCount;

}
