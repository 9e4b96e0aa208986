/*
 * Drives the agency tab and its agency dialog through the real Swing UI on the event thread. Each
 * test gets a fresh Controller on its own temporary folder, with the tables the panel and dialog
 * read already laid out, then clicks buttons, sends mouse events and answers modal dialogs through
 * the TestHilfe helpers. The first test covers the list: numbering of new agencies, filter, menus,
 * print and export, editing, and confirmed deletion, all checked against both the JTable and the
 * rows stored in table 3775. The second covers one agency dialog: its checks, link buttons,
 * clipboard copies, a contact with photo and job title in table 3770, and saving under the
 * proposed number.
 */
package alberix.contact;

import static alberix.TestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alberix.ContactTableLayout;
import alberix.TestHilfe;
import alberix.FirmenTabellen;
import alberix.photodialog.PhotoEditDialog;
import stubs.drucker.TestDrucker;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/** Tab Vermittlungsseiten and the agency dialog with its contacts. */
class VermittlungPanelTest {

    /**
     * A new folder per test, so no stored rows or settings carry over from one test to the next.
     */
    @TempDir
    Path tmp;

    /**
     * Set anew before every test by tabellen and shared by the helpers and both tests.
     */
    private Controller c;

    @BeforeEach
    void tabellen() {
        // JUnit runs this before every test, so the panel built later in zeigePanel finds all
        // these tables already laid out.
        c = neuerController(tmp);
        // Table 3775 is set up in art 0 and 1; the tests read their agency rows from art 0.
        FirmenTabellen.initTables(c, 3775, 0);
        FirmenTabellen.initTables(c, 3775, 1);
        // The contact table 3770 is laid out for arts 0, 1 and 2; the contact checks read art 0.
        for (int art = 0; art < 3; art++) {
            ContactTableLayout.ensureTableSetup(c, 3770, art);
        }
        Databox_Combobox.initTabelleCombo(c, 3771, 0, "1.01", null);
    }

    @AfterEach
    void schliessen() {
        // JUnit runs this after every test, passed or failed.
        schliesseFenster();
    }

    /** The tab as the main window shows it. */
    private VermittlungPanel zeigePanel() {
        // A one-element array lets the lambda that runs on the event thread hand the new panel
        // back, since a lambda may only capture effectively final locals.
        VermittlungPanel[] p = new VermittlungPanel[1];
        // The panel is built and shown inside aufEdt; showing it in a sized frame gives the table
        // real cell rectangles for the mouse events sent later.
        aufEdt(() -> {
            p[0] = new VermittlungPanel(c, 0);
            JFrame f = new JFrame();
            f.add(p[0]);
            f.setSize(900, 500);
            f.setVisible(true);
        });
        return p[0];
    }

    /** Handler: types the name into the agency dialog and saves. */
    private static Consumer<JDialog> nenne(String name) {
        // Used as the answer to every agency dialog the first test opens, whether for adding or
        // editing.
        return d -> {
            text(d, "nameField").setText(name);
            knopf(d, "speichern").doClick();
        };
    }

    /** A text field of the form (they have no label of their own). */
    private static JTextField text(Object form, String name) {
        return feld(form, name);
    }

    private static JPopupMenu offenesMenue() {
        // The open popup is the first element of the menu selection path, so this only works while
        // a menu is showing; the test clears the path before opening the next one.
        return (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    }

    @Test
    void listeAnlegenAendernLoeschenUndListenfunktionen() throws Exception {
        VermittlungPanel p = zeigePanel();
        mitDialogen(() -> knopf(p, "hinzufuegen").doClick(), nenne("Jobbörse Nord"));
        mitDialogen(() -> knopf(p, "hinzufuegen").doClick(), nenne("Stellenmarkt Süd"));
        List<String> nummern = new ArrayList<>();
        // Column 4 of each stored row holds the agency's number: the first one added gets "1", the
        // second "2".
        c.getData().getTabelle(3775, 0).getZeilen().forEach(z -> nummern.add(z.get(4)));
        assertEquals(Arrays.asList("1", "2"), nummern);
        assertEquals(2, p.table.getRowCount());

        // filter, refresh clears it
        JTextField filter = feld(p, "filterField");
        // The lower-case "süd" still matches "Stellenmarkt Süd", so one of the two rows stays
        // visible.
        aufEdt(() -> filter.setText("süd"));
        assertEquals(1, p.table.getRowCount());
        // The refresh button both empties the filter and shows all rows again.
        aufEdt(() -> knopf(p, "aktualisieren").doClick());
        assertEquals("", filter.getText());
        assertEquals(2, p.table.getRowCount());

        // settings popup and context menu
        aufEdt(() -> knopf(p, "tabelleneinstellungen").doClick());
        assertEquals(2, offenesMenue().getComponentCount());
        aufEdt(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            Rectangle r = p.table.getCellRect(1, 0, true);
            // A right-button press flagged as popup trigger on row 1 opens the context menu and
            // also selects that row, as checked below.
            p.table.dispatchEvent(new MouseEvent(p.table, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 5, r.y + 5, 1, true,
                    MouseEvent.BUTTON3));
        });
        List<String> eintraege = new ArrayList<>();
        // The item texts are collected in the order the popup holds them, so the expected list
        // also fixes the menu order.
        for (JMenuItem m : alle(offenesMenue(), JMenuItem.class, m -> true)) {
            eintraege.add(m.getText());
        }
        assertEquals(Arrays.asList("hinzufuegen", "aendern", "loeschen", "einstellungen"), eintraege);
        assertEquals(1, p.table.getSelectedRow());
        aufEdt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());

        // print, CSV, PDF
        int seiten = TestDrucker.gedrucktSeiten;
        aufEdt(() -> knopf(p, "tabelle_ausdrucken").doClick());
        assertTrue(TestDrucker.gedrucktSeiten > seiten);
        File csv = tmp.resolve("liste.csv").toFile();
        // waehleDatei answers the file chooser with the given target file.
        mitDialogen(() -> knopf(p, "tabelle_in_csv-format_exportieren").doClick(), waehleDatei(csv));
        assertTrue(Files.readString(csv.toPath()).contains("Stellenmarkt Süd"));
        File pdf = tmp.resolve("liste.pdf").toFile();
        mitDialogen(() -> knopf(p, "tabelle_als_pdf-datei_abspeichern").doClick(), waehleDatei(pdf));
        // Reading as ISO-8859-1 maps every byte to one character, so the binary PDF body decodes
        // without error and the "%PDF" header can be checked.
        assertTrue(Files.readString(pdf.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // edit by button and by double-click
        aufEdt(() -> p.table.setRowSelectionInterval(0, 0));
        // The row object is fetched before editing; the edit writes the new name into column 5 of
        // this same object.
        DataboxZeile erste = p.tableModel.getObjNachIndex(0);
        mitDialogen(() -> knopf(p, "aendern").doClick(), nenne("Erste"));
        assertEquals("Erste", erste.get(5));
        aufEdt(() -> p.table.setRowSelectionInterval(1, 1));
        DataboxZeile zweite = p.tableModel.getObjNachIndex(1);
        mitDialogen(() -> {
            Rectangle r = p.table.getCellRect(1, 0, true);
            // A left click with click count 2 on row 1 opens the edit dialog for that row.
            p.table.dispatchEvent(new MouseEvent(p.table, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 2, false,
                    MouseEvent.BUTTON1));
        }, nenne("Zweite"));
        assertEquals("Zweite", zweite.get(5));

        // delete asks first
        aufEdt(() -> p.table.setRowSelectionInterval(0, 0));
        // Answering NO keeps both rows; the YES answer next removes one from the table and from
        // storage.
        mitDialogen(() -> knopf(p, "loeschen").doClick(), antworte(JOptionPane.NO_OPTION));
        assertEquals(2, p.table.getRowCount());
        mitDialogen(() -> knopf(p, "loeschen").doClick(), antworte(JOptionPane.YES_OPTION));
        assertEquals(1, p.table.getRowCount());
        assertEquals(1, c.getData().getTabelle(3775, 0).getZeilen().size());
    }

    @Test
    void vermittlungsseiteMitAnsprechpartnern() throws Exception {
        // A stored agency numbered "1" makes the dialog propose "2" and lets the test use "1" as a
        // taken number.
        DataboxZeile alt = c.newDto();
        alt.set(4, "1");
        alt.set(5, "Alt");
        c.getData().add(3775, alt);
        VermittlungPanel p = zeigePanel();
        // öffne clicks the button and returns the ContactDialog while it is still open.
        ContactDialog d = öffne(knopf(p, "hinzufuegen")::doClick, ContactDialog.class);
        JTextField nummer = feld(d, "numberField");
        JTextField name = feld(d, "nameField");
        assertEquals("2", nummer.getText());

        // an empty name and a taken number are refused
        aufEdt(() -> nummer.setText("1"));
        // The click goes through invokeLater because it shows a modal message that would block a
        // call made inside aufEdt; meldung then returns that message's text.
        SwingUtilities.invokeLater(knopf(d, "speichern")::doClick);
        String fehler = meldung();
        // Both refusals arrive in one message: the empty name and the number "1" already held by
        // "Alt".
        assertTrue(fehler.contains("das_feld_darf_nicht_leer_sein"));
        assertTrue(fehler.contains("der_wert_ist_bereits_vergeben"));
        assertTrue(d.isShowing());

        // website and login link: no browser here, the error names the URL
        aufEdt(() -> {
            text(d, "urlField").setText("www.example.invalid");
            text(d, "loginLinkField").setText("https://login.example.invalid");
        });
        SwingUtilities.invokeLater(TestHilfe.<AbstractButton>feld(d, "openUrlButton")::doClick);
        assertTrue(meldung().contains("http://www.example.invalid"));
        SwingUtilities.invokeLater(TestHilfe.<AbstractButton>feld(d, "loginLinkButton")::doClick);
        assertTrue(meldung().contains("https://login.example.invalid"));

        // login and password to the clipboard
        aufEdt(() -> {
            text(d, "loginField").setText("ich");
            text(d, "passwordField").setText("geheim");
            TestHilfe.<AbstractButton>feld(d, "copyLoginButton").doClick();
        });
        // Each copy button puts its field's text on the system clipboard.
        assertEquals("ich", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        aufEdt(() -> TestHilfe.<AbstractButton>feld(d, "copyPasswordButton").doClick());
        assertEquals("geheim", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

        // a contact with a photo and a new job title from the dictionary
        File bild = tmp.resolve("foto 1.png").toFile();
        // A 600x900 image; its preview read back later is 400 pixels high.
        ImageIO.write(new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB), "png", bild);
        PhotoEditDialog pe = öffne(knopf(d, "hinzufuegen")::doClick, PhotoEditDialog.class);
        aufEdt(() -> text(pe, "name1Field").setText("Meier"));
        SwingUtilities.invokeLater(knopf(pe, "auswaehlen...")::doClick);
        // The file chooser runs in its own dialog, found by the JFileChooser inside it.
        JDialog chooser = warteAufDialog(x -> !alle(x, JFileChooser.class, y -> true).isEmpty());
        aufEdt(() -> waehleDatei(bild).accept(chooser));
        // The browse button opens the job-title dictionary; an entry added there and chosen with
        // auswaehlen becomes the combo's selection.
        DialogEinstellungenDict dict = öffne(TestHilfe.<AbstractButton>feld(pe, "browseButton")::doClick,
                DialogEinstellungenDict.class);
        DialogEinstellung_Edit eintrag = öffne(knopf(dict, "hinzufuegen")::doClick, DialogEinstellung_Edit.class);
        aufEdt(() -> {
            finde(eintrag, JTextField.class, x -> true).setText("Personalreferentin");
            knopf(eintrag, "speichern").doClick();
        });
        aufEdt(() -> knopf(dict, "auswaehlen").doClick());
        assertEquals("Personalreferentin", TestHilfe.<JComboBox<?>>feld(pe, "taetigkeitCombo").getSelectedItem());
        // A ScalablePane in the form shows the chosen photo is previewed.
        assertFalse(alle(pe, ScalablePane.class, x -> true).isEmpty());
        aufEdt(() -> knopf(pe, "speichern").doClick());

        JTable kontakte = d.contactTable;
        assertEquals(1, kontakte.getRowCount());
        DataboxZeile k = d.tableModel.getObjNachIndex(0);
        // Column 6 holds the contact's name, column 9 the job title and column 17 the id of the
        // agency the contact belongs to.
        assertEquals(Arrays.asList("Meier", "Personalreferentin", "" + d.id),
                Arrays.asList(k.get(6), k.get(9), k.get(17)));
        // Column 19 names the photo copied into the image folder and column 20 its preview.
        assertTrue(new File(c.getImageVerz(), k.get(19)).exists());
        BufferedImage vorschau = ImageIO.read(new File(c.getImageVerz(), k.get(20)));
        assertEquals(400, vorschau.getHeight());

        // edit the contact; the refresh button keeps the site's number
        aufEdt(() -> kontakte.setRowSelectionInterval(0, 0));
        PhotoEditDialog pe2 = öffne(TestHilfe.<AbstractButton>feld(d, "editButton")::doClick, PhotoEditDialog.class);
        aufEdt(() -> {
            text(pe2, "name1Field").setText("Müller");
            knopf(pe2, "speichern").doClick();
            // The number field was last set to "1"; it is set back to "2" so the check after
            // refresh shows the refresh left it alone.
            nummer.setText("2");
            TestHilfe.<AbstractButton>feld(d, "refreshButton").doClick();
        });
        // The edit is already stored in table 3770 under the contact's id.
        assertEquals("Müller", c.getData().getTabelle(3770, 0).getObjById(k.getId()).get(6));
        assertEquals("2", nummer.getText());

        // delete the contact
        aufEdt(() -> kontakte.setRowSelectionInterval(0, 0));
        // The delete click shows a modal confirmation, so it is queued and answered through
        // beantworte.
        SwingUtilities.invokeLater(TestHilfe.<AbstractButton>feld(d, "deleteButton")::doClick);
        beantworte(antworte(JOptionPane.YES_OPTION));
        assertEquals(0, kontakte.getRowCount());
        assertTrue(c.getData().getTabelle(3770, 0).getZeilen().isEmpty());

        // save the site
        aufEdt(() -> {
            name.setText("Neu");
            // Saving with a name closes the dialog, adds the second row and stores the site under
            // its id with number "2".
            knopf(d, "speichern").doClick();
        });
        assertFalse(d.isShowing());
        assertEquals(2, p.table.getRowCount());
        assertEquals("2", c.getData().getTabelle(3775, 0).getObjById(d.id).get(4));
    }
}
