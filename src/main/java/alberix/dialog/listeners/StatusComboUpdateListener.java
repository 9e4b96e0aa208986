package alberix.dialog.listeners;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class StatusComboUpdateListener implements IListener
{
    final FirmendatenDialog dialog;

    StatusComboUpdateListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void updateListener(Object obj)
    {
        DataboxZeile newDataboxZeile = (DataboxZeile)obj;

        Object brancheIndex = newDataboxZeile.get(2);
        dialog.formInitialized = false;
        TmUtils.setComboItem(brancheIndex, dialog.brancheCombo);
        dialog.formInitialized = true;
    }
}
