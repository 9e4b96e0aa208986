package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactPrintRelay implements ActionListener {
    final ContactPanel controller;

    ContactPrintRelay(ContactPanel orderCustomerPanel) {
        this.controller = orderCustomerPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onPrint(e);
    }
}
