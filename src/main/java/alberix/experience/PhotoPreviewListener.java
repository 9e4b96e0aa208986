/*
 * Forwards the button action unchanged to the profile panel's onPhotoPreview handler and keeps no
 * state of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhotoPreviewListener implements ActionListener {
    final PersonProfilePanel panel;

    PhotoPreviewListener(PersonProfilePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onPhotoPreview(evt);
    }
}
