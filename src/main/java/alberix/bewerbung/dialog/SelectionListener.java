package alberix.bewerbung.dialog;

class SelectionListener implements javax.swing.event.ListSelectionListener {
    private final TabellePanel panel;

    SelectionListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
    }
}
