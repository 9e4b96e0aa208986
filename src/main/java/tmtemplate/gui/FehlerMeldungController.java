package tmtemplate.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;

/** Collects the errors of a form and shows them in one message. */
public class FehlerMeldungController {

    private final Controller c;
    private final List<String> fehler = new ArrayList<>();

    public FehlerMeldungController(Controller c) {
        this.c = c;
    }

    public boolean istFehlerhaft() {
        return !fehler.isEmpty();
    }

    public void showFehlermeldung() {
        JOptionPane.showMessageDialog(c.getGui(), String.join("\n", fehler), c.s("fehler"), JOptionPane.ERROR_MESSAGE);
    }

    public void addFehlerLeeresFeld(String feld) {
        fehler.add(c.s("das_feld_darf_nicht_leer_sein") + ": " + feld);
    }

    public void checkGuiStringLeer(JTextField tf, String feld) {
        if (tf.getText().trim().isEmpty()) {
            addFehlerLeeresFeld(feld);
        }
    }

    public void checkUnleeresFeld(JTextField tf, String feld) {
        checkGuiStringLeer(tf, feld);
    }

    /** A text that is given must be a valid date. */
    public void checkGuiDatum(JTextField tf) {
        if (!tf.getText().trim().isEmpty() && TmDatum.guiToDate(c, tf.getText()) == null) {
            fehler.add(c.s("ungueltiges_datum") + ": " + tf.getText());
        }
    }

    /** Another row of the table (not ownId) has the field's text in the column. */
    public void checkNummer(int tabellenNr, int spalte, int ownId, JTextField tf) {
        String wert = tf.getText().trim();
        for (DataboxZeile z : c.getData().getTabelle(tabellenNr, 0).getZeilen()) {
            if (z.getId() != ownId && z.get(spalte).trim().equals(wert)) {
                fehler.add(c.s("der_wert_ist_bereits_vergeben") + ": " + wert);
                return;
            }
        }
    }
}
