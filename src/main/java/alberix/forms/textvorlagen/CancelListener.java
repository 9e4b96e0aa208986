package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener{
    final NummerEditDialog  form;

    CancelListener(NummerEditDialog form){
        this.form=form;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        form.onCancel(evt);
    }
}
