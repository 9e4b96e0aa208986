/*
 * Exercises the task list and task dialog end to end, mostly on the Swing event thread. It seeds
 * two applications and one task already marked done. It then drives TabellePanel and
 * BewerbungDialog through these steps: add a task type, pick an application by employer, reject an
 * impossible date, save, edit by double-click, and delete after confirming. Each step checks both
 * the widgets and the rows stored in tables 3700 and 3701. The steps build on each other: the task
 * saved midway is the one later edited and deleted.
 */
package alberix.bewerbung.dialog;

import static alberix.TestHilfe.antworte;
import static alberix.TestHilfe.aufEdt;
import static alberix.TestHilfe.beantworte;
import static alberix.TestHilfe.feld;
import static alberix.TestHilfe.finde;
import static alberix.TestHilfe.knopf;
import static alberix.TestHilfe.meldung;
import static alberix.TestHilfe.öffne;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alberix.bewerbung.BewerbungTest;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;

/** The task list, the task dialog with its dictionary and the application picker. */
class TermineTest {

    /**
     * JUnit supplies a fresh directory for each run, and the controller is built on it.
     */
    @TempDir
    Path tmp;

    @Test
    void aufgabenAnlegenAendernLoeschen() throws Exception {
        Controller c = BewerbungTest.neuerController(tmp);
        DataboxZeile gesucht = BewerbungTest.bewerbung(c, "B-1", "Firma X");
        // Column 10 of the second application also contains "Firma X". The employer filter later
        // leaves one row, which shows it does not match on that column.
        BewerbungTest.bewerbung(c, "B-2", "Andere").set(10, "Firma X Kenner");
        DataboxZeile erledigt = c.newDto();
        erledigt.set(4, "alt");
        // The "J" in column 7 is what marks this task as done, so the list hides it until "alle"
        // is ticked.
        erledigt.set(7, "J");
        c.getData().add(3700, erledigt);

        TabellePanel p = new TabellePanel(c, 0, -1, null);
        JTable table = finde(p, JTable.class, x -> true);
        JCheckBox alle = finde(p, JCheckBox.class, x -> true);
        assertEquals(0, table.getRowCount());
        aufEdt(() -> alle.doClick());
        assertEquals(1, table.getRowCount());
        // Untick "alle" again so the counts further down see open tasks only.
        aufEdt(() -> alle.doClick());

        // add: "+" puts a new type into its dictionary, the picker lists applications by employer
        BewerbungDialog d = öffne(knopf(p, "hinzufuegen")::doClick, BewerbungDialog.class);
        // Saving "anrufen" in the settings dialog adds it as the first row of table 3701 (column
        // 2) and also selects it in cbTask.
        DialogEinstellung_Edit neu = öffne(((JButton) feld(d, "btEinstellungenAufgaben"))::doClick, DialogEinstellung_Edit.class);
        aufEdt(() -> {
            finde(neu, JTextField.class, x -> true).setText("anrufen");
            knopf(neu, "speichern").doClick();
        });
        assertEquals("anrufen", ((JComboBox<?>) feld(d, "cbTask")).getSelectedItem());
        assertEquals("anrufen", c.getData().getTabelle(3701, 0).getZeilen().get(0).get(2));
        JComboBox<?> typ = feld(d, "cbTask");
        // Index 0 is selected first, so the dictionary pick that follows is what brings "anrufen"
        // back.
        aufEdt(() -> typ.setSelectedIndex(0));
        BewerbungTest.waehleImWoerterbuch(feld(d, "btTask"), "anrufen");
        assertEquals("anrufen", typ.getSelectedItem());

        DialogSelectAusDict picker = öffne(((JButton) feld(d, "btOpenDict"))::doClick, DialogSelectAusDict.class);
        JTable bewerbungen = finde(picker, JTable.class, x -> true);
        // The picker starts with both applications; the employer text narrows it to B-1, whose
        // number then fills tfNr.
        assertEquals(2, bewerbungen.getRowCount());
        aufEdt(() -> {
            ((JTextField) feld(finde(picker, BewerbungenPanel.class, x -> true), "employerField")).setText("Firma X");
            assertEquals(1, bewerbungen.getRowCount());
            knopf(picker, "auswaehlen").doClick();
        });
        assertEquals("B-1", ((JTextField) feld(d, "tfNr")).getText());

        // the date is checked before saving
        JTextField datum = feld(d, "tfDate");
        // 31 February does not exist. The OK click is queued with invokeLater instead of aufEdt,
        // so the test thread is free for meldung() to collect the message it raises.
        aufEdt(() -> datum.setText("31.02.2024"));
        SwingUtilities.invokeLater(((JButton) feld(d, "btOk"))::doClick);
        assertTrue(meldung().contains("ungueltiges_datum"));
        aufEdt(() -> {
            datum.setText("01.03.2025");
            ((JButton) feld(d, "btOk")).doClick();
        });
        assertFalse(d.isShowing());
        // Index 1, because index 0 is the done task seeded at the start.
        DataboxZeile aufgabe = (DataboxZeile) c.getData().getTabelle(3700, 0).getZeilen().get(1);
        // The date typed as day.month.year is stored as year.month.day, for example 01.03.2025
        // becomes "2025.03.01". Column 7 is "N" for open, column 8 holds the application id and
        // column 9 its number.
        assertEquals(List.of("anrufen", "2025.03.01", "N", "" + gesucht.getId(), "B-1"),
                List.of(aufgabe.get(4), aufgabe.get(5), aufgabe.get(7), aufgabe.get(8), aufgabe.get(9)));
        assertEquals(1, table.getRowCount());

        BewerbungTest.listenJobs(p, tmp, "anrufen");

        // edit by double-click: done tasks leave the list unless "alle"
        BewerbungDialog d2 = öffne(BewerbungTest.doppelklick(table), BewerbungDialog.class);
        aufEdt(() -> {
            // On reopening, the stored date is shown again in day.month.year form.
            assertEquals("01.03.2025", ((JTextField) feld(d2, "tfDate")).getText());
            ((JRadioButton) feld(d2, "rbDone")).setSelected(true);
            ((JButton) feld(d2, "btOk")).doClick();
        });
        // Ticking rbDone writes "J", so with "alle" unticked the list drops to 0 rows.
        assertEquals("J", aufgabe.get(7));
        assertEquals(0, table.getRowCount());

        // delete after asking
        aufEdt(() -> {
            // Ticking "alle" brings the done rows back, so selectAll covers every task and the
            // delete clears the whole table.
            alle.doClick();
            table.selectAll();
        });
        // Queued so the confirmation dialog can be answered from the test thread.
        SwingUtilities.invokeLater(knopf(p, "loeschen")::doClick);
        beantworte(antworte(JOptionPane.YES_OPTION));
        assertTrue(c.getData().getTabelle(3700, 0).getZeilen().isEmpty());
        assertEquals(0, table.getRowCount());
    }
}
