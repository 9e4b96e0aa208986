/*
 * Drives the first-start wizard through its four pages and then checks what it stored. Tables
 * 10007, 10011 and 10033 are set up first. DialogWizard is then shown modally through
 * TestHilfe.mitDialogen, whose single handler fills each page and presses the next button.
 * Afterwards the settings and the first row of each table are read back. ARGS_LANG is a static
 * field shared by every test in the JVM, so it is put back to "de" after each test.
 */
package alberix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alberix.tabellen.AbsageTabellen;
import alberix.tabellen.AnsprechpartnerTabellen;
import alberix.tabellen.NotizTabellen;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.DialogWizard;

/** The wizard of the first start. */
class AssistentTest {

    /**
     * JUnit gives each test a new temporary directory, which TestHilfe.neuerController makes the
     * user.home of the store.
     */
    @TempDir
    Path tmp;

    @AfterEach
    void spracheZurueck() {
        TmTemplate.ARGS_LANG = "de";
    }

    /**
     * Returns the showing text field whose current text equals the given text, so a page is found
     * by its prefilled content, e.g. "19". Fields that are not showing never match, and an
     * AssertionError carrying the text is thrown when none does.
     */
    static JTextField feld(JTextField[] felder, String text) {
        for (JTextField f : felder) {
            if (f.isShowing() && f.getText().equals(text)) {
                return f;
            }
        }
        throw new AssertionError(text);
    }

    @Test
    void ersterStartSpeichertSpracheAdresseFusszeileUndSteuersatz() {
        BeweController c = TestHilfe.neuerController(tmp);
        // Both values 0 and 1 of the last argument are set up, although the assertions below read
        // only the index-0 tables.
        for (int art = 0; art < 2; art++) {
            AnsprechpartnerTabellen.initTabelle(c, 10007, art);
            AbsageTabellen.initTabelle(c, 10011, art);
            NotizTabellen.initTabelle(c, 10033, art);
        }
        List<String> titel = new ArrayList<>();
        // The whole wizard is one modal dialog, so one handler runs and its loop walks all four
        // pages inside it.
        TestHilfe.mitDialogen(() -> new DialogWizard(c, c.getWizardPanels(true)).setVisible(true), d -> {
            // The first JLabel found depth-first is taken as the title and is read again on every
            // page as its text changes.
            JLabel titelLabel = TestHilfe.finde(d.getContentPane(), JLabel.class, l -> true);
            for (int i = 0; i < 4; i++) {
                titel.add(titelLabel.getText());
                // The fields and the combo are collected anew on each page because the shown page
                // changes. The combo is null when none is showing, and pages 1 and 3 do not use
                // it.
                JTextField[] felder = TestHilfe.alle(d, JTextField.class, f -> true).toArray(new JTextField[0]);
                JComboBox<?> combo = TestHilfe.alle(d, JComboBox.class, JComboBox::isShowing).stream().findFirst()
                        .orElse(null);
                if (i == 0) {
                    combo.setSelectedItem("en");
                } else if (i == 1) {
                    feld(felder, "ihr_firmenname/name").setText("Muster GmbH");
                } else if (i == 2) {
                    combo.setSelectedItem("2");
                } else {
                    feld(felder, "19").setText("7,5");
                }
                // Pages 0 to 2 press "weiter"; page 3 (i == 3) presses "fertig".
                TestHilfe.knopf(d, i < 3 ? "weiter" : "fertig").doClick();
            }
        });
        assertEquals(List.of("sprache", "eigene_adresse", "fusszeile", "umsatzsteuersatz"), titel);
        assertEquals("en", c.getData().getEinstellungen().getEinstellung("sprache"));
        DataboxZeile adresse = c.getData().getTabelle(10007, 0).getZeilen().get(0);
        assertEquals("J", adresse.get(4));
        assertEquals("standard", adresse.get(5));
        assertEquals("Muster GmbH", adresse.get(6));
        // The entered name is joined with the two untouched field texts by " - ".
        assertEquals("Muster GmbH - ihre_strasse/hausnummer - ihre_plz/ort", adresse.get(16));
        DataboxZeile fuss = c.getData().getTabelle(10011, 0).getZeilen().get(0);
        assertEquals("2", fuss.get(6));
        assertEquals("J", fuss.get(4));
        DataboxZeile steuer = c.getData().getTabelle(10033, 0).getZeilen().get(0);
        // The entered "7,5" is expected back as "7,50".
        assertEquals("7,50", steuer.get(5));
    }
}
