/*
 * Swing wizard step that asks for a VAT rate percentage and, on save, stores it as a new data row.
 * The constructor builds the components, then swaps the built-in label text for a localized prompt
 * from the controller and marks the panel initialised. The wizard reaches the panel through
 * getPanel and getTitel and calls save, which parses the text field, fills a fresh row from the
 * controller with current timestamps, a "J" flag and the parsed amount, and adds it to the
 * controller's data under the key 10033.
 */
package alberix.companydata;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.gui.wizard.InterfaceWizardPanel;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Wizard panel for adding a new value added tax rate
 * 
 */
@SuppressWarnings("serial")
public class VatRateWizardPanel extends javax.swing.JPanel implements InterfaceWizardPanel,
        TmListenersInterface {

    /**
     * Source of localized strings, new rows and the data store; it is assigned after
     * initComponents but before loadTexts, which needs it.
     */
    private Controller controller;
    /**
     * Stays false until the constructor has finished; isFormInitialisiert reports it.
     */
    private boolean initialised = false;

    /**
     * Creates a new form VatRateWizardPanel.
     * 
     * @param controller
     *            the controller
     */
    public VatRateWizardPanel(Controller controller) {
        // Must run first, because loadTexts writes to rateLabel, which is null until created here.
        initComponents();
        this.controller = controller;
        // Replaces the label text set in initComponents with the translated text plus a colon.
        loadTexts();
        initialised = true;
    }

    /**
     * Loads all texts in language.
     */
    private void loadTexts() {
        rateLabel.setText(controller.s("bitte_geben_sie_einen_umsatzsteuersatz_an")+":");
    }

    /**
     * Sets the components of the JPanel.
     */
    private void initComponents() {

        formPanel = new javax.swing.JPanel();
        rateLabel = new javax.swing.JLabel();
        rateField = new javax.swing.JTextField();
        percentLabel = new javax.swing.JLabel();

        // Minimum, maximum and preferred sizes are all 710 by 400, so layout managers cannot
        // stretch or shrink the panel.
        setMaximumSize(new java.awt.Dimension(710, 400));
        setMinimumSize(new java.awt.Dimension(710, 400));
        setPreferredSize(new java.awt.Dimension(710, 400));

        // Only visible if loadTexts is skipped; the constructor overwrites it.
        rateLabel.setText("Bitte geben SIe einen standarten Umsatzsteuersatz:");

        // Default value, so save stores 19 unless the user edits the field.
        rateField.setText("19");

        percentLabel.setText("%");

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // One horizontal row: label, a wider gap, a field fixed at 79 pixels, a small gap and the
        // "%" label, then a trailing gap of at least 269 that takes up any extra width.
        formPanelLayout.setHorizontalGroup(formPanelLayout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                        formPanelLayout
                                .createSequentialGroup()
                                .addContainerGap()
                                .addComponent(rateLabel)
                                .addPreferredGap(
                                        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(rateField, javax.swing.GroupLayout.PREFERRED_SIZE,
                                        79, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(percentLabel)
                                .addContainerGap(269, Short.MAX_VALUE)));
        // The three components share one baseline-aligned row; the trailing gap of at least 339
        // absorbs the remaining height, keeping the row at the top.
        formPanelLayout.setVerticalGroup(formPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                javax.swing.GroupLayout.Alignment.TRAILING,
                formPanelLayout.createSequentialGroup().addContainerGap()
                        .addGroup(
                                formPanelLayout
                                        .createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(rateLabel)
                                        .addComponent(rateField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(percentLabel))
                        .addContainerGap(339, Short.MAX_VALUE)));

        // Outer layout lets formPanel fill the whole panel, inset by the default container gaps.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addContainerGap()
                        .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addContainerGap()
                        .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap()));
    }

    /**
     * Returns the title of this panel.
     * 
     * @return the title
     */
    public String getTitel() {
        return controller.s("umsatzsteuersatz");
    }

    /**
     * Language sensitive options.
     * 
     */
    public void refreshLang() {

    }

    /**
     * Returns this JPanel.
     * 
     * @return this panel
     */
    public JPanel getPanel() {
        return this;
    }

    /**
     * Sets the wizard.
     * 
     * @param wizard
     *            the wizard
     */
    public void setWizard(DialogWizard wizard) {

    }

    /**
     * Saves the data.
     */
    public void save() {

        // Converts the raw field text, for example the default "19", into a TmBetrag through the
        // controller; the field is read as it stands, with no check in this class.
        TmBetrag percent = TmBetrag.parseGuiToTmbetrag_OhneException(controller, rateField.getText());
        // Fresh row from the controller; only indexes 0, 2, 4 and 5 are filled here.
        DataboxZeile row = controller.newDto();
        
        // Indexes 0 and 2 each receive their own call for the current timestamp.
        row.set(0,TmTimestamp.getCurTimeStamp());
        row.set(2,TmTimestamp.getCurTimeStamp());
        row.set(4,"J");
        row.set(5,percent);
        
        // Every call to save appends another row; this class does nothing to prevent duplicates if
        // save runs twice.
        controller.getData().add(10033, row);
    }

    /**
     * Returns, if this panel has been initialized;
     * 
     * @return if the panel has been initialised
     */
    public boolean isFormInitialisiert() {
        return initialised;
    }

    /**
     * Decides what to do, if informations have changed.
     * 
     * @param id
     *            the id of the changed field
     */
    public void feldeGeaendert(int id) {

    }

    // Variables declaration
    private javax.swing.JLabel percentLabel;
    /**
     * Container for the label, field and percent sign, sized by the outer layout.
     */
    private javax.swing.JPanel formPanel;
    /**
     * Holds the rate text that save parses.
     */
    private javax.swing.JTextField rateField;
    private javax.swing.JLabel rateLabel;
}
