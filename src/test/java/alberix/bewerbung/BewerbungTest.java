/*
 * Tests BewerbungPanel: the journal of stored applications in tab 0, and one edit tab per opened
 * application. The store comes from neuerController, which sets up every table and template the
 * panel reads. doppelklick, listenJobs and waehleImWoerterbuch are helpers that drive the double
 * click, the list's print/CSV/PDF buttons and the dictionary choice. Any click that opens a modal
 * dialog is started with TestHilfe.öffne or invokeLater. The dialog is then answered from the test
 * thread, because a modal dialog does not let the event-thread call that opened it return.
 */
package alberix.bewerbung;

import static alberix.TestHilfe.antworte;
import static alberix.TestHilfe.aufEdt;
import static alberix.TestHilfe.beantworte;
import static alberix.TestHilfe.feld;
import static alberix.TestHilfe.finde;
import static alberix.TestHilfe.knopf;
import static alberix.TestHilfe.meldung;
import static alberix.TestHilfe.mitDialogen;
import static alberix.TestHilfe.waehleDatei;
import static alberix.TestHilfe.öffne;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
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
import alberix.FirmenTabellen;
import alberix.PdfTemplates;
import alberix.StellenangebotTabellen;
import alberix.TableLayoutV106;
import alberix.TestHilfe;
import alberix.bewerbung.dialog.TabellePanel;
import alberix.dialog.listeners.FirmendatenDialog;
import alberix.photodialog.PhotoEditDialog;
import stubs.drucker.TestDrucker;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.gui.standard.TmPanelFotos;
import tmtemplate.tmUtils.TmString;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;

/** The journal of applications and the tab of one application. */
public class BewerbungTest {

    @TempDir
    Path tmp;

    /** A new store with the tables of applications and tasks set up as at the start. */
    public static Controller neuerController(Path tmp) {
        // The set-up calls that run at program start are repeated here, for both view indexes
        // where the panel uses two.
        Controller c = TestHilfe.neuerController(tmp);
        AufgabenTabellen.initTabelle(c, 3700, 0);
        AufgabenTabellen.initTabelle(c, 3700, 1);
        Databox_Combobox.initTabelleCombo(c, 3701, 0, "1.10", null);
        StellenangebotTabellen.initTabelle(c, 3710, 0);
        StellenangebotTabellen.initTabelle(c, 3710, 1);
        TableLayoutV106.ensureTableSetup(c, 3711, 0);
        // Each status has a name, a colour, "J" or "N" and a number. The tests expect the colour
        // of the chosen status to be copied into the application and its history rows.
        List<TmString> status = Arrays.asList(new TmString("versendet", "#B22222", "J", "10"),
                new TmString("abgeschlossen", "#32CD32", "N", "40"));
        Databox_FarbStatus.init(c, 3712, 0, status);
        Databox_FarbStatus.init(c, 3712, 1, status);
        Databox_Combobox.initTabelleCombo(c, 3713, 0, "1.01", Arrays.asList("unbefristet", "befristet"));
        Databox_Combobox.initTabelleCombo(c, 3714, 0, "1.01", Arrays.asList("teilzeitarbeit", "vollzeitarbeit"));
        Databox_Combobox.initTabelleCombo(c, 3715, 0, "1.01", Arrays.asList("Berlin"));
        FirmenTabellen.initTables(c, 3775, 0);
        // The three templates are needed by the print preview and the PDF check at the end.
        c.getData().getDataVorlagen().initVorlagen(c, Arrays.asList(new TmString("delivery", PdfTemplates.htmlPage()),
                new TmString("delivery_screen", PdfTemplates.cssScreen()), new TmString("delivery_file", PdfTemplates.cssPrint())));
        return c;
    }

    /** A stored application with number, name and employer name. */
    public static DataboxZeile bewerbung(Controller c, String nr, String arbeitgeber) {
        // Column 4 holds the number, column 5 the name "Bewerbung " plus the number, and column 19
        // the employer name.
        DataboxZeile z = c.newDto();
        z.set(4, nr);
        z.set(5, "Bewerbung " + nr);
        z.set(19, arbeitgeber);
        c.getData().add(3710, z);
        return z;
    }

    /** Selects the first row and returns the double-click on it. */
    public static Runnable doppelklick(JTable table) {
        // The selection happens now, on the event thread. The click is returned so the caller can
        // run it with aufEdt or with öffne, the latter when it opens a modal dialog that
        // invokeAndWait would wait on.
        aufEdt(() -> table.setRowSelectionInterval(0, 0));
        // A MOUSE_CLICKED event with click count 2 and button 1, at (5,5), dispatched straight to
        // the table.
        return () -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
    }

    /** Print, CSV and PDF of the list; the CSV holds the text. */
    public static void listenJobs(Container p, Path tmp, String text) throws Exception {
        // The test printer's static page counter must grow, which proves the print job ran.
        int seiten = TestDrucker.gedrucktSeiten;
        aufEdt(() -> knopf(p, "tabelle_ausdrucken").doClick());
        assertTrue(TestDrucker.gedrucktSeiten > seiten);
        File csv = tmp.resolve("liste.csv").toFile();
        mitDialogen(() -> knopf(p, "tabelle_in_csv-format_exportieren").doClick(), waehleDatei(csv));
        assertTrue(Files.readString(csv.toPath()).contains(text));
        File pdf = tmp.resolve("liste.pdf").toFile();
        mitDialogen(() -> knopf(p, "tabelle_als_pdf-datei_abspeichern").doClick(), waehleDatei(pdf));
        // The file is decoded as ISO_8859_1 so its binary bytes never fail to decode; only the
        // "%PDF" header is checked.
        assertTrue(Files.readString(pdf.toPath(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** Opens the dictionary of the button, chooses the row with the text and returns. */
    public static void waehleImWoerterbuch(Object button, String text) {
        // öffne starts the click with invokeLater, because the dictionary dialog is modal.
        DialogEinstellungenDict d = öffne(((AbstractButton) button)::doClick, DialogEinstellungenDict.class);
        aufEdt(() -> {
            JTable t = finde(d, JTable.class, x -> true);
            // Every row whose column 0 equals the text is selected in turn, so the last match
            // wins. With no match nothing is selected, and "auswaehlen" is still pressed.
            for (int i = 0; i < t.getRowCount(); i++) {
                if (text.equals(t.getValueAt(i, 0))) {
                    t.setRowSelectionInterval(i, i);
                }
            }
            knopf(d, "auswaehlen").doClick();
        });
    }

    @Test
    void journalNeuOeffnenLoeschen() throws Exception {
        Controller c = neuerController(tmp);
        // With the stored counter at "5", the next new application is expected to get number "6".
        c.setDBEinstellung(BewerbungPanel2.numNummerKey, "5");
        BewerbungPanel p = new BewerbungPanel(c);
        JTabbedPane tabs = finde(p, JTabbedPane.class, x -> true);
        ObjektTabellePanel journal = finde(p, ObjektTabellePanel.class, x -> true);
        JTable table = finde(journal, JTable.class, x -> true);

        // new: the next number, in the journal only when saved
        aufEdt(() -> knopf(journal, "hinzufuegen").doClick());
        assertEquals("27_neue_bewerbung", tabs.getTitleAt(1));
        BewerbungEditPanel edit = (BewerbungEditPanel) tabs.getComponentAt(1);
        assertEquals("6", finde(edit, BewerbungPanel2.class, x -> true).getNummerText());
        // An unsaved new application is not in the journal; saving adds the row and retitles the
        // tab with its number.
        assertEquals(0, table.getRowCount());
        aufEdt(() -> knopf(edit, "speichern").doClick());
        assertEquals(1, table.getRowCount());
        assertEquals("6", c.getData().getTabelle(3710, 0).getZeilen().get(0).get(4));
        assertEquals("27_bewerbung 6", tabs.getTitleAt(1));

        // filter, refresh, print, CSV, PDF
        JTextField filter = finde(journal, JTextField.class, x -> true);
        // Text in the filter field hides the row right away; "aktualisieren" is expected to show
        // the row again.
        aufEdt(() -> filter.setText("xyz"));
        assertEquals(0, table.getRowCount());
        aufEdt(() -> knopf(journal, "aktualisieren").doClick());
        assertEquals(1, table.getRowCount());
        listenJobs(journal, tmp, "27_bewerbung 6");

        // open by double-click: a second one selects the open tab
        aufEdt(() -> knopf(tabs, "x").doClick());
        assertEquals(1, tabs.getTabCount());
        aufEdt(doppelklick(table));
        // The second double click must select the tab already open instead of adding a third.
        aufEdt(doppelklick(table));
        assertEquals(2, tabs.getTabCount());
        assertEquals("27_bewerbung 6", tabs.getTitleAt(1));

        // delete asks and closes the tab
        aufEdt(() -> tabs.setSelectedIndex(0));
        // Delete is queued with invokeLater because it asks first. beantworte answers YES on the
        // event thread, then waits until the deletion has run.
        SwingUtilities.invokeLater(knopf(journal, "loeschen")::doClick);
        beantworte(antworte(JOptionPane.YES_OPTION));
        // Deleting is expected to also close the application's open tab.
        assertEquals(1, tabs.getTabCount());
        assertEquals(0, table.getRowCount());
        assertTrue(c.getData().getTabelle(3710, 0).getZeilen().isEmpty());
    }

    @Test
    void allgemeinStatusSterneWoerterbuecherSpeichernSchliessen() {
        Controller c = neuerController(tmp);
        DataboxZeile z = bewerbung(c, "B-1", "");
        BewerbungPanel p = new BewerbungPanel(c);
        aufEdt(() -> p.openTab(z));
        BewerbungEditPanel edit = finde(p, BewerbungEditPanel.class, x -> true);
        BewerbungPanel2 form = finde(edit, BewerbungPanel2.class, x -> true);
        AbstractButton speichern = knopf(edit, "speichern");
        // Save stays disabled until something in the form changes.
        assertFalse(speichern.isEnabled());

        // status with its colour, stars, the dictionaries of status, deadline, type and location
        aufEdt(() -> form.statusCombo.setSelectedItem("abgeschlossen"));
        // Choosing a status sets statusKuerzel to that status's colour.
        assertEquals("#32CD32", form.statusKuerzel);
        // Clicking the third star is a change, so it enables save; after saving, column 8 holds
        // "3".
        aufEdt(() -> ((AbstractButton) feld(form, "star3Button")).doClick());
        assertTrue(speichern.isEnabled());
        waehleImWoerterbuch(feld(form, "statusFolderButton"), "versendet");
        waehleImWoerterbuch(feld(form, "stellenFolderButton1"), "befristet");
        waehleImWoerterbuch(feld(form, "stellenFolderButton2"), "vollzeitarbeit");
        waehleImWoerterbuch(feld(form, "stellenFolderButton3"), "Berlin");
        aufEdt(() -> speichern.doClick());
        assertEquals(List.of("versendet", "#B22222", "3", "befristet", "vollzeitarbeit", "Berlin"),
                List.of(z.get(6), z.get(7), z.get(8), z.get(11), z.get(12), z.get(13)));
        // Saving with a changed status writes a history row in table 3711, with status, colour
        // and, in column 7, the application's id.
        DataboxZeile verlauf = c.getData().getTabelle(3711, 0).getZeilen().get(0);
        assertEquals(List.of("versendet", "#B22222", "" + z.getId()), List.of(verlauf.get(4), verlauf.get(5), verlauf.get(7)));

        // employer new, details and its address opened; agency picked; contact new
        FirmendatenDialog neu = öffne(((AbstractButton) feld(form, "arbeitgeberAddButton"))::doClick, FirmendatenDialog.class);
        aufEdt(() -> {
            ((JTextField) feld(neu, "bezeichnungField")).setText("Firma X");
            ((JTextField) feld(neu, "internetField")).setText("www.x.de");
            knopf(neu, "speichern").doClick();
        });
        assertEquals(List.of("Firma X", "www.x.de"), List.of(z.get(19), z.get(20)));
        // The details dialog edits the linked employer, and its new name is copied into column 19.
        FirmendatenDialog details = öffne(((AbstractButton) feld(form, "arbeitgeberDetailsButton"))::doClick, FirmendatenDialog.class);
        aufEdt(() -> {
            ((JTextField) feld(details, "bezeichnungField")).setText("Firma Y");
            knopf(details, "speichern").doClick();
        });
        assertEquals("Firma Y", z.get(19));
        SwingUtilities.invokeLater(((AbstractButton) feld(form, "arbeitgeberZoomButton"))::doClick);
        assertTrue(meldung().contains("http://www.x.de"));

        DataboxZeile agentur = c.newDto();
        agentur.set(4, "V-1");
        agentur.set(5, "Jobportal");
        agentur.set(6, "www.jobs.de");
        // The agency is the only row of table 3775, so row 0 in the picker is this one.
        c.getData().add(3775, agentur);
        DialogSelectAusDict picker = öffne(((AbstractButton) feld(form, "vermittlungFolderButton"))::doClick, DialogSelectAusDict.class);
        aufEdt(() -> {
            finde(picker, JTable.class, x -> true).setRowSelectionInterval(0, 0);
            knopf(picker, "auswaehlen").doClick();
        });
        // Choosing it copies its id, number, name and web address into columns 21 to 24.
        assertEquals(List.of("" + agentur.getId(), "V-1", "Jobportal", "www.jobs.de"), List.of(z.get(21), z.get(22), z.get(23), z.get(24)));

        PhotoEditDialog kontakt = öffne(((AbstractButton) feld(form, "ansprechpartnerAddButton"))::doClick, PhotoEditDialog.class);
        aufEdt(() -> {
            ((JTextField) feld(kontakt, "name1Field")).setText("Meier");
            knopf(kontakt, "speichern").doClick();
        });
        // The new contact's name goes to column 28, and the current employer name to column 31.
        assertEquals(List.of("Meier", "Firma Y"), List.of(z.get(28), z.get(31)));

        // the job-ad address is opened as a web address
        AbstractButton zoom = feld(form, "stellenZoomButton");
        // The zoom button is enabled only while the web address field holds text.
        assertFalse(zoom.isEnabled());
        aufEdt(() -> ((JTextField) feld(form, "internetField")).setText("www.stelle.de"));
        assertTrue(zoom.isEnabled());
        SwingUtilities.invokeLater(zoom::doClick);
        assertTrue(meldung().contains("http://www.stelle.de"));

        // closing with changes asks; "no" drops them
        JTabbedPane tabs = finde(p, JTabbedPane.class, x -> true);
        SwingUtilities.invokeLater(knopf(tabs, "x")::doClick);
        // Closing with unsaved changes asks. NO drops them and the tab still closes; the test
        // expects column 15 to be empty afterwards.
        beantworte(antworte(JOptionPane.NO_OPTION));
        assertEquals(1, tabs.getTabCount());
        assertEquals("", z.get(15));
    }

    @Test
    void verlaufNotizAendernLoeschen() throws Exception {
        Controller c = neuerController(tmp);
        DataboxZeile z = bewerbung(c, "B-1", "");
        BewerbungPanel p = new BewerbungPanel(c);
        aufEdt(() -> p.openTab(z));
        BewerbungPanel2 form = finde(p, BewerbungPanel2.class, x -> true);
        JTable verlauf = form.getZeilenTabelle();

        // a note with a new status from the status dictionary also saves the application
        StatusEditDialog d = öffne(knopf(form, "notiz_hinzufuegen")::doClick, StatusEditDialog.class);
        waehleImWoerterbuch(feld(d, "dictButton"), "abgeschlossen");
        aufEdt(() -> {
            finde(d, JTextArea.class, x -> true).setText("Zusage");
            knopf(d, "speichern").doClick();
        });
        DataboxZeile notiz = c.getData().getTabelle(3711, 0).getZeilen().get(0);
        // The history row gets the status, its colour, the note text and the application's id.
        assertEquals(List.of("abgeschlossen", "#32CD32", "Zusage", "" + z.getId()),
                List.of(notiz.get(4), notiz.get(5), notiz.get(6), notiz.get(7)));
        // The application takes over the note's status and colour without its own save button
        // being pressed.
        assertEquals(List.of("abgeschlossen", "#32CD32"), List.of(z.get(6), z.get(7)));
        assertEquals(1, verlauf.getRowCount());

        // edit by double-click
        StatusEditDialog d2 = öffne(doppelklick(verlauf), StatusEditDialog.class);
        aufEdt(() -> {
            finde(d2, JTextArea.class, x -> true).setText("Zusage erhalten");
            knopf(d2, "speichern").doClick();
        });
        // The edit changes the same row object, and table 3711 still holds one row.
        assertEquals("Zusage erhalten", notiz.get(6));
        assertEquals(1, c.getData().getTabelle(3711, 0).getZeilen().size());

        // the list: filter, reset, print, CSV, PDF; delete after asking
        listenJobs(form, tmp, "Zusage erhalten");
        // The filter hides the row, and "aktualisieren" is expected to bring it back.
        JTextField filter = feld(form, "filterField");
        aufEdt(() -> filter.setText("absage"));
        assertEquals(0, verlauf.getRowCount());
        aufEdt(() -> knopf(form, "aktualisieren").doClick());
        assertEquals(1, verlauf.getRowCount());
        aufEdt(() -> verlauf.setRowSelectionInterval(0, 0));
        SwingUtilities.invokeLater(knopf(form, "loeschen")::doClick);
        beantworte(antworte(JOptionPane.YES_OPTION));
        assertEquals(0, verlauf.getRowCount());
        assertTrue(c.getData().getTabelle(3711, 0).getZeilen().isEmpty());
    }

    @Test
    void aufgabenBeschreibungFotosDruckansicht() throws Exception {
        Controller c = neuerController(tmp);
        DataboxZeile z = bewerbung(c, "B-7", "Firma X");
        z.set(6, "versendet");
        // Two tasks are added: one linked in column 8 to this application's id and one to the
        // value 4711. The tab is expected to list only the first.
        for (int eltern : new int[]{z.getId(), 4711}) {
            DataboxZeile aufgabe = c.newDto();
            aufgabe.set(4, "anrufen " + eltern);
            aufgabe.set(7, "N");
            aufgabe.set(8, eltern);
            c.getData().add(3700, aufgabe);
        }
        BewerbungPanel p = new BewerbungPanel(c);
        aufEdt(() -> p.openTab(z));
        BewerbungEditPanel edit = finde(p, BewerbungEditPanel.class, x -> true);

        JTable aufgaben = finde(finde(edit, TabellePanel.class, x -> true), JTable.class, x -> true);
        assertEquals(1, aufgaben.getRowCount());
        // Column 2 of the task table shows the task's column 4.
        assertEquals("anrufen " + z.getId(), aufgaben.getValueAt(0, 2));

        aufEdt(() -> {
            finde(finde(edit, DescriptionPanel.class, x -> true), JTextArea.class, x -> true).setText("Ausführlich");
            knopf(edit, "speichern").doClick();
        });
        // The description area is saved into column 34.
        assertEquals("Ausführlich", z.get(34));

        File bild = tmp.resolve("bild.png").toFile();
        // A 20x20 PNG is written first, so there is an image file to add.
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", bild);
        aufEdt(() -> finde(edit, TmPanelFotos.class, x -> true).fotoHinzufuegen(bild));
        // The photo row in table 3716 holds the application's id in column 0.
        assertEquals("" + z.getId(), c.getData().getTabelle(3716, 0).getZeilen().get(0).get(0));

        // the preview shows the application; PDF is refused in the demo, the PDF behind it holds the data
        PrintPreviewPanel vorschau = finde(edit, PrintPreviewPanel.class, x -> true);
        aufEdt(() -> knopf(vorschau, "aktualisieren").doClick());
        XHTMLPanel xhtml = feld(vorschau, "xhtmlPanel");
        // After "aktualisieren", the rendered preview document must contain the application's
        // name.
        assertTrue(xhtml.getDocument().getDocumentElement().getTextContent().contains("Bewerbung B-7"));
        SwingUtilities.invokeLater(knopf(vorschau, "speichern_in_pdf-format")::doClick);
        // datenVerz set DEMO_PRO to "demo", so the PDF button is expected to answer with the
        // message "demo_v" instead of saving.
        assertEquals("demo_v", meldung());
        // Calling createPdfFile directly still builds the PDF; its text must contain number, name,
        // description and status.
        try (PDDocument pdf = PDDocument.load(new File(vorschau.createPdfFile()))) {
            String text = new PDFTextStripper().getText(pdf);
            for (String s : new String[]{"B-7", "Bewerbung B-7", "Ausführlich", "versendet"}) {
                assertTrue(text.contains(s), s);
            }
        }
    }
}
