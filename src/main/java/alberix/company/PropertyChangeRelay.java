/*
 * Passes every property change event it receives to the ContactPanel's onDividerMoved method, so
 * the panel handles it there.
 */
package alberix.company;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeRelay implements PropertyChangeListener {
    final ContactPanel panel;

    PropertyChangeRelay(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        panel.onDividerMoved(evt);
    }
}
