/*
 * Puts the value from column 2 of an updated DataboxZeile into the dialog's category combo box,
 * with the dialog's formInitialized flag cleared while the combo is set.
 */
package alberix.dialog.listeners;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class KategorieComboUpdateListener implements IListener
{
    final FirmendatenDialog dialog;

    KategorieComboUpdateListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void updateListener(Object obj)
    {
        // A non-DataboxZeile argument fails here with a ClassCastException.
        DataboxZeile newDataboxZeile = (DataboxZeile)obj;

        Object kategorie = newDataboxZeile.get(2);
        dialog.formInitialized = false;
        TmUtils.setComboItem(kategorie, dialog.kategorieCombo);
        // The flag ends up true even if it was false before the call.
        dialog.formInitialized = true;
    }
}
