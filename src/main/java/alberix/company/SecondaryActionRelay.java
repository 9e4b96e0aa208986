package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionRelay implements ActionListener {
    final ContactPanel panel;

    SecondaryActionRelay(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAdd(e);
    }
}
