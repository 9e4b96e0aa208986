/*
 * Recolors the owning edit panel's tabs on every notification; the object passed with the
 * notification is ignored.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class ContentRefreshListener implements IListener {

    final CompanyEditPanel owner;

    ContentRefreshListener(CompanyEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        owner.updateTabColors();
    }
}
