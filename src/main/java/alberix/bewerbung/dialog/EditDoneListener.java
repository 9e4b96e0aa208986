package alberix.bewerbung.dialog;

import tmtemplate.einstellungen.IListener;

class EditDoneListener implements IListener {
    private final EditListener handler;

    EditDoneListener(EditListener handler) {
        this.handler = handler;
    }

    @Override
    public void updateListener(Object listenerObject) {
        handler.panel.refreshTable();
    }
}
