/*
 * Modal dialog that creates or edits one status row. The row holds a creation and a change
 * timestamp, a status text chosen from table 3712, that status's short code, a note and the owning
 * bewerbungId. The constructor builds the widgets, sets texts and fills the combo, loads values
 * from the row or reserves an id for a new one, and registers the combo listener. Saving checks
 * input, writes the row, adds or updates it under statusTableId, passes the chosen status text and
 * short code to the listener as a TmString, and hides the dialog. Combo changes and dictionary
 * picks keep statusKuerzel matched to the shown status.
 */
package alberix.bewerbung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Detail;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

public class StatusEditDialog extends JDialog implements TmListenersInterface {

    private Controller controller;
    private DataboxZeile row;
    /**
     * For a new row this is the id reserved in loadValues, which save later assigns to the created
     * row.
     */
    private int rowId;
    private IListener listener;
    /**
     * Holds a TmTimestamp string: the opening time for a new row, or column 0 of an existing row
     * when that column is not empty.
     */
    private String createdAt;
    private String changedAt;
    private boolean initialised = false;
    /**
     * Package-private so DictSelectionListener can set it. It follows the selected status through
     * feldeGeaendert and dictionary picks.
     */
    String statusKuerzel = "";
    private int bewerbungId;

    public StatusEditDialog(Controller controller, DataboxZeile row, IListener listener,
        String mainStatus, String statusKuerzel, int bewerbungId) {
        // Owned by the controller's window and modal, so showing the dialog blocks the caller
        // until it is hidden.
        super(controller.getGui(), true);
        // Widgets must exist before any of the following steps touch them.
        initComponents();
        this.controller = controller;
        this.row = row;
        this.listener = listener;
        this.statusKuerzel = statusKuerzel;
        this.bewerbungId = bewerbungId;
        TmDialog.setEscListener(this);
        // Positioned after initComponents has packed the dialog to its final size.
        TmDialog.setDialogPosition(this);
        initTexts();
        // Must run after initTexts, because the combo is only filled there and selecting an item
        // before that would find nothing.
        loadValues(mainStatus);
        initListener();
        // Set last, so isFormInitialisiert reports false while the values are loaded and the
        // listener is attached.
        initialised = true;
    }

    private void initTexts() {
        statusLabel.setText(controller.s("neuer_status")+":");
        noteLabel.setText(controller.s("notiz")+":");
        cancelButton.setText(controller.s("abbrechen"));
        saveButton.setText(controller.s("speichern"));
        // A null row means a new entry, and the title says so.
        if (row == null) {
            setTitle(controller.s("anlegen"));
        } else {
            setTitle(controller.s("aendern"));
        }
        // Both timestamps start as the opening time; loadValues replaces them with an existing
        // row's stored values when they are not empty.
        createdAt = TmTimestamp.getCurTimeStamp();
        changedAt = createdAt;
        // Fills the combo from status table 3712, the same table that feldeGeaendert searches for
        // short codes.
        Databox_Combobox.fillComboAusDatabox(
            controller,
                statusCombo,
                3712,
                0, 2
        );
        TmTextArea.turnOffTabs(noteArea);
    }

    private void loadValues(String mainStatus) {
        // The caller's main status is preselected; for an existing row the row's own status
        // replaces it further down.
        TmUtils.setComboItem(mainStatus, statusCombo);
        if (row == null) {
            // A new dto is created only to take its id. save builds a fresh row and gives it this
            // id, so a new row keeps the id reserved when the dialog opened.
            rowId = controller.newDto().getId();
            return;
        }
        rowId = row.getId();
        // An empty stored value keeps the opening-time stamp from initTexts.
        if (!(row.get(0).isEmpty())) {
            createdAt = row.get(0);
        }
        if (!(row.get(2).isEmpty())) {
            changedAt = row.get(2);
        }
        TmUtils.setComboItem(row.get(4), statusCombo);
        // For an existing row the stored short code replaces the one passed to the constructor; a
        // new row keeps the constructor value.
        statusKuerzel = row.get(5);
        noteArea.setText(row.get(6));
    }

    /**
     * Column layout: 0 created, 2 changed, 4 status text, 5 short code, 6 note, 7 bewerbungId.
     */
    private void writeRow() {
        row.set(0, createdAt);
        // An empty change column gets the creation stamp, so a new row opened at time T is saved
        // with T in both columns 0 and 2. A row that already has a change stamp gets the current
        // save time.
        if (row.get(2).isEmpty()) {
            row.set(2, createdAt);
        } else {
            row.set(2, TmTimestamp.getCurTimeStamp());
        }
        row.set(4, TmUtils.getComboValue(statusCombo));
        row.set(5, statusKuerzel);
        row.set(6, noteArea.getText());
        row.set(7, bewerbungId);
    }

    private boolean checkInput() {
        // A fresh error collector is made per call. If it reports errors, they are shown and save
        // stops with the dialog still open and nothing written.
        FehlerMeldungController errorHandler = new FehlerMeldungController(controller);
        if (errorHandler.istFehlerhaft()) {
            errorHandler.showFehlermeldung();
            return false;
        }
        return true;
    }

    private void initListener() {
        // Field code 11 marks the status combo and matches the branch in feldeGeaendert that
        // updates the short code.
        TmListeners.initListener(this, statusCombo, 11);
    }

    void close(ActionEvent e) {
        // Cancel only hides the dialog; no row is written and the listener is not called.
        setVisible(false);
    }

    final void onSaveClicked(ActionEvent event) {
        save();
    }

    /**
     * Opens the dictionary editor for status table 3712 with its detail pane, refresh, PDF, export
     * and print buttons and second filter hidden, at 700 by 600. A row picked there reaches
     * DictSelectionListener, which sets the combo and short code here.
     */
    final void openStatusDict(ActionEvent event) {
        InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_FarbStatus_Detail(controller,
            controller.s("status"),
            controller.s("status"),
            3712,
            "16_16/laender16.png");

        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller,
            new PE_TAB(controller, detail, null),
            new DictSelectionListener(this));
        dialog.setVisible(true);
    }

    public boolean isFormInitialisiert() {
        return initialised;
    }

    @Override
    public void feldeGeaendert(int feld) {
        // Code 0 saves directly, just like the save button.
        if (feld == 0) {
            save();
        } else if (feld == 11) {
            // take the short text of the chosen status from the status table
            String neu = TmUtils.getComboValue(statusCombo);
            statusKuerzel = "";
            Iterator it = controller.getData().getTabelle(3712, 0).getZeilen().iterator();
            while (it.hasNext()) {
                DataboxZeile statusRow = (DataboxZeile) it.next();
                if (neu.equals(statusRow.get(2))) {
                    statusKuerzel = statusRow.get(3);
                    break;
                }
            }
        }
    }

    private void save() {
        if (!checkInput()) {
            return;
        }
        // A new row is built here rather than in loadValues, so cancelling a new entry adds
        // nothing to the data.
        if (row == null) {
            row = controller.newDto();
            row.setId(rowId);
            writeRow();
            controller.getData().add(BewerbungPanel2.statusTableId, row);
        } else {
            writeRow();
            controller.getData().updateTabelle(BewerbungPanel2.statusTableId, row);
        }
        // The listener gets the status text and short code as saved, after the row has been
        // stored.
        TmString tmString = new TmString(
            TmUtils.getComboValue(statusCombo),
                statusKuerzel
        );

        listener.updateListener(tmString);
        // Hidden rather than disposed, the same way close ends the dialog.
        setVisible(false);
    }

    private void initComponents() {

        cancelButton = new JButton();
        saveButton = new JButton();
        formPanel = new JPanel();
        statusLabel = new JLabel();
        statusCombo = new JComboBox<>();
        dictButton = new JButton();
        noteLabel = new JLabel();
        noteScroll = new JScrollPane();
        noteArea = new JTextArea();

        // The window close button disposes the dialog, while save and cancel only hide it. Neither
        // close path calls the listener.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // Icons load from the classpath root. If a resource is not found, getResource returns null
        // and the ImageIcon constructor fails while the dialog is being built.
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        // The German defaults here are replaced by translated texts in initTexts.
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelActionListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveActionListener(this));

        statusLabel.setText("Neuer Status:");

        // Placeholder model; initTexts later fills this combo from table 3712.
        statusCombo.setModel(new DefaultComboBoxModel<>(new String[] {"Item 1", "Item 2", "Item 3", "Item 4" }));

        dictButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        dictButton.addActionListener(new OpenDictActionListener(this));


        noteLabel.setText("Notiz:");

        noteArea.setColumns(20);
        noteArea.setFont(UIManager.getFont("TextField.font"));
        noteArea.setLineWrap(true);
        noteArea.setRows(1);
        noteArea.setWrapStyleWord(true);
        noteScroll.setViewportView(noteArea);

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(noteLabel)
                    .addComponent(statusLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(statusCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dictButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addComponent(noteScroll, GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE))
                .addContainerGap())
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(dictButton)
                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(statusLabel)
                        .addComponent(statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(noteLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(noteScroll, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(350, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap())
        );

        // Sizes the dialog to its preferred layout before the constructor positions it.
        pack();

    }


    private JButton cancelButton;
    private JButton saveButton;
    private JButton dictButton;
    /**
     * Package-private and raw-typed so DictSelectionListener can select items in it.
     */
    JComboBox statusCombo;
    private JLabel statusLabel;
    private JLabel noteLabel;
    private JPanel formPanel;
    private JScrollPane noteScroll;
    private JTextArea noteArea;

}
