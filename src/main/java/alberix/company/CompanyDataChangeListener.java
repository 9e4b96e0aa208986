/*
 * Reports any notification to the owner's edit panel as field change 0.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class CompanyDataChangeListener implements IListener {

    final CompanyEditPanel2 owner;

    CompanyDataChangeListener(CompanyEditPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        // Notifications arriving before the owner is initialized are dropped.
        if (owner.initialized) {
            // 0: Daten geändert
            owner.editPanel.feldeGeaendert(0);
        }
    }
}
