/*
 * Checks the table set-up helpers on a new store: layout versions, sort orders, seeded rows and
 * combo contents. It then checks that a second Controller on the same directory reads back rows,
 * settings, templates and the id counter. Finally it checks the list model's sorting, visible
 * columns and filters. Each test builds its own store through TestHilfe.neuerController in its own
 * temp directory, so the tests share no data.
 */
package alberix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alberix.tabellen.AnsprechpartnerTabellen;
import alberix.tabellen.VermittlungsTabellen;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmString;

/** The table set-up at start, the store and the trial rule. */
class TabellenSetupTest {

    @TempDir
    Path tmp;

    @Test
    void setupAufNeuemVerzeichnisLegtLayoutsStandardwerteUndAnschreibenAn() {
        Controller c = TestHilfe.neuerController(tmp);
        AufgabenTabellen.initTabelle(c, 3700, 0);
        AnschreibenTabellen.initTables(c, 3793, 0);
        AnschreibenTabellen.initTables(c, 3793, 1);
        VermittlungsTabellen.initTabelle(c, 10000, 2);
        AnsprechpartnerTabellen.initTabelle(c, 10007, 0);
        Databox_Combobox.initTabelleCombo(c, 3713, 0, "1.01", Arrays.asList("unbefristet", "befristet"));

        // After initTabelle the column layout of table 3700 is expected at version 1.04.
        assertEquals("1.04", c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(3700, 0).getVersion());
        assertNotNull(c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10000, 2));
        List<DataboxZeile> briefe = c.getData().getTabelle(3793, 0).getZeilen();
        // The letter set-up seeds exactly one row, with "J" in column 6 and "anschreiben 1" in
        // column 5.
        assertEquals(1, briefe.size());
        assertEquals("J", briefe.get(0).get(6));
        assertEquals("anschreiben 1", briefe.get(0).get(5));

        JComboBox<String> combo = new JComboBox<>();
        // Column 2 of table 3713 fills the combo. A leading empty entry is expected, then the
        // values sorted, so "befristet" comes before "unbefristet" although it was seeded second.
        Databox_Combobox.fillComboAusDatabox(c, combo, 3713, 0, 2);
        assertEquals(Arrays.asList("", "befristet", "unbefristet"),
                Arrays.asList(combo.getItemAt(0), combo.getItemAt(1), combo.getItemAt(2)));

        // a second start neither seeds again nor adds a second letter
        Databox_Combobox.initTabelleCombo(c, 3713, 0, "1.01", Arrays.asList("unbefristet", "befristet"));
        AnschreibenTabellen.initTables(c, 3793, 0);
        assertEquals(2, c.getData().getTabelle(3713, 0).getZeilen().size());
        assertEquals(1, c.getData().getTabelle(3793, 0).getZeilen().size());
    }

    @Test
    void zweiterControllerLiestZeileLayoutEinstellungUndVorlage() {
        Controller c = TestHilfe.neuerController(tmp);
        // A fresh directory gives a new store; the second controller below must see it as
        // existing.
        assertTrue(c.getData().isNeu());
        AufgabenTabellen.initTabelle(c, 3700, 1);
        DataboxZeile z = c.newDto();
        z.set(4, "Anrufen");
        z.set(8, 17);
        c.getData().add(3700, z);
        c.setDBEinstellung("num.nummer.3700", 5);
        c.getData().getDataVorlagen().initVorlagen(c, Arrays.asList(new TmString("delivery", "<html/>")));
        c.getData().getEinstellungen().setEinstellung("verz.fotos", "/x");

        Controller c2 = new Controller("tm27_bewe", "V2.01.09");
        assertFalse(c2.getData().isNeu());
        DataboxZeile gelesen = c2.getData().getTabelle(3700, 0).getObjById(z.getId());
        assertEquals("Anrufen", gelesen.get(4));
        // The int 17 written in column 8 reads back as the string "17", and the never-set column
        // 20 reads as "" rather than null.
        assertEquals("17", gelesen.get(8));
        assertEquals("", gelesen.get(20));
        assertEquals(5, c2.getDBEinstellungInt("num.nummer.3700"));
        // A setting that was never written reads as null.
        assertNull(c2.getDBEinstellung("num.praefix.3700"));
        assertEquals("<html/>", c2.getData().getDataVorlagen().getVorlageTxt("delivery"));
        assertEquals("/x", c2.getData().getEinstellungen().getEinstellung("verz.fotos"));
        assertEquals("1.04", c2.getData().getTabellenSpalten().getTabellenColumnNachTabNr(3700, 1).getVersion());
        // New ids continue above the stored ones, so the id counter is persisted too.
        assertTrue(c2.newDto().getId() > z.getId());
    }

    @Test
    void listeFiltertSortiertUndZeigtSichtbareSpalten() {
        Controller c = TestHilfe.neuerController(tmp);
        FirmenTabellen.initTables(c, 3775, 0);
        // The numbers are strings "2", "10" and "1". A numeric descending sort gives 10, 2, 1,
        // while a text sort would put "2" first.
        for (String[] w : new String[][] { { "2", "Beta" }, { "10", "Alpha" }, { "1", "Gamma" } }) {
            DataboxZeile z = c.newDto();
            z.set(4, w[0]);
            z.set(5, w[1]);
            c.getData().add(3775, z);
        }
        PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(c);
        JTable table = new JTable();
        TabellenModell model = TmTabelle.setTabMod(c, 3775, 0, table, filter);
        assertEquals(3, table.getRowCount());
        // sorted by number, descending, numerically
        assertEquals("10", model.getObjNachIndex(0).get(4));
        assertEquals("1", model.getObjNachIndex(2).get(4));
        assertEquals("createdt", table.getColumnName(0));
        assertEquals("nummer", table.getColumnName(1));
        for (int i = 0; i < table.getColumnCount(); i++) {
            // No column may be titled "createtime", which checks that hidden columns stay out of
            // the view.
            assertFalse(table.getColumnName(i).equals("createtime"), "hidden column shown");
        }

        // The condition searches columns 4 and 5 for "GAM". Only the "Gamma" row is expected to
        // remain, so the match ignores case.
        filter.addBedingung(Arrays.asList(4, 5), "GAM", 6);
        // The model is refreshed after each new condition so the filter takes effect.
        TmTabelle.refreshTabelle(model, null, table);
        assertEquals(1, table.getRowCount());
        // The second condition is added to the first, and a row must pass both; "Beta" fails
        // "GAM", so no row is left.
        filter.addBedingung(5, "Beta");
        TmTabelle.refreshTabelle(model, null, table);
        assertEquals(0, table.getRowCount());
    }

}
