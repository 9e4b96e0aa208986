package alberix.company;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;

/**
 * Zeigt/bearbeitet die detaillierte Beschreibung
 */
@SuppressWarnings("serial")
public class DescriptionPanel extends javax.swing.JPanel implements TmListenersInterface
{

    private boolean initialized = false;

    private Controller controller;

    private InterfacePanel_Edit editPanel;

    private DataboxZeile entry;

    public static String detailTitle;

    private int id;

    public DescriptionPanel(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile entry,
            int id)
    {
        initComponents();
        this.controller = controller;
        this.editPanel = editPanel;
        this.entry = entry;
        this.id = id;

        // Titel laden
        loadTitle();

        // Werte einsetzen
        showEntry(entry);

        // Listener anbinden
        bindListener();

        // instanziert & initialisiert
        this.initialized = true;
    }

    @SuppressWarnings("unused")
    private void loadTitle()
    {
        detailTitle = controller.s("detaillierte_beschreibung");
    }

    /**
     * Daten anzeigen
     * 
     * @param zeile
     */
    public void showEntry(DataboxZeile zeile)
    {

        if (zeile == null)
        {
            return;
        }

        // Beschreibung laden

        textArea.setText(zeile.get(6));
    }

    /**
     * Daten aus der Gui auf dem Dto abspeichern
     * 
     * @param zeile
     */
    public void fillEntry(DataboxZeile zeile)
    {

        zeile.set(6, textArea.getText());
    }

    /**
     * Prüfen ob Eingaben fehlerfrei sind
     * 
     * @return true, wenn keine Fehler vorliegen
     */
    @SuppressWarnings("unused")
    private boolean checkInput()
    {
        FehlerMeldungController fehlerController = new FehlerMeldungController(controller);
        if (fehlerController.istFehlerhaft())
        {
            fehlerController.showFehlermeldung();
            return false;
        }
        return true;
    }

    @SuppressWarnings("unused")
    private void bindListener()
    {

        TmListeners.initListener(editPanel, textArea, 0);
    }

    private void initComponents()// GEN-BEGIN:initComponents
    {

        scrollPane = new javax.swing.JScrollPane();
        textArea = new javax.swing.JTextArea();

        textArea.setColumns(20);
        textArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        textArea.setLineWrap(true);
        textArea.setRows(1);
        textArea.setWrapStyleWord(true);
        scrollPane.setViewportView(textArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
                                        .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(
                        layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                .addContainerGap()));
    }

    /**
     * Ist das Panel bereit.
     * 
     * @see TmListenersInterface
     */
    public boolean isFormInitialisiert()
    {
        return this.initialized;
    }

    /**
     * Es wurde ein Feld geändert
     */
    public void feldeGeaendert(int art)
    {
        switch (art)
        {
            case 0:
                save();
                break;

            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    private void save()
    {

        // Prüfen ob Eingaben fehlerfrei sind
        if (!checkInput())
        {
            return;
        }

    }

    /**
     * Gibt die Beschreibung zurück
     * 
     * @return Text der Beschreibung
     */
    String getDescription()
    {
        return (textArea.getText());
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTextArea textArea;
    // End of variables declaration//GEN-END:variables

}
