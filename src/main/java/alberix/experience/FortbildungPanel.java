/*
 * A Swing panel that shows a filtered table of entries above a read-only details area for the
 * selected row. The constructor builds the widgets, fills labels from `controller.s`, and creates
 * the table model with its filter. It then attaches a selection listener and fills the details
 * once. `refresh` reloads the model, updates the row count and asks the parent tab panel to
 * recolour its tabs. `updateDetails` copies columns of the first selected row into the text
 * fields. `title` is static, so every new instance overwrites the value all instances share.
 */
package alberix.experience;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmZahl;

public class FortbildungPanel extends JPanel {

	/**
	 * Static and shared by all instances: each constructor call resets it through `applyTexts`, so
	 * it holds the string from the most recent construction.
	 */
	public static String title;

	protected Controller controller;
	private EducationTabsPanel parent;
	private boolean initialized = false;
	/**
	 * Passed with `tableVariant` to `setTabMod`, `initEinstPopup` and the delete-confirm listener,
	 * so those calls all refer to the same table settings.
	 */
	static int tableId = 3784;
	static int tableVariant = 0;
	static int displayColumn = 7;
	private static String statusIconPath = "16_16/status2_16.png";
	private static List numbers = Arrays.asList(4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);

	private PanelEinstellungListe_Filter_BenDef filterSettings;
	/**
	 * Stays null until `initTable` assigns it; `refresh` checks for null so that it can run before
	 * then.
	 */
	TabellenModell tableModel;

	private JButton deleteButton;
	private JButton editButton;
	private JButton settingsButton;
	private JButton addButton;
	private JButton refreshButton;
	private JLabel countLabel;
	private JTable table;
	private JLabel fromLabel;
	private JLabel descriptionLabel;
	private JLabel toLabel;
	private JLabel titleLabel;
	private JLabel placeLabel;
	private JLabel countryLabel;
	private JLabel focusLabel;
	private JLabel gradeLabel;
	private JPanel toolbarPanel;
	private JPanel detailsPanel;
	private JPanel contentPanel;
	private JPanel descriptionPanel;
	private JPanel mainFieldsPanel;
	private JPanel datePanel;
	private JScrollPane tableScroll;
	private JScrollPane descriptionScroll;
	private JTextArea descriptionArea;
	private JTextField titleField;
	private JTextField placeField;
	private JTextField countryField;
	private JTextField focusField;
	private JTextField gradeField;
	private JTextField fromField;
	private JTextField toField;

	/**
	 * The order of these calls matters. `initComponents` must create the widgets before
	 * `applyTexts` touches them. `controller` must be set before `applyTexts` and `initTable` use
	 * it. `initTable` must build `tableModel` before `updateDetails` reads rows through it.
	 */
	public FortbildungPanel(Controller c, EducationTabsPanel p)
	{
		initComponents();
		controller = c;
		parent = p;
		applyTexts();
		initTable();
		addSelectionListener();
		updateDetails();
		initialized = true;
	}

	/**
	 * Overwrites the design-time captions from `initComponents` with strings from `controller.s`.
	 * It then turns off every detail field, so the lower area only displays data and is never
	 * edited here.
	 */
	private void applyTexts()
	{
		title = controller.s("fortbildung");
		addButton.setText(controller.s("hinzufuegen"));
		editButton.setToolTipText(controller.s("aendern"));
		deleteButton.setToolTipText(controller.s("loeschen"));
		refreshButton.setToolTipText(controller.s("aktualisieren"));
		settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
		((TitledBorder) detailsPanel.getBorder()).setTitle(controller.s("details"));
		fromLabel.setText(controller.s("ab") + ":");
		toLabel.setText(controller.s("bis") + ":");
		titleLabel.setText(controller.s("bezeichnung") + ":");
		placeLabel.setText(controller.s("ort") + ":");
		countryLabel.setText(controller.s("land") + ":");
		focusLabel.setText(controller.s("schwerpunkt") + ":");
		gradeLabel.setText(controller.s("abschlussnote") + ":");
		descriptionLabel.setText(controller.s("beschreibung") + ":");
		TmTextEdit.setEnabled(titleField, false);
		TmTextEdit.setEnabled(placeField, false);
		TmTextEdit.setEnabled(countryField, false);
		TmTextEdit.setEnabled(focusField, false);
		TmTextEdit.setEnabled(gradeField, false);
		TmTextEdit.setEnabled(fromField, false);
		TmTextEdit.setEnabled(toField, false);
		TmTextArea.setEnabled(descriptionArea, false);
	}

	private void addSelectionListener() {
		table.getSelectionModel().addListSelectionListener(new FortbildungSelectionListener(this));
	}
	/**
	 * Fills the details area from the first selected row. If the table has rows but none is
	 * selected, the first row is selected before the selection is read. With an empty table every
	 * field is cleared.
	 */
	void updateDetails() {
		// A table with 5 rows and no selection gets row 0 selected, so the details never stay
		// blank while the table has data.
		if (table.getSelectedRows().length == 0 && table.getRowCount() > 0)
			TmTabelle.selectFirstRow(table, 0);
		int[] rows = table.getSelectedRows();
		if (rows.length == 0) {
			descriptionArea.setText("");
			titleField.setText("");
			placeField.setText("");
			countryField.setText("");
			focusField.setText("");
			gradeField.setText("");
			fromField.setText("");
			toField.setText("");
		} else {
			// Column indexes in the `DataboxZeile` are fixed positions. Columns 1 to 12 must exist
			// in the row, or these reads will not match the labels.
			DataboxZeile entry = tableModel.getObjNachIndex(rows[0]);
			// Two columns joined with one space and in reverse index order: values "2020" in
			// column 1 and "05" in column 2 show as "05 2020".
			fromField.setText(entry.get(2) + " " + entry.get(1));
			// A value of exactly "J" in column 6 replaces the end value with the `noch_andauernd`
			// string. Any other value shows columns 5 and 4 the same way `fromField` shows columns
			// 2 and 1.
			if (entry.get(6).equals("J"))
				toField.setText(controller.s("noch_andauernd"));
			else
				toField.setText(entry.get(5) + " " + entry.get(4));
			titleField.setText(entry.get(7));
			descriptionArea.setText(entry.get(8));
			placeField.setText(entry.get(9));
			countryField.setText(entry.get(10));
			focusField.setText(entry.get(11));
			gradeField.setText(entry.get(12));
		}
	}


	/**
	 * Builds the widget tree and nests the layouts. The toolbar panel holds the buttons, the count
	 * label and the table. The details panel holds a three-column grid of dates, main fields and
	 * description. Captions and placeholder texts set here are later overwritten by `applyTexts`
	 * and `updateDetails`.
	 */
	private void initComponents() {

		toolbarPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		editButton = new JButton();
		tableScroll = new JScrollPane();
		table = new JTable();
		countLabel = new JLabel();
		settingsButton = new JButton();
		refreshButton = new JButton();
		detailsPanel = new JPanel();
		contentPanel = new JPanel();
		datePanel = new JPanel();
		fromLabel = new JLabel();
		toLabel = new JLabel();
		fromField = new JTextField();
		toField = new JTextField();
		mainFieldsPanel = new JPanel();
		titleLabel = new JLabel();
		placeLabel = new JLabel();
		countryLabel = new JLabel();
		focusLabel = new JLabel();
		gradeLabel = new JLabel();
		titleField = new JTextField();
		placeField = new JTextField();
		countryField = new JTextField();
		focusField = new JTextField();
		gradeField = new JTextField();
		descriptionPanel = new JPanel();
		descriptionLabel = new JLabel();
		descriptionScroll = new JScrollPane();
		descriptionArea = new JTextArea();

		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzufügen");
		addButton.setToolTipText("");
		addButton.setName(""); // NOI18N
		// These listeners are registered in addition to the ones `initTable` adds later to the
		// same buttons; Swing fires every registered listener on each click.
		addButton.addActionListener(new FortbildungAddListener(this));

	

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setToolTipText("");
		deleteButton.addActionListener(new FortbildungDeleteListener(this));

		
		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setToolTipText("");
		editButton.addActionListener(new FortbildungEditListener(this));

		
		// A starting model of four empty rows with four columns, so the table can render before
		// `initTable` runs.
		table.setModel(new DefaultTableModel(
				new Object [][] {
					{null, null, null, null},
					{null, null, null, null},
					{null, null, null, null},
					{null, null, null, null}
				},
				new String [] {
					"Title 1", "Title 2", "Title 3", "Title 4"
				}
				));
		table.setRowHeight(20);
		tableScroll.setViewportView(table);

		countLabel.setText("[0]");

		settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
		settingsButton.setToolTipText("");
	
		settingsButton.addActionListener(new FortbildungSettingsListener(this));
		
		refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
		refreshButton.addActionListener(new FortbildungRefreshListener(this));

	
		
		GroupLayout toolbarLayout = new GroupLayout(toolbarPanel);
		toolbarPanel.setLayout(toolbarLayout);
		// The gap with `Short.MAX_VALUE` absorbs all spare width, pushing `countLabel` and
		// `settingsButton` to the right edge while the other buttons stay on the left.
		toolbarLayout.setHorizontalGroup(
				toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(toolbarLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(tableScroll)
								.addGroup(toolbarLayout.createSequentialGroup()
										.addComponent(addButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(countLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
										))
						.addContainerGap())
				);
		// The table scroll pane can grow up to `Short.MAX_VALUE` in height, so the toolbar panel
		// takes the vertical space the details panel does not need.
		toolbarLayout.setVerticalGroup(
				toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, toolbarLayout.createSequentialGroup()
						.addGap(14, 14, 14)
						.addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
										.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
										.addGroup(toolbarLayout.createSequentialGroup()
												.addGap(9, 9, 9)
												.addComponent(countLabel)))
								.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
								.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
								.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
						.addContainerGap())
				);

		detailsPanel.setBorder(BorderFactory.createTitledBorder("Details"));

		// A one-row, three-column grid gives each added panel an equal width. The `add` calls fill
		// the columns in order: dates, main fields, description.
		contentPanel.setLayout(new GridLayout(1, 3));

		fromLabel.setText("Ab:");

		toLabel.setText("Bis:");

		fromField.setText("jTextField6");

		toField.setText("jTextField7");

		// Labels are right-aligned in one column and fields left-aligned in the next. Each
		// label–field pair shares a baseline, which keeps "Ab" and "Bis" level with their fields.
		GroupLayout datePanelLayout = new GroupLayout(datePanel);
		datePanel.setLayout(datePanelLayout);
		datePanelLayout.setHorizontalGroup(
				datePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(datePanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(datePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(toLabel)
								.addComponent(fromLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(datePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(fromField, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
								.addComponent(toField))
						.addContainerGap())
				);
		datePanelLayout.setVerticalGroup(
				datePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(datePanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(datePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(fromLabel)
								.addComponent(fromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(datePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(toLabel)
								.addComponent(toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(121, Short.MAX_VALUE))
				);

		contentPanel.add(datePanel);

		titleLabel.setText("Bezeichnung:");

		placeLabel.setText("Ort:");

		countryLabel.setText("Land:");

		focusLabel.setText("Schwerpunkt:");

		gradeLabel.setText("Abschlussnote:");

		titleField.setText("jTextField1");

		placeField.setText("jTextField2");

		countryField.setText("jTextField3");

		focusField.setText("jTextField4");

		gradeField.setText("jTextField5");

		// Same two-column pattern as the date panel, extended to five label–field pairs.
		GroupLayout mainFieldsLayout = new GroupLayout(mainFieldsPanel);
		mainFieldsPanel.setLayout(mainFieldsLayout);
		mainFieldsLayout.setHorizontalGroup(
				mainFieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainFieldsLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(mainFieldsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(gradeLabel)
								.addComponent(focusLabel)
								.addComponent(countryLabel)
								.addComponent(placeLabel)
								.addComponent(titleLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(mainFieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(titleField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
								.addComponent(placeField)
								.addComponent(countryField)
								.addComponent(focusField)
								.addComponent(gradeField))
						.addContainerGap())
				);
		mainFieldsLayout.setVerticalGroup(
				mainFieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainFieldsLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(mainFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(titleLabel)
								.addComponent(titleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(mainFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(placeLabel)
								.addComponent(placeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(mainFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(countryLabel)
								.addComponent(countryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(mainFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(focusLabel)
								.addComponent(focusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(mainFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(gradeLabel)
								.addComponent(gradeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		contentPanel.add(mainFieldsPanel);

		descriptionLabel.setText("Beschreibung:");

		descriptionArea.setColumns(20);
		// Borrows the text field font from the look and feel, so the description matches the
		// single-line fields beside it.
		descriptionArea.setFont(UIManager.getFont("TextField.font"));
		descriptionArea.setLineWrap(true);
		// One row only sets the preferred height. Line and word wrapping make long text flow
		// inside the scroll pane instead of widening the grid column.
		descriptionArea.setRows(1);
		descriptionArea.setWrapStyleWord(true);
		descriptionScroll.setViewportView(descriptionArea);

		GroupLayout descriptionLayout = new GroupLayout(descriptionPanel);
		descriptionPanel.setLayout(descriptionLayout);
		descriptionLayout.setHorizontalGroup(
				descriptionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(descriptionLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(descriptionLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE)
						.addContainerGap())
				);
		descriptionLayout.setVerticalGroup(
				descriptionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(descriptionLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(descriptionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(descriptionLayout.createSequentialGroup()
										.addComponent(descriptionLabel)
										.addGap(0, 0, Short.MAX_VALUE))
								.addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE))
						.addContainerGap())
				);

		contentPanel.add(descriptionPanel);

		// The content grid uses its preferred height vertically, so the details area keeps a fixed
		// height while the toolbar panel above it stretches.
		GroupLayout detailsLayout = new GroupLayout(detailsPanel);
		detailsPanel.setLayout(detailsLayout);
		detailsLayout.setHorizontalGroup(
				detailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		detailsLayout.setVerticalGroup(
				detailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(detailsLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		// The toolbar panel runs edge to edge, while the details panel is indented by container
		// gaps on both sides.
		GroupLayout panelLayout = new GroupLayout(this);
		setLayout(panelLayout);
		panelLayout.setHorizontalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(panelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		panelLayout.setVerticalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(detailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				);
	}                        

	void onAddClicked(ActionEvent e) {  } 

	void onDeleteClicked(ActionEvent e) { }

	final void onEditClicked(ActionEvent e) { } 

	final void onSettingsClicked(ActionEvent e) { } 

	/**
	 * Drops every filter condition and reloads. The null argument means no particular row is
	 * passed to the refresh as the one to select.
	 */
	final void onRefreshClicked(ActionEvent e) {                                       
    	
       this.resetFilter(null);    
    }                                      
	 /**
	  * Clears all conditions on `filterSettings` before reloading. `filterSettings` must already
	  * exist, which `initTable` ensures by creating it first.
	  */
	 void resetFilter(DataboxZeile selectedObject) {
	        filterSettings.removeAllBedingungen();
	        refresh(selectedObject);
	    }
	/**
	 * Returns without doing anything while `tableModel` is null. Otherwise it reloads the table
	 * through `TmTabelle.refreshTabelle` and writes the row count in brackets, e.g. 12 rows give
	 * "[12]" after `TmZahl` formats the number. When exactly one row remains, it selects that row
	 * and gives the table focus. It always ends by calling `refreshTabColors` on the parent tab
	 * panel.
	 */
	public void refresh(DataboxZeile selectedObject) {
        if (tableModel == null) {
            return;
        }
        TmTabelle.refreshTabelle(tableModel, selectedObject, table);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");

        if (table.getRowCount() == 1) {
            TmTabelle.selectFirstRow(table, 0);
            table.requestFocus();
        }

        // Runs on every successful refresh, so the parent must be set before any refresh can reach
        // this line.
        parent.refreshTabColors();
    }
	/**
	 * Creates the filter, then the table model, the count label, the extra button listeners and
	 * the settings popup. The order matters: `resetFilter` needs `filterSettings`, and the popups
	 * need the model built by `setTabMod`.
	 */
	private void initTable() {
	        filterSettings = new PanelEinstellungListe_Filter_BenDef(controller);
	        // At this point `tableModel` is still null, so the `refresh` inside `resetFilter`
	        // returns at once. This call only clears the filter conditions before the model is
	        // built.
	        resetFilter(null);

	        // Build model
	        tableModel = TmTabelle.setTabMod(controller, tableId, tableVariant, table, filterSettings);
	        // Shows the initial row count straight after the model is built, in the same bracketed
	        // form that `refresh` uses.
	        if (countLabel != null) {
	            countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
	        }

	        // These listeners receive the table as well as the panel, and the delete listener also
	        // receives `tableId`.
	        addButton.addActionListener(new FortbildungAddDialogOpener(this, table));
	        deleteButton.addActionListener(new FortbildungDeleteConfirmListener(this, table, tableId));
	        editButton.addActionListener(new FortbildungEditDialogOpener(this, table));
	        // The popup is built once with `settingsButton` attached. It is built again on the
	        // next line with a null button, and only that second result goes to
	        // `setButtons_Event`.
	        TmTabelle.initEinstPopup(controller, settingsButton, tableId, tableVariant, tableModel, table);

	        // Passes the popup together with each button and its caption string from
	        // `controller.s` to `setButtons_Event` in a single call.
	        TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(controller, null, tableId, tableVariant, tableModel, table), addButton, controller.s("hinzufuegen"), deleteButton, controller.s("loeschen"), editButton, controller.s("aendern"), settingsButton, controller.s("einstellungen"));
	        // Hands the table and `editButton` to `setDoppelClick_Event`, linking double-clicks on
	        // the table to the edit button.
	        TmTabelle.setDoppelClick_Event(table, editButton);
	    }
	}
