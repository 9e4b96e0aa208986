package tmtemplate.gui.wizard;

import javax.swing.JPanel;

/** A page of the wizard. */
public interface InterfaceWizardPanel {

    String getTitel();

    void refreshLang();

    JPanel getPanel();

    void setWizard(DialogWizard wizard);

    /** Stores the page's input; called when the wizard is finished. */
    void save();
}
