package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

class DeleteListener implements java.awt.event.ActionListener {
    private final TabellePanel panel;
    private final int tabellenId;

    DeleteListener(TabellePanel panel, int tabellenId) {
        this.panel = panel;
        this.tabellenId = tabellenId;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] indexAM = panel.table.getSelectedRows();
        List<DataboxZeile> bewerbungen = new ArrayList<>();
        String namen = "";
        for (int i = 0; i < indexAM.length; i++) {
            int index = indexAM[i];
            DataboxZeile bew = panel.tabellenModell.getObjNachIndex(index);
            if (bew != null) {
                bewerbungen.add(bew);
                namen += "\n" + bew.get(TabellePanel.anzeigeSpalte);
            }
        }

        int antwort = JOptionPane.showConfirmDialog(null, panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + namen,
                panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);

        if (antwort != JOptionPane.YES_OPTION) {
            return;
        }

        for (DataboxZeile zeile : bewerbungen) {
            panel.controller.getData().remove(this.tabellenId, zeile);
        }

        panel.refreshTable();
    }
}
