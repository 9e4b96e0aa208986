package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonHoverAdapter extends MouseAdapter {

    final BewerbungPanel2 panel;

    ButtonHoverAdapter(BewerbungPanel2 father) {
        super();
        panel = father;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        panel.onStar5Mouse(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.onStar5MouseExited(e);

    }

}
