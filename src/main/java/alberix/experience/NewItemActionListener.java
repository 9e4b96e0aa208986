package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.einstellungen.IListener;

class NewItemActionListener implements ActionListener {
    final EducationPanel2 panel;
    final JTable          table;
    NewItemActionListener(EducationPanel2 educationPanel, JTable table2) {
       panel = educationPanel;
       table = table2;
    }
    @Override
    public void actionPerformed(ActionEvent event) {
 
       final IListener lst = new NewItemDoneListener(this);
       final EducationDialog scr = new EducationDialog(panel.controller,
                                                       null,
                                                       lst,
                                                       EducationPanel2.tableId,
                                                       EducationPanel2.panelTitle);
       scr.setVisible(true);
    }
}
