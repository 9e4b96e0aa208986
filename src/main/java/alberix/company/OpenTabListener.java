package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class OpenTabListener implements ActionListener
{

    final JTable table;

    final TableFilterPanel owner;


    OpenTabListener(TableFilterPanel owner, JTable table)
    {
        this.owner = owner;
        this.table = table;
    }


    public void actionPerformed(ActionEvent e)
    {
        int[] selectedRows = table.getSelectedRows();
        if (selectedRows.length != 1)
        {
            return;
        }

        // Obj ermitteln
        int rowIndex = selectedRows[0];
        DataboxZeile dto = owner.tableModel.getObjNachIndex(rowIndex);

        // Tab erzeugen
        owner.setCursorWait();
        owner.reiter.openTab(dto);
        owner.setCursorDefault();

    }
}
