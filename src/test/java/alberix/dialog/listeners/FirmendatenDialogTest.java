/*
 * Opens the quick employer dialog for table 3750 with the number prefix "AG-", fills name, login
 * and password, presses every copy button and saves. The checks cover the proposed number, the
 * clipboard contents in button order, the stored columns, the row handed to the callback and the
 * number counter left behind.
 */
package alberix.dialog.listeners;

import static alberix.TestHilfe.finde;
import static alberix.TestHilfe.mitDialogen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alberix.CompanyTableLayout;
import alberix.TestHilfe;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/** The quick employer dialog; its buttons do what their tooltips say. */
class FirmendatenDialogTest {

    @TempDir
    Path tmp;

    @Test
    void kopierenKopiertUndSpeichernLegtDenArbeitgeberMitNaechsterNummerAn() throws Exception {
        Controller c = TestHilfe.neuerController(tmp);
        // The layout of table 3750 has to exist before the dialog reads and stores rows there.
        CompanyTableLayout.ensureTableSetup(c, 3750, 0);
        // The prefix is looked up per table number; with no row stored yet the dialog proposes
        // "AG-1".
        c.setDBEinstellung("num.praefix.3750", "AG-");
        // Collects whatever the dialog passes to its callback; the saved row is expected as its
        // first element.
        List<Object> erhalten = new ArrayList<>();
        List<String> kopiert = new ArrayList<>();
        mitDialogen(() -> new FirmendatenDialog(c, null, erhalten::add).setVisible(true), d -> {
            assertEquals("AG-1", finde(d, JTextField.class, f -> f.getText().startsWith("AG-")).getText());
            // The empty fields in layout order; per the note below, index 0 is the password, 1 the
            // login and 4 the name.
            List<JTextField> leer = TestHilfe.alle(d, JTextField.class, f -> f.getText().isEmpty());
            leer.get(4).setText("Muster AG"); // password, login, login link, website, name
            leer.get(1).setText("ich");
            leer.get(0).setText("geheim");
            // Copy buttons carry no text and are found by tooltip; the expected ["ich", "geheim"]
            // means the login's button comes before the password's.
            for (JButton b : TestHilfe.alle(d, JButton.class, b -> "kopieren_in_buffer".equals(b.getToolTipText()))) {
                b.doClick();
                try {
                    kopiert.add((String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
                } catch (Exception e) {
                    // The handler is a Consumer, which cannot throw the clipboard's checked
                    // exceptions, so they are wrapped.
                    throw new RuntimeException(e);
                }
            }
            // Copying leaves the dialog open.
            assertTrue(d.isShowing());
            TestHilfe.knopf(d, "speichern").doClick();
        });
        assertEquals(Arrays.asList("ich", "geheim"), kopiert);
        DataboxZeile z = c.getData().getTabelle(3750, 0).getZeilen().get(0);
        // Columns 4, 5, 15 and 16 hold number, name, login and password.
        assertEquals(Arrays.asList("AG-1", "Muster AG", "ich", "geheim"), Arrays.asList(z.get(4), z.get(5), z.get(15), z.get(16)));
        assertEquals(z, erhalten.get(0));
        // After the first save the counter for table 3750 stands at 1.
        assertEquals(1, c.getDBEinstellungInt("num.nummer.3750"));
    }
}
