/*
 * Drives the employer tab through ArbeitgeberPanel. setUp builds a fresh controller with the
 * employer table, three combo dictionaries, the job-offer table and the tables of the location,
 * head-count, turnover and contact layouts. It also loads the three delivery templates, then
 * builds the panel and picks out its outer tabbed pane and the journal filter panel. Helpers add
 * and save an employer through the journal, find a text field by text prefix, and find a button by
 * the simple class name of one of its listeners. They also send a double-click to the first table
 * cell and fill one-field dialogs. Each test works through a sub panel, reading the effect back
 * from the stored rows.
 */
package alberix.company;

import static alberix.TestHilfe.alle;
import static alberix.TestHilfe.antworte;
import static alberix.TestHilfe.aufEdt;
import static alberix.TestHilfe.finde;
import static alberix.TestHilfe.knopf;
import static alberix.TestHilfe.meldung;
import static alberix.TestHilfe.merkeMeldung;
import static alberix.TestHilfe.mitDialogen;
import static alberix.TestHilfe.öffne;
import static alberix.TestHilfe.waehleDatei;
import static alberix.TestHilfe.warteAufDialog;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alberix.CompanyTableLayout;
import alberix.ContactTableLayout;
import alberix.EmployeeCountTableLayout;
import alberix.LocationTableLayout;
import alberix.PdfTemplates;
import alberix.StellenangebotTabellen;
import alberix.TestHilfe;
import alberix.TurnoverTableLayout;
import alberix.bewerbung.StellenangebotDialog;
import alberix.photodialog.PhotoEditDialog;
import stubs.drucker.TestDrucker;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.gui.standard.TmPanelFotos;
import tmtemplate.gui.standard.dateien.PanelDateien;
import tmtemplate.tmUtils.TmString;

/** The employer tab through ArbeitgeberPanel. */
class ArbeitgeberPanelTest {

    /**
     * A new directory for each test, so no stored rows carry over.
     */
    @TempDir
    Path tmp;

    /**
     * Reset by setUp before every test, so each test gets its own controller and panel.
     */
    Controller c;
    ArbeitgeberPanel panel;
    JTabbedPane reiter;
    TableFilterPanel journal;

    @BeforeEach
    void setUp() {
        c = TestHilfe.neuerController(tmp);
        CompanyTableLayout.ensureTableSetup(c, 3750, 0);
        Databox_Combobox.initTabelleCombo(c, 3751, 0, "1.20", null);
        // The branch dictionary; row 1 ("medizin") is what the general-data test picks and finds
        // saved in column 8.
        Databox_Combobox.initTabelleCombo(c, 3752, 0, "1.02", Arrays.asList("handwerk", "medizin"));
        Databox_Combobox.initTabelleCombo(c, 3753, 0, "1.01", Arrays.asList(""));
        StellenangebotTabellen.initTabelle(c, 3710, 2);
        LocationTableLayout.ensureTableSetup(c, 3755, 1);
        EmployeeCountTableLayout.ensureTableSetup(c, 3756, 0);
        TurnoverTableLayout.ensureTableSetup(c, 3757, 0);
        ContactTableLayout.ensureTableSetup(c, 3770, 1);
        // The delivery page and its two stylesheets, which the print preview and PDF export
        // render.
        c.getData().getDataVorlagen().initVorlagen(c, Arrays.asList(new TmString("delivery", PdfTemplates.htmlPage()),
                new TmString("delivery_screen", PdfTemplates.cssScreen()),
                new TmString("delivery_file", PdfTemplates.cssPrint())));
        panel = new ArbeitgeberPanel(c);
        // Requiring the panel itself as parent picks the outer tabbed pane and not one nested
        // inside an employer tab.
        reiter = finde(panel, JTabbedPane.class, t -> t.getParent() == panel);
        journal = finde(panel, TableFilterPanel.class, x -> true);
    }

    /** A new employer saved under the name, its tab left open. */
    CompanyEditPanel neuerArbeitgeber(String name) {
        // Adding opens a new employer tab and selects it, so the selected component is the new
        // edit panel.
        knopf(journal, "hinzufuegen").doClick();
        CompanyEditPanel edit = (CompanyEditPanel) reiter.getSelectedComponent();
        // A new employer's name field starts with "arbeitgeber ", which is how the field is found
        // before it is renamed.
        feld(edit, "arbeitgeber ").setText(name);
        knopf(edit, "speichern").doClick();
        return edit;
    }

    static JTextField feld(Container c, String textAnfang) {
        // With an empty prefix any field matches, so feld(journal, "") yields the journal's first
        // text field, its filter.
        return finde(c, JTextField.class, f -> f.getText().startsWith(textAnfang));
    }

    /** The button that has a listener of the class with this name. */
    static JButton mit(Container c, String listener) {
        // Both action and mouse listeners are searched because some buttons, such as the stars,
        // react through a mouse listener. Renaming a listener class breaks the lookup.
        return finde(c, JButton.class, b -> Arrays.stream(b.getActionListeners()).anyMatch(
                l -> l.getClass().getSimpleName().equals(listener)) || Arrays.stream(b.getMouseListeners()).anyMatch(
                        l -> l.getClass().getSimpleName().equals(listener)));
    }

    List<DataboxZeile> zeilen(int tabelle) {
        return c.getData().getTabelle(tabelle, 0).getZeilen();
    }

    static void doppelklick(JTable t) {
        // Aims two pixels inside cell (0, 0) with click count 2 and the left button. dispatchEvent
        // handles the event at once on the calling thread.
        Rectangle r = t.getCellRect(0, 0, true);
        t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 2, false,
                MouseEvent.BUTTON1));
    }

    /** Fills the first text field of the dialog and presses its save button. */
    static Consumer<JDialog> fülle(String text) {
        return d -> {
            // Only an editable field qualifies, so read-only fields in the dialog are skipped.
            finde(d, JTextField.class, f -> f.isEditable()).setText(text);
            knopf(d, "speichern").doClick();
        };
    }

    @Test
    void journalNeuOeffnenDoppelklickLoeschenUndListe() {
        neuerArbeitgeber("Muster AG");
        neuerArbeitgeber("Beispiel GmbH");
        JTable tabelle = finde(journal, JTable.class, x -> true);
        // Two rows in the journal. The three tabs are the journal plus the two edit tabs that stay
        // open after saving.
        assertEquals(2, tabelle.getRowCount());
        assertEquals(3, reiter.getTabCount());

        // filter, refresh clears it, print
        feld(journal, "").setText("muster");
        assertEquals(1, tabelle.getRowCount());
        // Refresh clears the filter, bringing back both rows.
        knopf(journal, "aktualisieren").doClick();
        assertEquals(2, tabelle.getRowCount());
        // The page counter is static, so it is zeroed before this print.
        TestDrucker.gedrucktSeiten = 0;
        knopf(journal, "tabelle_ausdrucken").doClick();
        assertTrue(TestDrucker.gedrucktSeiten > 0);

        // an open employer is selected again, not opened twice
        feld(journal, "").setText("muster");
        tabelle.setRowSelectionInterval(0, 0);
        reiter.setSelectedIndex(0);
        // Muster AG already has a tab, so changing it selects that tab again and the count stays
        // 3.
        knopf(journal, "aendern").doClick();
        assertEquals(3, reiter.getTabCount());
        assertEquals("Muster AG", reiter.getTitleAt(reiter.getSelectedIndex()));

        // closed, it opens again by double-click
        knopf((Container) reiter.getTabComponentAt(reiter.getSelectedIndex()), "schliessen").doClick();
        assertEquals(2, reiter.getTabCount());
        // Reopened by double-click, the tab is appended at the end as index 2.
        doppelklick(tabelle);
        assertEquals(3, reiter.getTabCount());
        assertEquals("Muster AG", reiter.getTitleAt(2));

        // delete asks, removes the row and closes its tab
        tabelle.setRowSelectionInterval(0, 0);
        // The filter still holds "muster". Deleting its only row leaves the table empty, removes
        // the stored row and closes the open tab.
        mitDialogen(() -> knopf(journal, "loeschen").doClick(), antworte(JOptionPane.YES_OPTION));
        assertEquals(1, zeilen(3750).size());
        assertEquals("Beispiel GmbH", zeilen(3750).get(0).get(5));
        assertEquals(2, reiter.getTabCount());
        assertEquals(0, tabelle.getRowCount());
    }

    @Test
    void allgemeinNummerSterneVerzeichnisseLinksUndSpeichern() throws Exception {
        // With prefix "AG-" and a stored "AG-1" in column 4, the new employer's number comes out
        // one higher, "AG-2".
        c.setDBEinstellung("num.praefix.3750", "AG-");
        DataboxZeile alt = c.newDto();
        alt.set(4, "AG-1");
        c.getData().add(3750, alt);
        knopf(journal, "hinzufuegen").doClick();
        CompanyEditPanel edit = (CompanyEditPanel) reiter.getSelectedComponent();
        CompanyEditPanel2 allgemein = finde(edit, CompanyEditPanel2.class, x -> true);
        assertEquals("AG-2", feld(allgemein, "AG-").getText());

        mit(allgemein, "Star3HoverListener").doClick(); // third star
        // empty: website, year of founding, password, login, login link, filter
        List<JTextField> leer = alle(allgemein, JTextField.class, f -> f.getText().isEmpty());
        leer.get(0).setText("www.muster.de");
        List<String> meldungen = new ArrayList<>();
        mitDialogen(() -> mit(allgemein, "WebsiteForwarder").doClick(), merkeMeldung(meldungen));
        assertTrue(meldungen.get(0).contains("http://www.muster.de"), meldungen.get(0));

        // the three dictionaries: category, branch, legal form; a chosen branch goes into the form
        List<String> titel = new ArrayList<>();
        for (String l : Arrays.asList("CategoryDialogForwarder", "BranchDialogForwarder", "LegalFormDialogForwarder")) {
            // Each dictionary's dialog title is recorded. Only the branch dialog makes a choice;
            // the other two are closed unchanged.
            mitDialogen(() -> mit(allgemein, l).doClick(), d -> {
                titel.add(d.getTitle());
                if (l.equals("BranchDialogForwarder")) {
                    finde(d, JTable.class, x -> true).setRowSelectionInterval(1, 1);
                    knopf(d, "auswaehlen").doClick();
                } else {
                    d.dispose();
                }
            });
        }
        assertEquals(Arrays.asList("kategorie", "branche", "rechtsform"), titel);

        // login link opens, login and password are copied
        leer.get(4).setText("login.muster.de");
        leer.get(3).setText("ich");
        leer.get(2).setText("geheim");
        meldungen.clear();
        mitDialogen(() -> mit(allgemein, "OpenLoginLinkListener").doClick(), merkeMeldung(meldungen));
        assertTrue(meldungen.get(0).contains("http://login.muster.de"), meldungen.get(0));
        mit(allgemein, "CopyLoginListener").doClick();
        // Each copy button puts its field's text on the system clipboard, replacing what the
        // previous one put there.
        assertEquals("ich", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        mit(allgemein, "CopyPasswordForwarder").doClick();
        assertEquals("geheim", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

        knopf(edit, "speichern").doClick();
        // Index 1, because the "AG-1" row was stored first. The name was never edited, so it is
        // still the default built from the number.
        DataboxZeile z = zeilen(3750).get(1);
        // Column 12 holds the three stars, 8 the chosen branch, 13 the website and 15 the login.
        assertEquals(Arrays.asList("AG-2", "arbeitgeber AG-2", "medizin", "3", "www.muster.de", "ich"),
                Arrays.asList(z.get(4), z.get(5), z.get(8), z.get(12), z.get(13), z.get(15)));
    }

    @Test
    void schliessenFragtJaSpeichertNeinVerwirft() {
        CompanyEditPanel edit = neuerArbeitgeber("Muster AG");
        // Tab 1 is the only employer tab, next to the journal.
        AbstractButton schliessen = knopf((Container) reiter.getTabComponentAt(1), "schliessen");
        feld(edit, "Muster AG").setText("Muster SE");
        // Answering yes saves the edited name before the tab closes.
        mitDialogen(schliessen::doClick, antworte(JOptionPane.YES_OPTION));
        assertEquals("Muster SE", zeilen(3750).get(0).get(5));
        assertEquals(1, reiter.getTabCount());

        JTable tabelle = finde(journal, JTable.class, x -> true);
        tabelle.setRowSelectionInterval(0, 0);
        knopf(journal, "aendern").doClick();
        edit = (CompanyEditPanel) reiter.getSelectedComponent();
        feld(edit, "Muster SE").setText("Muster KG");
        // Answering no closes the tab just the same but drops the edit, so the stored name stays
        // "Muster SE".
        mitDialogen(knopf((Container) reiter.getTabComponentAt(1), "schliessen")::doClick,
                antworte(JOptionPane.NO_OPTION));
        assertEquals("Muster SE", zeilen(3750).get(0).get(5));
        assertEquals(1, reiter.getTabCount());
    }

    @Test
    void stellenangeboteMitStellenangebotDialog() {
        // The status dictionary and the three combos are set up before the offer dialog, whose
        // fields use them.
        Databox_FarbStatus.init(c, 3712, 0, Arrays.asList(new TmString("versendet", "#B22222", "J", "10"),
                new TmString("abgeschlossen", "#32CD32", "N", "40")));
        Databox_Combobox.initTabelleCombo(c, 3713, 0, "1.01", Arrays.asList("unbefristet", "befristet"));
        Databox_Combobox.initTabelleCombo(c, 3714, 0, "1.01", null);
        Databox_Combobox.initTabelleCombo(c, 3715, 0, "1.01", null);
        CompanyEditPanel edit = neuerArbeitgeber("Muster AG");
        CompanyEditPanel2 allgemein = finde(edit, CompanyEditPanel2.class, x -> true);
        StellenangebotDialog d = öffne(mit(allgemein, "CreateStellenangebotAction")::doClick, StellenangebotDialog.class);
        DialogEinstellungenDict frist = öffne(mit(d, "StellenangebotDeadlineFolderListener")::doClick,
                DialogEinstellungenDict.class);
        aufEdt(() -> {
            finde(frist, JTable.class, x -> true).setRowSelectionInterval(0, 0);
            knopf(frist, "auswaehlen").doClick();
            // Read after the dictionary choice; the first empty field is the offer's name and the
            // last one the URL.
            List<JTextField> leer = alle(d, JTextField.class, f -> f.getText().isEmpty()); // name ... URL
            leer.get(0).setText("Schreiner");
            leer.get(leer.size() - 1).setText("jobs.muster.de");
        });
        // Queued so meldung() can pick up the message the URL button shows.
        SwingUtilities.invokeLater(mit(d, "StellenangebotUrlListener")::doClick);
        assertTrue(meldung().contains("http://jobs.muster.de"));
        aufEdt(() -> knopf(d, "speichern").doClick());
        DataboxZeile z = zeilen(3710).get(0);
        // A new offer gets status "versendet" together with that entry's colour. Columns 17 and 19
        // hold the employer's id and name.
        assertEquals(Arrays.asList("Schreiner", "versendet", "#B22222", "befristet", "" + edit.getObj().getId(),
                "Muster AG"), Arrays.asList(z.get(5), z.get(6), z.get(7), z.get(11), z.get(17), z.get(19)));

        JTable tabelle = finde(allgemein, JTable.class, x -> true);
        tabelle.setRowSelectionInterval(0, 0);
        StellenangebotDialog d2 = öffne(() -> doppelklick(tabelle), StellenangebotDialog.class);
        aufEdt(() -> {
            feld(d2, "Schreiner").setText("Tischler");
            // The status box is found by its current value. Changing it to "abgeschlossen" also
            // changes the stored colour.
            finde(d2, JComboBox.class, b -> "versendet".equals(b.getSelectedItem())).setSelectedItem("abgeschlossen");
            knopf(d2, "speichern").doClick();
        });
        assertEquals(Arrays.asList("Tischler", "abgeschlossen", "#32CD32"),
                Arrays.asList(zeilen(3710).get(0).get(5), zeilen(3710).get(0).get(6), zeilen(3710).get(0).get(7)));
        tabelle.setRowSelectionInterval(0, 0);
        mitDialogen(() -> mit(allgemein, "DeleteRowsAction").doClick(), antworte(JOptionPane.YES_OPTION));
        assertEquals(0, zeilen(3710).size());

        // a job offer of an employer that is not saved yet
        knopf(journal, "hinzufuegen").doClick();
        CompanyEditPanel2 neu = finde((Container) reiter.getSelectedComponent(), CompanyEditPanel2.class, x -> true);
        StellenangebotDialog d3 = öffne(mit(neu, "CreateStellenangebotAction")::doClick, StellenangebotDialog.class);
        aufEdt(() -> {
            alle(d3, JTextField.class, f -> f.getText().isEmpty()).get(0).setText("Maler");
            knopf(d3, "speichern").doClick();
        });
        assertEquals("Maler", zeilen(3710).get(0).get(5));
    }

    @Test
    void ansprechpartnerMitFotoDetailsUndTrenner() throws Exception {
        CompanyEditPanel edit = neuerArbeitgeber("Muster AG");
        ContactPanel ansprechpartner = finde(edit, ContactPanel.class, x -> true);
        File bild = tmp.resolve("foto.png").toFile();
        // A small 60 by 90 PNG written to disk serves as the contact photo.
        ImageIO.write(new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB), "png", bild);
        PhotoEditDialog pe = öffne(mit(ansprechpartner, "NewWindowAction")::doClick, PhotoEditDialog.class);
        // Index 1 of the empty fields is the first name, which is stored in column 6.
        aufEdt(() -> alle(pe, JTextField.class, f -> f.getText().isEmpty()).get(1).setText("Erika")); // name1
        // The choose button is queued because the file chooser it opens is modal. The test waits
        // for that chooser, then answers it on the event thread.
        SwingUtilities.invokeLater(knopf(pe, "auswaehlen...")::doClick);
        JDialog chooser = warteAufDialog(x -> !alle(x, JFileChooser.class, y -> true).isEmpty());
        aufEdt(() -> waehleDatei(bild).accept(chooser));
        aufEdt(() -> knopf(pe, "speichern").doClick());
        DataboxZeile k = zeilen(3770).get(0);
        // Column 6 holds the name and column 16 the id of the owning employer.
        assertEquals(Arrays.asList("Erika", "" + edit.getObj().getId()), Arrays.asList(k.get(6), k.get(16)));

        // the selected contact is shown with its photo; edited by double-click
        JTable tabelle = finde(ansprechpartner, JTable.class, x -> true);
        tabelle.setRowSelectionInterval(0, 0);
        // Selecting the row shows the contact's details: one field with the name and one photo
        // pane.
        assertEquals(1, alle(ansprechpartner, JTextField.class, f -> f.getText().equals("Erika")).size());
        assertEquals(1, alle(ansprechpartner, ScalablePane.class, x -> true).size());
        PhotoEditDialog pe2 = öffne(() -> doppelklick(tabelle), PhotoEditDialog.class);
        aufEdt(() -> {
            feld(pe2, "Erika").setText("Erika M.");
            knopf(pe2, "speichern").doClick();
        });
        assertEquals("Erika M.", zeilen(3770).get(0).get(6));

        // the divider position is kept
        finde(ansprechpartner, JSplitPane.class, x -> true).setDividerLocation(321);
        assertEquals(321, c.getDBEinstellungInt("27.bewe.arbg.ansp"));
        assertEquals(321, finde(new ContactPanel(c, edit, edit.getObj(), 1), JSplitPane.class, x -> true)
                .getDividerLocation());

        tabelle.setRowSelectionInterval(0, 0);
        mitDialogen(() -> mit(ansprechpartner, "DeleteSelectedRowsAction").doClick(), antworte(JOptionPane.YES_OPTION));
        assertEquals(0, zeilen(3770).size());
    }

    @Test
    void adressenMitarbeiterUndUmsatz() {
        CompanyEditPanel edit = neuerArbeitgeber("Muster AG");
        int id = edit.getObj().getId();
        AdressenPanel adressen = finde(edit, AdressenPanel.class, x -> true);
        // fülle types into the dialog's first editable field and saves. The double-click opens the
        // same row again, so there is still one row, now "Werk 2".
        mitDialogen(() -> mit(adressen, "AddAdresseAction").doClick(), fülle("Zentrale"));
        JTable tabelle = finde(adressen, JTable.class, x -> true);
        tabelle.setRowSelectionInterval(0, 0);
        mitDialogen(() -> doppelklick(tabelle), fülle("Werk 2"));
        assertEquals(1, zeilen(3755).size());
        assertEquals("Werk 2", zeilen(3755).get(0).get(4));
        // Column 15 links the address to the employer's id.
        assertEquals("" + id, zeilen(3755).get(0).get(15));
        tabelle.setRowSelectionInterval(0, 0);
        mitDialogen(() -> mit(adressen, "DeleteRowsListener").doClick(), antworte(JOptionPane.YES_OPTION));
        assertEquals(0, zeilen(3755).size());

        MerkmalePanel merkmale = finde(edit, MerkmalePanel.class, x -> true);
        mitDialogen(() -> mit(merkmale, "NewEntryAction").doClick(), fülle("120"));
        // The two new-entry actions fill separate tables: 3756 gets "120" with the employer id in
        // column 3, and 3757 gets the second value.
        mitDialogen(() -> mit(merkmale, "NewEntryAltAction").doClick(), fülle("5000000"));
        assertEquals(Arrays.asList("120", "" + id), Arrays.asList(zeilen(3756).get(0).get(4), zeilen(3756).get(0).get(3)));
        // EditRowAction changes the 3756 row and leaves 3757 untouched.
        mitDialogen(() -> mit(merkmale, "EditRowAction").doClick(), fülle("150"));
        assertEquals("150", zeilen(3756).get(0).get(4));
        assertEquals("5000000", zeilen(3757).get(0).get(4));
        // Each figure table has its own delete action, and each one asks first.
        mitDialogen(() -> mit(merkmale, "DeleteMitarbeiterRowsAction").doClick(), antworte(JOptionPane.YES_OPTION));
        mitDialogen(() -> mit(merkmale, "DeleteRowsAltAction").doClick(), antworte(JOptionPane.YES_OPTION));
        assertEquals(0, zeilen(3756).size() + zeilen(3757).size());
    }

    @Test
    void beschreibungDokumenteUndFotos() throws Exception {
        CompanyEditPanel edit = neuerArbeitgeber("Muster AG");
        finde(finde(edit, DescriptionPanel.class, x -> true), JTextArea.class, x -> true).setText("Familienbetrieb");
        // The description text is saved into column 6.
        knopf(edit, "speichern").doClick();
        assertEquals("Familienbetrieb", zeilen(3750).get(0).get(6));

        File datei = tmp.resolve("vertrag.txt").toFile();
        Files.writeString(datei.toPath(), "Vertrag");
        PanelDateien dokumente = finde(edit, PanelDateien.class, x -> true);
        // Adding a file stores a row in table 10220 whose column 1 holds the employer's id.
        dokumente.dateiHinzufuegen(datei);
        assertEquals("" + edit.getObj().getId(), zeilen(10220).get(0).get(1));
        finde(dokumente, JTable.class, x -> true).setRowSelectionInterval(0, 0);
        mitDialogen(knopf(dokumente, "loeschen")::doClick, antworte(JOptionPane.YES_OPTION));
        assertEquals(0, zeilen(10220).size());

        File bild = tmp.resolve("foto.png").toFile();
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", bild);
        TmPanelFotos fotos = finde(edit, TmPanelFotos.class, x -> true);
        // A photo is stored in table 3754 with the employer's id in column 0.
        fotos.fotoHinzufuegen(bild);
        assertEquals("" + edit.getObj().getId(), zeilen(3754).get(0).get(0));
        mitDialogen(knopf(fotos, "loeschen")::doClick, antworte(JOptionPane.YES_OPTION));
        assertEquals(0, zeilen(3754).size());
    }

    @Test
    void druckansichtDemoSperreUndPdf() throws Exception {
        CompanyEditPanel edit = neuerArbeitgeber("Muster AG");
        PrintPreviewPanel vorschau = finde(edit, PrintPreviewPanel.class, x -> true);
        // The preview renders the delivery templates with the employer's data, so the document
        // text contains the name.
        vorschau.refreshPreview();
        assertTrue(alle(vorschau, org.xhtmlrenderer.simple.XHTMLPanel.class, x -> true).get(0).getDocument()
                .getDocumentElement().getTextContent().contains("Muster AG"));

        List<String> meldungen = new ArrayList<>();
        mitDialogen(knopf(vorschau, "drucken")::doClick, merkeMeldung(meldungen));
        mitDialogen(knopf(vorschau, "speichern_in_pdf-format")::doClick, merkeMeldung(meldungen));
        // Both the print button and the PDF button answer only with the message "demo_v".
        assertEquals(Arrays.asList("demo_v", "demo_v"), meldungen);

        // createPdfFile still writes a PDF when called directly and returns its path.
        try (PDDocument pdf = PDDocument.load(new File(vorschau.createPdfFile()))) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Muster AG"));
        }
        // a name with "&" goes into the PDF as typed
        feld(edit, "Muster AG").setText("Muster & Co");
        try (PDDocument pdf = PDDocument.load(new File(vorschau.createPdfFile()))) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Muster & Co"));
        }
    }
}
