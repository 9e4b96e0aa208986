/*
 * Shows a modal dialog for creating or editing one record of the table identified by
 * VermittlungPanel.tableId. The record's master data and login data sit on a first tab, and a
 * filtered contact list sits on a second tab. The constructor builds the widgets, sets localized
 * texts, copies the record's values into the fields, and then wires the list to table 3770 through
 * TmTabelle. Saving checks the input, writes the field values back into a DataboxZeile at fixed
 * column indexes, adds or updates it in the controller's data, and notifies the caller's
 * IListener. For new records a number is proposed from a prefix setting and a counter setting, and
 * the counter setting is written back only on save.
 */
package alberix.contact;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmOptionPane;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.tmUtils.TmZeit;

/**
 * Modal editor dialog; it implements the wait-cursor callbacks and the TmListenersInterface field
 * callbacks, through which an Enter key ends up calling save.
 */
public class ContactDialog extends JDialog implements InterfaceWaitCursor, TmListenersInterface {

	// ----------------------------------------
	// Felder
	// ----------------------------------------
	Controller controller;
	/**
	 * Record being edited; null means a new record until save replaces it with a fresh DTO, so
	 * after the first save every later save takes the update branch.
	 */
	private DataboxZeile dataRow;
	/**
	 * Record id; for new records it is reserved in loadData from a throwaway controller.newDto()
	 * and later copied onto the DTO that save creates.
	 */
	int id;
	/**
	 * Counter behind the proposed number; it stays 0 unless generateNumber ran, and fillDto only
	 * writes the counter setting when it is non-zero.
	 */
	private int numberCounter;
	/**
	 * Receives the saved row through updateListener at the end of save.
	 */
	private IListener listener;

	/**
	 * Settings key for the number prefix, built by string concatenation so each table id gets its
	 * own key.
	 */
	public static String numberPrefixKey = "num.praefix."+VermittlungPanel.tableId;
	/**
	 * Settings key for the last used number counter; generateNumber reads it and fillDto writes it
	 * back.
	 */
	public static String numberKey = "num.nummer."+VermittlungPanel.tableId;

	/**
	 * Starts as the current time in initTexts and is replaced in loadData only by a non-empty
	 * stored createdt value.
	 */
	private String createdTimestamp;
	private String updatedTimestamp;
	/**
	 * Set true as the constructor's last step and reported by isFormInitialisiert, so it is false
	 * during all setup calls.
	 */
	private boolean formInitialized = false;

	/**
	 * Table id and mode for the contact list on the second tab; these differ from
	 * VermittlungPanel.tableId, which is the table the edited record belongs to.
	 */
	static int tableId = 3770;
	static int tableMode = 0;
	static int visibleColumns = 4;	// Index beginnt bei 0
	static int sortColumn = 4;
	private static String statusIconPath = "16_16/status2_16.png";
	private static List<Integer> columnIndexes = Arrays.asList(4,5,6,7,8,9,10,11,12,13,14);
	/**
	 * Filter panel handed to TmTabelle.setTabMod; applyFilter rebuilds its conditions from the
	 * record id.
	 */
	private PanelEinstellungListe_Filter_BenDef filterPanel;
	/**
	 * Model returned by TmTabelle.setTabMod; it is null until setupTable has called it, and
	 * refreshTable does nothing while it is null.
	 */
	TabellenModell tableModel;


	// ----------------------------------------
	// Swing-Felder
	// ----------------------------------------
	private JButton cancelButton;
	private JButton exportButton;
	private JButton pdfButton;
	private JButton saveButton;
	private JButton refreshButton;
	private JButton loginLinkButton;
	private JButton copyLoginButton;
	private JButton copyPasswordButton;
	private JButton openUrlButton;
	private JButton printButton;
	private JButton deleteButton;
	private JButton editButton;
	private JButton settingsButton;
	private JButton addButton;
	private JLabel countLabel;
	JTable contactTable;
	private JLabel createdLabel;
	private JLabel remarkLabel;
	private JLabel loginLinkLabel;
	private JLabel loginLabel;
	private JLabel passwordLabel;
	private JLabel updatedLabel;
	private JLabel createdDateLabel;
	private JLabel createdTimeLabel;
	private JLabel updatedDateLabel;
	private JLabel updatedTimeLabel;
	private JLabel numberLabel;
	private JLabel nameLabel;
	private JLabel urlLabel;
	private JPanel masterDataPanel;
	private JPanel loginDataPanel;
	private JPanel generalTabPanel;
	private JPanel contactTabPanel;
	private JPanel contactPanel;
	private JScrollPane remarkScrollPane;
	private JScrollPane tableScrollPane;
	private JTabbedPane tabbedPane;
	private JTextArea remarkArea;
	private JTextField numberField;
	private JTextField nameField;
	private JTextField urlField;
	private JTextField loginLinkField;
	private JTextField loginField;
	private JTextField passwordField;

	// ----------------------------------------
	// Konstruktor
	// ----------------------------------------
	public ContactDialog(Controller controller, DataboxZeile dataRow, IListener listener){
		// Modal dialog owned by the controller's main window.
		super(controller.getGui(), true);
		// Must run first, because every later step writes into widgets created here; it does not
		// use the controller field, which is still unset at this point.
		initComponents();
		this.controller = controller;
		this.dataRow = dataRow;
		this.listener = listener;
		
		// Registers Escape handling and positions the dialog through the shared TmDialog helpers.
		TmDialog.setEscListener(this);
		TmDialog.setDialogPosition(this);
		
		// initTexts must come before loadData, because it clears all fields and resets both
		// timestamps to now; running it later would wipe the loaded values.
		initTexts();
		// Must precede setupTable, since applyFilter builds its filter from the id that loadData
		// sets.
		loadData();
		// Its first applyFilter call happens before tableModel exists, so that refresh returns
		// early; the model is created right after with the filter already in place.
		setupTable();
		// Enter listeners are attached after the fields are filled, so programmatic setText calls
		// above happen before they exist.
		addEnterListeners();
		nameField.requestFocus();
		// Marks setup as done only after all fields have been filled programmatically.
		formInitialized = true;
	}


	// ---------------------------------------------
	// Methoden
	// ---------------------------------------------
	private void initTexts(){
		// Replaces the generated placeholder texts with localized strings from controller.s, picks
		// the title by whether a record was passed, seeds both timestamps, clears every input, and
		// adds the shared context menu to each text component.
		tabbedPane.setTitleAt(0, controller.s("allgemein"));
		tabbedPane.setTitleAt(1, controller.s("ansprechpartner"));		
		((TitledBorder)masterDataPanel.getBorder()).setTitle(controller.s("stammdaten"));
		createdLabel.setText(controller.s("createdt")+":");
		updatedLabel.setText(controller.s("geaendert")+":");
		numberLabel.setText(controller.s("nummer")+":");
		nameLabel.setText(controller.s("bezeichnung")+":");
		urlLabel.setText(controller.s("internetseite")+":");
		remarkLabel.setText(controller.s("bemerkung")+":");
		((TitledBorder)loginDataPanel.getBorder()).setTitle(controller.s("anmeldedaten"));
		loginLinkLabel.setText(controller.s("internetseite")+":");
		loginLabel.setText(controller.s("login")+":");
		passwordLabel.setText(controller.s("password")+":");
		loginLinkButton.setToolTipText(controller.s("im_browser_oeffnen"));
		copyLoginButton.setToolTipText(controller.s("kopieren_in_buffer"));
		copyPasswordButton.setToolTipText(controller.s("kopieren_in_buffer"));
		openUrlButton.setToolTipText(controller.s("im_browser_oeffnen"));
		
		cancelButton.setText(controller.s("abbrechen"));
		saveButton.setText(controller.s("speichern"));

		// A null row means a new record, which gets the create title; any other row gets the edit
		// title.
		if (dataRow == null) {
			setTitle(controller.s("anlegen"));
		} else {
			setTitle(controller.s("aendern"));
		}

		// Both timestamps default to the current time so a new record shows now for created and
		// updated; loadData overwrites them for existing rows.
		createdTimestamp = TmTimestamp.getCurTimeStamp();
		updatedTimestamp = createdTimestamp;
		updateDateLabels();
		
		// Clears the generated placeholder strings such as "jTextField1" so a new record starts
		// with empty fields.
		numberField.setText("");
		nameField.setText("");
		urlField.setText("");
		remarkArea.setText("");
		// Tab handling is switched off in the multi-line remark area through TmTextArea.
		TmTextArea.turnOffTabs(remarkArea);
		loginLinkField.setText("");
		loginField.setText("");
		passwordField.setText("");
		// Each of the seven text components gets the same controller-provided context menu.
		TmTextEdit.addKontextmenu(controller, numberField);
		TmTextEdit.addKontextmenu(controller, nameField);
		TmTextEdit.addKontextmenu(controller, urlField);
		TmTextEdit.addKontextmenu(controller, loginLinkField);
		TmTextEdit.addKontextmenu(controller, loginField);
		TmTextEdit.addKontextmenu(controller, passwordField);
		TmTextEdit.addKontextmenu(controller, remarkArea);
	}

	/**
	 * Fills the form from dataRow using fixed column indexes: 0 createdt, 2 updatedt, 4 to 10 the
	 * visible fields, the same indexes fillDto writes.
	 */
	private void loadData(){
		// New record: propose a number and reserve an id, then stop, since there are no stored
		// values to copy.
		if (dataRow == null) {		// Wenn dto null ist (bei Neuanlage)
			numberField.setText(generateNumber());
			// generateNumber runs one line earlier, while id still holds its default value, so
			// isNumberTaken compares rows against that value.
			id = controller.newDto().getId();
			return;
		}

		// Empty stored timestamps are skipped, so the current-time defaults from initTexts remain
		// visible.
		id = dataRow.getId();
		if (!dataRow.get(0).isEmpty()){	// createdt
			createdTimestamp = dataRow.get(0);
		}
		if (!dataRow.get(2).isEmpty()) {// updatedt
			updatedTimestamp = dataRow.get(2);
		}
		updateDateLabels();
		// Column indexes follow the inline comments; index 1 and index 3 are neither read here nor
		// written in fillDto.
		numberField.setText(dataRow.get(4));	// nummer
		nameField.setText(dataRow.get(5));		// bezeichnung
		urlField.setText(dataRow.get(6));		// internetseite
		remarkArea.setText(dataRow.get(7));		// bemerkung
		loginLinkField.setText(dataRow.get(8));	// linklogin
		loginField.setText(dataRow.get(9));		// user
		passwordField.setText(dataRow.get(10));	// password
	}

	/**
	 * Copies the form back into dataRow; save calls it only after dataRow is non-null and the
	 * input has passed checkInput.
	 */
	private void fillDto() {
		// Only a generated number advances the stored counter; for example, proposing "K-43"
		// writes 43 under numberKey even if the user typed a different number.
		if (numberCounter != 0) {
			controller.setDBEinstellung(numberKey, "" + numberCounter);
		}
		// createdt is written back as loaded, or as the dialog-open time for a new record.
		dataRow.set(0, createdTimestamp);							// createdt
		// Empty updatedt means the row was never saved, so created and updated match; otherwise
		// updatedt becomes the save time, not the dialog-open time.
		if (dataRow.get(2).isEmpty()){								// Bei INSERT ist updatedt = createdt
			dataRow.set(2, createdTimestamp);
		} else {													// Bei UPDATE ist updatedt = jetzt
			dataRow.set(2, TmTimestamp.getCurTimeStamp());
		}
		// Values are stored as typed, with no trimming.
		dataRow.set(4, numberField.getText());			// nummer
		dataRow.set(5, nameField.getText());			// bezeichnung
		dataRow.set(6, urlField.getText());				// internetseite
		dataRow.set(7, remarkArea.getText());			// bemerkung
		dataRow.set(8, loginLinkField.getText());		// linklogin
		dataRow.set(9, loginField.getText());			// user
		dataRow.set(10, passwordField.getText());		// password	
	}


	/**
	 * Collects every validation error in a FehlerMeldungController, shows them together, and
	 * returns false if any were found, so save stops before touching the data.
	 */
	private boolean checkInput() {
		FehlerMeldungController fmc = new FehlerMeldungController(controller);
		// The number is checked against VermittlungPanel's table and number column, passing this
		// record's id along with it.
		fmc.checkNummer(VermittlungPanel.tableId, VermittlungPanel.columnCount, id, numberField);
		fmc.checkGuiStringLeer(nameField, controller.s("bezeichnung"));
		// Both checks run before this test, so one message can list the number and name problems
		// together.
		if (fmc.istFehlerhaft()) {
			fmc.showFehlermeldung();
			return false;
		}
		return true;
	} 

	/**
	 * Registers the single-line fields with field index 0, which feldeGeaendert maps to save; the
	 * remark area is not registered, so Enter there stays in the text.
	 */
	private void addEnterListeners(){ 
		TmListeners.initEnterListener(this, numberField, 0);
		TmListeners.initEnterListener(this, nameField, 0);
		TmListeners.initEnterListener(this, urlField, 0);
		TmListeners.initEnterListener(this, loginLinkField, 0);
		TmListeners.initEnterListener(this, loginField, 0);
		TmListeners.initEnterListener(this, passwordField, 0);
		// A double click in the contact list is routed to the edit button.
		TmTabelle.setDoppelClick_Event(contactTable, editButton);
	}

	// --------------------------------------------------------------
	// Generierter Form-Code
	// --------------------------------------------------------------
	private void initComponents() {
		// Builds and lays out every widget with GroupLayout; the texts set here are defaults that
		// initTexts and loadData overwrite.
		cancelButton = new JButton();
		saveButton = new JButton();
		tabbedPane = new JTabbedPane();
		generalTabPanel = new JPanel();
		masterDataPanel = new JPanel();
		createdLabel = new JLabel();
		updatedLabel = new JLabel();
		createdDateLabel = new JLabel();
		createdTimeLabel = new JLabel();
		updatedDateLabel = new JLabel();
		updatedTimeLabel = new JLabel();
		numberLabel = new JLabel();
		numberField = new JTextField();
		nameLabel = new JLabel();
		nameField = new JTextField();
		urlLabel = new JLabel();
		urlField = new JTextField();
		remarkLabel = new JLabel();
		remarkScrollPane = new JScrollPane();
		remarkArea = new JTextArea();
		openUrlButton = new JButton();
		loginDataPanel = new JPanel();
		loginLinkLabel = new JLabel();
		loginLabel = new JLabel();
		passwordLabel = new JLabel();
		loginLinkField = new JTextField();
		loginField = new JTextField();
		passwordField = new JTextField();
		loginLinkButton = new JButton();
		copyLoginButton = new JButton();
		copyPasswordButton = new JButton();
		contactTabPanel = new JPanel();
		contactPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		editButton = new JButton();
		tableScrollPane = new JScrollPane();
		contactTable = new JTable();
		countLabel = new JLabel();
		settingsButton = new JButton();
		printButton = new JButton();
		exportButton = new JButton();
		pdfButton = new JButton();
		refreshButton = new JButton();

		//======== this ========
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		//---- cancelButton ----
		cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
		cancelButton.setText("Abbrechen");
		// Cancel only hides the dialog without saving, while the window close button disposes it
		// because of DISPOSE_ON_CLOSE above.
		cancelButton.addActionListener(e -> hideDialog(e));

		//---- saveButton ----
		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
		saveButton.setText("Speichern");
		// Save routes to the same save method the Enter key uses.
		saveButton.addActionListener(e -> onSave(e));

		//======== masterDataPanel ========
		{
			masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

			//---- createdLabel ----
			createdLabel.setText("createdt:");

			//---- updatedLabel ----
			updatedLabel.setText("updatedt:");

			//---- createdDateLabel ----
			createdDateLabel.setText("jLabel3");

			//---- createdTimeLabel ----
			createdTimeLabel.setText("jLabel4");

			//---- updatedDateLabel ----
			updatedDateLabel.setText("jLabel5");

			//---- updatedTimeLabel ----
			updatedTimeLabel.setText("jLabel6");

			//---- numberLabel ----
			numberLabel.setText("Nummer:");

			//---- numberField ----
			numberField.setText("jTextField1");

			//---- nameLabel ----
			nameLabel.setText("Bezeichnung:");

			//---- nameField ----
			nameField.setText("jTextField2");

			//---- urlLabel ----
			urlLabel.setText("Internetseite:");

			//---- urlField ----
			urlField.setText("jTextField3");

			//---- remarkLabel ----
			remarkLabel.setText("Bemerkung:");

			//======== remarkScrollPane ========
			{

				//---- remarkArea ----
				remarkArea.setColumns(20);
				// The area gets the text field font so it matches the single-line inputs around
				// it.
				remarkArea.setFont(UIManager.getFont("TextField.font"));
				// Word-wrapping lines keeps long remarks inside the width instead of scrolling
				// sideways.
				remarkArea.setLineWrap(true);
				remarkArea.setRows(1);
				remarkArea.setWrapStyleWord(true);
				remarkScrollPane.setViewportView(remarkArea);
			}

			//---- openUrlButton ----
			openUrlButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png")));
			// Opens the website field in a browser after the scheme check in openUrl.
			openUrlButton.addActionListener(e -> openUrl(e));

			// Labels form a right-aligned column, the inputs stretch to the right, and the URL
			// field shares its row with a 28-pixel button.
			GroupLayout masterDataPanelLayout = new GroupLayout(masterDataPanel);
			masterDataPanel.setLayout(masterDataPanelLayout);
			masterDataPanelLayout.setHorizontalGroup(
				masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(masterDataPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(remarkLabel)
							.addComponent(urlLabel)
							.addComponent(nameLabel)
							.addComponent(numberLabel)
							.addComponent(updatedLabel)
							.addComponent(createdLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(nameField)
							.addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 410, Short.MAX_VALUE)
							.addGroup(masterDataPanelLayout.createSequentialGroup()
								.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addGroup(masterDataPanelLayout.createSequentialGroup()
										.addComponent(createdDateLabel)
										.addGap(18, 18, 18)
										.addComponent(createdTimeLabel))
									.addGroup(masterDataPanelLayout.createSequentialGroup()
										.addComponent(updatedDateLabel)
										.addGap(18, 18, 18)
										.addComponent(updatedTimeLabel))
									.addComponent(numberField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
								.addGap(0, 0, Short.MAX_VALUE))
							.addGroup(masterDataPanelLayout.createSequentialGroup()
								.addComponent(urlField)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(openUrlButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap())
			);
			// The remark scroll pane has maximum height Short.MAX_VALUE, so it takes up any extra
			// vertical space in the panel.
			masterDataPanelLayout.setVerticalGroup(
				masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(masterDataPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(createdLabel)
							.addComponent(createdDateLabel)
							.addComponent(createdTimeLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(updatedLabel)
							.addComponent(updatedDateLabel)
							.addComponent(updatedTimeLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(numberLabel)
							.addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addGroup(masterDataPanelLayout.createSequentialGroup()
								.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(nameLabel)
									.addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(urlLabel)
									.addComponent(urlField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
							.addComponent(openUrlButton))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(masterDataPanelLayout.createSequentialGroup()
								.addComponent(remarkLabel)
								.addGap(0, 0, Short.MAX_VALUE))
							.addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE))
						.addContainerGap())
			);
		}

		//======== loginDataPanel ========
		{
			// Login data panel with the link, login and password rows, each followed by an action
			// button.
			loginDataPanel.setBorder(BorderFactory.createTitledBorder("Anmeldedaten"));

			//---- loginLinkLabel ----
			loginLinkLabel.setText("Login-Link:");

			//---- loginLabel ----
			loginLabel.setText("Login:");

			//---- passwordLabel ----
			passwordLabel.setText("Password:");

			//---- loginLinkField ----
			loginLinkField.setText("jTextField4");

			//---- loginField ----
			loginField.setText("jTextField5");

			//---- passwordField ----
			passwordField.setText("jTextField6");

			//---- loginLinkButton ----
			loginLinkButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png")));
			// Uses the same scheme check as the website button, applied to the login link field.
			loginLinkButton.addActionListener(e -> openLoginLinkInBrowser(e));

			//---- copyLoginButton ----
			copyLoginButton.setIcon(new ImageIcon(getClass().getResource("/16_16/Document_16_16.png")));
			// Copies the login and the password separately through two buttons.
			copyLoginButton.addActionListener(e -> copyLogin(e));

			//---- copyPasswordButton ----
			copyPasswordButton.setIcon(new ImageIcon(getClass().getResource("/16_16/Document_16_16.png")));
			copyPasswordButton.addActionListener(e -> copyPassword(e));

			GroupLayout loginDataPanelLayout = new GroupLayout(loginDataPanel);
			loginDataPanel.setLayout(loginDataPanelLayout);
			// Right-aligned labels, stretching fields, then a column of 28-pixel buttons aligned
			// to the trailing edge.
			loginDataPanelLayout.setHorizontalGroup(
				loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(loginDataPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(passwordLabel)
							.addComponent(loginLabel)
							.addComponent(loginLinkLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(passwordField)
							.addComponent(loginField, GroupLayout.Alignment.TRAILING)
							.addComponent(loginLinkField, GroupLayout.Alignment.TRAILING))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(loginLinkButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
							.addComponent(copyLoginButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
							.addComponent(copyPasswordButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
						.addContainerGap())
			);
			// The trailing container gap absorbs extra height, so the rows stay packed at the top.
			loginDataPanelLayout.setVerticalGroup(
				loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(loginDataPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addGroup(loginDataPanelLayout.createSequentialGroup()
								.addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
									.addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(loginLinkLabel)
										.addComponent(loginLinkField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									.addComponent(loginLinkButton))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(loginLabel)
									.addComponent(loginField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
							.addComponent(copyLoginButton))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(passwordLabel)
								.addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addComponent(copyPasswordButton))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
		}

		GroupLayout generalTabPanelLayout = new GroupLayout(generalTabPanel);
		generalTabPanel.setLayout(generalTabPanelLayout);
		// Both panels share the full width of the general tab.
		generalTabPanelLayout.setHorizontalGroup(
			generalTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(generalTabPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(generalTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(loginDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap())
		);
		// The master data panel grows vertically, while the login panel stays at its preferred
		// height.
		generalTabPanelLayout.setVerticalGroup(
			generalTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(generalTabPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(loginDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap())
		);

		// Tab index 0; initTexts sets the localized titles by index, so the order of addTab
		// matters.
		tabbedPane.addTab("Allgemein", generalTabPanel);

		//---- addButton ----
		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
		addButton.setText("Hinzuf\u00fcgen");
		addButton.setToolTipText("");
		addButton.setName("");
		// The lambda here and the listener that setupTable adds later both receive each click.
		addButton.addActionListener(e -> onAddClicked(e));

		//---- deleteButton ----
		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.setToolTipText("");
		deleteButton.addActionListener(e -> onDeleteClicked(e));

		//---- editButton ----
		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.setToolTipText("");
		editButton.addActionListener(e -> onEditClicked(e));

		//---- contactTable ----
		contactTable.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
			},
			new String[] {
				"Title 1", "Title 2", "Title 3", "Title 4"
			}
		));
		// The placeholder four-column model is only a default; setupTable later passes this table
		// to TmTabelle.setTabMod.
		contactTable.setRowHeight(20);
		tableScrollPane.setViewportView(contactTable);

		//---- countLabel ----
		countLabel.setText("[0]");

		//---- settingsButton ----
		settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
		settingsButton.setToolTipText("");
		settingsButton.addActionListener(e -> onSettingsClicked(e));

		//---- printButton ----
		printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
		printButton.setToolTipText("Drucken");
		printButton.setFocusPainted(false);
		printButton.setMaximumSize(new Dimension(57, 33));
		printButton.setMinimumSize(new Dimension(57, 33));
		printButton.setPreferredSize(new Dimension(57, 33));
		printButton.addActionListener(e -> printTable(e));

		//---- exportButton ----
		exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
		exportButton.setToolTipText("Exportieren");
		exportButton.setFocusPainted(false);
		exportButton.addActionListener(e -> exportTable(e));

		//---- pdfButton ----
		pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
		pdfButton.setToolTipText("Als pdf-Datei speichern");
		pdfButton.setFocusPainted(false);
		pdfButton.addActionListener(e -> savePdf(e));

		//---- refreshButton ----
		refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
		// The refresh button rebuilds the record filter and reloads the list through clearSearch.
		refreshButton.addActionListener(e -> clearSearch(e));

		GroupLayout contactPanelLayout = new GroupLayout(contactPanel);
		contactPanel.setLayout(contactPanelLayout);
		// Toolbar buttons sit left in fixed widths, and the gap of at least 114 pixels that can
		// grow pushes the count label and settings button to the right edge.
		contactPanelLayout.setHorizontalGroup(
			contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contactPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(tableScrollPane)
						.addGroup(contactPanelLayout.createSequentialGroup()
							.addComponent(addButton)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(printButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 114, Short.MAX_VALUE)
							.addComponent(countLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap())
		);
		// The table scroll pane takes all height left under the toolbar row.
		contactPanelLayout.setVerticalGroup(
			contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, contactPanelLayout.createSequentialGroup()
					.addGap(14, 14, 14)
					.addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
							.addGroup(contactPanelLayout.createSequentialGroup()
								.addGap(9, 9, 9)
								.addComponent(countLabel)))
						.addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addGroup(GroupLayout.Alignment.TRAILING, contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
								.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
						.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE)
					.addContainerGap())
		);

		GroupLayout contactTabPanelLayout = new GroupLayout(contactTabPanel);
		contactTabPanel.setLayout(contactTabPanelLayout);
		contactTabPanelLayout.setHorizontalGroup(
			contactTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contactPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		contactTabPanelLayout.setVerticalGroup(
			contactTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contactPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		// Tab index 1, titled through setTitleAt(1, ...) in initTexts.
		tabbedPane.addTab("Ansprechpartner", contactTabPanel);

		GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
		getContentPane().setLayout(contentPaneLayout);
		// The growing gap before the save button pushes save and cancel to the right.
		contentPaneLayout.setHorizontalGroup(
			contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(contentPaneLayout.createSequentialGroup()
							.addGap(0, 0, Short.MAX_VALUE)
							.addComponent(saveButton)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(cancelButton))
						.addComponent(tabbedPane))
					.addContainerGap())
		);
		// The tabbed pane takes the height above the button row.
		contentPaneLayout.setVerticalGroup(
			contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(tabbedPane)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(cancelButton)
						.addComponent(saveButton))
					.addContainerGap())
		);
		// Sizes the dialog to the preferred sizes of the layout before positioning happens in the
		// constructor.
		pack();
	}

	/**
	 * Shows the wait cursor both through the controller and directly on the contact table.
	 */
	@Override
	public void setCursorWait() {
		controller.setCursorWait();
		contactTable.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	/**
	 * Restores the default cursor in both places that setCursorWait changed.
	 */
	@Override
	public void setCursorDefault() {
		controller.setCursorDefault();
		contactTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Proposes the next free number from the prefix setting and the stored counter, keeping the
	 * counter in numberCounter for fillDto.
	 */
	private String generateNumber() {
		// A missing prefix setting becomes the empty string, so numbers are plain digits.
		String praefix = controller.getDBEinstellung(numberPrefixKey);
		if (praefix == null) {
			praefix = "";
		}

		// Example: stored counter 41, prefix "K-"; start at 42, and if "K-42" is taken the loop
		// moves on to 43 and returns "K-43".
		numberCounter = controller.getDBEinstellungInt(numberKey) + 1;

		// Hochzählen, bis die Nummer noch nicht vergeben ist
		while (isNumberTaken(praefix + numberCounter)) {
			numberCounter++;
		}

		// Nur temporäre Anzeige, erst beim Speichern erhöht
		return praefix + numberCounter;
	}

	/**
	 * Linear scan over all rows of VermittlungPanel's table in mode 0; each call costs one full
	 * pass, once per candidate tried in generateNumber.
	 */
	private boolean isNumberTaken(String number) {
		for (DataboxZeile zeile : controller.getData().getTabelle(VermittlungPanel.tableId, 0).getZeilen()) {
			// A match on the row that has this dialog's own id does not count as taken.
			if (zeile.get(VermittlungPanel.columnCount).equals(number) && zeile.getId() != id) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Splits each timestamp into a date label and a time label, using the controller's date format
	 * and its long time format.
	 */
	private void updateDateLabels() {
		createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
		createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
		updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
		updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));
	}

	/**
	 * Hides the dialog without saving or disposing it.
	 */
	void hideDialog(ActionEvent e) {
		this.setVisible(false);		
	}
	
	/**
	 * Button entry point into save.
	 */
	final void onSave(ActionEvent e) {
		save();
	}
	
	final void openLoginLinkInBrowser(ActionEvent e) {
		String url = loginLinkField.getText();
		if (!url.toUpperCase().startsWith("HTTP")) {
			url = "http://" + url;
		}
		controller.openUrlInBrowser(url);
	}

	/**
	 * Puts the login text on the system clipboard; passing null as owner means no callback when
	 * the clipboard content changes later.
	 */
	final void copyLogin(ActionEvent e) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(loginField.getText()), null);
	}
	
	final void copyPassword(ActionEvent e) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(passwordField.getText()), null);
	}
	
	/**
	 * Same scheme completion as openLoginLinkInBrowser, applied to the website field.
	 */
	final void openUrl(ActionEvent e) {
		String url = urlField.getText();

		if (!url.toUpperCase().startsWith("HTTP")) {
			url = "http://" + url;
		}
		controller.openUrlInBrowser(url);
	}
	
	final void onAddClicked(ActionEvent e) {
	}

	final void onDeleteClicked(ActionEvent e) {
	}

	final void onEditClicked(ActionEvent e) {
	}

	final void onSettingsClicked(ActionEvent e) {
	}

	/**
	 * Prints the contact table with the localized list title as heading.
	 */
	final void printTable(ActionEvent e) {
		new DialogPrintPdf(controller, contactTable, controller.s("ansprechpartner"), this).drucken();
	}

	/**
	 * Exports the contact table to a file named after the list title and today's date in the
	 * controller's format.
	 */
	final void exportTable(ActionEvent e) {
		String title = controller.s("ansprechpartner");
		String fileName = title + " " + TmDatum.getCurDatum(controller);
		TmExportTabelle.export(controller, contactTable, fileName);
	}

	/**
	 * Same DialogPrintPdf setup as printTable, but saves the result as a PDF instead of printing.
	 */
	final void savePdf(ActionEvent e) {
		new DialogPrintPdf(controller, contactTable, controller.s("ansprechpartner"), this).speichernAlsPdf();
	}
	
	/**
	 * Rebuilds the filter and reloads the table rather than only repainting it.
	 */
	final void clearSearch(ActionEvent e) {
		applyFilter();
	}

	// ------------------------------------------
	// Meldungen der Swing-Felder
	// ------------------------------------------
	@Override
	public boolean isFormInitialisiert() {
		// False throughout the constructor, so field events fired during setup can be recognised
		// as such.
		return formInitialized;
	}

	@Override
	public void feldeGeaendert(int feldIndex) {
		// Only index 0, the index the Enter listeners use, triggers save; every other index is
		// ignored.
		switch (feldIndex) {
		case 0:
			save();
		}
	}

	// ------------------------------------------
	// Speichern
	// ------------------------------------------
	private void save(){
		// Invalid input leaves the dialog open with the error message shown, and nothing is
		// written.
		if (!checkInput()) {
			return;
		}

		// New record: a fresh DTO is assigned to dataRow before fillDto, because fillDto writes
		// into that field.
		if (dataRow == null) {
			// Neues Objekt anlegen
			dataRow = controller.newDto();
			// Reuses the id reserved in loadData, so the stored row carries the id that the filter
			// and the number checks used.
			dataRow.setId(id);
			fillDto();
			// The new row is added to VermittlungPanel's table, not to the contact list's table
			// 3770.
			controller.getData().add(VermittlungPanel.tableId, dataRow);
		} else {
			// Bestehendes Objekt aktualisieren
			fillDto();
			// Existing rows are changed in place and then pushed to the table through
			// updateTabelle.
			controller.getData().updateTabelle(VermittlungPanel.tableId, dataRow);
		}

		// The caller is notified only after the add or update has finished.
		listener.updateListener(dataRow);
		// Hides instead of disposing, so the dialog object and its state stay reachable to the
		// caller.
		setVisible(false);
	}
	
	//-----------------------------------------------------
	// Spezielle Methoden
	//-----------------------------------------------------

	private void applyFilter() {
		// Replaces all filter conditions with a single one, keyed 17, whose value is the record id
		// as a string, and then reloads the table.
		filterPanel.removeAllBedingungen();
		filterPanel.addBedingung(17, "" + id);
		refreshTable();
	}
	
	/**
	 * Reloads the table through its model and updates the row count; it is a no-op until
	 * setupTable has created tableModel.
	 */
	public void refreshTable() {
		if (tableModel == null) {
			return;
		}
		TmTabelle.refreshTabelle(tableModel, null, contactTable);
		// Count is shown in brackets, formatted by the controller, for example "[12]".
		countLabel.setText("[" + TmZahl.getZahlToString(controller, contactTable.getRowCount()) + "]");

		// With exactly one row, that row is selected and focused so it can be edited right away.
		if (contactTable.getRowCount() == 1) {
			TmTabelle.selectFirstRow(contactTable, 0);
			contactTable.requestFocus();
		}
	}
	
	//Model für die Tabelle aufsetzen
	private void setupTable() {
		// Localizes the toolbar texts, builds the filter, creates the model for table 3770, and
		// attaches the add, delete and edit behaviour.
		String msgAdd = controller.s("hinzufuegen");
		addButton.setText(msgAdd);
		String msgDelete = controller.s("loeschen");
		String msgEdit = controller.s("aendern");
		String labelEinstellungen = controller.s("einstellungen");
		// A new filter panel is created for each dialog, so filter conditions are not shared
		// between dialogs.
		filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
		applyFilter();
		// FilterPanel muss als Parameter mit rein!
		tableModel = TmTabelle.setTabMod(controller, tableId, tableMode, contactTable, filterPanel);
		// Shows the initial row count right after the model is created.
		if (countLabel != null){
			countLabel.setText("["+TmZahl.getZahlToString(controller, contactTable.getRowCount())+"]");
		}

		// Adding a contact is handled by NewEntryActionListener, which receives this dialog.
		addButton.addActionListener(new NewEntryActionListener(this));

		// Deletes only when a row is selected and the user confirms the question; the last
		// argument passed to loescheDatenSatzInTableUndDb is true.
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Without a selection the click does nothing and no question is shown.
				if (!TmTabelle.isEineZeileSelektiert(contactTable)) {
					return;
				}

				// The confirmation uses the localized delete text as its question.
				if (TmOptionPane.zeigeFrage(controller, controller.s("loeschen"))) {
					TmTabelle.loescheDatenSatzInTableUndDb(tableId, controller, contactTable, true);
				}
			}
		});
		

		// Editing a contact is handled by EditRowActionListener; double clicks reach it through
		// the edit button.
		editButton.addActionListener(new EditRowActionListener(this));

		// Attaches the settings popup for table 3770 to the settings button.
		TmTabelle.initEinstPopup(controller, settingsButton, tableId, tableMode, tableModel, contactTable);
		// A second popup built without a button is passed, together with the toolbar buttons and
		// their texts, to setButtons_Event for the table.
		TmTabelle.setButtons_Event(contactTable, TmTabelle.initEinstPopup(controller, null, tableId, tableMode, tableModel, contactTable), addButton, msgAdd, deleteButton, msgDelete, editButton, msgEdit,  settingsButton, labelEinstellungen);
	}

}
