/*
 * Asks for a yes/no confirmation, then deletes the objects behind the selected rows. Each selected
 * index is resolved through the owner's table model, indices with no object are skipped, and the
 * displayColumn value of each resolved object is listed in the prompt. On yes, each object is
 * removed from the controller's data under tableId and passed to reiter.deleteObjGui, and the
 * table is then redrawn once.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

/**
 * Listener um die Objekte der selektierten Zeilen zu löschen.
 * 
 */
class TableFilterDeleteRowsListener implements ActionListener
{

    final JTable table;

    final TableFilterPanel owner;

    /**
     * Key of the data table the objects are removed from; it is used for every confirmed row.
     */
    final int tableId;


    TableFilterDeleteRowsListener(TableFilterPanel owner, JTable table, int tableId)
    {
        this.owner = owner;
        this.table = table;
        this.tableId = tableId;
    }


    public void actionPerformed(ActionEvent e)
    {
        // Zeile ermitteln
        int[] selectedRows = table.getSelectedRows();

        // SelektierteObj zum löschen ermitteln
        List<DataboxZeile> kandidatenZumLoeschen = new ArrayList<DataboxZeile>();

        // Texte für Meldung
        String objTexte = "";

        for (int i = 0; i < selectedRows.length; i++)
        {
            int rowIndex = selectedRows[i];

            // Obj ermitteln
            DataboxZeile dto = owner.tableModel.getObjNachIndex(rowIndex);
            // Indices with no object are left out of both the prompt and the deletion.
            if (dto != null)
            {
                kandidatenZumLoeschen.add(dto);
                // Each name goes on its own line; two rows named A and B give the text "\nA\nB".
                objTexte += "\n" + dto.get(ArbeitgeberPanel.displayColumn);
            }
        }

        // Meldung, dass Löschen bestätigt werden muss
        String meldung = owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // The prompt appears even when no row is selected, with an empty list; confirming then
        // removes nothing but still refreshes the table.
        int antwort = JOptionPane.showConfirmDialog(null, meldung + "\n" + objTexte,
                owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);

        // Abbruch, wenn nicht bestätigt
        if (antwort != JOptionPane.YES_OPTION)
        {
            // No, closing the dialog, or any other answer except YES_OPTION leaves the data and
            // the table untouched.
            return;
        }

        // Lösche DTO's
        for (DataboxZeile dto : kandidatenZumLoeschen)
        {
            this.owner.controller.getData().remove(tableId, dto);

            // Tab löschen
            owner.reiter.deleteObjGui(dto);
        }

        // Tabelle neu zeichnen
        owner.refreshTable();
    }
}
