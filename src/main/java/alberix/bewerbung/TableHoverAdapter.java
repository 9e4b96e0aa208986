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
        panel.mouseEnteredTable(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.mouseExitedTable(e);
    }
}
