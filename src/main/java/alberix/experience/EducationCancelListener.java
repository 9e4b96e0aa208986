/*
 * Adapts the ActionListener interface so that action events reach the cancel handler of one
 * EducationDialog.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EducationCancelListener implements ActionListener {

    final EducationDialog dlg;

    EducationCancelListener(EducationDialog dlg) {
        this.dlg = dlg;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The event is passed on unchanged, so the dialog receives its source and command.
        dlg.onCancel(evt);
    }

}
