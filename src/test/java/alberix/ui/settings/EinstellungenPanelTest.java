/*
 * Tests the settings panel over a controller built in a temporary directory, whose dictionary
 * tables are filled first by einrichten. Each test builds the panel through neuesPanel, which
 * records every tab index its callback receives and selects that tab in the tree. One test adds an
 * entry on each tree page; the other drives the menu's pages, wizard and language choice.
 */
package alberix.ui.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alberix.BeweController;
import alberix.TestHilfe;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.tmUtils.TmString;

/** The settings tab and its menu. */
class EinstellungenPanelTest {

    /** The dictionaries AlbeRix sets up, in its order. */
    static final int[] WOERTERBUECHER = { 3701, 3712, 3713, 3714, 3715, 3751, 3752, 3753, 3771, 3792, 3796, 1014,
            1040, 10014, 10015, 1551 };

    /**
     * JUnit supplies this directory to each test, so the controller's data does not carry over
     * between tests.
     */
    @TempDir
    Path tmp;

    /**
     * Tab indices passed to the panel's open callback, in call order; the menu test checks their
     * count and last value.
     */
    final List<Integer> geoeffnet = new ArrayList<>();
    /**
     * Kept as a field rather than a local because the callback lambda reads it, and it is only
     * assigned once the constructor returns.
     */
    EinstellungenPanel panel;

    @AfterEach
    void spracheZurueck() {
        // The language test sets this static value to "en", so it is reset here to keep it from
        // leaking into later tests.
        TmTemplate.ARGS_LANG = "de";
    }

    BeweController einrichten() {
        BeweController c = TestHilfe.neuerController(tmp);
        for (int nr : WOERTERBUECHER) {
            if (nr != 3712) {
                // Only 3713 starts with two entries; the final check in the page test relies on
                // them.
                Databox_Combobox.initTabelleCombo(c, nr, 0, "1.01", nr == 3713 ? Arrays.asList("unbefristet", "befristet") : null);
            }
        }
        List<TmString> status = Arrays.asList(new TmString("versendet", "#B22222", "J", "10"),
                new TmString("abgeschlossen", "#32CD32", "N", "40"));
        // 3712 is a colour-status table, so it is set up here with both index 0 and 1 instead of
        // as a combo.
        Databox_FarbStatus.init(c, 3712, 0, status);
        Databox_FarbStatus.init(c, 3712, 1, status);
        return c;
    }

    EinstellungenPanel neuesPanel(BeweController c, List<String> sprachen) {
        panel = new EinstellungenPanel(c, tab -> {
            geoeffnet.add(tab);
            panel.selectInJTree(tab);
        }, sprachen);
        return panel;
    }

    static PE_TAB sichtbareSeite(EinstellungenPanel p) {
        // Returns the PE_TAB that TestHilfe.finde locates with isVisible true, which is the page
        // the tree or menu just selected.
        return TestHilfe.finde(p, PE_TAB.class, PE_TAB::isVisible);
    }

    @Test
    void jedeSeiteOeffnetIhrWoerterbuchUndNimmtEinenEintragAuf() {
        BeweController c = einrichten();
        neuesPanel(c, null);
        assertEquals("einstellungen", EinstellungenPanel.K_NAME);
        assertEquals(WOERTERBUECHER.length, panel.tree.getModel().getChildCount(panel.tree.getModel().getRoot()));
        for (int i = 0; i < WOERTERBUECHER.length; i++) {
            panel.selectInJTree(i);
            PE_TAB seite = sichtbareSeite(panel);
            String text = "neu " + i;
            TestHilfe.mitDialogen(() -> TestHilfe.knopf(seite, "hinzufuegen").doClick(), d -> {
                TestHilfe.finde(d, JTextField.class, f -> true).setText(text);
                TestHilfe.knopf(d, "speichern").doClick();
            });
            // Only table 0 of each dictionary is checked, and the new text is expected in column
            // 2.
            List<DataboxZeile> zeilen = c.getData().getTabelle(WOERTERBUECHER[i], 0).getZeilen();
            assertTrue(zeilen.stream().anyMatch(z -> z.get(2).equals(text)), "Seite " + i);
            assertEquals(zeilen.size(), TestHilfe.finde(seite, JTable.class, t -> true).getRowCount(), "Seite " + i);
        }
        // 3713 ends with 3 rows: the 2 entries from einrichten plus the 1 added on its page.
        assertEquals(3, c.getData().getTabelle(3713, 0).getZeilen().size());
    }

    @Test
    void menueOeffnetDieSeitenUndDenAssistentenUndWaehltDieSprache() {
        BeweController c = einrichten();
        JMenu menu = neuesPanel(c, Arrays.asList("en", "de")).getMenu();
        for (int i = 0; i < WOERTERBUECHER.length; i++) {
            menu.getItem(i).doClick();
            assertEquals(menu.getItem(i).getText(), sichtbareSeite(panel).getTitle());
        }
        assertEquals(WOERTERBUECHER.length, geoeffnet.size());
        // With 16 dictionaries, the 16th call carries index 15.
        assertEquals(WOERTERBUECHER.length - 1, (int) geoeffnet.get(WOERTERBUECHER.length - 1));

        // the company-data wizard again, twice: its pages without the language page; the new address is the standard
        JMenuItem assistent = menu.getItem(WOERTERBUECHER.length + 1);
        List<String> titel = new ArrayList<>();
        for (int n = 0; n < 2; n++) {
            TestHilfe.mitDialogen(assistent::doClick, d -> {
                titel.add(TestHilfe.finde(d.getContentPane(), JLabel.class, l -> true).getText());
                TestHilfe.knopf(d, "fertig").doClick();
            });
        }
        assertEquals(List.of("eigene_adresse", "eigene_adresse"), titel);
        List<DataboxZeile> adressen = c.getData().getTabelle(10007, 0).getZeilen();
        // After two wizard runs, only the second address is marked "J" in column 4.
        assertEquals("N", adressen.get(0).get(4));
        assertEquals("J", adressen.get(1).get(4));
        assertEquals("standard (2)", adressen.get(1).get(5));
        assertEquals(2, c.getData().getTabelle(10011, 0).getZeilen().size());
        assertEquals(2, c.getData().getTabelle(10033, 0).getZeilen().size());

        JMenu sprache = (JMenu) menu.getItem(WOERTERBUECHER.length + 2);
        // Item 0 is "en" because the language list passed to neuesPanel starts with it.
        sprache.getItem(0).doClick();
        assertEquals("en", TmTemplate.ARGS_LANG);
        assertEquals("en", c.getData().getEinstellungen().getEinstellung("sprache"));
        // Built with a null language list, the menu ends at the wizard with 18 items and has no
        // language submenu.
        assertEquals(WOERTERBUECHER.length + 2, neuesPanel(c, null).getMenu().getItemCount());
    }
}
