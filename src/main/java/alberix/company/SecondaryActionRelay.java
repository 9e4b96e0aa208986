package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionRelay implements ActionListener {
    final ContactPanel controller;

    SecondaryActionRelay(ContactPanel orderCustomerPanel) {
        this.controller = orderCustomerPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onAdd(e);
    }
}
