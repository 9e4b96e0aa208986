/*
 * Tests the profile tab as built by ProfilePanel, going through its real Swing forms and dialogs.
 * Each test calls start for a fresh Controller whose profile tables, combo dictionaries, font file
 * and print templates are set up first. One test covers the personal data, photo and further
 * characteristics and reads them back through a second Controller; one runs the shared routine
 * tabelleBearbeiten over all seven education and experience tables; one covers the three
 * competence tables with level and filter; one covers print preview, print, PDF and values holding
 * markup characters. Helpers locate editable fields by layout order and a table's own buttons by
 * the nearest box holding an add button.
 */
package alberix.experience;

import static alberix.TestHilfe.alle;
import static alberix.TestHilfe.antworte;
import static alberix.TestHilfe.aufEdt;
import static alberix.TestHilfe.finde;
import static alberix.TestHilfe.knopf;
import static alberix.TestHilfe.meldung;
import static alberix.TestHilfe.merkeMeldung;
import static alberix.TestHilfe.mitDialogen;
import static alberix.TestHilfe.waehleDatei;
import static alberix.TestHilfe.öffne;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xhtmlrenderer.simple.XHTMLPanel;

import alberix.AusbildungTabellen;
import alberix.BerufserfahrungTabellen;
import alberix.KompetenzTabellen;
import alberix.MerkmalTabellen;
import alberix.PdfTemplates;
import alberix.SpracheTabellen;
import alberix.TestHilfe;
import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmUtils;

/** The tab Profil through ProfilePanel, as the main window creates it. */
class ProfilePanelTest {

    @TempDir
    Path tmp;

    /** The set-up AlbeRix does at start for the profile's tables, dictionaries and print templates. */
    private Controller start() {
        Controller c = TestHilfe.neuerController(tmp);
        // Tables 3781 to 3784 get the AusbildungTabellen layout, 3785 to 3787 the
        // BerufserfahrungTabellen layout.
        for (int nr = 3781; nr <= 3784; nr++) {
            AusbildungTabellen.initTables(c, nr, 0);
        }
        for (int nr = 3785; nr <= 3787; nr++) {
            BerufserfahrungTabellen.initTables(c, nr, 0);
        }
        MerkmalTabellen.initTables(c, 3788, 0);
        KompetenzTabellen.initTables(c, 3789, 0);
        SpracheTabellen.initTables(c, 3790, 0);
        KompetenzTabellen.initTables(c, 3791, 0);
        // Table 3752 supplies "handwerk", picked in the experience dialog; table 3792 supplies the
        // levels picked in the competence dialog.
        Databox_Combobox.initTabelleCombo(c, 3752, 0, "1.02", Arrays.asList("handwerk", "medizin"));
        Databox_Combobox.initTabelleCombo(c, 3792, 0, "1.02", Arrays.asList("grundkenntnisse", "expertenkenntnisse"));
        Data.kopieDatei_nach_DataVerz(PdfTemplates.class, "/start/nach_data/", "ARIALUNI.TTF");
        // The print preview and the PDF are built from these three templates.
        c.getData().getDataVorlagen().initVorlagen(c, Arrays.asList(new TmString("delivery", PdfTemplates.htmlPage()),
                new TmString("delivery_screen", PdfTemplates.cssScreen()),
                new TmString("delivery_file", PdfTemplates.cssPrint())));
        return c;
    }

    /** The editable text fields of a form in layout order (not a combo's editor). */
    private static List<JTextComponent> felder(Container c) {
        // Combo editors are left out so the indices the tests use count only the form's own
        // fields, in the order alle returns them.
        return alle(c, JTextComponent.class, f -> f.isEditable() && !(f.getParent() instanceof JComboBox));
    }

    /** The box around the table that holds its buttons. */
    private static Container box(JTable t) {
        // Walks up from the table to the nearest ancestor that contains an "hinzufuegen" button,
        // so with several tables in one panel the buttons of this table are used.
        Container c = t.getParent();
        while (alle(c, AbstractButton.class, b -> "hinzufuegen".equals(b.getText())).isEmpty()) {
            c = c.getParent();
        }
        return c;
    }

    private static List<DataboxZeile> zeilen(Controller c, int nr) {
        return c.getData().getTabelle(nr, 0).getZeilen();
    }

    private static AbstractButton knopfMit(Container c, Predicate<AbstractButton> test) {
        return finde(c, AbstractButton.class, test);
    }

    /** Opens the dictionary with the button, picks the entry and returns to the dialog. */
    private static void ausDictWaehlen(AbstractButton ordner, String eintrag) {
        JDialog dict = öffne(ordner::doClick, DialogEinstellungenDict.class);
        aufEdt(() -> {
            // Selects the row whose first column equals the entry; with no match no row is
            // selected before auswaehlen is clicked.
            JTable t = finde(finde(dict, PE_TAB.class, x -> true), JTable.class, x -> true);
            for (int i = 0; i < t.getRowCount(); i++) {
                if (eintrag.equals(t.getValueAt(i, 0))) {
                    t.setRowSelectionInterval(i, i);
                }
            }
            knopf(dict, "auswaehlen").doClick();
        });
    }

    @Test
    void persoenlicheDatenFotoUndWeitereMerkmale() throws Exception {
        Controller c = start();
        PersonProfilePanel pp = finde(new ProfilePanel(c), PersonProfilePanel.class, x -> true);
        List<JTextComponent> f = felder(pp);
        aufEdt(() -> {
            // Every field gets "wert i"; field 0 ends up under the setting 27.profil.1 and field 5
            // under 27.profil.11, checked below.
            for (int i = 0; i < f.size(); i++) {
                f.get(i).setText("wert " + i);
            }
            finde(pp, JComboBox.class, x -> true).setSelectedItem("herr");
        });
        // Typing alone stores the values; no save button is pressed.
        assertEquals("wert 0", c.getDBEinstellung("27.profil.1"));
        assertEquals("wert 5", c.getDBEinstellung("27.profil.11"));

        // photo: the chooser button copies the file into the image folder and makes the preview
        File bild = tmp.resolve("mein foto.png").toFile();
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "png", bild);
        mitDialogen(() -> knopf(pp, "bild_auswaehlen...").doClick(), waehleDatei(bild));
        String foto = c.getDBEinstellung("27.profil.foto1");
        // The stored name keeps the original file name with its space turned into an underscore,
        // after a leading part ending in "_", and the file exists in the image folder.
        assertTrue(foto.endsWith("_mein_foto.png") && new File(c.getImageVerz(), foto).isFile(), foto);
        assertTrue(new File(c.getImageVerz(), c.getDBEinstellung("27.profil.foto2")).isFile());

        // further characteristics (3788): add, edit, delete
        JTable t = finde(pp, JTable.class, x -> true);
        // The characteristic dialog's first two fields fill columns 0 and 1 of table 3788.
        JDialog d = öffne(knopf(pp, "hinzufuegen")::doClick, MerkmalDialog.class);
        aufEdt(() -> {
            felder(d).get(0).setText("Führerschein");
            felder(d).get(1).setText("B");
            knopf(d, "speichern").doClick();
        });
        JDialog d2 = öffne(knopf(pp, "aendern")::doClick, MerkmalDialog.class);
        aufEdt(() -> {
            felder(d2).get(1).setText("C");
            knopf(d2, "speichern").doClick();
        });
        assertEquals("C", zeilen(c, 3788).get(0).get(1));
        assertEquals("C", t.getValueAt(0, 1));

        // a new Controller reads everything back; the photo button shows the photo
        Controller c2 = new Controller("tm27_bewe", "V2.01.09");
        PersonProfilePanel pp2 = finde(new ProfilePanel(c2), PersonProfilePanel.class, x -> true);
        List<JTextComponent> f2 = felder(pp2);
        for (int i = 0; i < f2.size(); i++) {
            assertEquals("wert " + i, f2.get(i).getText());
        }
        assertEquals("herr", finde(pp2, JComboBox.class, x -> true).getSelectedItem());
        AbstractButton fotoKnopf = knopf(pp2, "foto");
        assertTrue(fotoKnopf.isEnabled());
        // Clicking the enabled photo button adds one ScalablePane showing the photo.
        aufEdt(fotoKnopf::doClick);
        assertEquals(1, alle(pp2, ScalablePane.class, x -> true).size());

        // Deleting through the first panel empties both table 3788 and that panel's JTable.
        mitDialogen(() -> knopf(pp, "loeschen").doClick(), antworte(JOptionPane.YES_OPTION));
        assertTrue(zeilen(c, 3788).isEmpty());
        assertEquals(0, t.getRowCount());
    }

    /** Add (with the dialog's checks), edit by button and by double-click ("ongoing"), delete; the tabs grey. */
    private void tabelleBearbeiten(Controller c, ProfilePanel profil, JPanel panel, int nr, boolean pruefen) {
        JTable t = finde(panel, JTable.class, x -> true);
        Container box = box(t);
        JTabbedPane reiter = (JTabbedPane) panel.getParent();
        JTabbedPane oben = finde(profil, JTabbedPane.class, x -> true);
        // The outer tab is 1 for the education tables and 2 for the experience tables.
        int obenNr = nr < 3785 ? 1 : 2;
        // An empty table shows its inner and outer tab grey; one row changes both, and deleting it
        // greys them again.
        assertEquals(Color.GRAY, reiter.getForegroundAt(reiter.indexOfComponent(panel)));
        assertEquals(Color.GRAY, oben.getForegroundAt(obenNr));

        JDialog d = öffne(knopf(box, "hinzufuegen")::doClick, JDialog.class);
        boolean erfahrung = nr >= 3785;
        if (pruefen) {
            // Saving the empty form is queued because it shows a modal message; that message has
            // four lines, one per refused field.
            SwingUtilities.invokeLater(knopf(d, "speichern")::doClick);
            String fehler = meldung();
            assertEquals(4, fehler.split("\n").length, fehler);
            if (erfahrung) {
                // The dictionary button has no label and is found by its BrowseListener; the
                // picked "handwerk" lands in column 8.
                ausDictWaehlen(knopfMit(d, b -> Arrays.stream(b.getActionListeners())
                        .anyMatch(l -> l instanceof BrowseListener)), "handwerk");
            }
        }
        aufEdt(() -> {
            List<JTextComponent> f = felder(d);
            // Fields 0 to 3 are start month, start year, end month and end year, field 5 the
            // title; field 4 is left alone.
            f.get(0).setText("3");
            f.get(1).setText("2010");
            f.get(2).setText("7");
            f.get(3).setText("2012");
            f.get(5).setText("Titel " + nr);
            knopf(d, "speichern").doClick();
        });
        DataboxZeile z = zeilen(c, nr).get(0);
        // Month "3" is stored in column 0 and also as its name via TmUtils.getMonatName in column
        // 2; "N" in column 6 marks the entry as not ongoing.
        assertEquals(Arrays.asList("3", "2010", TmUtils.getMonatName(c, 3), "7", "2012", "N", "Titel " + nr),
                Arrays.asList(z.get(0), z.get(1), z.get(2), z.get(3), z.get(4), z.get(6), z.get(7)));
        if (pruefen && erfahrung) {
            assertEquals("handwerk", z.get(8));
        }
        assertEquals(1, t.getRowCount());
        assertNotEquals(Color.GRAY, reiter.getForegroundAt(reiter.indexOfComponent(panel)));
        assertNotEquals(Color.GRAY, oben.getForegroundAt(obenNr));

        aufEdt(() -> t.setRowSelectionInterval(0, 0));
        // The edit button is found by tooltip and edits the one selected row.
        JDialog d2 = öffne(knopfMit(box, b -> "aendern".equals(b.getToolTipText()))::doClick, JDialog.class);
        aufEdt(() -> {
            felder(d2).get(5).setText("Neu " + nr);
            knopf(d2, "speichern").doClick();
        });
        assertEquals("Neu " + nr, zeilen(c, nr).get(0).get(7));

        Rectangle r = t.getCellRect(0, 0, true);
        // A left double-click on row 0 opens the same edit dialog.
        JDialog d3 = öffne(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 2, false, MouseEvent.BUTTON1)), JDialog.class);
        aufEdt(() -> {
            assertEquals("Neu " + nr, felder(d3).get(5).getText());
            // Ticking the form's checkbox marks the entry ongoing: column 6 becomes "J" and the
            // end month and year in columns 3 and 4 are cleared.
            finde(d3, JCheckBox.class, x -> true).doClick();
            knopf(d3, "speichern").doClick();
        });
        assertEquals(Arrays.asList("J", "", ""), Arrays.asList(zeilen(c, nr).get(0).get(6),
                zeilen(c, nr).get(0).get(3), zeilen(c, nr).get(0).get(4)));

        mitDialogen(() -> knopfMit(box, b -> "loeschen".equals(b.getToolTipText())).doClick(),
                antworte(JOptionPane.YES_OPTION));
        assertTrue(zeilen(c, nr).isEmpty());
        assertEquals(0, t.getRowCount());
        assertEquals(Color.GRAY, reiter.getForegroundAt(reiter.indexOfComponent(panel)));
        assertEquals(Color.GRAY, oben.getForegroundAt(obenNr));
    }

    @Test
    void bildungUndErfahrungenInAllenSiebenTabellen() {
        Controller c = start();
        ProfilePanel p = new ProfilePanel(c);
        tabelleBearbeiten(c, p, finde(p, EducationPanel2.class, x -> true), 3781, true);
        tabelleBearbeiten(c, p, finde(p, TrainingPanel.class, x -> true), 3782, false);
        tabelleBearbeiten(c, p, finde(p, EducationPanel.class, x -> true), 3783, false);
        tabelleBearbeiten(c, p, finde(p, FortbildungPanel.class, x -> true), 3784, false);
        tabelleBearbeiten(c, p, finde(p, WorkExperiencePanel.class, x -> true), 3785, true);
        tabelleBearbeiten(c, p, finde(p, ExperiencePanel.class, x -> true), 3786, false);
        tabelleBearbeiten(c, p, finde(p, ExperiencePanel2.class, x -> true), 3787, false);
    }

    @Test
    void kompetenzenMitKenntnisstandUndFilter() {
        Controller c = start();
        // Each competence table starts with one "Kotlin" row, so the new "Java" row shows first in
        // the sorted table while being second in storage.
        for (int nr = 3789; nr <= 3791; nr++) {
            DataboxZeile z = c.newDto();
            z.set(0, "Kotlin " + nr);
            c.getData().add(nr, z);
        }
        KompetenzPanel kp = finde(new ProfilePanel(c), KompetenzPanel.class, x -> true);
        List<JTable> tabellen = alle(kp, JTable.class, x -> true);
        for (int i = 0; i < 3; i++) {
            int nr = 3789 + i;
            JTable t = tabellen.get(i);
            Container box = box(t);
            JDialog d = öffne(knopf(box, "hinzufuegen")::doClick, KompetenzDialog.class);
            ausDictWaehlen(knopfMit(d, b -> Arrays.stream(b.getActionListeners())
                    .anyMatch(l -> l instanceof KompetenzFolderListener)), "expertenkenntnisse");
            aufEdt(() -> {
                JTextField f = (JTextField) felder(d).get(0);
                f.setText("Java " + nr);
                // postActionEvent fires the field's Enter action, which saves without the button.
                f.postActionEvent(); // Enter saves
            });
            DataboxZeile neu = zeilen(c, nr).get(1);
            assertEquals(Arrays.asList("Java " + nr, "expertenkenntnisse"), Arrays.asList(neu.get(0), neu.get(1)));
            assertEquals("Java " + nr, t.getValueAt(0, 0));

            // renamed, the row sorts after "Kotlin" once its table is read again
            aufEdt(() -> t.setRowSelectionInterval(0, 0));
            JDialog d2 = öffne(knopfMit(box, b -> "aendern".equals(b.getToolTipText()))::doClick,
                    KompetenzDialog.class);
            aufEdt(() -> {
                felder(d2).get(0).setText("Zope " + nr);
                knopf(d2, "speichern").doClick();
            });
            // The edit changes the stored row object itself; once renamed, the row shows after
            // "Kotlin" in row 1.
            assertEquals("Zope " + nr, neu.get(0));
            assertEquals("Zope " + nr, t.getValueAt(1, 0));

            // Row 1 is now "Zope"; deleting it leaves only "Kotlin".
            aufEdt(() -> t.setRowSelectionInterval(1, 1));
            mitDialogen(() -> knopfMit(box, b -> "loeschen".equals(b.getToolTipText())).doClick(),
                    antworte(JOptionPane.YES_OPTION));
            assertEquals(1, zeilen(c, nr).size());
            assertEquals(1, t.getRowCount());
        }

        // the filter of the core competences
        DataboxZeile z = c.newDto();
        z.set(0, "Englisch");
        c.getData().add(3789, z);
        // The first editable field of the competence panel filters table 3789; "engl" keeps
        // "Englisch" and hides "Kotlin 3789".
        aufEdt(() -> ((JTextField) felder(kp).get(0)).setText("engl"));
        assertEquals(1, tabellen.get(0).getRowCount());
        assertEquals("Englisch", tabellen.get(0).getValueAt(0, 0));
    }

    @Test
    void druckansichtDruckUndPdf() throws Exception {
        Controller c = start();
        ProfilePanel p = new ProfilePanel(c);
        PersonProfilePanel pp = finde(p, PersonProfilePanel.class, x -> true);
        aufEdt(() -> felder(pp).get(0).setText("Erika Mustermann"));
        DataboxZeile z = c.newDto();
        z.set(1, "2010");
        z.set(7, "Abitur");
        c.getData().add(3781, z);

        PrintPreviewPanel vorschau = finde(p, PrintPreviewPanel.class, x -> true);
        // The refresh button fills the XHTMLPanel from the templates with the typed name and the
        // stored "Abitur" row.
        aufEdt(() -> knopf(vorschau, "aktualisieren").doClick());
        String text = finde(vorschau, XHTMLPanel.class, x -> true).getDocument().getDocumentElement().getTextContent();
        assertTrue(text.contains("Erika Mustermann") && text.contains("Abitur"), text);

        List<String> meldungen = new ArrayList<>();
        // Print and PDF each show a "demo_v" message, recorded by merkeMeldung.
        mitDialogen(() -> knopf(vorschau, "drucken").doClick(), merkeMeldung(meldungen));
        mitDialogen(() -> knopf(vorschau, "speichern_in_pdf-format").doClick(), merkeMeldung(meldungen));
        assertEquals(Arrays.asList("demo_v", "demo_v"), meldungen);

        // createPdf returns a file path; PDFBox extracts its text to check the same values appear.
        try (PDDocument pdf = PDDocument.load(new File(vorschau.createPdf()))) {
            String inhalt = new PDFTextStripper().getText(pdf);
            assertTrue(inhalt.contains("Erika Mustermann") && inhalt.contains("Abitur"), inhalt);
        }

        // a value holding "&" and "<...>" shows as typed, with no error box (before the fix the click opened one)
        DataboxZeile m = c.newDto();
        m.set(0, "Sport & Freizeit");
        m.set(1, "Laufen <10 km>");
        c.getData().add(3788, m);
        // The click is queued and the empty aufEdt task after it runs only once the queued click
        // has finished, as the event queue is first in, first out.
        SwingUtilities.invokeLater(knopf(vorschau, "aktualisieren")::doClick);
        aufEdt(() -> { });
        String neu = finde(vorschau, XHTMLPanel.class, x -> true).getDocument().getDocumentElement().getTextContent();
        // "&" and "<10 km>" show as typed next to the earlier data, so the values are carried into
        // the XHTML as text and not as markup.
        assertTrue(neu.contains("Sport & Freizeit") && neu.contains("Laufen <10 km>") && neu.contains("Abitur"), neu);
        try (PDDocument pdf = PDDocument.load(new File(vorschau.createPdf()))) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Sport & Freizeit"));
        }
    }
}
