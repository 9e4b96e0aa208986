package tmtemplate.tmUtils;

import javax.swing.JComboBox;

import tmtemplate.databox.DataboxZeile;

/** Combo boxes of TmComboItems. */
public class TmCombobox {

    /** Selects the entry whose row has the id. */
    public static void setObjToCombo(JComboBox combo, int id) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            Object o = combo.getItemAt(i);
            if (o instanceof TmComboItem && ((TmComboItem) o).getObj() instanceof DataboxZeile
                    && ((DataboxZeile) ((TmComboItem) o).getObj()).getId() == id) {
                combo.setSelectedIndex(i);
                return;
            }
        }
    }
}
