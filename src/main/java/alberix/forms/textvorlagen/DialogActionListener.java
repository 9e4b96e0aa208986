package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener{
	final LetterPanel form;
	
	DialogActionListener(LetterPanel form){
		this.form=form;
	}
	
	@Override
    public void actionPerformed(ActionEvent evt) {
        form.onAnredeBrowseClick(evt);
    }

}
