package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormButtonListener implements ActionListener{
    final LetterPanel  formular;

    FormButtonListener(LetterPanel formular){
        this.formular=formular;
    }

    @Override
    public void actionPerformed(ActionEvent p_ActionEvent) {
        formular.onCopyClick(p_ActionEvent);
    }
    
}
