/*
 * Casts the IListener payload to a DataboxZeile and selects that row's column 2 value in the
 * dialog's taetigkeitCombo through TmUtils.setComboItem.
 */
package alberix.photodialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class TaetigkeitDictListener implements IListener {

	final PhotoEditDialog adaptee;

	TaetigkeitDictListener(PhotoEditDialog adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void updateListener(Object obj) {
		DataboxZeile entry = (DataboxZeile) obj;
		TmUtils.setComboItem(entry.get(2), adaptee.taetigkeitCombo);
	}
}
