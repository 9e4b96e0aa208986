/*
 * Hosts a photo list for one photo group inside an inner panel and rechecks for errors when the
 * first watched field changes. The constructor stores its arguments, reads the label, then embeds
 * a TmPanelFotos into fotoPanel and hands it the listener; initialisiert turns true only after all
 * of that.
 */
package alberix.bewerbung;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.standard.TmPanelFotos;
import tmtemplate.tmUtils.TmListenersInterface;

public class FotoPanel
        extends JPanel
        implements TmListenersInterface {

    /**
     * Static, so each new instance overwrites the text for all instances.
     */
    public static String bilderText;

    private Controller controller;
    private InterfacePanel_Edit editPanel;
    private DataboxZeile zeile;

    private int fotoGruppe;
    private IListener listener;

    private boolean initialisiert = false;


    private JPanel fotoPanel;

    public FotoPanel(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile zeile, int fotoGruppe, IListener listener) {
        // initGui must precede addFotos, which integrates the photo list into the fotoPanel
        // created there; the fields must be set before addFotos reads controller, fotoGruppe and
        // listener.
        initGui();
        this.controller = controller;
        this.editPanel = editPanel;
        this.zeile = zeile;
        this.fotoGruppe = fotoGruppe;
        this.listener = listener;

        loadLabels();
        addFotos(zeile);
        afterBuild();
        initialisiert = true;
    }

    private void loadLabels() {
        bilderText = controller.s("bilder");
    }

    public void addFotos(DataboxZeile zeile) {
        TmPanelFotos fotos = new TmPanelFotos(controller, fotoGruppe, 3716, 0, false, 0, 0);
        fotos.setTitle(null);
        fotos.integrateIn(this.fotoPanel);
        fotos.setListener(this.listener);
        if (zeile == null) {
            return;
        }
    }


    private boolean pruefeFehler() {
        // Builds a fresh checker on each call; on error it shows the message and returns false,
        // otherwise true.
        FehlerMeldungController fmc = new FehlerMeldungController(controller);
        if (fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        }
        return true;
    }

    private void afterBuild() {
    }

    private void initGui() {
        fotoPanel = new JPanel();

        GroupLayout fotoPanelLayout = new GroupLayout(fotoPanel);
        fotoPanel.setLayout(fotoPanelLayout);
        // The inner panel only reserves a flexible area, preferred 400 by 300 and able to grow
        // without limit; its content comes from TmPanelFotos.
        fotoPanelLayout.setHorizontalGroup(
                fotoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
        );
        fotoPanelLayout.setVerticalGroup(
                fotoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 300, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The outer layout lets fotoPanel fill this panel in both directions.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(fotoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(fotoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }


    /**
     * False while the constructor is still building the panel, true afterwards.
     */
    public boolean isFormInitialisiert() {
        return initialisiert;
    }

    public void feldeGeaendert(int index) {
        // Only a change at index 0 starts a check; other indices do nothing.
        if (index == 0) {
            pruefen();
        }
    }

    private void pruefen() {
        if (!pruefeFehler()) {
            return;
        }
    }

}
