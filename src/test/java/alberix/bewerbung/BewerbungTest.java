package alberix.bewerbung;

import static alberix.TestHilfe.drückeSpäter;
import static alberix.TestHilfe.feld;
import static alberix.TestHilfe.finde;
import static alberix.TestHilfe.imEdt;
import static alberix.TestHilfe.knopf;
import static alberix.TestHilfe.warteAuf;
import static alberix.TestHilfe.warteAufMeldung;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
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

import alberix.AufgabenTabellen;
import alberix.PdfTemplates;
import alberix.StellenangebotTabellen;
import alberix.TableLayoutV106;
import alberix.TestHilfe;
import alberix.bewerbung.dialog.TabellePanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.gui.standard.TmPanelFotos;
import tmtemplate.tmUtils.TmString;

/** B1-B4: the journal of applications and the tab of one application. */
public class BewerbungTest {

    @TempDir
    Path tmp;

    /** A new store with the tables of applications and tasks set up as at the start. */
    public static Controller neuerController(Path tmp) {
        Controller c = TestHilfe.neuerController(tmp);
        AufgabenTabellen.initTabelle(c, 3700, 0);
        AufgabenTabellen.initTabelle(c, 3700, 1);
        Databox_Combobox.initTabelleCombo(c, 3701, 0, "1.10", null);
        StellenangebotTabellen.initTabelle(c, 3710, 0);
        StellenangebotTabellen.initTabelle(c, 3710, 1);
        TableLayoutV106.ensureTableSetup(c, 3711, 0);
        List<TmString> status = Arrays.asList(new TmString("versendet", "#B22222", "J", "10"),
                new TmString("abgeschlossen", "#32CD32", "N", "40"));
        Databox_FarbStatus.init(c, 3712, 0, status);
        Databox_FarbStatus.init(c, 3712, 1, status);
        Databox_Combobox.initTabelleCombo(c, 3713, 0, "1.01", Arrays.asList("unbefristet", "befristet"));
        Databox_Combobox.initTabelleCombo(c, 3714, 0, "1.01", Arrays.asList("teilzeitarbeit", "vollzeitarbeit"));
        Databox_Combobox.initTabelleCombo(c, 3715, 0, "1.01", Arrays.asList("Berlin"));
        c.getData().getDataVorlagen().initVorlagen(c, Arrays.asList(new TmString("delivery", PdfTemplates.htmlPage()),
                new TmString("delivery_screen", PdfTemplates.cssScreen()), new TmString("delivery_file", PdfTemplates.cssPrint())));
        return c;
    }

    /** A stored application with number, name and employer name. */
    public static DataboxZeile bewerbung(Controller c, String nr, String arbeitgeber) {
        DataboxZeile z = c.newDto();
        z.set(4, nr);
        z.set(5, "Bewerbung " + nr);
        z.set(19, arbeitgeber);
        c.getData().add(3710, z);
        return z;
    }

    /** Double-click on the first row, without waiting (it may open a modal dialog). */
    public static void doppelklick(JTable table) {
        imEdt(() -> table.setRowSelectionInterval(0, 0));
        SwingUtilities.invokeLater(() -> table.dispatchEvent(
                new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
        imEdt(() -> { });
    }

    static void antworte(int option) {
        JDialog frage = warteAufMeldung();
        imEdt(() -> {
            finde(frage, JOptionPane.class, x -> true).setValue(option);
            frage.dispose();
        });
        imEdt(() -> { });
    }

    static String meldung() {
        JDialog d = warteAufMeldung();
        String[] m = new String[1];
        imEdt(() -> {
            m[0] = finde(d, JOptionPane.class, x -> true).getMessage().toString();
            d.dispose();
        });
        return m[0];
    }

    /** Opens the dictionary of the button, chooses the row with the text and returns. */
    static void waehleImWoerterbuch(Object button, String text) {
        drückeSpäter((AbstractButton) button);
        DialogEinstellungenDict d = warteAuf(DialogEinstellungenDict.class, x -> true);
        imEdt(() -> {
            JTable t = finde(d, JTable.class, x -> true);
            for (int i = 0; i < t.getRowCount(); i++) {
                if (text.equals(t.getValueAt(i, 0))) {
                    t.setRowSelectionInterval(i, i);
                }
            }
            knopf(d, "auswaehlen").doClick();
        });
    }

    @Test
    void journalNeuOeffnenLoeschen() {
        Controller c = neuerController(tmp);
        c.setDBEinstellung(BewerbungPanel2.numNummerKey, "5");
        BewerbungPanel p = new BewerbungPanel(c);
        JTabbedPane tabs = finde(p, JTabbedPane.class, x -> true);
        ObjektTabellePanel journal = finde(p, ObjektTabellePanel.class, x -> true);
        JTable table = finde(journal, JTable.class, x -> true);

        // new: the next number, in the journal only when saved
        imEdt(() -> knopf(journal, "hinzufuegen").doClick());
        assertEquals("27_neue_bewerbung", tabs.getTitleAt(1));
        BewerbungEditPanel edit = (BewerbungEditPanel) tabs.getComponentAt(1);
        assertEquals("6", finde(edit, BewerbungPanel2.class, x -> true).getNummerText());
        assertEquals(0, table.getRowCount());
        imEdt(() -> knopf(edit, "speichern").doClick());
        assertEquals(1, table.getRowCount());
        assertEquals("6", c.getData().getTabelle(3710, 0).getZeilen().get(0).get(4));
        assertEquals("27_bewerbung 6", tabs.getTitleAt(1));

        // open by double-click: a second one selects the open tab
        imEdt(() -> knopf(tabs, "x").doClick());
        assertEquals(1, tabs.getTabCount());
        doppelklick(table);
        doppelklick(table);
        assertEquals(2, tabs.getTabCount());
        assertEquals("27_bewerbung 6", tabs.getTitleAt(1));

        // delete asks and closes the tab
        imEdt(() -> tabs.setSelectedIndex(0));
        drückeSpäter(knopf(journal, "loeschen"));
        antworte(JOptionPane.YES_OPTION);
        assertEquals(1, tabs.getTabCount());
        assertEquals(0, table.getRowCount());
        assertTrue(c.getData().getTabelle(3710, 0).getZeilen().isEmpty());
    }

    @Test
    void allgemeinStatusSterneWoerterbuecherSpeichernSchliessen() {
        Controller c = neuerController(tmp);
        DataboxZeile z = bewerbung(c, "B-1", "");
        BewerbungPanel p = new BewerbungPanel(c);
        imEdt(() -> p.openTab(z));
        BewerbungEditPanel edit = finde(p, BewerbungEditPanel.class, x -> true);
        BewerbungPanel2 form = finde(edit, BewerbungPanel2.class, x -> true);
        AbstractButton speichern = knopf(edit, "speichern");
        assertFalse(speichern.isEnabled());

        // status with its colour, stars, the dictionaries of status, deadline, type and location
        imEdt(() -> form.statusCombo.setSelectedItem("abgeschlossen"));
        assertEquals("#32CD32", form.statusKuerzel);
        imEdt(() -> ((AbstractButton) feld(form, "star3Button")).doClick());
        assertTrue(speichern.isEnabled());
        waehleImWoerterbuch(feld(form, "statusFolderButton"), "versendet");
        waehleImWoerterbuch(feld(form, "stellenFolderButton1"), "befristet");
        waehleImWoerterbuch(feld(form, "stellenFolderButton2"), "vollzeitarbeit");
        waehleImWoerterbuch(feld(form, "stellenFolderButton3"), "Berlin");
        imEdt(() -> speichern.doClick());
        assertEquals(List.of("versendet", "#B22222", "3", "befristet", "vollzeitarbeit", "Berlin"),
                List.of(z.get(6), z.get(7), z.get(8), z.get(11), z.get(12), z.get(13)));
        DataboxZeile verlauf = c.getData().getTabelle(3711, 0).getZeilen().get(0);
        assertEquals(List.of("versendet", "#B22222", "" + z.getId()), List.of(verlauf.get(4), verlauf.get(5), verlauf.get(7)));

        // the job-ad address is opened as a web address
        AbstractButton zoom = feld(form, "stellenZoomButton");
        assertFalse(zoom.isEnabled());
        imEdt(() -> ((JTextField) feld(form, "internetField")).setText("www.stelle.de"));
        assertTrue(zoom.isEnabled());
        drückeSpäter(zoom);
        assertTrue(meldung().contains("http://www.stelle.de"));

        // closing with changes asks; "no" drops them
        JTabbedPane tabs = finde(p, JTabbedPane.class, x -> true);
        drückeSpäter(knopf(tabs, "x"));
        antworte(JOptionPane.NO_OPTION);
        assertEquals(1, tabs.getTabCount());
        assertEquals("", z.get(15));
    }

    @Test
    void verlaufNotizAendernLoeschen() {
        Controller c = neuerController(tmp);
        DataboxZeile z = bewerbung(c, "B-1", "");
        BewerbungPanel p = new BewerbungPanel(c);
        imEdt(() -> p.openTab(z));
        BewerbungPanel2 form = finde(p, BewerbungPanel2.class, x -> true);
        JTable verlauf = form.getZeilenTabelle();

        // a note with a new status from the status dictionary also saves the application
        drückeSpäter(knopf(form, "notiz_hinzufuegen"));
        StatusEditDialog d = warteAuf(StatusEditDialog.class, x -> true);
        waehleImWoerterbuch(feld(d, "dictButton"), "abgeschlossen");
        imEdt(() -> {
            finde(d, JTextArea.class, x -> true).setText("Zusage");
            knopf(d, "speichern").doClick();
        });
        DataboxZeile notiz = c.getData().getTabelle(3711, 0).getZeilen().get(0);
        assertEquals(List.of("abgeschlossen", "#32CD32", "Zusage", "" + z.getId()),
                List.of(notiz.get(4), notiz.get(5), notiz.get(6), notiz.get(7)));
        assertEquals(List.of("abgeschlossen", "#32CD32"), List.of(z.get(6), z.get(7)));
        assertEquals(1, verlauf.getRowCount());

        // edit by double-click
        doppelklick(verlauf);
        StatusEditDialog d2 = warteAuf(StatusEditDialog.class, x -> true);
        imEdt(() -> {
            finde(d2, JTextArea.class, x -> true).setText("Zusage erhalten");
            knopf(d2, "speichern").doClick();
        });
        assertEquals("Zusage erhalten", notiz.get(6));
        assertEquals(1, c.getData().getTabelle(3711, 0).getZeilen().size());

        // filter, reset, delete after asking
        JTextField filter = feld(form, "filterField");
        imEdt(() -> filter.setText("absage"));
        assertEquals(0, verlauf.getRowCount());
        imEdt(() -> knopf(form, "aktualisieren").doClick());
        assertEquals(1, verlauf.getRowCount());
        imEdt(() -> verlauf.setRowSelectionInterval(0, 0));
        drückeSpäter(knopf(form, "loeschen"));
        antworte(JOptionPane.YES_OPTION);
        assertEquals(0, verlauf.getRowCount());
        assertTrue(c.getData().getTabelle(3711, 0).getZeilen().isEmpty());
    }

    @Test
    void aufgabenBeschreibungFotosDruckansicht() throws Exception {
        Controller c = neuerController(tmp);
        DataboxZeile z = bewerbung(c, "B-7", "Firma X");
        z.set(6, "versendet");
        for (int eltern : new int[]{z.getId(), 4711}) {
            DataboxZeile aufgabe = c.newDto();
            aufgabe.set(4, "anrufen " + eltern);
            aufgabe.set(7, "N");
            aufgabe.set(8, eltern);
            c.getData().add(3700, aufgabe);
        }
        BewerbungPanel p = new BewerbungPanel(c);
        imEdt(() -> p.openTab(z));
        BewerbungEditPanel edit = finde(p, BewerbungEditPanel.class, x -> true);

        JTable aufgaben = finde(finde(edit, TabellePanel.class, x -> true), JTable.class, x -> true);
        assertEquals(1, aufgaben.getRowCount());
        assertEquals("anrufen " + z.getId(), aufgaben.getValueAt(0, 2));

        imEdt(() -> {
            finde(finde(edit, DescriptionPanel.class, x -> true), JTextArea.class, x -> true).setText("Ausführlich");
            knopf(edit, "speichern").doClick();
        });
        assertEquals("Ausführlich", z.get(34));

        File bild = tmp.resolve("bild.png").toFile();
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", bild);
        imEdt(() -> finde(edit, TmPanelFotos.class, x -> true).fotoHinzufuegen(bild));
        assertEquals("" + z.getId(), c.getData().getTabelle(3716, 0).getZeilen().get(0).get(0));

        // the preview shows the application; PDF is refused in the demo, the PDF behind it holds the data
        PrintPreviewPanel vorschau = finde(edit, PrintPreviewPanel.class, x -> true);
        imEdt(() -> knopf(vorschau, "aktualisieren").doClick());
        XHTMLPanel xhtml = feld(vorschau, "xhtmlPanel");
        assertTrue(xhtml.getDocument().getDocumentElement().getTextContent().contains("Bewerbung B-7"));
        drückeSpäter(knopf(vorschau, "speichern_in_pdf-format"));
        assertEquals("demo_v", meldung());
        try (PDDocument pdf = PDDocument.load(new File(vorschau.createPdfFile()))) {
            String text = new PDFTextStripper().getText(pdf);
            for (String s : new String[]{"B-7", "Bewerbung B-7", "Ausführlich", "versendet"}) {
                assertTrue(text.contains(s), s);
            }
        }
    }
}
