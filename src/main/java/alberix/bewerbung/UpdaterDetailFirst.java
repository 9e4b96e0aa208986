package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class UpdaterDetailFirst implements IListener {
    final BewerbungPanel2 panel;

    UpdaterDetailFirst(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override // tmtemplate.einstellungen.IListener
    public void updateListener(Object obj) {
        this.panel.setBewDetail((DataboxZeile) obj);
    }
}
