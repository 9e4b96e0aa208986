package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;

class SettingsActionListener implements java.awt.event.ActionListener {
    private final TabellePanel panel;

    SettingsActionListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onSettings(evt);
    }
}
