/*
 * Reacts to a newly created row by having the new-row listener's panel refresh its competence
 * table with it, then returning focus to that listener's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class CompetenceNewRowResultListener implements IListener {
    final CompetenceNewRowListener newRowListener;

    CompetenceNewRowResultListener(CompetenceNewRowListener newRowListener)
    {
        this.newRowListener = newRowListener;
    }

    @Override
    public void updateListener(Object object)
    {
        // The notifier must pass a DataboxZeile, or this cast throws before any refresh.
        DataboxZeile databoxRow = (DataboxZeile)object;
        newRowListener.panel.refreshKernkompetenzTable(databoxRow);
        newRowListener.table.requestFocus();
    }
}
