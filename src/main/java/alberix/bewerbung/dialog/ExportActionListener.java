package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;

class ExportActionListener implements java.awt.event.ActionListener {
    private final TabellePanel panel;

    ExportActionListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onExport(evt);
    }
}
