package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;

class PrintActionListener implements java.awt.event.ActionListener {
    private final TabellePanel panel;

    PrintActionListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onPrint(evt);
    }
}
