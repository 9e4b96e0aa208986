/*
 * Reacts to a newly created row by having the new-row listener's panel reload its table with it,
 * then returning focus to that listener's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class ExperienceNewRowResultListener implements IListener {
    final ExperienceNewRowListener newRowListener;

    ExperienceNewRowResultListener(ExperienceNewRowListener newRowListener)
    {
        this.newRowListener = newRowListener;
    }

    @Override
    public void updateListener(Object object)
    {
        // The notifier must pass a DataboxZeile, or this cast throws before any reload.
        DataboxZeile databoxRow = (DataboxZeile)object;
        newRowListener.panel.reloadTable(databoxRow);
        newRowListener.table.requestFocus();
    }
}
