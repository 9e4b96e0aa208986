/*
 * Selects the item named by column 2 of the received row in the owner's categoryCombo, with
 * initialized set to false during the change and true afterwards.
 */
package alberix.company;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class CategoryComboListener implements IListener {

  final CompanyEditPanel2 owner;

  CategoryComboListener(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void updateListener(Object value) {
    DataboxZeile row = (DataboxZeile) value;
    owner.initialized = false;
    TmUtils.setComboItem(row.get(2), owner.categoryCombo);
    owner.initialized = true;
  }
}
