/*
 * Handles the add dialog's callback: it refreshes the panel table and, when the dialog returns a
 * TmString, copies the status and abbreviation into the panel and saves the edit panel.
 */
package alberix.bewerbung;

import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmUtils;

class AddRowDialogListener implements IListener {

    final AddRowAction action;

    AddRowDialogListener(AddRowAction father) {
        action = father;
    }

    @Override
    public void updateListener(Object source) {
        // The refresh runs before the type check, so the table reloads for any source, including
        // null.
        action.panel.refreshTabelle();
        if (!(source instanceof TmString)) {
            return;
        }
        TmString rueckStr = (TmString) source;
        String status = rueckStr.getString1();
        String kuerzel = rueckStr.getString2();
        // String1 is written to the status combo and String2 to statusKuerzel, and both are set
        // before save() runs.
        TmUtils.setComboItem(status, action.panel.statusCombo);
        action.panel.statusKuerzel = kuerzel;
        ((BewerbungEditPanel) action.panel.editPanel).save();
    }

}
