/*
 * A modal wizard that stacks the given pages in a CardLayout keyed by their index and moves
 * between them with back and next buttons. At construction each page is handed the wizard and
 * asked for its panel. Showing a page refreshes its texts and puts its title in the header label.
 * Finishing calls save on every page in list order, visited or not, and then closes; cancel and
 * the window's close button dispose the dialog without saving.
 */
package tmtemplate.gui.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmDialog;

/** Modal dialog that shows the pages one after the other; "fertig" saves every page. */
public class DialogWizard extends JDialog {

    private static final long serialVersionUID = 1L;

    private final List<InterfaceWizardPanel> seiten;
    private final CardLayout karten = new CardLayout();
    private final JPanel inhalt = new JPanel(karten);
    private final JLabel titel = new JLabel();
    private final JButton zurueck;
    private final JButton weiter;
    /**
     * Index of the page shown now; the back and next buttons compute their target from it.
     */
    private int seite;

    public DialogWizard(Controller c, List<InterfaceWizardPanel> seiten) {
        super(c.getGui(), c.s("assistent"), true);
        this.seiten = seiten;
        // Card names are the page indexes as text, for example "0" and "1", matching the names
        // that zeigeSeite shows.
        for (int i = 0; i < seiten.size(); i++) {
            seiten.get(i).setWizard(this);
            inhalt.add(seiten.get(i).getPanel(), "" + i);
        }
        zurueck = new JButton(c.s("zurueck"));
        zurueck.addActionListener(e -> zeigeSeite(seite - 1));
        weiter = new JButton(c.s("weiter"));
        weiter.addActionListener(e -> zeigeSeite(seite + 1));
        JButton fertig = new JButton(c.s("fertig"));
        fertig.addActionListener(e -> fertig());
        JButton abbrechen = new JButton(c.s("abbrechen"));
        abbrechen.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(zurueck);
        buttons.add(weiter);
        buttons.add(fertig);
        buttons.add(abbrechen);
        titel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setLayout(new BorderLayout());
        add(titel, BorderLayout.NORTH);
        add(inhalt, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        TmDialog.setEscListener(this);
        // Showing page 0 before pack sets the title and button states that the layout is sized
        // with. With an empty page list, zeigeSeite returns at once and the title stays empty.
        zeigeSeite(0);
        pack();
        TmDialog.setDialogPosition(this);
    }

    void zeigeSeite(int i) {
        // Indexes out of range are ignored, so back on the first page or next on the last changes
        // nothing.
        if (i < 0 || i >= seiten.size()) {
            return;
        }
        seite = i;
        seiten.get(i).refreshLang();
        titel.setText(seiten.get(i).getTitel());
        karten.show(inhalt, "" + i);
        zurueck.setEnabled(i > 0);
        // With 3 pages, at index 2 back is enabled and next is disabled; at index 0 it is the
        // other way round.
        weiter.setEnabled(i < seiten.size() - 1);
    }

    /** Saves every page and closes. */
    public void fertig() {
        // Every page is saved, including pages the user never opened.
        for (InterfaceWizardPanel p : seiten) {
            p.save();
        }
        dispose();
    }
}
