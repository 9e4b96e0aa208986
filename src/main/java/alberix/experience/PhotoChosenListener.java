/*
 * Forwards the button action unchanged to the profile panel's onPhotoChosen handler and keeps no
 * state of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhotoChosenListener implements ActionListener {
    final PersonProfilePanel panel;

    PhotoChosenListener(PersonProfilePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onPhotoChosen(evt);
    }
}
