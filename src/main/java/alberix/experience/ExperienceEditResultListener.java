/*
 * Reacts to the result of an edit by having the edit-row listener's panel reload its table with
 * the returned row, then focusing that listener's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class ExperienceEditResultListener implements IListener {
    final ExperienceEditRowListener editRowListener;

    ExperienceEditResultListener(ExperienceEditRowListener editRowListener)
    {
        this.editRowListener = editRowListener;
    }

    @Override
    public void updateListener(Object object)
    {
        // The notifier must pass a DataboxZeile, or this cast throws before any reload.
        DataboxZeile databoxRow = (DataboxZeile)object;
        editRowListener.panel.reloadTable(databoxRow);
        editRowListener.table.requestFocus();
    }
}
