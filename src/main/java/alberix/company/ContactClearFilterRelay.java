package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactClearFilterRelay implements ActionListener {
    final ContactPanel controller;

    ContactClearFilterRelay(ContactPanel orderCustomerPanel) {
        this.controller = orderCustomerPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onClearFilter(e);
    }
}
