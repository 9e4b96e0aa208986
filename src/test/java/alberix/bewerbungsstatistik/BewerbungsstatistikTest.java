/*
 * Checks the statistics tab against a controller that mitDaten fills with rows dated now, three
 * months ago and 24 months ago. These rows go into several tables, among them tasks (3700),
 * applications (3710), employers (3750) and table 3775. zeile stamps column 0 with a timestamp
 * shifted by whole months from the current moment, so every expected count is relative to today.
 * The three tests cover the count tables and pies as period and status filters change, printing
 * and CSV/PDF export of one count table, and the monthly line chart built from the ticked boxes.
 */
package alberix.bewerbungsstatistik;

import static alberix.TestHilfe.alle;
import static alberix.TestHilfe.finde;
import static alberix.TestHilfe.knopf;
import static alberix.TestHilfe.merkeMeldung;
import static alberix.TestHilfe.mitDialogen;
import static alberix.TestHilfe.waehleDatei;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alberix.AufgabenTabellen;
import alberix.CompanyTableLayout;
import alberix.FirmenTabellen;
import alberix.StellenangebotTabellen;
import alberix.TestHilfe;
import stubs.drucker.TestDrucker;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;

/** The statistics tab (count tables and pies, line chart). */
class BewerbungsstatistikTest {

    /**
     * This prefix is 40 characters long, so the "Nord" and "Süd" employers agree well beyond their
     * first 32 characters.
     */
    static final String LANG = "Arbeitgeber mit einem sehr langen Namen ";

    @TempDir
    Path tmp;

    /** Tables set up as AlbeRix does; tasks, applications, employers and agency sites of now and earlier. */
    Controller mitDaten() {
        Controller c = TestHilfe.neuerController(tmp);
        AufgabenTabellen.initTabelle(c, 3700, 0);
        StellenangebotTabellen.initTabelle(c, 3710, 0);
        // These are the two status names that column 6 of the application rows uses below.
        Databox_FarbStatus.init(c, 3712, 0, List.of(new TmString("versendet", "#B22222", "J", "10"),
                new TmString("abgeschlossen", "#32CD32", "N", "40")));
        CompanyTableLayout.ensureTableSetup(c, 3750, 0);
        FirmenTabellen.initTables(c, 3775, 0);
        // Two tasks: one now and one 24 months back, which is outside the default period.
        zeile(c, 3700, 0);
        zeile(c, 3700, -24);
        // Column 8 holds the values the first tab counts: "3" twice now, "5" three months back and
        // "1" 24 months back. Column 19 is given only to the two long-named rows.
        zeile(c, 3710, 0, 6, "versendet", 8, "3", 19, LANG + "Nord");
        zeile(c, 3710, 0, 6, "abgeschlossen", 8, "3", 19, LANG + "Süd");
        zeile(c, 3710, -3, 6, "versendet", 8, "5");
        zeile(c, 3710, -24, 6, "versendet", 8, "1");
        zeile(c, 3750, 0);
        zeile(c, 3775, -3);
        return c;
    }

    /**
     * The varargs alternate column index and string value. For example, zeile(c, 3710, -3, 6,
     * "versendet", 8, "5") fills columns 6 and 8 of a row stamped three months back. An odd count
     * or a wrong type throws at the cast or the index.
     */
    static void zeile(Controller c, int nr, int monate, Object... felder) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, monate);
        DataboxZeile z = c.newDto();
        // Written in TmTimestamp.FORMAT, the timestamp layout the code under test works with.
        z.set(0, new SimpleDateFormat(TmTimestamp.FORMAT).format(cal.getTime()));
        for (int i = 0; i < felder.length; i += 2) {
            z.set((Integer) felder[i], (String) felder[i + 1]);
        }
        c.getData().add(nr, z);
    }

    /** The count table as "value=count" sorted by value. */
    static String zaehlung(JTable t) {
        // The TreeMap sorts by value, so the string does not depend on row order, for example
        // "{3=2, 5=1}". A value that appears twice in column 0 would keep only its last count.
        TreeMap<String, String> m = new TreeMap<>();
        for (int i = 0; i < t.getRowCount(); i++) {
            m.put(t.getValueAt(i, 0).toString().trim(), t.getValueAt(i, 1).toString().trim());
        }
        return m.toString();
    }

    static PieDataset torte(StatistikTabPanel p) {
        // Takes the first chart in the tab and assumes it draws a pie.
        return ((PiePlot) finde(p, ChartPanel.class, x -> true).getChart().getPlot()).getDataset();
    }

    @Test
    void aktualisierenZaehltNachZeitraumUndStatus() {
        StatistikFilterPanel f = finde(new BewerbungsstatistikPanel(mitDaten()), StatistikFilterPanel.class, x -> true);
        List<StatistikTabPanel> tabs = alle(f, StatistikTabPanel.class, x -> true);
        JTable prio = finde(tabs.get(0), JTable.class, x -> true);
        // The filter panel holds seven tabs; index 0 counts column 8 and index 5 counts the column
        // 19 employers.
        assertEquals(7, tabs.size());
        knopf(f, "aktualisieren").doClick();
        // After refresh, the default period holds the rows from now and three months back: "3"
        // twice and "5" once. The 24-month-old "1" is left out.
        assertEquals("{3=2, 5=1}", zaehlung(prio));
        assertEquals(2.0, torte(tabs.get(0)).getValue("3").doubleValue());
        // two employers with the same first 32 characters stay two slices, next to the empty one ("rest")
        assertEquals(3, finde(tabs.get(5), JTable.class, x -> true).getRowCount());
        assertEquals(3, torte(tabs.get(5)).getItemCount());

        // Choosing a status refreshes without a click: the "abgeschlossen" row drops out, so "3"
        // falls from 2 to 1.
        finde(f, JComboBox.class, x -> true).setSelectedItem("versendet");
        assertEquals("{3=1, 5=1}", zaehlung(prio));
        JTextField ab = finde(f, JTextField.class, x -> true);
        // postActionEvent acts like Enter in the field. A start date in 2000 takes in the row from
        // 24 months back.
        ab.setText("01.01.2000");
        ab.postActionEvent();
        assertEquals("{1=1, 3=1, 5=1}", zaehlung(prio));

        List<String> meldungen = new ArrayList<>();
        // An impossible date makes refresh report one message instead of recounting.
        ab.setText("31.02.2000");
        mitDialogen(() -> knopf(f, "aktualisieren").doClick(), merkeMeldung(meldungen));
        assertEquals(List.of("bitte_ueberpruefen_sie_ihre_angaben."), meldungen);
    }

    @Test
    void druckenCsvUndPdfEinerZaehltabelle() throws Exception {
        StatistikFilterPanel f = finde(new BewerbungsstatistikPanel(mitDaten()), StatistikFilterPanel.class, x -> true);
        StatistikTabPanel prio = finde(f, StatistikTabPanel.class, x -> true);
        // Print and CSV are found by caption, the PDF button by the end of its icon path.
        AbstractButton drucken = knopf(prio, "Drucken");
        AbstractButton csv = knopf(prio, "Exportieren");
        AbstractButton pdf = finde(prio, AbstractButton.class, b -> String.valueOf(b.getIcon()).endsWith("/pdf_24.png"));
        List<String> meldungen = new ArrayList<>();
        // Before any refresh the table is empty, so each of the three buttons reports the same
        // no-data message. That is why three message handlers are passed.
        mitDialogen(() -> {
            drucken.doClick();
            csv.doClick();
            pdf.doClick();
        }, merkeMeldung(meldungen), merkeMeldung(meldungen), merkeMeldung(meldungen));
        assertEquals(Collections.nCopies(3, "keine_daten_sind_gefunden."), meldungen);

        knopf(f, "aktualisieren").doClick();
        // TestDrucker counts printed pages in a static field, so the check compares it against its
        // value just before the print.
        int seiten = TestDrucker.gedrucktSeiten;
        drucken.doClick();
        assertEquals(seiten + 1, TestDrucker.gedrucktSeiten);
        File csvDatei = tmp.resolve("prio.csv").toFile();
        // waehleDatei answers the file chooser with csvDatei. The export quotes every cell,
        // separates them with ";" and keeps the table's sorted rows under the header.
        mitDialogen(csv::doClick, waehleDatei(csvDatei));
        assertEquals(List.of("\"prioritaet\";\"anzahl\"", "\"3\";\"2\"", "\"5\";\"1\""),
                Files.readAllLines(csvDatei.toPath()));
        File pdfDatei = tmp.resolve("prio.pdf").toFile();
        mitDialogen(pdf::doClick, waehleDatei(pdfDatei));
        try (PDDocument d = PDDocument.load(pdfDatei)) {
            String text = new PDFTextStripper().getText(d);
            // The PDF carries the headers, the row "3 2" and the period start taken from the
            // filter's first text field.
            assertTrue(text.contains("prioritaet") && text.contains("anzahl") && text.contains("3 2")
                    && text.contains("ab: " + finde(f, JTextField.class, x -> true).getText()), text);
        }
    }

    @Test
    void linienGrafikZeigtMonatsreihenDerAngehaktenKaestchen() {
        Controller c = mitDaten();
        // an application made at midnight on the first of this month is new in this month only
        DataboxZeile mitternacht = c.newDto();
        mitternacht.set(0, new SimpleDateFormat("yyyy.MM.01 00:00:00").format(new Date()));
        c.getData().add(3710, mitternacht);
        StatisticsPanel s = finde(new BewerbungsstatistikPanel(c), StatisticsPanel.class, x -> true);
        // Each click ticks a box and adds a series; the series keep the click order.
        knopf(s, "anzahl_der_aufgaben").doClick();
        knopf(s, "27_anzahl_der_neuen_bewerbungen").doClick();
        knopf(s, "anzahl_der_neuen_vermittlungsseiten").doClick();
        CategoryDataset ds = ((CategoryPlot) finde(s, ChartPanel.class, x -> true).getChart().getPlot()).getDataset();
        assertEquals(List.of("anzahl_der_aufgaben", "27_anzahl_der_neuen_bewerbungen",
                "anzahl_der_neuen_vermittlungsseiten"), ds.getRowKeys());
        String jetzt = TmDatum.getMMYYYY_ausDate(new Date());
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -3);
        String vor3 = TmDatum.getMMYYYY_ausDate(cal.getTime());
        // Thirteen columns: the current month at index 12 and the twelve before it, keyed as
        // month.year.
        assertEquals(13, ds.getColumnCount());
        assertEquals(jetzt, ds.getColumnKey(12));
        // Column 0 already shows 1 task, from the one 24 months back, and the current month shows
        // 2. The application series instead counts only rows new in each month.
        assertEquals(1, ds.getValue("anzahl_der_aufgaben", ds.getColumnKey(0)).intValue());
        assertEquals(2, ds.getValue("anzahl_der_aufgaben", jetzt).intValue());
        // Two applications from mitDaten plus the midnight row give 3 now. The month before stays
        // 0.
        assertEquals(3, ds.getValue("27_anzahl_der_neuen_bewerbungen", jetzt).intValue());
        assertEquals(0, ds.getValue("27_anzahl_der_neuen_bewerbungen", ds.getColumnKey(11)).intValue());
        assertEquals(1, ds.getValue("27_anzahl_der_neuen_bewerbungen", vor3).intValue());
        assertEquals(1, ds.getValue("anzahl_der_neuen_vermittlungsseiten", vor3).intValue());

        // untick a box and end the range in January of this year
        knopf(s, "anzahl_der_aufgaben").doClick();
        // Index 1 of the second combo box ends the range in January of this year while the start
        // stays twelve months back. In May, for example, that gives 14 - 5 = 9 columns, May of
        // last year through January.
        alle(s, JComboBox.class, x -> true).get(1).setSelectedIndex(1);
        ds = ((CategoryPlot) finde(s, ChartPanel.class, x -> true).getChart().getPlot()).getDataset();
        assertEquals(List.of("27_anzahl_der_neuen_bewerbungen", "anzahl_der_neuen_vermittlungsseiten"),
                ds.getRowKeys());
        assertEquals(14 - TmDatum.getMM_int_ausDate(new Date()), ds.getColumnCount());
        assertEquals("01." + TmDatum.getYYYY_ausDate(new Date()), ds.getColumnKey(ds.getColumnCount() - 1));
    }
}
