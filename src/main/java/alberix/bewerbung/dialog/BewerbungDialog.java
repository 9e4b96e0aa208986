/*
 * Edits one task row linked to an application in a modal dialog: it creates the row when entry is
 * null and changes an existing row otherwise. The constructor builds the Swing form, then
 * initTexts fills labels and defaults, then loadFromEntry lays the stored columns over them, then
 * the Enter keys are wired, in that order. The form's state lives in the widgets plus createdTs,
 * updatedTs and selectedDictId, and writeToEntry copies it back into fixed columns of the
 * DataboxZeile. save checks the date, writes the row to the controller's data, passes the row to
 * the IListener and hides the dialog. openApplication runs save first and then hands the linked
 * application row to the main frame.
 */
package alberix.bewerbung.dialog;

import java.awt.Dimension;

import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import alberix.ui.BewerbungFrame;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

public class BewerbungDialog extends javax.swing.JDialog implements TmListenersInterface
    {
    private Controller          controller;
    /**
     * Row being edited. Null means create mode until save replaces it with a new DTO; after that,
     * later saves from the same dialog take the update branch.
     */
    private DataboxZeile        entry;
    /**
     * Id of the row. For a new row it comes from a DTO created when the dialog opens (in
     * loadFromEntry) and is copied onto the DTO built in save, so the id is fixed before the first
     * save.
     */
    private int                 entryId;
    /**
     * Receives the saved row after each successful save, never after a failed validation.
     */
    private IListener           listener;
    /**
     * Timestamp strings shown in the created and updated labels. Both start as the time the dialog
     * opened; for an existing row, columns 0 and 2 replace them when those columns are not empty.
     */
    private String              createdTs;
    private String              updatedTs;
    /**
     * Set true only as the constructor's last step, so isFormInitialisiert reports false while the
     * widgets are still being filled.
     */
    boolean                     formInitialised     = false;
    /**
     * Id of the linked application row, -1 when none. The caller can pass it in to preselect an
     * application; column 8 replaces it for an existing row, and showDictEntry and clearSelection
     * set or reset it.
     */
    private int                 selectedDictId      = -1;

    
    public BewerbungDialog(Controller controller, DataboxZeile entry, IListener listener, int selectedDictId)
        {
        // Modal dialog owned by the controller's main window.
        super(controller.getGui(), true);
        // Components must exist before any code below touches them. The fields must be assigned
        // before initTexts, which reads entry, controller and selectedDictId.
        initComponents();
        this.controller = controller;
        this.entry = entry;
        this.listener = listener;
        this.selectedDictId = selectedDictId;
        TmDialog.setEscListener(this);
        TmDialog.setDialogPosition(this);
        
        // initTexts sets the defaults (blank fields, current timestamps, preselected application),
        // and loadFromEntry then overwrites them for an existing row. Swapping the two calls would
        // throw away the stored values.
        initTexts();
        loadFromEntry();
        initListeners();

        // The open-application button stays enabled only for an existing row whose column 8 id is
        // found in the application table. A new row keeps it disabled, even with a preselected
        // application, until showDictEntry enables it.
        if (entry == null)
            {
            btOpenTicket.setEnabled(false);
            }
        else if (controller.getData().getTabelle(BewerbungenPanel.tableId, 0).getObjById(TmUtils.pars(entry.get(8), -1)) == null)
            {
            btOpenTicket.setEnabled(false);
            }
        
        formInitialised = true;
        }
    
    /**
     * Replaces the designer texts with localized strings from controller.s and resets each text
     * input to an empty default.
     */
    private void initTexts()
        {
        // general
        ((TitledBorder) pnlMain.getBorder()).setTitle(controller.s("allgemein"));
        lbCreated.setText(controller.s("createdt") + ":");
        lbUpdated.setText(controller.s("geaendert") + ":");
        lbTask.setText(controller.s("aufgabe") + ":");
        lbDate.setText(controller.s("datum") + ":");
        lbTime.setText(controller.s("uhrzeit") + ":");
        
        // status
        ((TitledBorder) pnlStatus.getBorder()).setTitle(controller.s("status"));
        rbOpen.setText(controller.s("nicht_abgeschlossen"));
        rbDone.setText(controller.s("abgeschlossen"));
        
        // bewerbung
        ((TitledBorder) pnlDict.getBorder()).setTitle(controller.s("27_bewerbung"));
        lbNumber.setText(controller.s("nummer") + ":");
        lbTitle.setText(controller.s("bezeichnung") + ":");
        
        // comment
        ((TitledBorder) pnlComment.getBorder()).setTitle(controller.s("kommentar"));
        
        // buttons
        btOpenTicket.setText(controller.s("27_bewerbung"));
        btAbbrechen.setText(controller.s("abbrechen"));
        btOk.setText(controller.s("speichern"));
        
        // dialog
        if (entry == null)
            {
            setTitle(controller.s("anlegen"));
            }
        else
            {
            setTitle(controller.s("aendern"));
            }
        
        // create date
        createdTs = TmTimestamp.getCurTimeStamp();
        updatedTs = createdTs;
        updateDateTimeLabels();
        
        // task
        Databox_Combobox.fillComboAusDatabox(controller, cbTask, 3701, 0, 2);
        
        // date/time
        tfDate.setText("");
        tfTime.setText("");
        
        // dictionary
        tfNr.setText("");
        tfName.setText("");
        
        // comment
        txArea.setText("");
        TmTextArea.turnOffTabs(txArea);
        
        // context menu
        TmTextEdit.addKontextmenu(controller, tfDate);
        TmTextEdit.addKontextmenu(controller, tfTime);
        TmTextEdit.addKontextmenu(controller, tfNr);
        TmTextEdit.addKontextmenu(controller, tfName);
        TmTextEdit.addKontextmenu(controller, txArea);
        
        // not editable
        TmTextEdit.setEnabled(tfNr, false);
        TmTextEdit.setEnabled(tfName, false);
        
        // Preselects an application passed in by the caller. An id with no matching row leaves
        // both fields blank, while selectedDictId still holds that id.
        if (selectedDictId != -1)
            {
            // Columns 4 and 5 of an application row hold the number and name, the same columns
            // showDictEntry reads.
            DataboxZeile dict = controller.getData().getTabelle(BewerbungenPanel.tableId, 0).getObjById(selectedDictId);
            if (dict != null)
                {
                tfNr.setText(dict.get(4));
                tfName.setText(dict.get(5));
                }
            }
        }
    
    /**
     * Copies the row's columns into the form: 0 created, 2 updated, 4 task, 5 date, 6 time, 7
     * status flag, 8 application id, 9 number, 10 name, 11 comment. Columns 1 and 3 are neither
     * read nor written by this dialog.
     */
    private void loadFromEntry()
        {
        if (entry == null)
            {
            // A new row only reserves an id here. This DTO is not kept, and save builds a fresh
            // one that takes over the id.
            entryId = controller.newDto().getId();
            return;
            }
        
        entryId = entry.getId();
        
        // Empty timestamp columns keep the dialog-open time from initTexts instead of blanking the
        // labels.
        if (!entry.get(0).isEmpty())
            createdTs = entry.get(0);
        if (!entry.get(2).isEmpty())
            updatedTs = entry.get(2);
        updateDateTimeLabels();
        
        // Picks the combo item matching the stored task value, the value that getComboValue
        // returns in writeToEntry.
        TmUtils.setComboItem(entry.get(4), cbTask);
        tfDate.setText(TmDatum.dbToGui(controller, entry.get(5)));
        tfTime.setText(entry.get(6));
        
        // Only "J" marks the row as done; any other value leaves the default rbOpen selection in
        // place.
        if (entry.get(7).equals("J"))
            rbDone.setSelected(true);
        
        // Overrides any selectedDictId passed to the constructor, with -1 as the fallback meaning
        // no application.
        selectedDictId = TmUtils.pars(entry.get(8), -1);
        tfNr.setText(entry.get(9));
        tfName.setText(entry.get(10));
        txArea.setText(entry.get(11));
        }
    
    /**
     * Mirror of loadFromEntry, using the same column numbers. entry must not be null here, which
     * save ensures by creating the DTO first.
     */
    private void writeToEntry()
        {
        entry.set(0, createdTs);
        // An empty updated column marks a first save, so updated equals created. Example: a new
        // row opened at 10:00 and saved at 10:05 stores 10:00 in both columns, while a later save
        // of that row stamps the save time into column 2.
        if (entry.get(2).isEmpty())
            entry.set(2, createdTs);
        else
            entry.set(2, TmTimestamp.getCurTimeStamp());
        
        entry.set(4, TmUtils.getComboValue(cbTask));
        // The date goes back through the GUI-to-database conversion, the reverse of dbToGui in
        // loadFromEntry.
        entry.set(5, TmDatum.guiToDb_onheNull(controller, tfDate.getText()));
        entry.set(6, tfTime.getText());
        
        // Both radio buttons belong to btGroup, and rbOpen starts selected, so column 7 always
        // ends up as either N or J.
        if (rbOpen.isSelected())
            entry.set(7, "N");
        else
            entry.set(7, "J");
            
        // Stores -1 when no application is linked.
        entry.set(8, selectedDictId);
        entry.set(9, tfNr.getText());
        entry.set(10, tfName.getText());
        entry.set(11, txArea.getText());
        }
    
    /**
     * Only the date field is checked. On an invalid date the error message is shown and false
     * stops save before anything is written.
     */
    private boolean validateInput()
        {
        FehlerMeldungController fc = new FehlerMeldungController(controller);
        
        fc.checkGuiDatum(tfDate);
        
        if (fc.istFehlerhaft())
            {
            fc.showFehlermeldung();
            return false;
            }
        
        return true;
        }
    
    /**
     * Registers Enter handling with index 0 on the task combo and the four text fields;
     * feldeGeaendert turns index 0 into a save. The comment area is not registered, so Enter there
     * still inserts a line break.
     */
    private void initListeners()
        {
        TmListeners.initEnterListener(this, cbTask, 0);
        TmListeners.initEnterListener(this, tfDate, 0);
        TmListeners.initEnterListener(this, tfTime, 0);
        TmListeners.initEnterListener(this, tfNr, 0);
        TmListeners.initEnterListener(this, tfName, 0);
        }
    
    /**
     * Creates the form's components and lays them out.
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
        {

        btGroup = new javax.swing.ButtonGroup();
        btAbbrechen = new javax.swing.JButton();
        btOk = new javax.swing.JButton();
        pnlMain = new javax.swing.JPanel();
        lbCreated = new javax.swing.JLabel();
        lbUpdated = new javax.swing.JLabel();
        lbCreatedDate = new javax.swing.JLabel();
        lbCreatedTime = new javax.swing.JLabel();
        lbUpdatedDate = new javax.swing.JLabel();
        lbUpdatedTime = new javax.swing.JLabel();
        lbTask = new javax.swing.JLabel();
        cbTask = new javax.swing.JComboBox<>();
        btTask = new javax.swing.JButton();
        lbDate = new javax.swing.JLabel();
        tfDate = new javax.swing.JTextField();
        lbTime = new javax.swing.JLabel();
        tfTime = new javax.swing.JTextField();
        btEinstellungenAufgaben = new javax.swing.JButton();
        pnlDict = new javax.swing.JPanel();
        lbNumber = new javax.swing.JLabel();
        lbTitle = new javax.swing.JLabel();
        tfNr = new javax.swing.JTextField();
        tfName = new javax.swing.JTextField();
        btOpenDict = new javax.swing.JButton();
        btDictCancel = new javax.swing.JButton();
        pnlStatus = new javax.swing.JPanel();
        rbOpen = new javax.swing.JRadioButton();
        rbDone = new javax.swing.JRadioButton();
        pnlComment = new javax.swing.JPanel();
        scrollComment = new javax.swing.JScrollPane();
        txArea = new javax.swing.JTextArea();
        btOpenTicket = new javax.swing.JButton();

        // The title-bar close button disposes the dialog, while close() and save() only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Icons are loaded from the classpath root. A missing resource makes getResource return
        // null, and the ImageIcon constructor then fails.
        btAbbrechen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        btAbbrechen.setText("Abbrechen");
        btAbbrechen.addActionListener(new CancelListener(this));

        btOk.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        btOk.setText("Speichern");
        btOk.addActionListener(new SaveListener(this));

        pnlMain.setBorder(javax.swing.BorderFactory.createTitledBorder("Allgemein"));

        lbCreated.setText("createdt:");

        lbUpdated.setText("updatedt:");

        // These placeholder texts are replaced by updateDateTimeLabels before the dialog is shown.
        lbCreatedDate.setText("jLabel3");

        lbCreatedTime.setText("jLabel4");

        lbUpdatedDate.setText("jLabel5");

        lbUpdatedTime.setText("jLabel6");

        lbTask.setText("Aufgabe:");

        cbTask.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        btTask.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        btTask.addActionListener(new TaskSettingsListener(this));

        lbDate.setText("Datum:");

        // Placeholder text; initTexts clears it and loadFromEntry may fill it.
        tfDate.setText("jTextField1");

        lbTime.setText("Uhrzeit:");

        tfTime.setText("jTextField2");

        btEinstellungenAufgaben.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/add2_16.png"))); // NOI18N
        btEinstellungenAufgaben.addActionListener(new ComboEditListener(this));

        javax.swing.GroupLayout pnlMainLayout = new javax.swing.GroupLayout(pnlMain);
        pnlMain.setLayout(pnlMainLayout);
        // Labels sit in a right-aligned column and inputs in a left-aligned one. cbTask stretches,
        // while its two 28-pixel buttons keep a fixed width.
        pnlMainLayout.setHorizontalGroup(pnlMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlMainLayout.createSequentialGroup().addContainerGap().addGroup(pnlMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(lbDate).addComponent(lbTask).addComponent(lbUpdated).addComponent(lbCreated))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(pnlMainLayout.createSequentialGroup().addComponent(cbTask, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(btTask, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(btEinstellungenAufgaben, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(pnlMainLayout.createSequentialGroup()
                                        .addGroup(pnlMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addGroup(pnlMainLayout.createSequentialGroup().addComponent(lbCreatedDate).addGap(18, 18, 18).addComponent(lbCreatedTime))
                                                .addGroup(pnlMainLayout.createSequentialGroup().addComponent(lbUpdatedDate).addGap(18, 18, 18).addComponent(lbUpdatedTime))
                                                .addGroup(pnlMainLayout.createSequentialGroup().addComponent(tfDate, javax.swing.GroupLayout.PREFERRED_SIZE, 100,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(lbTime)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(tfTime, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap()));
        // Rows from top to bottom: created, updated, task with its buttons, date with time. Any
        // extra height goes below the last row.
        pnlMainLayout.setVerticalGroup(pnlMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(pnlMainLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(lbCreated).addComponent(lbCreatedDate)
                        .addComponent(lbCreatedTime))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(lbUpdated).addComponent(lbUpdatedDate)
                        .addComponent(lbUpdatedTime))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(pnlMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cbTask, javax.swing.GroupLayout.PREFERRED_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(lbTask))
                        .addComponent(btTask).addComponent(btEinstellungenAufgaben))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(lbDate)
                        .addComponent(tfDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbTime).addComponent(tfTime, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        pnlDict.setBorder(javax.swing.BorderFactory.createTitledBorder("Bewerbung"));

        lbNumber.setText("Nummer:");

        lbTitle.setText("Bezeichnung:");

        tfNr.setText("jTextField3");

        tfName.setText("jTextField4");

        btOpenDict.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        btOpenDict.addActionListener(new OpenDictListener(this));

        btDictCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/cancel_16.png"))); // NOI18N
        btDictCancel.addActionListener(new ClearListener(this));

        javax.swing.GroupLayout pnlDictLayout = new javax.swing.GroupLayout(pnlDict);
        pnlDict.setLayout(pnlDictLayout);
        // tfNr shares its row with the two 28-pixel select and clear buttons, and tfName spans the
        // full width below it.
        pnlDictLayout.setHorizontalGroup(pnlDictLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(pnlDictLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlDictLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(lbTitle).addComponent(lbNumber))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlDictLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(pnlDictLayout.createSequentialGroup().addComponent(tfNr).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btOpenDict, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btDictCancel, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(tfName)).addContainerGap()));
        pnlDictLayout.setVerticalGroup(pnlDictLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlDictLayout.createSequentialGroup().addContainerGap()
                        .addGroup(pnlDictLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addGroup(pnlDictLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(lbNumber)
                                        .addComponent(tfNr, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(btDictCancel).addComponent(btOpenDict))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlDictLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(lbTitle)
                                .addComponent(tfName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        pnlStatus.setBorder(javax.swing.BorderFactory.createTitledBorder("Status"));

        // rbOpen starts selected, and loadFromEntry keeps it that way unless the row's status
        // column is J.
        btGroup.add(rbOpen);
        rbOpen.setSelected(true);
        rbOpen.setText("Nicht abgeschlossen");

        btGroup.add(rbDone);
        rbDone.setText("Abgeschlossen");

        javax.swing.GroupLayout pnlStatusLayout = new javax.swing.GroupLayout(pnlStatus);
        pnlStatus.setLayout(pnlStatusLayout);
        // Stacks the two radio buttons, with at least 29 pixels of free space kept below them.
        pnlStatusLayout.setHorizontalGroup(pnlStatusLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(pnlStatusLayout.createSequentialGroup()
                .addContainerGap().addGroup(pnlStatusLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(rbOpen).addComponent(rbDone))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        pnlStatusLayout.setVerticalGroup(pnlStatusLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(pnlStatusLayout.createSequentialGroup()
                .addContainerGap().addComponent(rbOpen).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(rbDone)
                .addContainerGap(29, Short.MAX_VALUE)));

        pnlComment.setBorder(javax.swing.BorderFactory.createTitledBorder("Kommentar"));

        // A single row with word wrap. The scroll pane's 146-pixel preferred height sets the
        // visible size, and the font matches the text fields.
        txArea.setColumns(20);
        txArea.setFont(UIManager.getFont ("TextField.font"));
        txArea.setLineWrap(true);
        txArea.setRows(1);
        txArea.setWrapStyleWord(true);
        scrollComment.setViewportView(txArea);

        javax.swing.GroupLayout pnlCommentLayout = new javax.swing.GroupLayout(pnlComment);
        pnlComment.setLayout(pnlCommentLayout);
        pnlCommentLayout.setHorizontalGroup(pnlCommentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(pnlCommentLayout.createSequentialGroup()
                .addContainerGap().addComponent(scrollComment).addContainerGap()));
        // Only the comment panel can grow vertically in the main layout, so resizing the dialog
        // enlarges the comment area.
        pnlCommentLayout.setVerticalGroup(pnlCommentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(pnlCommentLayout.createSequentialGroup()
                .addContainerGap().addComponent(scrollComment, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE).addContainerGap()));

        btOpenTicket.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zoom24-24.png"))); // NOI18N
        btOpenTicket.setText("Bewerbung");
        btOpenTicket.addActionListener(new OpenApplicationListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The stretchable gap of at least 135 pixels pushes save and cancel to the right and
        // leaves the open-application button on the left.
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(pnlMain, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup().addComponent(btOpenTicket).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 135, Short.MAX_VALUE)
                                .addComponent(btOk).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(btAbbrechen))
                        .addComponent(pnlStatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(pnlDict, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(pnlComment, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap()
                .addComponent(pnlMain, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pnlStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pnlDict, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pnlComment, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(btAbbrechen).addComponent(btOk)
                        .addComponent(btOpenTicket))
                .addContainerGap()));

        // Sizes the dialog from the preferred sizes set above.
        pack();
        }

    /**
     * Splits each timestamp into a date label and a time label, using the controller's long time
     * format. It runs after initTexts sets the defaults and again after loadFromEntry reads the
     * stored values.
     */
    private void updateDateTimeLabels()
        {
        lbCreatedDate.setText(TmDatum.getGuiDatumAusTS(controller, createdTs));
        lbCreatedTime.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTs));
        lbUpdatedDate.setText(TmDatum.getGuiDatumAusTS(controller, updatedTs));
        lbUpdatedTime.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTs));
        }
    
    // close
    void close(java.awt.event.ActionEvent evt)
        {
        // Hides the dialog without saving; the row, the data store and the listener are left
        // untouched.
        setVisible(false);
        }

    /**
     * Ignores save's result. On a validation error, save has already shown the message and the
     * dialog stays open.
     */
    final void onSave(java.awt.event.ActionEvent evt)
        {
        save();

        }

    // opens the settings of the task dictionary
    final void openTaskSettings(java.awt.event.ActionEvent evt)
        {
        // Opens the list editor for dictionary 3701 in a 750 by 600 dialog. The detail panel is
        // hidden, only the filter is shown, and the create, edit and delete buttons are visible.
        // ComboUpdateListener is bound to this dialog.
        InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_Combo_Detail(controller,
                controller.s("aufgaben"),
                3701,
                0,
                null);
        PanelEinstellungListeConfig conf = detail.getConfig();
        conf.setPanelDetailHide(true);
        conf.showOnlyFilter();
        conf.setButtonCreateHide(false);
        conf.setButtonEditHide(false);
        conf.setButtonDeleteHide(false);
        conf.setDialogSize(new Dimension(750, 600));
        DialogEinstellungenDict dia =
                new DialogEinstellungenDict(controller,
                        new PE_TAB(controller, detail, null),
                        new ComboUpdateListener(this));
        dia.setVisible(true);
        }

    // selects an application from the dictionary
    final void openDictSelect(java.awt.event.ActionEvent evt)
        {
        // Uses a BewerbungenPanel in single-selection mode inside a selection dialog sized 800 by
        // 700. The panel can learn its parent dialog only after that dialog exists, since the
        // dialog is built from the panel.
        InterfaceFuerDict panel = new BewerbungenPanel(controller, 1);
        panel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        DialogSelectAusDict dia = new DialogSelectAusDict(controller, panel, new FilterUpdateListener(this));
        panel.setParentDialog(dia);
        dia.setDialogDimension(new Dimension(800, 700));
        dia.showDia();
        }

    /**
     * Takes a chosen application row, which must not be null. It stores the row's id, shows
     * columns 4 and 5 as number and name, and enables the open-application button, undoing
     * clearSelection.
     */
    void showDictEntry(DataboxZeile dict)
        {
        selectedDictId = dict.getId();
        tfNr.setText(dict.get(4));
        tfName.setText(dict.get(5));
        btOpenTicket.setEnabled(true);
        }
    
    // clears the selected application
    final void clearSelection(java.awt.event.ActionEvent evt)
        {
        // Resets to the -1 state meaning no application, which writeToEntry then stores in column
        // 8.
        selectedDictId = -1;
        tfNr.setText("");
        tfName.setText("");
        btOpenTicket.setEnabled(false);
        }

    final void openApplication(java.awt.event.ActionEvent evt)
        {
        // Saves first, so the row is stored and the dialog hidden before the application opens. A
        // failed validation stops here without opening anything.
        if (!save())
            return;
        // Looks up the application by the id as just saved. The main window must be a
        // BewerbungFrame for the cast to succeed.
        DataboxZeile dict = controller.getData().getTabelle(BewerbungenPanel.tableId, 0).getObjById(selectedDictId);
        ((BewerbungFrame) controller.getGui()).openBewerbung(dict);
        }

    final void openComboEdit(java.awt.event.ActionEvent evt)
        {
        // Builds the single-entry editor for dictionary 3701, with ComboRefreshListener bound to
        // this dialog.
        DialogEinstellung_Edit dia = new DialogEinstellung_Edit(controller,
                new PE_TAB_Dict_Combo_Edit(controller),
                3701,
                0,
                new ComboRefreshListener(this),
                null,
                null);
        }

    /**
     * False until the constructor's last line, true afterwards.
     */
    public boolean isFormInitialisiert()
        {
        return formInitialised;
        }
    
    public void feldeGeaendert(int feldIndex)
        {
        // Only index 0, the index initListeners registers, triggers a save; any other index is
        // ignored.
        if (feldIndex == 0)
            save();
        }
    
    // validates, stores the entry and closes the dialog
    private boolean save()
        {
        // On failure nothing is written, the listener is not called and the dialog stays visible.
        if (!validateInput())
            return false;
        
        // First save of a new row: a fresh DTO gets the id reserved in loadFromEntry, is filled
        // and is added. entry is non-null from then on, so a repeated save from the same dialog
        // takes the update branch.
        if (entry == null)
            {
            entry = controller.newDto();
            entry.setId(entryId);
            writeToEntry();
            controller.getData().add(TabellePanel.tabellenId, entry);
            }
        else
            {
            writeToEntry();
            controller.getData().updateTabelle(TabellePanel.tabellenId, entry);
            }
        // The listener receives the same object that was just added or updated, after the data
        // call returns.
        listener.updateListener(entry);
        setVisible(false);
        return true;
        }
    
    // Variables declaration
    private javax.swing.JButton btAbbrechen;
    private javax.swing.JButton btDictCancel;
    private javax.swing.ButtonGroup btGroup;
    private javax.swing.JButton btEinstellungenAufgaben;
    private javax.swing.JButton btOk;
    private javax.swing.JButton btOpenDict;
    private javax.swing.JButton btOpenTicket;
    private javax.swing.JButton btTask;
    javax.swing.JComboBox<String> cbTask;
    private javax.swing.JLabel lbCreated;
    private javax.swing.JLabel lbCreatedDate;
    private javax.swing.JLabel lbCreatedTime;
    private javax.swing.JLabel lbNumber;
    private javax.swing.JLabel lbTitle;
    private javax.swing.JLabel lbUpdated;
    private javax.swing.JLabel lbUpdatedDate;
    private javax.swing.JLabel lbUpdatedTime;
    private javax.swing.JLabel lbTask;
    private javax.swing.JLabel lbDate;
    private javax.swing.JLabel lbTime;
    private javax.swing.JPanel pnlMain;
    private javax.swing.JPanel pnlDict;
    private javax.swing.JPanel pnlStatus;
    private javax.swing.JPanel pnlComment;
    private javax.swing.JRadioButton rbOpen;
    private javax.swing.JRadioButton rbDone;
    private javax.swing.JScrollPane scrollComment;
    private javax.swing.JTextArea txArea;
    private javax.swing.JTextField tfDate;
    private javax.swing.JTextField tfTime;
    private javax.swing.JTextField tfNr;
    private javax.swing.JTextField tfName;
    // End of variables declaration
    }
