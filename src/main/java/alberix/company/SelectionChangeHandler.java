package alberix.company;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeHandler implements ListSelectionListener {
    final ContactPanel controller;

    SelectionChangeHandler(ContactPanel orderCustomerPanel) {
        this.controller = orderCustomerPanel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        controller.showSelectedDetails();
    }
}
