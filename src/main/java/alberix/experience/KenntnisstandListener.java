/*
 * Selects the received row's third field in the dialog's combo box, lowering the dialog's
 * formReady flag while the selection is set and raising it afterwards.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class KenntnisstandListener implements IListener {
    final KompetenzDialog dialog;

    KenntnisstandListener(KompetenzDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void updateListener(Object object)
    {
        DataboxZeile zeile = (DataboxZeile)object;

        dialog.formReady = false;
        // If this call throws, formReady stays false because the reset below is skipped.
        TmUtils.setComboItem(zeile.get(2), dialog.comboBox);
        dialog.formReady = true;
    }
}
