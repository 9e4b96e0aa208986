package alberix.bewerbung.dialog;

import tmtemplate.einstellungen.IListener;

class RefreshListener implements IListener {
    private final TabellePanel panel;

    RefreshListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void updateListener(Object listenerObject) {
        panel.refreshTable();
    }
}
