package alberix.company;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeRelay implements PropertyChangeListener {
    final ContactPanel controller;

    PropertyChangeRelay(ContactPanel orderCustomerPanel) {
        this.controller = orderCustomerPanel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        controller.onDividerMoved(evt);
    }
}
