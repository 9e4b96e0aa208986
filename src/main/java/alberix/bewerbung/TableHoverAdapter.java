package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableHoverAdapter extends MouseAdapter {

    final BewerbungPanel2 panel;

    TableHoverAdapter(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        panel.onStar3Mouse(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.onStar3MouseExited(e);
    }
}
