package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;

class PdfActionListener implements java.awt.event.ActionListener {
    private final TabellePanel panel;

    PdfActionListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onPdf(evt);
    }
}
