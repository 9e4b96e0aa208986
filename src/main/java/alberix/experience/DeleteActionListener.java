package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteActionListener implements ActionListener {
    final JTable table;
    final int tableId;
    final TrainingPanel panel;
    DeleteActionListener(TrainingPanel panel, JTable table, int tableId) {
        this.panel = panel;
        this.table = table;
        this.tableId = tableId;
    }

    /**
     * delete function for table
     *
     * First: retrieve and store all objects of the selected rows.
     * After confirmation: delete the stored objects by removing them from data storage,
     * then refresh the table.
     */
    @Override
    public void actionPerformed (ActionEvent evt) {
        int[] selectedRows = table.getSelectedRows();

        // The row objects are collected before asking, so the removal below goes by object and
        // does not depend on view indices once rows start disappearing.
        List<DataboxZeile> doomedList = new ArrayList<>();
        String listaString = "";
        for (int ix = 0; ix < selectedRows.length; ix++) {
            int selRow = selectedRows[ix];
            DataboxZeile deleteMeZeile = panel.tableModel.getObjNachIndex(selRow);
            // Rows the model cannot resolve are skipped, so they are neither listed in the
            // question nor removed.
            if (deleteMeZeile == null) continue;
            doomedList.add(deleteMeZeile);
            // Each entry is listed on its own line by its displayColumn value; with nothing
            // selected the list is empty but the question still appears.
            listaString += "\n" + deleteMeZeile.get(panel.displayColumn);
        } // end for

        // give chance to worry
        String ueberschrift = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        String text = ueberschrift + "\n" + listaString;
        String title = panel.controller.s("bestaetigung");
        // Any answer but Yes, including closing the dialog, returns before anything is removed.
        if (JOptionPane.showConfirmDialog(null, text, title, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return;

        for (DataboxZeile doomedZeile : doomedList) {
            panel.controller.getData().remove(tableId, doomedZeile);
        }

        // Clears the filter conditions as well as reloading the table, and asks for no particular
        // row to be selected.
        panel.filterAndRefresh(null);
    } // end actionPerformed


} // end deleteActionListener
