/*
 * Modal dialog that creates or edits one competence row holding two values: the text field at
 * column 0 and the combo selection at column 1. The constructor builds the widgets, sets localized
 * texts, fills the combo from databox table 3792, and loads the given row if there is one. Saving
 * validates the input, then either adds a new row under tableId or updates the given one.
 * Afterwards it passes the row to the caller's IListener and hides the dialog. Besides the save
 * button, feldeGeaendert with field index 0, registered for the text field in afterInit, also
 * saves.
 */
package alberix.experience;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmUtils;

public class KompetenzDialog extends JDialog implements TmListenersInterface{

	private Controller controller;
	/**
	 * A null value means creation mode; save replaces it with the new DTO it stores.
	 */
	private DataboxZeile row;
	/**
	 * Id of the edited row, or, in creation mode, an id taken from a DTO in loadData and copied
	 * into the row created by save.
	 */
	private int id;
	private IListener listener;
	/**
	 * Stays false until the constructor finishes, so isFormInitialisiert reports false during
	 * setup.
	 */
	boolean formReady = false;
	private int tableId;
	
	/**
	 * The call order is needed. initComponents must create the widgets before fillTexts and
	 * loadData write into them. fillTexts clears the text field before loadData fills it from the
	 * row.
	 */
	public KompetenzDialog(Controller controller, DataboxZeile row, 
			IListener listener, int tableId) {
		super(controller.getGui(), true);
		initComponents();
		this.controller = controller;
		this.row = row;
		this.listener = listener;
		this.tableId = tableId;
		TmDialog.setEscListener(this);
		TmDialog.setDialogPosition(this);
		fillTexts();
		loadData();
		afterInit();
		formReady = true;
	}

	private void fillTexts(){
		kompetenzLabel.setText(controller.s("kompetenz") + ":");
		kenntnisstandLabel.setText(controller.s("kenntnisstand") + ":");
		cancelButton.setText(controller.s("abbrechen"));
		saveButton.setText(controller.s("speichern"));		
		
		if (row==null){
			setTitle(controller.s("anlegen"));			
		} else {
			setTitle(controller.s("aendern"));						
		}

		kompetenzField.setText("");
		// Replaces the designer's placeholder items with entries from table 3792, the same table
		// that onEditKenntnisstand opens for editing.
		Databox_Combobox.fillComboAusDatabox(controller, comboBox, 3792, 0, 2);
		TmTextEdit.addKontextmenu(controller, kompetenzField);

	}
	
	private void loadData(){
		if (row==null){
			// The DTO created here is used only for its id and is not kept; save asks newDto for
			// another DTO and gives it this id.
			DataboxZeile zeile = controller.newDto();
			this.id = zeile.getId();
		} else {
			this.id = row.getId();
			kompetenzField.setText(row.get(0));
			// Column 1 holds the combo value, which saveFields writes back through
			// TmUtils.getComboValue.
			TmUtils.setComboItem(row.get(1), comboBox);
		}
	}

	/**
	 * Mirrors loadData: text goes to column 0 and the combo value to column 1. The row must be
	 * non-null here, which save ensures.
	 */
	private void saveFields(){
		row.set(0, kompetenzField.getText());
		row.set(1, TmUtils.getComboValue(comboBox));		
	}
	
	private boolean validateFields(){
		FehlerMeldungController meldung = new FehlerMeldungController(controller);
		// Input is rejected only when both the text and the combo value are empty. For example, an
		// empty text with a combo value chosen passes.
		if (kompetenzField.getText().isEmpty() && TmUtils.getComboValue(comboBox).isEmpty())
			meldung.addFehlerLeeresFeld(controller.s("kompetenz"));
		
		// Errors are shown to the user, and false stops save before anything is stored.
		if (meldung.istFehlerhaft()) {
			meldung.showFehlermeldung();
			return false;
		}
		return true;
	}

	private void afterInit(){
		// Registers the text field under field index 0, the index that feldeGeaendert answers by
		// saving.
		TmListeners.initEnterListener(this, kompetenzField, 0);
	}
	
	/**
	 * Designer layout. Its placeholder texts and items are overwritten by fillTexts, and the three
	 * buttons get listener objects built around this dialog.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		cancelButton = new JButton();
		saveButton = new JButton();
		fieldPanel = new JPanel();
		kompetenzLabel = new JLabel();
		kenntnisstandLabel = new JLabel();
		comboBox = new JComboBox<>();
		folderButton = new JButton();
		kompetenzField = new JTextField();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new KompetenzCancelListener(this));

		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
		saveButton.setText("Speichern");
		saveButton.addActionListener(new KompetenzSaveListener(this));

		kompetenzLabel.setText("Kompetenz:");

		kenntnisstandLabel.setText("Kenntnissstand:");

		comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		folderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
		folderButton.addActionListener(new KompetenzFolderListener(this));

		kompetenzField.setText("jTextField1");

		GroupLayout fieldPanelLayout = new GroupLayout(fieldPanel);
		fieldPanel.setLayout(fieldPanelLayout);
		fieldPanelLayout.setHorizontalGroup(
				fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(fieldPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addComponent(kenntnisstandLabel)
										.addComponent(kompetenzLabel))
								.addGap(18, 18, 18)
								.addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(fieldPanelLayout.createSequentialGroup()
												.addComponent(comboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(folderButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
										.addComponent(kompetenzField))
								.addContainerGap())
		);
		fieldPanelLayout.setVerticalGroup(
				fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(fieldPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(kompetenzLabel)
										.addComponent(kompetenzField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addGroup(fieldPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(kenntnisstandLabel))
										.addComponent(folderButton))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addContainerGap(183, Short.MAX_VALUE)
								.addComponent(saveButton)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(cancelButton)
								.addContainerGap())
						.addComponent(fieldPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addComponent(fieldPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(cancelButton)
										.addComponent(saveButton))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pack();
	}// </editor-fold>

	private JButton cancelButton;
	private JButton saveButton;
	private JButton folderButton;
	JComboBox comboBox;
	private JLabel kompetenzLabel;
	private JLabel kenntnisstandLabel;
	private JPanel fieldPanel;
	private JTextField kompetenzField;
	
	/**
	 * Hides the dialog without touching the data or the result listener.
	 */
	final void onCancel(ActionEvent evt) {		
		this.setVisible(false);
	}

	final void onSave(ActionEvent evt) {		
		save();
	}

	/**
	 * Opens the settings dialog for table 3792, the combo's source, with value field 0, the detail
	 * panel hidden and a 550 by 600 size. A KenntnisstandListener built around this dialog
	 * receives its result.
	 */
	final void onEditKenntnisstand(ActionEvent evt) {		
		int tableIndex = 3792;
		int feldIndexWert = 0;
		
		InterfacePanelEinstellungen_Detail panel = 
			new PE_TAB_Dict_Combo_Detail(controller, controller.s("kenntnisstand"), 
					tableIndex, feldIndexWert, null);			
		PanelEinstellungListeConfig config = panel.getConfig(); 
		config.setPanelDetailHide(true);
		config.setDialogSize(new Dimension(550, 600));
		PE_TAB pe_tab = new PE_TAB(controller, panel, null);				
		IListener listener = new KenntnisstandListener(this);
		DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, pe_tab, listener);
		
		dialog.setVisible(true);

	
	}	
	
	private void save(){
		
		if (!validateFields()) {
			return;
		}
		
		// In creation mode, the new DTO gets the id reserved in loadData and is added. An existing
		// row is modified in place and written with updateTabelle.
		if (row==null){
			this.row = controller.newDto();
			row.setId(this.id);
			saveFields();
			controller.getData().add(tableId, row);		
		} else {
			saveFields();
			controller.getData().updateTabelle(tableId, row);
		}
		// The listener is called in both modes, after the data has been stored, with the row that
		// was saved.
		listener.updateListener(row);

		this.setVisible(false);
	}

	@Override
	public boolean isFormInitialisiert() {		
		return formReady;
	}

	@Override
	public void feldeGeaendert(int feldIndex) {

		// Only field index 0 triggers a save; any other index does nothing.
		switch (feldIndex){
		case 0:
			save();
			break;
		}
		
	}

}
