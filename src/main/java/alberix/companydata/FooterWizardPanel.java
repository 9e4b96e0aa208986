/*
 * A Swing wizard step that collects a document footer: a column count from 1 to 4 and up to four
 * editable text blocks (company, address, contact, bank) shown side by side. The constructor
 * builds the components, then fills them with localized placeholder text through controller.s,
 * then registers the column combo so that its changes reach feldeGeaendert with id 0, which
 * enables only as many text areas as there are columns. save() picks a name not yet used in table
 * 10011, clears the "J" flag in column 4 of every existing row, and adds one new row flagged "J"
 * that holds the combo value and all four texts.
 */
package alberix.companydata;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.gui.wizard.InterfaceWizardPanel;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Wizard panel for adding a footer
 * 
 */
@SuppressWarnings("serial")
public class FooterWizardPanel extends javax.swing.JPanel implements InterfaceWizardPanel,
        TmListenersInterface {

    /**
     * Supplies localized strings, font settings and the data store; it must be set before
     * loadTexts runs, because loadTexts calls it.
     */
    private Controller controller;
    /**
     * Becomes true only at the end of the constructor, after the components, texts and combo
     * listener all exist; isFormInitialisiert reports it.
     */
    private boolean initialised = false;

    /**
     * Creates new form FooterWizardPanel.
     * 
     * @param controller
     *            the controller
     */
    public FooterWizardPanel(Controller controller) {
        // Components must exist first because loadTexts writes into them and registers a listener
        // on columnCombo.
        initComponents();
        this.controller = controller;
        loadTexts();
        initialised = true;
    }

    /**
     * Loads all the texts in language.
     */
    private void loadTexts() {
        // Every setText here replaces the German default text set in initComponents, so the panel
        // shows the controller's language.
        columnLabel.setText(controller.s("bitte_geben_sie_die_anzahl_der_spalten_in_ihrer_fusszeile_an") + ":");
        footnoteArea.setText(controller.s("bitte_geben_sie_ihre_fussnote_an") + ":");
        companyArea.setText(controller.s("firma") + ":\n" + controller.s("firmenname") + "\n"
                + controller.s("geschaeftsfuehrer") + "\n" + controller.s("muster_steuer_nummer"));
        addressArea.setText(controller.s("anschrift") + ":\n" + controller.s("briefkastenname")
                + "\n" + controller.s("strasse,_hausnummer") + "\n" + controller.s("ihre_plz/ort")
                + "\n" + controller.s("dummy_land"));
        // The sample phone and fax digits are literal text appended after the translated labels,
        // not keys looked up through the controller.
        contactArea.setText(controller.s("kontaktdaten") + ":\n" + controller.s("telefon")
                + " 0 (89) 111 11 11\n" + controller.s("fax") + " 0 (89) 111 11 12\n"
                + controller.s("e-mail") + "\n" + controller.s("internetseite") + " www.");
        bankArea.setText(controller.s("bankverbindung") + "\n" + controller.s("dummy_firma")
                + "\n" + controller.s("iban") + ":\n" + controller.s("bic") + ":\n" + controller.s("bankname") + ":");

        // Preselects four columns, which matches the four text areas being enabled at start.
        TmUtils.setComboItem("4", columnCombo);
        // Links columnCombo to this panel as field id 0, the only case feldeGeaendert handles.
        TmListeners.initListener(this, columnCombo, 0);

        // The other font is applied only to the read-only footnote text, not to the four editable
        // areas.
        if (controller.showOtherFonts()) {
            footnoteArea.setFont(controller.getOtherFont());
        }
    }

    /**
     * Sets the components of the JPanel.
     */
    private void initComponents() {

        formPanel = new javax.swing.JPanel();
        footnoteScroll = new javax.swing.JScrollPane();
        footnoteArea = new javax.swing.JTextArea();
        textAreaPanel = new javax.swing.JPanel();
        companyScroll = new javax.swing.JScrollPane();
        companyArea = new javax.swing.JTextArea();
        addressScroll = new javax.swing.JScrollPane();
        addressArea = new javax.swing.JTextArea();
        contactScroll = new javax.swing.JScrollPane();
        contactArea = new javax.swing.JTextArea();
        bankScroll = new javax.swing.JScrollPane();
        bankArea = new javax.swing.JTextArea();
        columnLabel = new javax.swing.JLabel();
        columnCombo = new javax.swing.JComboBox<String>();

        // Minimum, maximum and preferred size are all 710 x 400, so the wizard cannot stretch or
        // shrink this panel.
        setMaximumSize(new java.awt.Dimension(710, 400));
        setMinimumSize(new java.awt.Dimension(710, 400));
        setPreferredSize(new java.awt.Dimension(710, 400));

        footnoteScroll.setBorder(null);

        // The footnote area is not editable and takes the panel's background colour, so it looks
        // like a wrapped label rather than an input field; its text is never saved.
        footnoteArea.setEditable(false);
        footnoteArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
        footnoteArea.setColumns(20);
        footnoteArea.setFont(new java.awt.Font("Tahoma", 0, 13));
        footnoteArea.setLineWrap(true);
        footnoteArea.setRows(2);
        footnoteArea.setText("Bitte geben Sie Ihre Fu\u00dfnote an:");
        footnoteArea.setWrapStyleWord(true);
        footnoteArea.setBorder(null);
        footnoteScroll.setViewportView(footnoteArea);

        // One row and four columns give the company, address, contact and bank areas equal widths
        // in that order from left to right.
        textAreaPanel.setLayout(new GridLayout(1,4));

        companyArea.setColumns(15);
        companyArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11));
        companyArea.setRows(5);
        companyArea.setTabSize(5);
        companyArea.setText("Firma:\nFirmenname\nGesch\u00e4ftsf\u00fchrer\nHRB-");
        companyArea.setAutoscrolls(false);
        companyScroll.setViewportView(companyArea);

        textAreaPanel.add(companyScroll);

        addressArea.setColumns(15);
        addressArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11));
        addressArea.setRows(5);
        addressArea.setTabSize(5);
        addressArea.setText("Anschrift:\nBriefkastenname\nStra\u00dfe Hausnummer\nPLZ Ort\nDeutschland");
        addressArea.setAutoscrolls(false);
        addressScroll.setViewportView(addressArea);

        textAreaPanel.add(addressScroll);

        contactArea.setColumns(15);
        contactArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11));
        contactArea.setRows(5);
        contactArea.setTabSize(5);
        contactArea.setText("Kontakt:\nTelefon: +49 ()\nFax: +49 ()\nE-Mail:\nWeb: www.");
        contactArea.setAutoscrolls(false);
        contactScroll.setViewportView(contactArea);

        textAreaPanel.add(contactScroll);

        bankArea.setColumns(15);
        bankArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11));
        bankArea.setRows(5);
        bankArea.setTabSize(5);
        bankArea.setText("Bankverbindung:\nMax Mustermann\nIBAN:\nBIC:\nBank:");
        bankArea.setAutoscrolls(false);
        bankScroll.setViewportView(bankArea);

        textAreaPanel.add(bankScroll);

        columnLabel.setText("Bitte geben Sie die Anzahl der Spalten in Ihrer Fu\u00dfzeile an:");

        // The items are the strings "1" to "4"; feldeGeaendert parses the selected item into an
        // int to decide which areas stay enabled.
        columnCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(
                new String[] {"1", "2", "3", "4" }));

        // Horizontally the label and combo share a row, while the footnote and the text area panel
        // stretch to the full width between the container gaps.
        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(formPanelLayout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                        formPanelLayout
                                .createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                        formPanelLayout
                                                .createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(textAreaPanel,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(footnoteScroll,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        702, Short.MAX_VALUE)
                                                .addGroup(
                                                        formPanelLayout
                                                                .createSequentialGroup()
                                                                .addComponent(columnLabel)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(
                                                                        columnCombo,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap()));
        // Vertically the order is label and combo, then footnote, then the text area panel fixed
        // at 129 pixels high, with the remaining height left as a gap at the bottom.
        formPanelLayout
                .setVerticalGroup(formPanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                formPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                formPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(columnLabel)
                                                        .addComponent(columnCombo,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(footnoteScroll,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(textAreaPanel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 129,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap(164, Short.MAX_VALUE)));

        // The outer layout wraps formPanel in container gaps and lets it grow in both directions.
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
     * Returns the title of the panel.
     * 
     * @return the title
     */
    public String getTitel() {
        // Used by the wizard as this step's heading, looked up in the current language on each
        // call.
        return controller.s("fusszeile");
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

        // The wizard places this object itself in its dialog.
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
     * Saves the entered data.
     */
    public void save() {

        // The base name comes from the controller, so the stored name depends on the active
        // language.
        String name = controller.s("standard");
        String newName = name;
        int counter = 1;

        // the first alternative name is numbered (2)
        while (nameExists(newName)) {
            counter++;
            newName = name + " (" + counter + ")";
        }

        // set all other footers to "not-standard"
        for (DataboxZeile row : controller.getData().getTabelle(10011, 0).getZeilen()) {

            // Each changed row is written back at once with updateTabelle, so after this loop no
            // existing row in table 10011 still holds "J" in column 4.
            if (row.get(4).equals("J")) {
                row.set(4, "N");
                controller.getData().updateTabelle(10011, row);
            }
        }

        // The new row is added after the loop, so it ends up as the only row with "J" in column 4.
        DataboxZeile dto = controller.newDto();

        // Columns 0 and 2 each get the current timestamp from separate calls.
        dto.set(0, TmTimestamp.getCurTimeStamp());
        dto.set(2, TmTimestamp.getCurTimeStamp());
        dto.set(4, "J");
        dto.set(5, newName);
        // Column 6 stores the selected combo string, "1" to "4", as it is and not parsed.
        dto.set(6, TmUtils.getComboValue(columnCombo));
        // All four texts are stored even when feldeGeaendert has disabled some areas for a smaller
        // column count.
        dto.set(7, companyArea.getText());
        dto.set(8, addressArea.getText());
        dto.set(9, contactArea.getText());
        dto.set(10,bankArea.getText());

        controller.getData().add(10011, dto);
    }

    /**
     * Returns if the name is already taken.
     * 
     * @param name
     *            the name
     * @return if the name is already taken
     */
    private boolean nameExists(String name) {

        // Scans every row of table 10011 and compares column 5 with an exact, case-sensitive
        // equals, so "Standard" and "standard" count as different names.
        for (DataboxZeile row : controller.getData().getTabelle(10011, 0).getZeilen()) {

            if (row.get(5).equals(name)) return true;
        }

        return false;
    }

    /**
     * Returns if the panel has been initialized;
     * 
     * @return if the panel has been initialised
     */
    public boolean isFormInitialisiert() {
        // Lets the wizard tell whether construction has finished.
        return initialised;
    }

    /**
     * Reacts on changes in the entered data.
     * 
     * @param id
     *            the id of the changed field
     */
    public void feldeGeaendert(int id) {

        // Only id 0, the column combo registered in loadTexts, is handled; any other id does
        // nothing.
        switch (id) {

        case 0: {
            // The value 4 is passed to pars as a second argument together with the combo text.
            int cols = TmUtils.pars(TmUtils.getComboValue(columnCombo), 4);

            // All four areas are enabled first so that moving to a larger count turns back on
            // areas a smaller count had turned off.
            TmUtils.setEnabled(companyArea);
            TmUtils.setEnabled(addressArea);
            TmUtils.setEnabled(contactArea);
            TmUtils.setEnabled(bankArea);

            // For example, choosing "2" enables all four and then disables contact and bank,
            // leaving company and address editable; a count of 4, or any value other than 1 to 3,
            // leaves all four enabled.
            if (cols == 1) {
                TmUtils.setDisabled(addressArea);
                TmUtils.setDisabled(contactArea);
                TmUtils.setDisabled(bankArea);
            }

            if (cols == 2) {
                TmUtils.setDisabled(contactArea);
                TmUtils.setDisabled(bankArea);
            }

            if (cols == 3) {
                TmUtils.setDisabled(bankArea);
            }
        }
        }

    }

    // Variables declaration
    private javax.swing.JScrollPane addressScroll;
    /**
     * Each text area sits inside its own scroll pane, which is the component actually added to
     * textAreaPanel.
     */
    private javax.swing.JTextArea addressArea;
    private javax.swing.JScrollPane bankScroll;
    private javax.swing.JTextArea bankArea;
    /**
     * Holds the column count, "1" to "4"; its value drives both the enabling in feldeGeaendert and
     * column 6 of the saved row.
     */
    private javax.swing.JComboBox<String> columnCombo;
    private javax.swing.JLabel columnLabel;
    private javax.swing.JScrollPane companyScroll;
    private javax.swing.JTextArea companyArea;
    private javax.swing.JScrollPane contactScroll;
    private javax.swing.JTextArea contactArea;
    /**
     * Displays the translated footnote prompt only; save() never reads it.
     */
    private javax.swing.JTextArea footnoteArea;
    /**
     * Holds the label, combo, footnote and text area panel, and is itself laid out inside this
     * panel.
     */
    private javax.swing.JPanel formPanel;
    private javax.swing.JScrollPane footnoteScroll;
    private javax.swing.JPanel textAreaPanel;
    // End of variables declaration

}
