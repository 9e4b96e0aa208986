package alberix.company;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.standard.TmPanelFotos;
import tmtemplate.tmUtils.TmListenersInterface;

/**
 * Zeigt die Fotos
 */
@SuppressWarnings("serial")
public class PhotoPanel extends javax.swing.JPanel implements TmListenersInterface
{

    private boolean initialized = false;

    private Controller controller;

    private InterfacePanel_Edit editPanel;

    private DataboxZeile entry;

    public static String pictureTitle;

    private int id;

    private IListener listener;

    public PhotoPanel(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile entry,
            int id, IListener listener)
    {
        initComponents();
        this.controller = controller;
        this.editPanel = editPanel;
        this.entry = entry;
        this.id = id;
        this.listener = listener;

        // Titel laden
        loadTitle();

        // Werte einsetzen
        showPhotos(entry);

        afterInit();

        // instanziert & initialisiert
        this.initialized = true;
    }

    /**
     * Form wird nach der Initialisierung aufgerufen
     */
    private void afterInit()
    {
    }

    @SuppressWarnings("unused")
    private void loadTitle()
    {
        pictureTitle = controller.s("bilder");
    }

    /**
     * Daten anzeigen
     * 
     * @param zeile
     */
    public void showPhotos(DataboxZeile zeile)
    {
        TmPanelFotos panel = new TmPanelFotos(controller, id,
                3754, 0, false, 0, 0);
        panel.setTitle(null);
        panel.integrateIn(photoHost);
        panel.setListener(listener);

        if (zeile == null)
        {
            return;
        }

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

    private void initComponents()// GEN-BEGIN:initComponents
    {

        photoHost = new javax.swing.JPanel();

        javax.swing.GroupLayout photoHostLayout = new javax.swing.GroupLayout(photoHost);
        photoHost.setLayout(photoHostLayout);
        photoHostLayout.setHorizontalGroup(
                photoHostLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE));
        photoHostLayout.setVerticalGroup(
                photoHostLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 300, Short.MAX_VALUE));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(photoHost, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(photoHost, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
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

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel photoHost;
    // End of variables declaration//GEN-END:variables

}
