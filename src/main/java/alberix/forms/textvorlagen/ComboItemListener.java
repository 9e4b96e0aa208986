package alberix.forms.textvorlagen;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class ComboItemListener implements IListener{

	final LetterPanel form;
	
	ComboItemListener(LetterPanel form){
		this.form=form;
	}
	
	@Override
	public void updateListener(Object p_object) {
		DataboxZeile entry=(DataboxZeile) p_object;
		TmUtils.setComboItem(entry.get(2), form.cbAnrede);
	}
}
