/*
 * Opens a StatusEditDialog when the panel's add control fires. The dialog is seeded from the
 * panel's current status combo value, its statusKuerzel and its id, and an AddRowDialogListener
 * receives the result.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.tmUtils.TmUtils;

class AddRowAction implements ActionListener {

    final BewerbungPanel2 panel;

    AddRowAction(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The second argument is null, where EditRowAction passes the selected table row.
        StatusEditDialog diag = new StatusEditDialog(
        panel.controller,
             null,
             new AddRowDialogListener(this),
             TmUtils.getComboValue(panel.statusCombo),
             panel.statusKuerzel,
             panel.id
        );
        diag.setVisible(true);

    }

}
