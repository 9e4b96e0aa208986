package alberix.forms.textvorlagen;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TableChangeListener implements TableModelListener{
    final LetterPanel  form;

    TableChangeListener(LetterPanel form){
        this.form=form;
    }

    @Override
    public void tableChanged(TableModelEvent p_event) {
        form.feldeGeaendert(3);
    }
    
}
