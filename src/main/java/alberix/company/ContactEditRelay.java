package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactEditRelay implements ActionListener {
    final ContactPanel controller;

    ContactEditRelay(ContactPanel orderCustomerPanel) {
        this.controller = orderCustomerPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onEdit(e);
    }
}
