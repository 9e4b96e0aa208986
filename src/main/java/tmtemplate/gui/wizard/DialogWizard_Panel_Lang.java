/*
 * Wizard page offering six language codes, preselected with the current TmTemplate.ARGS_LANG. save
 * writes the choice to ARGS_LANG and to the "sprache" setting in the data store. refreshLang and
 * setWizard do nothing for this page.
 */
package tmtemplate.gui.wizard;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

/** Wizard page: the language of the program. */
public class DialogWizard_Panel_Lang extends JPanel implements InterfaceWizardPanel {

    private static final long serialVersionUID = 1L;

    private final Controller c;
    private final JComboBox<String> sprache = new JComboBox<>(new String[] { "de", "en", "ru", "fr", "es", "it" });

    public DialogWizard_Panel_Lang(Controller c) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.c = c;
        // If ARGS_LANG is not one of the listed codes, the non-editable combo box keeps its first
        // entry, "de", selected.
        sprache.setSelectedItem(TmTemplate.ARGS_LANG);
        add(new JLabel(c.s("sprache") + ":"));
        add(sprache);
    }

    public String getTitel() {
        return c.s("sprache");
    }

    public void refreshLang() {
    }

    public JPanel getPanel() {
        return this;
    }

    public void setWizard(DialogWizard wizard) {
    }

    /** Keeps the language for this and the next starts. */
    public void save() {
        // The static field carries the choice into the running program, and the setting keeps it
        // in the stored data for later starts.
        TmTemplate.ARGS_LANG = (String) sprache.getSelectedItem();
        c.getData().getEinstellungen().setEinstellung("sprache", TmTemplate.ARGS_LANG);
    }
}
