/*
 * Swing panel that shows the rows of one data table (dataId, list listeId) through a
 * TabellenModell, narrowed by a filter object rebuilt on each change. The constructor builds the
 * widgets, localizes their texts, creates the filter and the model, then registers the field
 * listeners. applyFilter gathers the conditions, which are ownership by id, idModus or kategorie
 * unless "all" is checked, plus an optional search term over filterColumns. refreshTable then
 * redraws and updates the row count. Toolbar buttons reach the panel through small listener
 * classes calling its on... methods, and setParentDialog turns the panel into a picker for a
 * selection dialog.
 */
package alberix.tablepanel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/** Tabellenpanel mit Filter, Druck-, Export- und PDF-Funktionen. */
public class TablePanel extends javax.swing.JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor,
		TmListenersInterface, InterfaceFuerDict {

	/**
	 * Supplies localized strings via s(key), the data store via getData() and the global cursor;
	 * it is assigned only after initComponents, so nothing invoked from initComponents may use it.
	 */
	Controller c;
	/**
	 * Set true only as the last constructor step; isFormInitialisiert reports it.
	 */
	private boolean formInitialisiert = false;
	private DialogSelectAusDict selectionDialog;
	/**
	 * Double-click listener returned by TmTabelle.setDoppelClick_Event in initTable, kept so
	 * setParentDialog can detach it.
	 */
	private MouseListener mouseListener;

	/**
	 * Static, so it is shared by all instances: each constructor overwrites it, and getTitle,
	 * printing, PDF and export of every panel use the latest value.
	 */
	public static String title;

	/**
	 * Data table id and list id handed to TmTabelle and to the delete action; both are
	 * package-visible statics shared by all panels.
	 */
	static int dataId = 3770;
	static int listeId = 2;
	/**
	 * Column whose value DeleteSelectedAction lists in its confirmation prompt.
	 */
	static int nameColumn = 4;
	static int iconColumn = 4;
	private static String iconPath = "16_16/status2_16.png";
	/**
	 * Column indices searched by the free-text condition in applyFilter.
	 */
	private static List filterColumns = Arrays.asList(new Integer[] { 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 18 });
	/**
	 * Condition set reused by every applyFilter call; it is created in initTable before the model,
	 * which receives it in setTabMod.
	 */
	private PanelEinstellungListe_Filter_BenDef filter;
	/**
	 * Null until initTable's setTabMod returns; refreshTable does nothing while it is null.
	 */
	TabellenModell tabMod;
	/**
	 * Owner keys, -1 until the constructor sets them; applyFilter matches them as strings against
	 * columns 16, 17 and 21, and NewEntryAction passes them to the new-entry dialog.
	 */
	int id = -1;
	int idModus = -1;
	int kategorie = -1;

	/** Erzeugt das Panel und initialisiert Texte, Tabelle und Listener. */
	public TablePanel(Controller controller, int id, int idModus, int kategorie) {
		// Must run first, because it creates every widget that the following steps and listeners
		// touch.
		initComponents();
		c = controller;
		this.id = id;
		this.idModus = idModus;
		this.kategorie = kategorie;

		// applyTexts must precede initTable because it replaces the placeholder filter text
		// "jGuiTextEditFilter_1" with an empty string; otherwise the first applyFilter would add
		// the placeholder as a search term.
		loadTitle();
		applyTexts();
		initTable();
		// Runs after initTable, so the filter object already exists when change handling for these
		// widgets starts.
		registerListeners();

		formInitialisiert = true;
	}

	private void loadTitle() {
		// See the field comment on title: every new panel replaces the shared value.
		title = c.s("ansprechpartner");
	}

	private void applyTexts() {
		addButton.setText(c.s("hinzufuegen"));
		editButton.setToolTipText(c.s("aendern"));
		deleteButton.setToolTipText(c.s("loeschen"));
		refreshButton.setToolTipText(c.s("aktualisieren"));

		// The leading spaces pad the label away from the button before it.
		filterLabel.setText("   " + c.s("filterbegriff") + ":");
		// Clears the placeholder text set in initComponents.
		filterField.setText("");

		printButton.setToolTipText(c.s("tabelle_ausdrucken"));
		exportButton.setToolTipText(c.s("tabelle_in_csv-format_exportieren"));
		pdfButton.setToolTipText(c.s("tabelle_als_pdf-datei_abspeichern"));
		settingsButton.setToolTipText(c.s("tabelleneinstellungen"));
	}

	private void registerListeners() {
		// Both the search field and the "all" checkbox are registered with field id 0, the only id
		// feldeGeaendert reacts to.
		TmListeners.initListener(this, filterField, 0);
		TmListeners.initListener(this, showAllCheckBox, 0);

		table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
	}

	@SuppressWarnings({ "unchecked" })
	private void initComponents() {
		buttonGroup = new javax.swing.ButtonGroup();
		contentPanel = new javax.swing.JPanel();
		addButton = new javax.swing.JButton();
		deleteButton = new javax.swing.JButton();
		editButton = new javax.swing.JButton();
		scrollPane = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
		countLabel = new javax.swing.JLabel();
		settingsButton = new javax.swing.JButton();
		filterLabel = new javax.swing.JLabel();
		filterField = new javax.swing.JTextField();
		printButton = new javax.swing.JButton();
		exportButton = new javax.swing.JButton();
		pdfButton = new javax.swing.JButton();
		refreshButton = new javax.swing.JButton();
		showAllCheckBox = new javax.swing.JCheckBox();

		// Icons load from the classpath root via getResource; a missing file yields null, which
		// the ImageIcon constructor cannot take, so construction fails.
		addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzufügen");
		addButton.setToolTipText("");
		addButton.setName(""); // NOI18N
		// Only forwards to onAdd; initTable adds NewEntryAction to the same button, and both run
		// on each click.
		addButton.addActionListener(new AddButtonListener(this));

		deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setToolTipText("");
		// Same pairing as the add button: DeleteSelectedAction is added later in initTable, so a
		// click runs both listeners.
		deleteButton.addActionListener(new DeleteButtonListener(this));

		editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setToolTipText("");
		editButton.addActionListener(new EditButtonListener(this));

		// Placeholder model with four rows of null cells under generic headers; initTable later
		// hands the table to TmTabelle.setTabMod.
		table.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
						{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		table.setRowHeight(20);
		scrollPane.setViewportView(table);

		countLabel.setText("[0]");

		settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
		settingsButton.setToolTipText("");
		settingsButton.addActionListener(new SettingsButtonListener(this));

		filterLabel.setText("Filter:");

		// Placeholder text; applyTexts clears it before the first filter run.
		filterField.setText("jGuiTextEditFilter_1");

		printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
		printButton.setToolTipText("Drucken");
		printButton.setFocusPainted(false);
		printButton.setMaximumSize(new java.awt.Dimension(57, 33));
		printButton.setMinimumSize(new java.awt.Dimension(57, 33));
		printButton.setPreferredSize(new java.awt.Dimension(57, 33));
		printButton.addActionListener(new PrintButtonListener(this));

		exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
		exportButton.setToolTipText("Exportieren");
		exportButton.setFocusPainted(false);
		exportButton.addActionListener(new ExportButtonListener(this));

		pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
		pdfButton.setToolTipText("Als pdf-Datei speichern");
		pdfButton.setFocusPainted(false);
		pdfButton.addActionListener(new PdfButtonListener(this));

		refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
		// This button resets the filter rather than only redrawing, because ResetFilterListener
		// calls onResetFilter.
		refreshButton.addActionListener(new ResetFilterListener(this));

		showAllCheckBox.setText("Alle");

		javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// Horizontal layout: one toolbar row (add, edit, delete, refresh, print, export, PDF,
		// filter label, a 128-px field, the "all" checkbox), then a flexible gap pushing the count
		// label and settings button to the right edge; below it the scroll pane spans the width,
		// starting at 773 px and growing without limit.
		contentPanelLayout
				.setHorizontalGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(contentPanelLayout.createSequentialGroup().addContainerGap()
								.addGroup(contentPanelLayout
										.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
										.addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 773,
												Short.MAX_VALUE)
										.addGroup(contentPanelLayout.createSequentialGroup().addComponent(addButton)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE,
														33, javax.swing.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(filterLabel)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
												.addComponent(showAllCheckBox)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
														javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(countLabel)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE,
														32, javax.swing.GroupLayout.PREFERRED_SIZE)))
								.addContainerGap()));
		// Vertical layout: a 14-px top gap, then the toolbar row with filter label, field and
		// checkbox on a shared baseline, then the scroll pane, which starts at 187 px and takes
		// all extra height.
		contentPanelLayout
				.setVerticalGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout
								.createSequentialGroup().addGap(14).addGroup(contentPanelLayout
										.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
										.addGroup(contentPanelLayout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING, false)
												.addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(settingsButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34,
														Short.MAX_VALUE)
												.addGroup(contentPanelLayout.createSequentialGroup().addGap(9)
														.addComponent(countLabel)))
										.addGroup(contentPanelLayout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING, false)
												.addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addGroup(contentPanelLayout.createSequentialGroup().addGap(4)
														.addGroup(contentPanelLayout
																.createParallelGroup(
																		javax.swing.GroupLayout.Alignment.BASELINE)
																.addComponent(filterLabel).addComponent(filterField,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addComponent(showAllCheckBox)))
										.addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
												contentPanelLayout.createParallelGroup(
														javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE,
																33, javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(exportButton,
																javax.swing.GroupLayout.PREFERRED_SIZE, 33,
																javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
												javax.swing.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
								.addContainerGap()));

		// The outer layout stretches contentPanel over the whole panel in both directions.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE));
	}

	void onAdd(ActionEvent evt) {

	}

	void onDelete(ActionEvent evt) {

	}

	final void onEdit(ActionEvent evt) {
	}

	final void onSettings(ActionEvent evt) {
	}

	final void onPrint(ActionEvent evt) {
		// onPrint and onPdf build the same DialogPrintPdf from the visible table and the shared
		// title; only the final call differs.
		new DialogPrintPdf(c, table, title, this).drucken();
	}

	final void onExport(ActionEvent evt) {
		// The export title is the panel title followed by the current date as formatted by TmDatum
		// for this controller.
		String titel = title + " " + TmDatum.getCurDatum(c);
		TmExportTabelle.export(c, table, titel);
	}

	final void onPdf(ActionEvent evt) {
		new DialogPrintPdf(c, table, title, this).speichernAlsPdf();
	}

	final void onResetFilter(ActionEvent evt) {
		// Both widgets are reset before applyFilter reads them; in the other order the old term
		// and checkbox state would still filter the rows.
		filterField.setText("");
		showAllCheckBox.setSelected(false);
		applyFilter(null);
	}

	private javax.swing.ButtonGroup buttonGroup;
	private javax.swing.JButton addButton;
	private javax.swing.JButton deleteButton;
	private javax.swing.JButton editButton;
	private javax.swing.JButton exportButton;
	private javax.swing.JButton pdfButton;
	private javax.swing.JButton printButton;
	private javax.swing.JButton refreshButton;
	private javax.swing.JButton settingsButton;
	private javax.swing.JCheckBox showAllCheckBox;
	private javax.swing.JLabel countLabel;
	private javax.swing.JLabel filterLabel;
	private javax.swing.JPanel contentPanel;
	private javax.swing.JScrollPane scrollPane;
	private javax.swing.JTable table;
	private javax.swing.JTextField filterField;

	/** Setzt den Wartecursor. */
	public void setCursorWait() {
		// The table keeps its own cursor, so it is set as well as the controller's global one;
		// setCursorDefault undoes both.
		c.setCursorWait();
		table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	/** Normalisiert den Cursor. */
	public void setCursorDefault() {
		c.setCursorDefault();
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/** Methode zum Prüfen, ob das Formular bereits initialisiert ist. */
	public boolean isFormInitialisiert() {
		return formInitialisiert;
	}

	/** Filtert die Tabelle neu, wenn sich ein Filterfeld (Id 0) geändert hat. */
	public void feldeGeaendert(int feldId) {
		// Any other field id is ignored.
		if (feldId == 0) {
			applyFilter(null);
		}
	}

	public void refreshForm() {
	}

	/** Öffentliche Methode zum Holen des JPanels. */
	public JPanel getPanel() {
		return this;
	}

	@Override
	public String getPanelIconName() {
		return iconPath;
	}

	@Override
	public JPanel getDetailPanel() {
		// Returns a new empty panel on each call; nothing is kept.
		return new JPanel();
	}

	/** Holt den ausgewählten Eintrag. */
	public Object getCurrentEintrag() {
		return TmTabelle.getCurrentEintrag(table, tabMod);
	}

	/** Holt den Dialogtitel als String. */
	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		// The title doubles as the display text wherever the panel is shown by its string form.
		return getTitle();
	}

	public int save() {
		return 0;
	}

	public void setmDialog(DialogEinstellungenDict m_dialog) {
	}

	public void setFocusToFilter() {
		filterField.requestFocus();
	}

	public Dimension getDialogSize() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public void setFocus() {
		// Selects row 0 before focusing, so keyboard work starts at the first row.
		TmTabelle.selectFirstRow(table, 0);
		table.requestFocus();
	}

	@Override
	public void setParentDialog(DialogSelectAusDict parDialog) {
		// Turns the panel into a picker. The edit double-click listener is removed first so a
		// double-click reaches only the dialog. Double-click and Enter are then routed to
		// parDialog, and the refresh, print, export and PDF buttons are hidden.
		selectionDialog = parDialog;
		table.removeMouseListener(mouseListener);
		TmTabelle.setDoppelClick_Event(table, parDialog);
		TmTabelle.setEnterButton_Event(table, parDialog);
		refreshButton.setVisible(false);
		printButton.setVisible(false);
		exportButton.setVisible(false);
		pdfButton.setVisible(false);
	}

	@Override
	public void setSelectionMode(int selectionMode) {
		// Passes a ListSelectionModel mode, for example SINGLE_SELECTION, straight to the table.
		table.setSelectionMode(selectionMode);
	}

	void applyFilter(DataboxZeile vater) {
		// Conditions are rebuilt from scratch on each call; without this step they would pile up
		// across calls.
		filter.removeAllBedingungen();
		// Unless "all" is checked, the rows shown are limited to the ids of data-table rows that
		// belong to this panel's keys.
		if (showAllCheckBox.isSelected() == false) {
			List refIds = new ArrayList();
			for (DataboxZeile zeile : c.getData().getTabelle(dataId, 0).getZeilen()) {
				// A row qualifies if any one of columns 16, 17 or 21 equals the matching key as a
				// string; for example, id 5 matches a row whose column 16 is "5", while the
				// default -1 only matches "-1".
				if (zeile.get(16).equals("" + id) || zeile.get(17).equals("" + idModus)
						|| zeile.get(21).equals(kategorie + "")) {
					refIds.add(zeile.getId() + "");
				}
			}
			filter.addBedingung(-1, refIds);
		}
		String text = filterField.getText();
		text = text.trim();
		// The term is trimmed, so a blank or whitespace-only entry adds no text condition;
		// otherwise the term is searched in every filterColumns column.
		if (!text.isEmpty()) {
			filter.addBedingung(filterColumns, text, 6);
		}
		// vater is the row passed by NewEntryCallback or EditEntryCallback after a dialog; reset,
		// delete and field changes pass null.
		refreshTable(vater);
	}

	/** Methode zum Aktualisieren der angezeigten Inhalte. */
	public void refreshTable(DataboxZeile vater) {
		// During construction initTable calls applyFilter before the model exists; this guard lets
		// that first call set the conditions without redrawing.
		if (tabMod == null) {
			return;
		}
		TmTabelle.refreshTabelle(tabMod, vater, table);
		// The count label shows the filtered row count, formatted by TmZahl and wrapped in
		// brackets.
		countLabel.setText("[" + TmZahl.getZahlToString(c, table.getRowCount()) + "]");
		// When the filter leaves exactly one row, that row is selected and the table focused, so
		// the user can act on it at once.
		if (table.getRowCount() == 1) {
			TmTabelle.selectFirstRow(table, 0);
			table.requestFocus();
		}
	}

	private void initTable() {
		// Localized labels for the button and popup bindings made by setButtons_Event below.
		String addText = c.s("hinzufuegen");
		String deleteText = c.s("loeschen");
		String editText = c.s("aendern");
		String settingsText = c.s("einstellungen");
		filter = new PanelEinstellungListe_Filter_BenDef(c);
		// Runs while tabMod is still null, so only the filter conditions are set; setTabMod then
		// builds the model with that filter already in place.
		applyFilter(null);
		tabMod = TmTabelle.setTabMod(c, dataId, listeId, table, filter);
		if (countLabel != null) {
			countLabel.setText("[" + TmZahl.getZahlToString(c, table.getRowCount()) + "]");
		}
		// These are second listeners on the add, delete and edit buttons. NewEntryAction opens the
		// entry dialog and DeleteSelectedAction deletes the selection, and both re-filter
		// afterwards.
		addButton.addActionListener(new NewEntryAction(this, table));
		deleteButton.addActionListener(new DeleteSelectedAction(this, table, dataId));
		editButton.addActionListener(new EditEntryAction(this, table));
		// The settings popup is built twice: once attached to settingsButton, and once without a
		// button for setButtons_Event.
		TmTabelle.initEinstPopup(c, settingsButton, dataId, listeId, tabMod, table);
		TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(c, null, dataId, listeId, tabMod, table),
				addButton, addText, deleteButton, deleteText, editButton, editText, settingsButton, settingsText);
		// A double-click on the table is tied to the edit button; the returned listener is kept so
		// setParentDialog can detach it.
		mouseListener = TmTabelle.setDoppelClick_Event(table, editButton);
	}
}
