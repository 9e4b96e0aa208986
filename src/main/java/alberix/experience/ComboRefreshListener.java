/*
 * Shows the updated row's value at index 2 as the selected item of the dialog's branch combo, with
 * formInitialized cleared during the change so the dialog can skip it.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class ComboRefreshListener implements IListener {

    final ExperienceDialog dialog;

    ComboRefreshListener(ExperienceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void updateListener(Object object) {
        // The argument must be a DataboxZeile, or the cast throws.
        DataboxZeile zeile = (DataboxZeile) object;

        dialog.formInitialized = false; // Kein init-Event

        TmUtils.setComboItem(zeile.get(2), dialog.branchCombo);

        // Set back to true so later user changes to the combo are handled again.
        dialog.formInitialized = true;
    }
}
