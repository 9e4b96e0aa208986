/*
 * Reacts to the result of an edit by having the edit-row listener's panel refresh its competence
 * table with the returned row, then focusing that listener's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class CompetenceEditResultListener implements IListener {
    final CompetenceEditRowListener editRowListener;

    CompetenceEditResultListener(CompetenceEditRowListener editRowListener)
    {
        this.editRowListener = editRowListener;
    }

    @Override
    public void updateListener(Object object)
    {
        // The notifier must pass a DataboxZeile, or this cast throws before any refresh.
        DataboxZeile databoxRow = (DataboxZeile)object;
        editRowListener.panel.refreshKernkompetenzTable(databoxRow);
        editRowListener.table.requestFocus();
    }
}
