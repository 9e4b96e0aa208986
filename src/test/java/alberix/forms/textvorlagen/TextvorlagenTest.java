/*
 * Tests the template tab through its Swing components. Each test builds a fresh Controller in the
 * temp directory, and start() fills the store and builds the panel on the event thread. The tests
 * then find components by type, name or content, click buttons, and answer modal dialogs through
 * TestHilfe. Results are checked three ways: in the visible tables, in the DataboxZeile rows of
 * the store, and in the printed, CSV, PDF and clipboard output.
 */
package alberix.forms.textvorlagen;

import static alberix.TestHilfe.alle;
import static alberix.TestHilfe.antworte;
import static alberix.TestHilfe.aufEdt;
import static alberix.TestHilfe.drücke;
import static alberix.TestHilfe.finde;
import static alberix.TestHilfe.knopf;
import static alberix.TestHilfe.meldung;
import static alberix.TestHilfe.merkeMeldung;
import static alberix.TestHilfe.mitDialogen;
import static alberix.TestHilfe.waehleDatei;
import static alberix.TestHilfe.öffne;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xhtmlrenderer.simple.XHTMLPanel;

import alberix.AnschreibenTabellen;
import alberix.PdfTemplates;
import alberix.TestHilfe;
import stubs.drucker.TestDrucker;
import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.tmUtils.TmString;

/** Tab Anschreiben, the template list and the letter from a template. */
class TextvorlagenTest {

    /**
     * A fresh directory for each test, handed to neuerController, so stores and exported files
     * never carry over between tests.
     */
    @TempDir
    Path tmp;

    /** A new store set up as AlbeRix does for this tab, further templates, and the tab. */
    private TextvorlagenPanel start(Controller c, DataboxZeile... vorlagen) {
        // All setup runs before the panel is constructed at the end, and the extra template rows
        // are added only after table 3793 has been initialized.
        AnschreibenTabellen.initTables(c, 3793, 0);
        AnschreibenTabellen.initTables(c, 3793, 1);
        Databox_Combobox.initTabelleCombo(c, 3796, 0, "1.02",
                Arrays.asList("sehr_geehrter_herr", "sehr_geehrte_frau", "sehr_geehrte_damen_und_herren"));
        // Copies the font file from the resources beside PdfTemplates into the store's data
        // directory.
        Data.kopieDatei_nach_DataVerz(PdfTemplates.class, "/start/nach_data/", "ARIALUNI.TTF");
        // Registers three named templates: the HTML page and two style sheets, one for screen and
        // one for print.
        c.getData().getDataVorlagen().initVorlagen(c, Arrays.asList(new TmString("delivery", PdfTemplates.htmlPage()),
                new TmString("delivery_screen", PdfTemplates.cssScreen()),
                new TmString("delivery_file", PdfTemplates.cssPrint())));
        for (DataboxZeile v : vorlagen) {
            c.getData().add(3793, v);
        }
        // A one-element array lets the lambda run on the event thread hand the panel back, because
        // a lambda may only capture effectively final locals. Returning p[0] relies on aufEdt
        // having run the lambda before it returns.
        TextvorlagenPanel[] p = new TextvorlagenPanel[1];
        aufEdt(() -> p[0] = new TextvorlagenPanel(c));
        return p[0];
    }

    /**
     * Returns the first row whose cell in the given column equals wert; calling equals on wert
     * means null cells do not throw. If no row matches, the AssertionError fails the test.
     */
    private static int zeile(JTable t, int spalte, String wert) {
        for (int i = 0; i < t.getRowCount(); i++) {
            if (wert.equals(t.getValueAt(i, spalte))) {
                return i;
            }
        }
        throw new AssertionError("keine Zeile " + wert);
    }

    /**
     * Finds a button by the class of one of its action listeners; this is for buttons that are not
     * looked up by name.
     */
    private static JButton knopfMit(LetterPanel l, Class<?> listener) {
        return finde(l, JButton.class, b -> Arrays.stream(b.getActionListeners()).anyMatch(listener::isInstance));
    }

    @Test
    void vorlagenAnlegenAendernLoeschen() {
        Controller c = TestHilfe.neuerController(tmp);
        TextvorlagenListePanel liste = finde(start(c), TextvorlagenListePanel.class, x -> true);
        List<DataboxZeile> zeilen = c.getData().getTabelle(3793, 0).getZeilen();
        // After setup the store holds exactly one template, which the test then treats as the
        // standard one.
        assertEquals(1, liste.tabelle.getRowCount());
        DataboxZeile standard = zeilen.get(0);

        // add: the next number, the standard flag moves to the new template
        NummerEditDialog neu = öffne(() -> knopf(liste, "hinzufuegen").doClick(), NummerEditDialog.class);
        // Each finde call doubles as an assertion: it only succeeds if the dialog was prefilled
        // with the next number 2 and the name "anschreiben 2".
        finde(neu, JTextField.class, f -> f.getText().equals("2"));
        finde(neu, JTextField.class, f -> f.getText().equals("anschreiben 2"));
        assertTrue(finde(neu, JCheckBox.class, x -> true).isSelected());
        aufEdt(() -> {
            finde(neu, JTextArea.class, x -> true).setText("Text 2");
            knopf(neu, "speichern").doClick();
        });
        assertEquals(2, liste.tabelle.getRowCount());
        // Column 6 holds the standard flag J/N and column 8 the text. Saving the new standard
        // template turns the old row's flag to N.
        assertEquals(Arrays.asList("N", "J", "Text 2"), Arrays.asList(standard.get(6), zeilen.get(1).get(6),
                zeilen.get(1).get(8)));

        // edit by double-click: the locked text stays read-only, the number must be unique, the name not empty
        int i = zeile(liste.tabelle, 1, "1");
        NummerEditDialog alt = öffne(() -> {
            liste.tabelle.setRowSelectionInterval(i, i);
            // A synthetic click with click count 2 at x = 5, five pixels into row i, acts as a
            // double-click.
            liste.tabelle.dispatchEvent(new MouseEvent(liste.tabelle, MouseEvent.MOUSE_CLICKED, 0, 0, 5,
                    liste.tabelle.getCellRect(i, 0, true).y + 5, 2, false, MouseEvent.BUTTON1));
        }, NummerEditDialog.class);
        assertFalse(finde(alt, JTextArea.class, x -> true).isEditable());
        JTextField nummer = finde(alt, JTextField.class, f -> f.getText().equals("1"));
        JTextField name = finde(alt, JTextField.class, f -> f.getText().equals("anschreiben 1"));
        aufEdt(() -> nummer.setText("2"));
        // The click goes through invokeLater rather than aufEdt because saving raises a modal
        // message that would block; meldung() then reads and closes it.
        SwingUtilities.invokeLater(() -> knopf(alt, "speichern").doClick());
        assertEquals("der_wert_ist_bereits_vergeben: 2", meldung());
        aufEdt(() -> {
            nummer.setText("3");
            name.setText(" ");
        });
        SwingUtilities.invokeLater(() -> knopf(alt, "speichern").doClick());
        assertEquals("das_feld_darf_nicht_leer_sein: bezeichnung", meldung());
        aufEdt(() -> {
            name.setText("Bewerbung");
            knopf(alt, "speichern").doClick();
        });
        // The edit changed the same DataboxZeile object in place: column 4 holds the number and
        // column 5 the name.
        assertEquals(Arrays.asList("3", "Bewerbung"), Arrays.asList(standard.get(4), standard.get(5)));
        assertEquals("Bewerbung", liste.tabelle.getValueAt(zeile(liste.tabelle, 1, "3"), 2));

        // delete only after confirmation
        aufEdt(() -> liste.tabelle.setRowSelectionInterval(0, 0));
        // Answering NO leaves both rows; only the YES answer below removes one.
        mitDialogen(() -> knopf(liste, "loeschen").doClick(), antworte(JOptionPane.NO_OPTION));
        assertEquals(2, zeilen.size());
        mitDialogen(() -> knopf(liste, "loeschen").doClick(), antworte(JOptionPane.YES_OPTION));
        assertEquals(1, liste.tabelle.getRowCount());
        assertEquals(1, zeilen.size());
    }

    @Test
    void listeFilterEinstellungenDruckCsvPdf() throws Exception {
        Controller c = TestHilfe.neuerController(tmp);
        TextvorlagenPanel p = start(c);
        TextvorlagenListePanel liste = finde(p, TextvorlagenListePanel.class, x -> true);
        JTextField filter = finde(liste, JTextField.class, x -> true);
        aufEdt(() -> filter.setText("dummy"));
        // "dummy" matches the one existing template, "nichts" matches none.
        assertEquals(1, liste.tabelle.getRowCount());
        aufEdt(() -> filter.setText("nichts"));
        assertEquals(0, liste.tabelle.getRowCount());
        // Refreshing clears the filter text, so all rows come back.
        aufEdt(() -> knopf(liste, "aktualisieren").doClick());
        assertEquals("", filter.getText());
        assertEquals(1, liste.tabelle.getRowCount());

        // The popup can only report isShowing once the list sits in a visible, displayable frame.
        JFrame f = new JFrame();
        aufEdt(() -> {
            f.add(p);
            f.setSize(1200, 600);
            f.setVisible(true);
            knopf(liste, "tabelleneinstellungen").doClick();
        });
        assertTrue(finde(f.getLayeredPane(), JPopupMenu.class, x -> true).isShowing());
        aufEdt(f::dispose);

        // The counter is static, so it is reset first; a count above zero then proves that this
        // click printed.
        TestDrucker.gedrucktSeiten = 0;
        aufEdt(() -> knopf(liste, "tabelle_ausdrucken").doClick());
        assertTrue(TestDrucker.gedrucktSeiten > 0);
        File csv = tmp.resolve("liste.csv").toFile();
        mitDialogen(() -> knopf(liste, "tabelle_in_csv-format_exportieren").doClick(), waehleDatei(csv));
        // The CSV export writes values in double quotes.
        assertTrue(Files.readString(csv.toPath()).contains("\"anschreiben 1\""));
        File pdf = tmp.resolve("liste.pdf").toFile();
        mitDialogen(() -> knopf(liste, "tabelle_als_pdf-datei_abspeichern").doClick(), waehleDatei(pdf));
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertTrue(new PDFTextStripper().getText(doc).contains("anschreiben 1"));
        }
    }

    @Test
    void anschreibenAusVorlageMitAnredeVorschauKopieUndPdf() throws Exception {
        Controller c = TestHilfe.neuerController(tmp);
        DataboxZeile v = c.newDto();
        // Template number 2, not standard, whose text holds #anrede# and the placeholders #stelle#
        // and #firma#.
        v.set(4, 2);
        v.set(5, "Bewerbung");
        v.set(6, "N");
        v.set(8, "#anrede#,\nich bewerbe mich als #stelle# bei #firma#.");
        TextvorlagenPanel p = start(c, v);
        LetterPanel l = finde(p, LetterPanel.class, x -> true);
        JTextArea vorlage = alle(l, JTextArea.class, x -> true).get(0);
        JTextArea vorschau = alle(l, JTextArea.class, x -> true).get(1);
        JTable parameter = finde(l, JTable.class, x -> true);

        // shown, the tab puts the print view up; the standard template is chosen
        JFrame f = new JFrame();
        aufEdt(() -> {
            f.add(p);
            f.setSize(1400, 800);
            f.setVisible(true);
            finde(p, JTabbedPane.class, x -> true).setSelectedComponent(l);
        });
        // An empty task on the event thread runs only after the tasks queued by the tab switch, so
        // the print view exists when it is looked up next.
        aufEdt(() -> { });
        XHTMLPanel druckansicht = finde(l, XHTMLPanel.class, x -> true);
        // The template from setup is preselected when the tab opens.
        assertEquals("anschreiben_dummy_1", vorlage.getText());

        // the combo and the picker fill the text; the placeholders become rows, #anrede# the salutation
        aufEdt(() -> l.cbTemplate.setSelectedIndex(2));
        assertEquals(v.get(8), vorlage.getText());
        aufEdt(() -> l.cbTemplate.setSelectedIndex(1));
        // Switching back to the template without placeholders empties the parameter table, so the
        // rows checked below must come from the picker.
        assertEquals(0, parameter.getRowCount());
        mitDialogen(() -> knopfMit(l, DialogActionListener.class).doClick(), d -> {
            JTable t = finde(d, JTable.class, x -> true);
            int i = zeile(t, 1, "Bewerbung");
            t.setRowSelectionInterval(i, i);
            drücke("auswaehlen").accept(d);
        });
        assertEquals(v.get(8), vorlage.getText());
        // #anrede# does not become a row; only stelle and firma do, in the order they appear in
        // the text.
        assertEquals(Arrays.asList("stelle", "firma"),
                Arrays.asList(parameter.getValueAt(0, 0), parameter.getValueAt(1, 0)));

        // the salutation from its dictionary, a name and the values go into the preview
        mitDialogen(() -> knopfMit(l, ParentEventListener.class).doClick(), d -> {
            JTable t = finde(d, JTable.class, x -> true);
            int i = zeile(t, 0, "sehr_geehrte_frau");
            t.setRowSelectionInterval(i, i);
            drücke("auswaehlen").accept(d);
        });
        aufEdt(() -> {
            finde(l, JTextField.class, x -> true).setText("Dr. $Meier");
            parameter.setValueAt("Entwickler", 0, 1);
            parameter.setValueAt("ACME", 1, 1);
        });
        // The salutation key, a space and the typed name replace #anrede#. The "$" in the name
        // must come through literally.
        String brief = "sehr_geehrte_frau Dr. $Meier,\nich bewerbe mich als Entwickler bei ACME.";
        assertEquals(brief, vorschau.getText());
        assertTrue(druckansicht.getDocument().getDocumentElement().getTextContent().contains("Entwickler bei ACME"));
        // Painting the frame forces the print view to lay out its document, so its root box gets a
        // height.
        aufEdt(() -> f.paint(f.getGraphics()));
        assertTrue(druckansicht.getRootBox().getHeight() > 0);
        aufEdt(f::dispose);

        aufEdt(() -> knopf(l, "kopieren_in_buffer").doClick());
        assertEquals(brief, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

        // print and PDF are refused in the demo; the PDF behind the check holds the letter
        List<String> meldungen = new ArrayList<>();
        mitDialogen(() -> knopf(l, "drucken").doClick(), merkeMeldung(meldungen));
        mitDialogen(() -> knopf(l, "speichern_in_pdf-format").doClick(), merkeMeldung(meldungen));
        // Printing and saving as PDF each raise the same demo_v message.
        assertEquals(Arrays.asList("demo_v", "demo_v"), meldungen);
        // createPdfFile is called directly to check the PDF that the demo check holds back.
        try (PDDocument doc = PDDocument.load(new File(l.createPdfFile()))) {
            String text = new PDFTextStripper().getText(doc);
            assertTrue(text.contains("sehr_geehrte_frau Dr. $Meier,"), text);
            assertTrue(text.contains("ich bewerbe mich als Entwickler bei ACME."), text);
        }
        // a firm with "&" in its name goes into the PDF as typed
        aufEdt(() -> parameter.setValueAt("Muster & Co", 1, 1));
        try (PDDocument doc = PDDocument.load(new File(l.createPdfFile()))) {
            assertTrue(new PDFTextStripper().getText(doc).contains("bei Muster & Co."));
        }
    }
}
