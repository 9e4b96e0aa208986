/*
 * Builds the entry form and moves values between it and a DataboxZeile. setObjToGui fills the
 * fields from a row, or blanks them for null; setGuiToObj writes them back trimmed; pruefe
 * collects input errors before a save. With farbStatus the form also shows a colour button, which
 * opens a colour chooser, and a default checkbox. Without it, only field 2 is read or written.
 */
package tmtemplate.einstellungen;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTextEdit;

/** The form for one dictionary entry: the text (field 2); for colour states also colour (3) and default (4). */
public class PE_TAB_Dict_Combo_Edit extends JPanel {

    private static final long serialVersionUID = 1L;

    private final Controller c;
    private final boolean farbStatus;
    final JTextField tfText = new JTextField(25);
    private final JButton farbeButton = new JButton(" ");
    private final JCheckBox cbStandard;
    private String farbe = "#FFFFFF";

    public PE_TAB_Dict_Combo_Edit(Controller c) {
        this(c, false);
    }

    public PE_TAB_Dict_Combo_Edit(Controller c, boolean farbStatus) {
        // Three rows of label and component with colour, else one row; the empty label takes the
        // left cell so the checkbox sits in the right column.
        super(new GridLayout(farbStatus ? 3 : 1, 2, 5, 5));
        this.c = c;
        this.farbStatus = farbStatus;
        this.cbStandard = new JCheckBox(c.s("standard"));
        TmTextEdit.addKontextmenu(c, tfText);
        add(new JLabel(c.s("bezeichnung") + ":"));
        add(tfText);
        if (farbStatus) {
            add(new JLabel(c.s("farbe") + ":"));
            add(farbeButton);
            add(new JLabel(""));
            add(cbStandard);
            farbeButton.addActionListener(e -> {
                Color neu = JColorChooser.showDialog(this, c.s("farbe"), Color.decode(farbe));
                if (neu != null) {
                    // Stores the colour as upper-case hex: red 255, green 128, blue 0 gives
                    // "#FF8000".
                    setFarbe(String.format("#%02X%02X%02X", neu.getRed(), neu.getGreen(), neu.getBlue()));
                }
            });
        }
    }

    /**
     * Falls back to white when f can't be decoded, leaving the button's background as it was; this
     * keeps farbe decodable for the chooser's Color.decode above.
     */
    void setFarbe(String f) {
        farbe = f;
        try {
            farbeButton.setBackground(Color.decode(f));
        } catch (NumberFormatException e) {
            farbe = "#FFFFFF";
        }
    }

    boolean isFarbStatus() {
        return farbStatus;
    }

    void setObjToGui(DataboxZeile z) {
        tfText.setText(z == null ? "" : z.get(2));
        if (farbStatus) {
            setFarbe(z == null || z.get(3).isEmpty() ? "#FFFFFF" : z.get(3));
            // The default flag is stored as "J" or "N"; any other stored value reads as unchecked.
            cbStandard.setSelected(z != null && "J".equals(z.get(4)));
        }
    }

    void setGuiToObj(DataboxZeile z) {
        z.set(2, tfText.getText().trim());
        if (farbStatus) {
            z.set(3, farbe);
            z.set(4, cbStandard.isSelected() ? "J" : "N");
        }
    }

    /** Records the errors of the input: the text is required and unique in the table. */
    void pruefe(FehlerMeldungController f, int tabellenNr, int ownId) {
        f.checkGuiStringLeer(tfText, c.s("bezeichnung"));
        f.checkNummer(tabellenNr, 2, ownId, tfText);
    }
}
