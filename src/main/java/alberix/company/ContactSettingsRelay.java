package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactSettingsRelay implements ActionListener {
    final ContactPanel controller;

    ContactSettingsRelay(ContactPanel orderCustomerPanel) {
        this.controller = orderCustomerPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onSettings(e);
    }
}
