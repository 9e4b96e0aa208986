package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;

class FilterResetListener implements java.awt.event.ActionListener {
    private final TabellePanel panel;

    FilterResetListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onResetFilter(evt);
    }
}
