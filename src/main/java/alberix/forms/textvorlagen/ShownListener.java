package alberix.forms.textvorlagen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShownListener extends ComponentAdapter{
	final LetterPanel form;
	ShownListener(LetterPanel form){
		this.form=form;
	}
	
    @Override
    public void componentShown(ComponentEvent e) {
        form.onShow(e);
    }
}
