package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactDeleteRelay implements ActionListener {
    final ContactPanel controller;

    ContactDeleteRelay(ContactPanel orderCustomerPanel) {
        this.controller = orderCustomerPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onDelete(e);
    }
}
