/*
 * Refreshes the AdressenPanel, reached through its EditRowListener, whenever updateListener is
 * called; the passed value is ignored.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class EditDoneListener implements IListener {

    final EditRowListener listener;

    EditDoneListener(EditRowListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateListener(Object value) {
        listener.panel.refresh();
    }
}
