package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class UpdaterDetailThird implements IListener {
    final BewerbungPanel2 panel;

    UpdaterDetailThird(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override // tmtemplate.einstellungen.IListener
    public void updateListener(Object obj) {
        this.panel.feldeStellenDetailChanged((DataboxZeile) obj);
    }
}
