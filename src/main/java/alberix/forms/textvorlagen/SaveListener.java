package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener{
    final NummerEditDialog  form;

    SaveListener(NummerEditDialog form){
        this.form=form;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        form.onSave(evt);
    }
}
