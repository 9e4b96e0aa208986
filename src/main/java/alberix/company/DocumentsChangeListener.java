/*
 * Refreshes the owning edit panel's tab colors whenever notified, discarding the passed object,
 * exactly as the content listener does.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class DocumentsChangeListener implements IListener {

    final CompanyEditPanel owner;

    DocumentsChangeListener(CompanyEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        owner.updateTabColors();
    }
}
