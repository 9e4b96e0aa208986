package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactExportRelay implements ActionListener {
    final ContactPanel controller;

    ContactExportRelay(ContactPanel orderCustomerPanel) {
        this.controller = orderCustomerPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.onExport(e);
    }
}
