package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;

import tmtemplate.databox.DataboxZeile;

class EditListener implements java.awt.event.ActionListener {
    final TabellePanel panel;

    EditListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] indexAM = panel.table.getSelectedRows();
        if (indexAM.length != 1) {
            return;
        }
        int index = indexAM[0];
        DataboxZeile z = panel.tabellenModell.getObjNachIndex(index);
        BewerbungDialog dialog = new BewerbungDialog(panel.controller, z, new EditDoneListener(this),
                panel.elternId);
        dialog.setVisible(true);
    }
}
