package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactSavePdfRelay implements ActionListener {
    final ContactPanel controller;

    ContactSavePdfRelay(ContactPanel orderCustomerPanel) {
        this.controller = orderCustomerPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onSavePdf(e);
    }
}
