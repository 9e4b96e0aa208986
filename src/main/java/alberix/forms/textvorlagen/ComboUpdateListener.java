package alberix.forms.textvorlagen;

import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmCombobox;

class ComboUpdateListener implements IListener{

	final LetterPanel form;
	
	ComboUpdateListener(LetterPanel form){
		this.form=form;
	}
	
	private void selectEntry(DataboxZeile p_entry){
		TmCombobox.setObjToCombo(form.cbTemplate, p_entry.getId());

        form.onTemplateSelected();
    }

    @Override
    public void updateListener(Object p_object) {
        if (p_object != null) {
            if (p_object instanceof DataboxZeile) {
                DataboxZeile selEntry=(DataboxZeile) p_object;

                form.initialised = false;
                selectEntry(selEntry);
                form.initialised = true;

            } else if (p_object instanceof List) {
                List<?> selEntries = (List<?>) p_object;

                for (Object selEntry : selEntries) {

                }
            }
        }
    }
    
}
