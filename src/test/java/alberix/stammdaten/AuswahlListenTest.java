/*
 * Tests the pickers shown inside DialogSelectAusDict for agency sites and for contacts. Each test
 * gets a new controller with its tables set up in tabellen(), and any windows left open are closed
 * afterwards. oeffne() wires a panel to the dialog, and every selection the dialog reports is
 * collected in gewaehlt for the asserts.
 */
package alberix.stammdaten;

import static alberix.TestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alberix.ContactTableLayout;
import alberix.FirmenTabellen;
import alberix.TestHilfe;
import alberix.photodialog.PhotoEditDialog;
import alberix.tablepanel.TablePanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/** The pickers of the application form (agency sites, contacts) inside DialogSelectAusDict. */
class AuswahlListenTest {

    @TempDir
    Path tmp;

    private Controller c;
    /**
     * Receives whatever the dialog passes to its selection listener; JUnit creates a new instance
     * for each test, so the list starts empty.
     */
    private final List<Object> gewaehlt = new ArrayList<>();

    @BeforeEach
    void tabellen() {
        c = neuerController(tmp);
        FirmenTabellen.initTables(c, 3775, 1);
        ContactTableLayout.ensureTableSetup(c, 3770, 2);
        Databox_Combobox.initTabelleCombo(c, 3771, 0, "1.01", null);
    }

    @AfterEach
    void schliessen() {
        // Closes windows a failed test may leave open, so they cannot catch the next test's dialog
        // lookups.
        schliesseFenster();
    }

    /**
     * Adds a row with wert in column spalte and name in column 5 for table 3775, or column 6 for
     * any other table.
     */
    private DataboxZeile zeile(int tabelle, int spalte, String wert, String name) {
        DataboxZeile z = c.newDto();
        z.set(spalte, wert);
        z.set(tabelle == 3775 ? 5 : 6, name);
        c.getData().add(tabelle, z);
        return z;
    }

    /** Opens the picker as BewerbungPanel2 does; returns its dialog. */
    private DialogSelectAusDict oeffne(InterfaceFuerDict panel) {
        DialogSelectAusDict[] dia = new DialogSelectAusDict[1];
        aufEdt(() -> {
            // Selection mode is set before the dialog is built. The panel is given its dialog
            // afterwards, since the dialog needs the panel first.
            panel.setSelectionMode(0);
            dia[0] = new DialogSelectAusDict(c, panel, gewaehlt::add);
            panel.setParentDialog(dia[0]);
        });
        return öffne(dia[0]::showDia, DialogSelectAusDict.class);
    }

    @Test
    void vermittlungsseitenAnlegenFilternUndWaehlen() {
        zeile(3775, 4, "1", "Alt");
        DialogSelectAusDict dia = oeffne(new TabellenPanel(c));
        JTable t = finde(dia, JTable.class, x -> true);
        assertEquals(1, t.getRowCount());

        // a new site: a taken number is refused
        StammdatenDialog s = öffne(knopf(dia, "hinzufuegen")::doClick, StammdatenDialog.class);
        JTextField nummer = feld(s, "numberField");
        aufEdt(() -> {
            nummer.setText("1");
            TestHilfe.<JTextField>feld(s, "designationField").setText("Portal C");
        });
        // invokeLater keeps the modal refusal message from blocking this thread; meldung() then
        // reads it.
        SwingUtilities.invokeLater(knopf(s, "speichern")::doClick);
        assertTrue(meldung().contains("der_wert_ist_bereits_vergeben"));
        aufEdt(() -> {
            nummer.setText("9");
            knopf(s, "speichern").doClick();
        });
        assertEquals(2, t.getRowCount());

        // filter to one row, a double-click hands it to the listener
        aufEdt(() -> finde(dia, JTextField.class, x -> true).setText("portal"));
        assertEquals(1, t.getRowCount());
        aufEdt(() -> {
            Rectangle r = t.getCellRect(0, 0, true);
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 2, false,
                    MouseEvent.BUTTON1));
        });
        // The double-click passes the row itself to the listener and closes the dialog.
        assertEquals("Portal C", ((DataboxZeile) gewaehlt.get(0)).get(5));
        assertFalse(dia.isShowing());
    }

    @Test
    void ansprechpartnerDerBewerbungAnlegenLoeschenUndWaehlen() {
        zeile(3770, 17, "60", "Lange");
        zeile(3770, 16, "99", "Fremd");
        TablePanel panel = new TablePanel(c, 50, 60, 70);
        DialogSelectAusDict dia = oeffne(panel);
        JTable t = finde(dia, JTable.class, x -> true);
        // Panel arguments 50, 60 and 70 show only the row with 60 in column 17. The row with 99 in
        // column 16 appears only with show-all.
        assertEquals(1, t.getRowCount());
        AbstractButton alle = feld(panel, "showAllCheckBox");
        aufEdt(alle::doClick);
        assertEquals(2, t.getRowCount());
        // The second click turns show-all off again, so the counts below are for the filtered
        // view.
        aufEdt(alle::doClick);

        // a new contact belongs to the employer, the agency site and the application
        PhotoEditDialog pe = öffne(knopf(dia, "hinzufuegen")::doClick, PhotoEditDialog.class);
        aufEdt(() -> {
            TestHilfe.<JTextField>feld(pe, "name1Field").setText("Neu");
            knopf(pe, "speichern").doClick();
        });
        assertEquals(2, t.getRowCount());
        DataboxZeile neu = (DataboxZeile) panel.getCurrentEintrag();
        // The new contact gets 50, 60 and 70 in columns 16, 17 and 21.
        assertEquals("Neu|50|60|70", neu.get(6) + "|" + neu.get(16) + "|" + neu.get(17) + "|" + neu.get(21));

        // delete asks first
        aufEdt(() -> t.setRowSelectionInterval(0, 0));
        DataboxZeile erste = (DataboxZeile) panel.getCurrentEintrag();
        SwingUtilities.invokeLater(knopf(dia, "loeschen")::doClick);
        // beantworte answers the confirmation raised by the click queued just before.
        beantworte(antworte(JOptionPane.YES_OPTION));
        assertEquals(1, t.getRowCount());
        // The store still holds two rows, "Fremd" and the surviving contact, though the filtered
        // table shows one.
        assertEquals(2, c.getData().getTabelle(3770, 0).getZeilen().size());

        // the chosen row goes to the listener
        aufEdt(() -> {
            t.setRowSelectionInterval(0, 0);
            knopf(dia, "auswaehlen").doClick();
        });
        // Which contact was first depends on the table order, so the expected pick is whichever of
        // the two was not deleted.
        assertEquals(erste.get(6).equals("Neu") ? "Lange" : "Neu", ((DataboxZeile) gewaehlt.get(0)).get(6));
        assertFalse(dia.isShowing());
    }
}
