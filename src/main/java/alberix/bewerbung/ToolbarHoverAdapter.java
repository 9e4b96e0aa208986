package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToolbarHoverAdapter extends MouseAdapter {

    final BewerbungPanel2 panel;

    ToolbarHoverAdapter(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        panel.onStar4Mouse(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.onStar4MouseExited(e);
    }

}
