/*
 * Shows a modal form for creating or editing one contact-like row of the table with id tableId:
 * number, salutation, three name lines, activity, email, phone numbers, notes and a photo. The
 * constructor builds the widgets, resets them to defaults in initTexts, then fillFields either
 * allocates a fresh number and id or copies the columns of the passed DataboxZeile into the
 * widgets. Choosing a photo copies the file into the controller's image directory under a
 * timestamped name, writes a scaled preview beside it and shows the image in previewPanel. Saving
 * validates the input, writes the widgets back through writeToDto, adds or updates the row in the
 * controller's data, passes it to the listener and hides the dialog. The number generated on
 * opening is carried in allocatedNumber and stored as the last used number only when the row is
 * saved.
 */
package alberix.photodialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.images.TmImage;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * initEnterListeners registers each text field with id 0, and feldeGeaendert saves when it
 * receives 0, so both places must keep the same id; isFormInitialisiert reports whether the
 * constructor has finished.
 */
public class PhotoEditDialog extends JDialog implements TmListenersInterface {

	/**
	 * Assigned after initComponents runs; initComponents itself does not use it, but every later
	 * setup step does.
	 */
	private Controller controller;
	/**
	 * Null means create mode, which initTexts, fillFields and save each check; save replaces it
	 * with a new row, so after a save it is never null.
	 */
	private DataboxZeile dataRow;
        
        /**
         * For an existing row this is its id; for a new row it is the id of a DTO obtained in
         * fillFields, which save later gives to the real new row. Validation and isNummerTaken
         * skip the row with this id, so the row never clashes with itself.
         */
        private int currentId;
        /**
         * Stays 0 unless generateNummer ran; writeToDto stores it as the last used number only
         * when it is non-zero, so editing an existing row never touches that setting.
         */
        private int allocatedNumber;
	/**
	 * Receives the stored row at the end of save; it is not called on cancel.
	 */
	private IListener listener;
	
        /**
         * Settings keys shared through static fields; generateNummer reads both, and writeToDto
         * writes the number key.
         */
        public static String prefixSettingKey = "num.praefix.3770";
        public static String numberSettingKey = "num.nummer.3770";
        
        /**
         * Both hold timestamp strings; they start at the current time in initTexts and fillFields
         * replaces them with columns 0 and 2 when those are non-empty.
         */
        private String createdTimestamp;
        private String changedTimestamp;

	/**
	 * Set to true as the last step of the constructor, so callers of isFormInitialisiert see false
	 * during setup.
	 */
	boolean formInitialized = false;
        
        /**
         * The same id is used for the number uniqueness scan, for checkNummer in validation and
         * for adding or updating the row on save.
         */
        private int tableId = 3770;
        /**
         * A value of -1 means no link; writeToDto stores both ids in columns 16 and 17 and uses
         * them to pick the source of column 18.
         */
        private int linkedFirmId = -1;
        private int linkedPersonId = -1;
        /**
         * Written unchanged into column 21 on save.
         */
        private int sortIndex = -1;
        
        /**
         * Both names are relative to controller.getImageVerz(); an empty image name makes
         * showPreview leave the panel blank.
         */
        private String imageFileName = "";
        private String previewFileName = "";
        
        /**
         * Settings key under which chooseImageFile remembers the last chosen file path, used as
         * the start location of the next file dialog.
         */
        private String photoDirSettingKey = "verz.fotos";
        /**
         * Width and height bounds passed to TmImage.makeImportPreview when the preview file is
         * written.
         */
        private int previewWidth = 300;
        private int previewHeight = 400;
        
	
	/**
	 * The steps must run in this order: widgets first, then default texts and values, then the row
	 * data that overwrites those defaults, then the listeners.
	 */
	public PhotoEditDialog(Controller controller, DataboxZeile dataRow, IListener listener, 
                int linkedFirmId, int linkedPersonId, int sortIndex) {
		// Modal dialog owned by the main window, so the caller's setVisible(true) blocks until the
		// dialog is hidden.
		super(controller.getGui(), true);
		initComponents();
		
		// copy class variables
		this.controller = controller;
		// The three link values come straight from the caller and are not read from the row, so
		// they override whatever the row held in columns 16, 17 and 21.
		this.dataRow = dataRow;
		this.listener = listener;
                this.linkedFirmId = linkedFirmId;
                this.linkedPersonId = linkedPersonId;
                this.sortIndex = sortIndex;

		// Das Dialogfenster kann mit ESC geschlossen werden
		TmDialog.setEscListener(this);
		// Done after initComponents, which already called pack, so the dialog has its size when it
		// is placed.
		TmDialog.setDialogPosition(this);

		// Resets every field to empty, so fillFields below must follow it, or an existing row
		// would show blank fields.
		initTexts();

		fillFields();

		initEnterListeners();

		// set focus to text-field
		name1Field.requestFocus();

		// Set last, after all fields are filled.
		formInitialized = true;
	}
	
	/**
	 * Replaces the designer placeholder texts, resets all inputs to their empty defaults and adds
	 * context menus; label texts come from controller.s with the given key plus a colon.
	 */
	private void initTexts() {
		createdLabel.setText(controller.s("createdt") + ":");
		updatedLabel.setText(controller.s("geaendert") + ":");
                numberLabel.setText(controller.s("nummer") + ":");
                anredeLabel.setText(controller.s("anrede") + ":");
                name1Label.setText(controller.s("name1") + ":");
                name2Label.setText(controller.s("name2") + ":");
                name3Label.setText(controller.s("name3") + ":");
                funktionLabel.setText(controller.s("funktionsbezeichnung") + ":");
                emailLabel.setText(controller.s("e-mail") + ":");
                phoneLabel.setText(controller.s("telefon") + ":");
                mobileLabel.setText(controller.s("handy") + ":");
                faxLabel.setText(controller.s("fax") + ":");
                notesLabel.setText(controller.s("weitere_angaben") + ":");
                photoLabel.setText(controller.s("foto") + ":");
                
                chooseFileButton.setText(controller.s("auswaehlen..."));
		cancelButton.setText(controller.s("abbrechen"));
		saveButton.setText(controller.s("speichern"));
		// The title tells create mode (null row) apart from edit mode.
		if (dataRow == null)
			setTitle(controller.s("anlegen"));
		else
			setTitle(controller.s("aendern"));


		// Felder mit Leerstring initialisieren.
		createdTimestamp = TmTimestamp.getCurTimeStamp();
		// New rows show the same created and changed time; for an existing row fillFields
		// overwrites these only if the stored column is non-empty.
		changedTimestamp = createdTimestamp;
		updateTimestampLabels();
                
                numberField.setText("");
                
                // The empty first entry lets a row have no salutation; the combo is editable, so
                // values other than the two listed can also be typed.
                anredeCombo.removeAllItems();
                anredeCombo.addItem("");
                anredeCombo.addItem(controller.s("frau"));
                anredeCombo.addItem(controller.s("herr"));
                
                name1Field.setText("");
                name2Field.setText("");
                name3Field.setText("");
                // Filled from the table with id 3771; onEditTaetigkeit opens an editor on the same
                // table id, so both must stay equal.
                Databox_Combobox.fillComboAusDatabox(controller, taetigkeitCombo, 3771, 0, 2);
                
                emailField.setText("");
                phoneField.setText("");
                mobileField.setText("");
                faxField.setText("");
                
                notesArea.setText("");
                TmTextArea.turnOffTabs(notesArea);	

                // Every text input except the combos gets the context menu.
                TmTextEdit.addKontextmenu(controller, numberField);
                TmTextEdit.addKontextmenu(controller, name1Field);
                TmTextEdit.addKontextmenu(controller, name2Field);
                TmTextEdit.addKontextmenu(controller, name3Field);
                TmTextEdit.addKontextmenu(controller, emailField);
                TmTextEdit.addKontextmenu(controller, phoneField);
                TmTextEdit.addKontextmenu(controller, mobileField);
                TmTextEdit.addKontextmenu(controller, faxField);
                TmTextEdit.addKontextmenu(controller, notesArea);

	}
	
	/**
	 * In create mode a number is generated and a throwaway DTO supplies the id; in edit mode each
	 * widget is loaded from a fixed column index, the same indices writeToDto writes.
	 */
	private void fillFields() {
		// Wenn der DTO Parameter null ist, wird ein neuer DTO angelegt,
		// Im anderen Fall wird der übergebene DTO bearbeitet.
		if (dataRow == null) {
                    // Runs while currentId is still its default 0, so isNummerTaken compares
                    // candidates against every row whose id differs from 0.
                    numberField.setText(generateNummer());
                    // Only the id of this DTO is kept; save creates another DTO and gives it this
                    // id.
                    currentId = controller.newDto().getId();
		}
		else {
                    currentId = dataRow.getId();
                    
                    // Felder mit Daten aus DTO füllen.
                    if (!dataRow.get(0).isEmpty())
                            createdTimestamp = dataRow.get(0);
                    // Column 0 holds the created time and column 2 the changed time; empty columns
                    // keep the current time set in initTexts.
                    if (!dataRow.get(2).isEmpty())
                            changedTimestamp = dataRow.get(2);
                    updateTimestampLabels();
    
                    // Columns 4 to 14 map to number, salutation, the three names, activity, email,
                    // phone, mobile, fax and notes in that order.
                    numberField.setText(dataRow.get(4));
                    TmUtils.setComboItem(dataRow.get(5), anredeCombo);
                    name1Field.setText(dataRow.get(6));
                    name2Field.setText(dataRow.get(7));
                    name3Field.setText(dataRow.get(8));
                    TmUtils.setComboItem(dataRow.get(9), taetigkeitCombo);
                    emailField.setText(dataRow.get(10));
                    phoneField.setText(dataRow.get(11));
                    mobileField.setText(dataRow.get(12));
                    faxField.setText(dataRow.get(13));
                    notesArea.setText(dataRow.get(14));
                    // Columns 19 and 20 hold the image and preview file names, relative to the
                    // image directory.
                    imageFileName = dataRow.get(19);
                    previewFileName = dataRow.get(20);
                    // Called only in edit mode, since a new row has no image yet.
                    showPreview();
		}
	}
	
	/**
	 * Requires a non-null dataRow; it writes every column the form owns, from the created time
	 * through the sort index.
	 */
	private void writeToDto() {
                // The stored value is the generated number, not the field text, so if the user
                // typed a different number the setting still advances to the generated one.
                // Cancelling skips this, so the same number is offered again next time.
                if (allocatedNumber != 0)
                    controller.setDBEinstellung(numberSettingKey, ""+allocatedNumber);
                
		// Datum festlegen
		dataRow.set(0, createdTimestamp);
		if (dataRow.get(2).isEmpty())
			dataRow.set(2, createdTimestamp);
		else
			dataRow.set(2, TmTimestamp.getCurTimeStamp());

                // Text fields are stored as typed; combo values come from TmUtils.getComboValue,
                // so a typed salutation is kept too.
                dataRow.set(4, numberField.getText());
                dataRow.set(5, TmUtils.getComboValue(anredeCombo));
                dataRow.set(6, name1Field.getText());
                dataRow.set(7, name2Field.getText());
                dataRow.set(8, name3Field.getText());
                dataRow.set(9, TmUtils.getComboValue(taetigkeitCombo));
                dataRow.set(10, emailField.getText());
                dataRow.set(11, phoneField.getText());
                dataRow.set(12, mobileField.getText());
                dataRow.set(13, faxField.getText());
                dataRow.set(14, notesArea.getText());
                // Stored as ints, while the other columns get strings.
                dataRow.set(16, linkedFirmId);
                dataRow.set(17, linkedPersonId);
                
                // Column 18 is copied from column 5 of the linked row: the table with id 3750 when
                // linkedFirmId is set, else the table with id 3775 for linkedPersonId. The firm
                // link wins when both are set; when neither is set or the linked row is not found,
                // column 18 keeps its earlier value.
                if (linkedFirmId != -1)  {
                    DataboxZeile firma = controller.getData().getTabelle(3750, 0).getObjById(linkedFirmId);
                    if (firma != null)
                        dataRow.set(18, firma.get(5));
                }
                else if (linkedPersonId != -1)  {
                    DataboxZeile person = controller.getData().getTabelle(3775, 0).getObjById(linkedPersonId);
                    if (person != null)
                        dataRow.set(18, person.get(5));
                }
                
                // A cancelled file choice leaves these names as they were, so an existing photo
                // stays linked.
                dataRow.set(19, imageFileName);
                dataRow.set(20, previewFileName);
                dataRow.set(21, sortIndex);
	}
	
	/**
	 * Collects all problems first, the number (column 4 of tableId, ignoring the row with
	 * currentId) and name1Field, then shows them together. Returning false stops save before
	 * dataRow or any setting is touched.
	 */
	private boolean validateInput() {
		FehlerMeldungController fehler = new FehlerMeldungController(controller);
        fehler.checkNummer(tableId, 4, currentId, numberField);
        fehler.checkGuiStringLeer(name1Field, controller.s("name1"));
		if (fehler.istFehlerhaft()) {
			fehler.showFehlermeldung();
			return false;
		}
		return true;		
	}

	/**
	 * Each field is registered with id 0, the value feldeGeaendert treats as a request to save.
	 */
	private void initEnterListeners() {
		TmListeners.initEnterListener(this, name1Field, 0);
		TmListeners.initEnterListener(this, name2Field, 0);
		TmListeners.initEnterListener(this, name3Field, 0);
                TmListeners.initEnterListener(this, emailField, 0);
                TmListeners.initEnterListener(this, phoneField, 0);
                TmListeners.initEnterListener(this, mobileField, 0);
		TmListeners.initEnterListener(this, faxField, 0);
	}
	
	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		// Widgets are created first, then configured, then laid out; all placeholder texts set
		// here are overwritten by initTexts.
		cancelButton = new javax.swing.JButton();
		saveButton = new javax.swing.JButton();
		formPanel = new javax.swing.JPanel();
		createdLabel = new javax.swing.JLabel();
		updatedLabel = new javax.swing.JLabel();
		createdDateLabel = new javax.swing.JLabel();
		createdTimeLabel = new javax.swing.JLabel();
		updatedDateLabel = new javax.swing.JLabel();
		updatedTimeLabel = new javax.swing.JLabel();
		numberLabel = new javax.swing.JLabel();
		numberField = new javax.swing.JTextField();
		anredeLabel = new javax.swing.JLabel();
		anredeCombo = new javax.swing.JComboBox<>();
		name1Label = new javax.swing.JLabel();
		name2Label = new javax.swing.JLabel();
		name3Label = new javax.swing.JLabel();
		funktionLabel = new javax.swing.JLabel();
		emailLabel = new javax.swing.JLabel();
		phoneLabel = new javax.swing.JLabel();
		mobileLabel = new javax.swing.JLabel();
		faxLabel = new javax.swing.JLabel();
		notesLabel = new javax.swing.JLabel();
		photoLabel = new javax.swing.JLabel();
		name1Field = new javax.swing.JTextField();
		name2Field = new javax.swing.JTextField();
		name3Field = new javax.swing.JTextField();
		emailField = new javax.swing.JTextField();
		phoneField = new javax.swing.JTextField();
		mobileField = new javax.swing.JTextField();
		faxField = new javax.swing.JTextField();
		textScrollPane = new javax.swing.JScrollPane();
		notesArea = new javax.swing.JTextArea();
		previewPanel = new javax.swing.JPanel();
		chooseFileButton = new javax.swing.JButton();
		taetigkeitCombo = new javax.swing.JComboBox<>();
		browseButton = new javax.swing.JButton();

		// Closing through the window frame disposes the dialog without saving; the cancel button
		// only hides it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		// Icons are loaded from the classpath root; a missing resource gives a null URL, and the
		// ImageIcon constructor fails on it.
		cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen");
		// Each handler object receives this dialog; onCancel, onSave, onChooseFile and
		// onEditTaetigkeit have package or public access, so they can be called from outside the
		// class.
		cancelButton.addActionListener(new CancelListener(this));

		saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
		saveButton.setText("Speichern");
		saveButton.addActionListener(new SaveListener(this));
		
		createdLabel.setText("createdt:");

		updatedLabel.setText("updatedt:");

		// These four labels are filled by updateTimestampLabels.
		createdDateLabel.setText("jLabel3");

		createdTimeLabel.setText("jLabel4");

		updatedDateLabel.setText("jLabel5");

		updatedTimeLabel.setText("jLabel6");

		numberLabel.setText("Nummer:");

		numberField.setText("jTextField1");

		anredeLabel.setText("Anrede:");

		// Editable so a salutation outside the offered list can be entered.
		anredeCombo.setEditable(true);
		anredeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(
				new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		name1Label.setText("Name1:");

		name2Label.setText("Name2:");

		name3Label.setText("Name3:");

		funktionLabel.setText("Taetigkeitsbezeichnung:");

		emailLabel.setText("E-Mail:");

		phoneLabel.setText("Telefon:");

		mobileLabel.setText("Handy:");

		faxLabel.setText("Fax:");

		notesLabel.setText("Weitere Angaben:");

		photoLabel.setText("Foto:");

		name1Field.setText("jTextField2");

		name2Field.setText("jTextField3");

		name3Field.setText("jTextField4");

		emailField.setText("jTextField5");

		phoneField.setText("jTextField6");

		mobileField.setText("jTextField7");

		faxField.setText("jTextField8");

		// One visible row with word wrapping and the text field font; its height comes from the 81
		// pixel scroll pane in the vertical layout.
		notesArea.setColumns(20);
		notesArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
		notesArea.setLineWrap(true);
		notesArea.setRows(1);
		notesArea.setWrapStyleWord(true);
		textScrollPane.setViewportView(notesArea);

		// Starts empty; showPreview swaps this GroupLayout for a BorderLayout the first time it
		// runs.
		previewPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		javax.swing.GroupLayout previewPanelLayout = new javax.swing.GroupLayout(
				previewPanel);
		previewPanel.setLayout(previewPanelLayout);
		previewPanelLayout.setHorizontalGroup(previewPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE));
		previewPanelLayout.setVerticalGroup(previewPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE));

		chooseFileButton.setText("auswählen...");
		chooseFileButton.addActionListener(new ChooseFileListener(this));

		taetigkeitCombo
				.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {
						"Item 1", "Item 2", "Item 3", "Item 4" }));

		// Opens the activity dictionary editor through onEditTaetigkeit.
		browseButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/16_16/folder16.png"))); // NOI18N
		browseButton.addActionListener(new EditTaetigkeitListener(this));

		// Labels sit in one trailing-aligned column and inputs in a second column that stretches
		// with the dialog.
		javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(
				formPanel);
		formPanel.setLayout(formPanelLayout);
		formPanelLayout
				.setHorizontalGroup(formPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								formPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																photoLabel)
														.addComponent(
																notesLabel)
														.addComponent(faxLabel)
														.addComponent(
																mobileLabel)
														.addComponent(
																phoneLabel)
														.addComponent(
																emailLabel)
														.addComponent(
																funktionLabel)
														.addComponent(
																name3Label)
														.addComponent(
																name2Label)
														.addComponent(
																name1Label)
														.addComponent(
																anredeLabel)
														.addComponent(
																numberLabel)
														.addComponent(
																updatedLabel)
														.addComponent(
																createdLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																textScrollPane)
														.addGroup(
																formPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				previewPanel,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				chooseFileButton))
														.addGroup(
																formPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				formPanelLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								formPanelLayout
																										.createSequentialGroup()
																										.addComponent(
																												createdDateLabel)
																										.addGap(18,
																												18,
																												18)
																										.addComponent(
																												createdTimeLabel))
																						.addGroup(
																								formPanelLayout
																										.createSequentialGroup()
																										.addComponent(
																												updatedDateLabel)
																										.addGap(18,
																												18,
																												18)
																										.addComponent(
																												updatedTimeLabel))
																						.addGroup(
																								formPanelLayout
																										.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.TRAILING,
																												false)
																										.addComponent(
																												anredeCombo,
																												javax.swing.GroupLayout.Alignment.LEADING,
																												0,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)
																										.addComponent(
																												numberField,
																												javax.swing.GroupLayout.Alignment.LEADING)))
																		.addGap(0,
																				0,
																				Short.MAX_VALUE))
														.addGroup(
																formPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				taetigkeitCombo,
																				0,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				browseButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				28,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																name1Field)
														.addComponent(
																name2Field)
														.addComponent(
																name3Field)
														.addComponent(
																emailField)
														.addComponent(
																phoneField)
														.addComponent(
																mobileField)
														.addComponent(faxField))
										.addContainerGap()));
		// Each label and input share a baseline row; the preview panel stretches to fill the
		// height left over below the notes.
		formPanelLayout
				.setVerticalGroup(formPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								formPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																createdLabel)
														.addComponent(
																createdDateLabel)
														.addComponent(
																createdTimeLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																updatedLabel)
														.addComponent(
																updatedDateLabel)
														.addComponent(
																updatedTimeLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																numberLabel)
														.addComponent(
																numberField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																anredeLabel)
														.addComponent(
																anredeCombo,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																name1Label)
														.addComponent(
																name1Field,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																name2Label)
														.addComponent(
																name2Field,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																name3Label)
														.addComponent(
																name3Field,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																formPanelLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				taetigkeitCombo,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				funktionLabel))
														.addComponent(
																browseButton))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																emailLabel)
														.addComponent(
																emailField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																phoneLabel)
														.addComponent(
																phoneField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																mobileLabel)
														.addComponent(
																mobileField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(faxLabel)
														.addComponent(
																faxField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(notesLabel)
														.addComponent(
																textScrollPane,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																81,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																previewPanel,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addGroup(
																formPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				formPanelLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								photoLabel)
																						.addComponent(
																								chooseFileButton))
																		.addGap(0,
																				244,
																				Short.MAX_VALUE)))
										.addContainerGap()));

		// The buttons sit at the bottom right with at least 270 pixels of space on their left, and
		// the form panel takes the rest.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								layout.createSequentialGroup()
										.addContainerGap(270, Short.MAX_VALUE)
										.addComponent(saveButton)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(cancelButton)
										.addContainerGap())
						.addComponent(formPanel,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE));
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								layout.createSequentialGroup()
										.addComponent(
												formPanel,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												layout.createParallelGroup(
														javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																cancelButton)
														.addComponent(saveButton))
										.addContainerGap()));

		// Sizes the dialog from the preferred sizes above; the constructor positions it
		// afterwards.
		pack();
	}

    /**
     * Generiert eine neue, noch nicht vergebene Nummer.
     */
    private String generateNummer() {
        
        // Präfix und zuletzt vergebene Nummer lesen.
        String praefix = controller.getDBEinstellung(prefixSettingKey);
        // A missing prefix setting is treated as an empty prefix, so numbers are then plain
        // digits.
        if (praefix == null)
            praefix = "";
        // Reads the last number stored by writeToDto; the new number is built from it in the steps
        // below.
        int nummer = controller.getDBEinstellungInt(numberSettingKey);
         
        // nummer um eins erhöhen.
        nummer++;
        
        // Prüfen, ob diese verwendet werden kann.
        // Wenn nicht, wird die nächste Nummer gewählt.
        while (isNummerTaken(praefix + nummer)) 
            nummer++;
            
        // Die Nummer wird beim Speichern als zuletzt vergebene gespeichert.
        allocatedNumber = nummer;
        // Example: prefix "K", last number 41, rows already using K42: K42 is skipped and K43 is
        // returned with allocatedNumber 43.
        return praefix + nummer;
    }
    
    /**
     * Scans every row of tableId and compares column 4 by exact string equality, skipping the row
     * with currentId, so each candidate costs one pass over the table.
     */
    private boolean isNummerTaken(String nummer) {
        
        // Alle existierenden Nummer werden durchsucht
        Iterator it = controller.getData().getTabelle(tableId, 0).getZeilen().iterator();
        while (it.hasNext()) {
            DataboxZeile zeile = (DataboxZeile)(it.next());
            if (zeile.get(4).equals(nummer)
                    && zeile.getId() != currentId)
                return true;
        }
        return false;
    }

	/**
	 * Turns both stored timestamps into a date and a long-format time for the four header labels.
	 */
	private void updateTimestampLabels() {
		createdDateLabel.setText(TmDatum.getGuiDatumAusTS(
				controller, createdTimestamp));
		createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller
				.getFormatTmZeitLang(), createdTimestamp));
		updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(
				controller, changedTimestamp));
		updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller
				.getFormatTmZeitLang(), changedTimestamp));
	}

	/**
	 * Hides without writing anything, so no number setting is stored and the row is left
	 * unchanged; copied image files stay in the image directory.
	 */
	void onCancel(ActionEvent evt) {
		setVisible(false);
	}

	/**
	 * The Save button and the Enter key both reach the same save method.
	 */
	void onSave(ActionEvent evt) {
		save();
	}

	/**
	 * Builds an editor on the same table id that filled taetigkeitCombo, with its detail panel
	 * hidden and a 550 by 600 size; changes are passed to TaetigkeitDictListener, which receives
	 * this dialog. taetigkeitCombo has package access.
	 */
	void onEditTaetigkeit(ActionEvent evt) {
		InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_Combo_Detail(
				controller, controller.s("taetigkeitsbezeichnung"), 3771, 0, null);
		PanelEinstellungListeConfig conf = detail.getConfig();
		conf.setPanelDetailHide(true);
		conf.setDialogSize(new Dimension(550, 600));

		DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller,
				new PE_TAB(controller, detail, null),
				new TaetigkeitDictListener(this));

		dialog.setVisible(true);
	}

	/**
	 * Declared final, so subclasses cannot change how the file button starts the choice.
	 */
	final void onChooseFile(ActionEvent evt) {
		chooseImageFile();
	}
        
	/**
	 * Returns true only when a file was picked and copied; on cancel or copy failure the current
	 * image and preview names stay unchanged.
	 */
	public boolean chooseImageFile() {
		
            // The stored value is the full path of the last chosen file, passed as the start
            // location of the file dialog.
            String lastPath = controller.getData().getEinstellungen().getEinstellung(photoDirSettingKey);
            File selectedFile = TmFileDialog.dialogVerz(controller, JFileChooser.OPEN_DIALOG,
                    JFileChooser.FILES_ONLY, lastPath, "", false, false, true);
            if (selectedFile != null) {	
                String selectedFilename = selectedFile.toString();

                // Copy image to image-verzeichnis
                String newImageFile = copyImageToImageDir(selectedFilename);
                // Copy failure has already been reported by copyImageToImageDir, so this only
                // stops.
                if (newImageFile == null)
                    return false;
                imageFileName = newImageFile;
                
                // createPreviewImage returns the generated name whether or not the preview was
                // written.
                String newPreviewFile = createPreviewImage(selectedFilename);
                previewFileName = newPreviewFile;
                
                long fileSize = selectedFile.length()/1024;
                double fileSizeMB = Math.round(fileSize)/(double)1024;
                
                // The panel shows the copied full image from the image directory, not the preview
                // file.
                showPreview();
                // Stored only after a successful copy, so the next dialog opens at the last file
                // that was used.
                controller.getData().getEinstellungen().setEinstellung(photoDirSettingKey, selectedFilename);
                return true;
            }
            return false;
	}
        
        /**
         * Clears the panel first, so a previous image disappears even when there is no image to
         * show. Any exception from reading or showing the file is printed and leaves the panel
         * empty.
         */
        private void showPreview() {
            
            try {
                // Replacing the layout on each call is harmless, and only a BorderLayout makes the
                // single added pane fill the panel.
                previewPanel.setLayout(new BorderLayout());
                previewPanel.removeAll();

                if ((imageFileName == null) || (imageFileName.isEmpty()))
                    return;

                String folder = controller.getImageVerz();
                // The stored name is relative, so the image directory is put in front of it each
                // time.
                String image = folder+ File.separator +imageFileName;

                BufferedImage bufferedImage;
                // ImageIO.read returns null when no reader recognises the file format.
                bufferedImage = ImageIO.read(new File(image));

                ScalablePane scalablePane = new ScalablePane(bufferedImage);
                // A small preferred size keeps the image from widening the dialog; the
                // BorderLayout still stretches it to the panel.
                scalablePane.setPreferredSize(new Dimension(30,100));
                previewPanel.add(scalablePane);
                // The dialog may already be on screen when a file is chosen, so the panel is
                // redrawn at once instead of waiting for the next paint.
                previewPanel.repaint();
                previewPanel.updateUI();
                previewPanel.paintAll(previewPanel.getGraphics());
            } catch (Exception ex) {
               ex.printStackTrace(); 
            }
        }
        
        /**
         * Builds the target name as a timestamp prefix, an underscore, then the original name with
         * spaces turned into underscores. For example "my photo.jpg" becomes
         * "<stamp>_my_photo.jpg". It creates the directory if needed and returns that bare name,
         * or null after logging and showing an error.
         */
        private String copyImageToImageDir(String pathFilename) {
            
            File file = new File(pathFilename);
            String filename = file.getName();
            filename = filename.replaceAll(" ", "_");
            String prefix = TmTimestamp.getCurTimestampVerzname();
            
            filename = prefix + "_" + filename;
            String path = null;
            try {
                String dirname = controller.getImageVerz();
                file = new File(dirname);
                // mkdirs makes the whole directory chain when missing and does nothing when it
                // already exists.
                file.mkdirs();
                
                // Concatenating the File prints its path, so this is the image directory plus the
                // new name.
                path = file + File.separator + filename;
                FileChannel fis;
                fis = new FileInputStream(new File(pathFilename)).getChannel();
                FileChannel fos = new FileOutputStream(new File(path)).getChannel();
                // Copies from position 0 through the channel's size at this moment, straight into
                // the new file.
                fis.transferTo(0, fis.size(), fos);

                if (fis != null)
                    fis.close();
                
                if (fos != null)
                    fos.close();
            } catch (Exception ex) {
                // Any failure while creating the directory or copying ends here; the caller treats
                // null as failure.
                TmLog.log(ex.toString());
                controller.showFehler("Error in: copyImageToImageDir.");
                return null;
            }

            // Only the name is returned, since stored names are relative to the image directory.
            return filename;
        }
        
        /**
         * Uses the same naming as copyImageToImageDir with "preview_" added in front; the
         * timestamp is read again here, so it can differ from the copy's. Errors, including any
         * Throwable from the image code, are logged and shown, and the name is still returned.
         */
        private String createPreviewImage(String pathFilename) {
            
            File file = new File(pathFilename);
            String filename = file.getName();
            filename = filename.replaceAll(" ", "_");
            String prefix = "preview_"+TmTimestamp.getCurTimestampVerzname();
            
            filename = prefix + "_" + filename;
            
            String dirname = controller.getImageVerz();
            file = new File(dirname);
            // The preview is written into the same image directory as the copied original, not
            // next to the chosen source file.
            String previewPathFilename = file + File.separator + filename;
            try {
                // Reads from the chosen source path, not from the copy, and scales within
                // previewWidth by previewHeight.
                TmImage.makeImportPreview(pathFilename,
                    previewPathFilename, previewWidth, previewHeight);
            } catch (Throwable ex) {
                TmLog.log(ex.toString());
                controller.showFehler("Error in: TmImageResizer.makeImportPreview.");
            }
            
            return filename;
        }

	/**
	 * Stays false until the constructor's last line.
	 */
	public boolean isFormInitialisiert() {
		return formInitialized;
	}

	/**
	 * Id 0 is the one every enter listener was registered with, so Enter in any of those fields
	 * saves; other ids are ignored.
	 */
	public void feldeGeaendert(int feld) {
		if (feld == 0)
			save();
	}

	/**
	 * Nothing is written while validation fails; after a save the dialog is hidden and dataRow
	 * points to the stored row.
	 */
	private void save() {
		// Vor dem Speichern wird geprüft, ob das Formular Fehler enthält.
		if (!validateInput())
			return;

		if (dataRow == null) {
			// Ein neuer DTO muss erzeugt werden
			dataRow = controller.newDto();
                        // Gives the new row the id reserved in fillFields, which validation and
                        // the uniqueness scan already used.
                        dataRow.setId(currentId);
			writeToDto();
			// New rows are added to the table; existing rows go through updateTabelle instead.
			controller.getData().add(tableId, dataRow);
		} else {
			// Die Felder des DTO werden gefüllt und die Tabelle aktualisiert.
			writeToDto();
			controller.getData().updateTabelle(tableId, dataRow);	
		}

		// Der Dialog wird geschlossen
		listener.updateListener(dataRow);
		// Hidden rather than disposed, matching onCancel.
		setVisible(false);
	}
	
	
	/**
	 * Widgets created in initComponents; all but taetigkeitCombo are private.
	 */
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton saveButton;
	private javax.swing.JLabel createdLabel;
	private javax.swing.JLabel name2Label;
	private javax.swing.JLabel name3Label;
	private javax.swing.JLabel funktionLabel;
	private javax.swing.JLabel emailLabel;
	private javax.swing.JLabel phoneLabel;
	private javax.swing.JLabel mobileLabel;
	private javax.swing.JLabel faxLabel;
	private javax.swing.JLabel notesLabel;
	private javax.swing.JLabel photoLabel;
	private javax.swing.JLabel updatedLabel;
	private javax.swing.JLabel createdDateLabel;
	private javax.swing.JLabel createdTimeLabel;
	private javax.swing.JLabel updatedDateLabel;
	private javax.swing.JLabel updatedTimeLabel;
	private javax.swing.JLabel numberLabel;
	private javax.swing.JLabel anredeLabel;
	private javax.swing.JLabel name1Label;
	private javax.swing.JButton chooseFileButton;
	private javax.swing.JPanel formPanel;
	private javax.swing.JPanel previewPanel;
	private javax.swing.JScrollPane textScrollPane;
	private javax.swing.JTextArea notesArea;
	private javax.swing.JTextField numberField;
	/**
	 * Package access and a raw JComboBox type, unlike the other widgets.
	 */
	JComboBox taetigkeitCombo;
	private javax.swing.JComboBox anredeCombo;
	private javax.swing.JTextField name1Field;
	private javax.swing.JTextField name2Field;
	private javax.swing.JTextField name3Field;
	private javax.swing.JTextField emailField;
	private javax.swing.JTextField phoneField;
	private javax.swing.JTextField mobileField;
	private javax.swing.JTextField faxField;
	private javax.swing.JButton browseButton;

}
