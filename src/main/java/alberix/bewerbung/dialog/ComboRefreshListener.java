/*
 * Table-refresh callback that hands the refreshed row's value at index 2 to TmUtils.setComboItem,
 * together with the cbTask combo of the dialog given at construction.
 */
package alberix.bewerbung.dialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.tmUtils.TmUtils;

class ComboRefreshListener implements TabellenRefreshListener
    {
    final BewerbungDialog dialog;

    ComboRefreshListener(BewerbungDialog dialog)
        {
        this.dialog = dialog;
        }

    public void refreshTabelle(DataboxZeile entry)
        {
        // Only index 2 of the entry is read; the other values in the row are ignored.
        TmUtils.setComboItem(entry.get(2), dialog.cbTask);
        }
    }
