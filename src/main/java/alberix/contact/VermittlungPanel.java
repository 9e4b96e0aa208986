/*
 * Builds a Swing panel that lists one data table, with a toolbar for add, edit, delete, refresh,
 * print, CSV export, PDF save and table settings, plus a text filter and a row-count label. The
 * constructor builds the widgets, loads localized texts from the controller, binds the table model
 * through TmTabelle and registers listeners, in that order. Typing in the filter field reaches
 * feldeGeaendert, which rebuilds the filter conditions and calls refreshTable to reload the rows
 * and update the count. Table id, key column, filter columns, title and type id are static, so
 * every instance shares them. Inside a selection dialog, setParentDialog hands double-click and
 * Enter to that dialog and hides the output buttons.
 */
package alberix.contact;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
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

public class VermittlungPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor,
        TmListenersInterface, InterfaceFuerDict {

	private static String panelIconPath;
	/**
	 * Column indexes searched by the text filter; applyFilter passes the whole list as a single
	 * condition.
	 */
	private static List filterColumns;

	public static String title;
	/**
	 * Shared by all instances; setupTable uses it to bind the model, and DeleteActionListener uses
	 * it to address the rows it removes.
	 */
	static int tableId;
	/**
	 * Index of the column whose value DeleteActionListener lists in its confirmation message.
	 */
	static int keyColumn;
	static int columnCount;
	/**
	 * Static and overwritten by each constructor call, so creating another panel changes it for
	 * every existing one.
	 */
	static int typeId;

	Controller controller;
	JTable table;

	/**
	 * Set true only as the constructor's last step; isFormInitialisiert reports it.
	 */
	private boolean formInitialized = false;
	/**
	 * Stored by setParentDialog when the panel is used inside a selection dialog.
	 */
	private DialogSelectAusDict parentDialog;

	/**
	 * Kept from setupTable so setParentDialog can remove this default double-click handling and
	 * replace it.
	 */
	private MouseListener doubleClickListener;
	/**
	 * Holds the filter conditions and is passed to TmTabelle.setTabMod together with the model;
	 * applyFilter clears and refills it.
	 */
	private PanelEinstellungListe_Filter_BenDef filterPanel;
	/**
	 * Null until setupTable binds it; refreshTable returns early while it is null.
	 */
	TabellenModell tableModel;


	static {
		tableId = 3775;
		keyColumn = 4;
		columnCount = 4;
		// Columns 4 through 10 take part in the text filter; Arrays.asList gives a fixed-size
		// list.
		VermittlungPanel.filterColumns = Arrays.asList( new Integer[] { 4, 5, 6, 7, 8, 9, 10 } );
		VermittlungPanel.panelIconPath = "16_16/status2_16.png";
	}

	final void onAddClicked( final ActionEvent evt ) {
	}

	final void onDeleteClicked( final ActionEvent evt ) {
	}

	final void onEditClicked( final ActionEvent evt ) {
	}

	final void onSettingsClicked( final ActionEvent evt ) {
	}

	final void onPrintClicked( final ActionEvent evt ) {
		// A new print dialog is built on each click, with the shared title and this panel.
		final DialogPrintPdf dial = new DialogPrintPdf( this.controller, this.table, VermittlungPanel.title, this );
		dial.drucken();
	}

	final void onExportClicked( final ActionEvent evt ) {
		// The file name is the title, a space, then the current date as formatted by TmDatum.
		final String dateiName = VermittlungPanel.title + " " + TmDatum.getCurDatum( this.controller );
		TmExportTabelle.export( this.controller, this.table, dateiName );
	}

	final void onSavePdfClicked( final ActionEvent evt ) {
		final DialogPrintPdf dial = new DialogPrintPdf( this.controller, this.table, VermittlungPanel.title, this );
		dial.speichernAlsPdf();
	}

	final void onRefreshClicked( final ActionEvent evt ) {
		// Clearing the field and reapplying the filter leaves no conditions, so the table reloads
		// without filtering.
		this.filterField.setText( "" );
		this.applyFilter();
	}

	private ButtonGroup buttonGroup;
	private JButton refreshButton;
	private JButton pdfButton;
	private JButton printButton;
	private JButton exportButton;
	private JButton deleteButton;
	private JButton editButton;
	private JButton settingsButton;
	private JButton addButton;
	private JLabel countLabel;
	private JLabel filterLabel;
	private JPanel toolPanel;
	private JScrollPane scrollPane;
	private JTextField filterField;


	public VermittlungPanel( final Controller controller, final int typeId ) {
		// Order matters: widgets must exist before the texts and the table setup touch them, the
		// controller is set before any localized lookup, and the static type id is set before
		// setupTable passes it to TmTabelle.
		this.initComponents();
		this.controller = controller;
		VermittlungPanel.typeId = typeId;
		this.loadTitle();
		this.applyTexts();
		this.setupTable();
		this.registerListeners();
		this.formInitialized = true;
	}

	private void loadTitle() {
		// Overwrites the static title for all instances.
		VermittlungPanel.title = this.controller.s( "vermittlungsseiten" );
	}

	private void applyTexts() {
		this.addButton.setText( this.controller.s( "hinzufuegen" ) );
		this.editButton.setToolTipText( this.controller.s( "aendern" ) );
		this.deleteButton.setToolTipText( this.controller.s( "loeschen" ) );
		this.refreshButton.setToolTipText( this.controller.s( "aktualisieren" ) );
		this.filterLabel.setText( "   " + this.controller.s( "filterbegriff" ) + ":" );
		// Clears the placeholder text set in initComponents, so the first applyFilter adds no
		// condition.
		this.filterField.setText( "" );
		this.printButton.setToolTipText( this.controller.s( "tabelle_ausdrucken" ) );
		this.exportButton.setToolTipText( this.controller.s( "tabelle_in_csv-format_exportieren" ) );
		this.pdfButton.setToolTipText( this.controller.s( "tabelle_als_pdf-datei_abspeichern" ) );
		this.settingsButton.setToolTipText( this.controller.s( "tabelleneinstellungen" ) );
	}

	private void registerListeners() {
		// Index 0 tags changes in the filter field; feldeGeaendert reacts to that same number.
		TmListeners.initListener( this, this.filterField, 0 );
		this.table.getSelectionModel().addListSelectionListener( new TableSelectionListener( this ) );
	}

	/**
	 * Creates and lays out all widgets with placeholder texts and a four-by-four dummy model;
	 * applyTexts and setupTable replace the texts and the model afterwards.
	 */
	private void initComponents() {
		this.buttonGroup = new ButtonGroup();
		this.toolPanel = new JPanel();
		this.addButton = new JButton();
		this.deleteButton = new JButton();
		this.editButton = new JButton();
		this.scrollPane = new JScrollPane();
		this.table = new JTable();
		this.countLabel = new JLabel();
		this.settingsButton = new JButton();
		this.filterLabel = new JLabel();
		this.filterField = new JTextField();
		this.printButton = new JButton();
		this.exportButton = new JButton();
		this.pdfButton = new JButton();
		this.refreshButton = new JButton();
		// With a null URL from getResource, the ImageIcon constructor throws, so each icon path
		// must exist on the classpath.
		this.addButton.setIcon( new ImageIcon( this.getClass().getResource( "/add 24-24.png" ) ) ); // NOI18N
		this.addButton.setText( "Hinzufügen" );
		this.addButton.setToolTipText( "" );
		this.addButton.setName( "" ); // NOI18N
		this.addButton.addActionListener( new OnAddActionListener( this ) );
		this.deleteButton.setIcon( new ImageIcon( this.getClass().getResource( "/delete_24-24.png" ) ) ); // NOI18N
		this.deleteButton.setToolTipText( "" );
		this.deleteButton.addActionListener( new OnDeleteActionListener( this ) );
		this.editButton.setIcon( new ImageIcon( this.getClass().getResource( "/Edit 24-24.png" ) ) ); // NOI18N
		this.editButton.setToolTipText( "" );
		this.editButton.addActionListener( new OnEditActionListener( this ) );
		// Placeholder model only; setupTable replaces it through TmTabelle.setTabMod.
		this.table.setModel( new DefaultTableModel( new Object[][] { { null, null, null, null },
		        { null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] {
		        "Title 1", "Title 2", "Title 3", "Title 4" } ) );
		this.table.setRowHeight( 20 );
		this.scrollPane.setViewportView( this.table );
		this.countLabel.setText( "[0]" );
		this.settingsButton.setIcon( new ImageIcon( this.getClass().getResource( "/einst24.png" ) ) ); // NOI18N
		this.settingsButton.setToolTipText( "" );
		this.settingsButton.addActionListener( new OnSettingsActionListener( this ) );
		this.filterLabel.setText( "Filter:" );
		this.filterField.setText( "jTextField1" );
		this.printButton.setIcon( new ImageIcon( this.getClass().getResource( "/print 24-24.png" ) ) ); // NOI18N
		this.printButton.setToolTipText( "Drucken" );
		this.printButton.setFocusPainted( false );
		this.printButton.setMaximumSize( new Dimension( 57, 33 ) );
		this.printButton.setMinimumSize( new Dimension( 57, 33 ) );
		this.printButton.setPreferredSize( new Dimension( 57, 33 ) );
		this.printButton.addActionListener( new OnPrintActionListener( this ) );
		this.exportButton.setIcon( new ImageIcon( this.getClass().getResource( "/export_24.png" ) ) ); // NOI18N
		this.exportButton.setToolTipText( "Exportieren" );
		this.exportButton.setFocusPainted( false );
		this.exportButton.addActionListener( new OnExportActionListener( this ) );
		this.pdfButton.setIcon( new ImageIcon( this.getClass().getResource( "/pdf_24.png" ) ) ); // NOI18N
		this.pdfButton.setToolTipText( "Als pdf-Datei speichern" );
		this.pdfButton.setFocusPainted( false );
		this.pdfButton.addActionListener( new OnSavePdfActionListener( this ) );
		this.refreshButton.setIcon( new ImageIcon( this.getClass().getResource( "/refresh_24.png" ) ) ); // NOI18N
		this.refreshButton.addActionListener( new OnRefreshActionListener( this ) );
		final GroupLayout layout2 = new GroupLayout( this.toolPanel );
		this.toolPanel.setLayout( layout2 );
		// In GroupLayout, -1 means default size and -2 preferred size. Horizontally the scroll
		// pane spans the panel (preferred 787, max 32767), and the toolbar row lines up the
		// buttons, the filter label and a 128-wide filter field. The stretchable gap before the
		// count label pushes the count and the settings button to the right edge.
		layout2.setHorizontalGroup( layout2.createParallelGroup( GroupLayout.Alignment.LEADING ).addGroup(
		        layout2.createSequentialGroup().addContainerGap().addGroup(
		                layout2.createParallelGroup( GroupLayout.Alignment.LEADING ).addComponent( this.scrollPane, -1,
		                        787, 32767 ).addGroup(
		                        layout2.createSequentialGroup().addComponent( this.addButton ).addPreferredGap(
		                                LayoutStyle.ComponentPlacement.RELATED ).addComponent( this.editButton, -2, 31,
		                                -2 ).addPreferredGap( LayoutStyle.ComponentPlacement.RELATED ).addComponent(
		                                this.deleteButton, -2, 32, -2 ).addPreferredGap(
		                                LayoutStyle.ComponentPlacement.RELATED ).addComponent( this.refreshButton, -2,
		                                33, -2 ).addPreferredGap( LayoutStyle.ComponentPlacement.RELATED ).addComponent(
		                                this.printButton, -2, 31, -2 ).addPreferredGap(
		                                LayoutStyle.ComponentPlacement.RELATED ).addComponent( this.exportButton, -2,
		                                33, -2 ).addPreferredGap( LayoutStyle.ComponentPlacement.RELATED ).addComponent(
		                                this.pdfButton, -2, 33, -2 ).addPreferredGap(
		                                LayoutStyle.ComponentPlacement.RELATED ).addComponent( this.filterLabel )
		                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED ).addComponent(
		                                        this.filterField, -2, 128, -2 ).addPreferredGap(
		                                        LayoutStyle.ComponentPlacement.RELATED, -1, 32767 ).addComponent(
		                                        this.countLabel ).addPreferredGap(
		                                        LayoutStyle.ComponentPlacement.RELATED ).addComponent( this.settingsButton,
		                                        -2, 32, -2 ) ) ).addContainerGap() ) );
		// Vertically a 14-pixel top gap precedes the toolbar row, where most buttons are fixed at
		// 33 high and the count label and filter are offset by 9 and 5 pixels. The scroll pane
		// then takes the remaining height, preferring 187.
		layout2.setVerticalGroup( layout2.createParallelGroup( GroupLayout.Alignment.LEADING ).addGroup(
		        GroupLayout.Alignment.TRAILING,
		        layout2.createSequentialGroup().addGap( 14, 14, 14 ).addGroup(
		                layout2.createParallelGroup( GroupLayout.Alignment.LEADING ).addGroup(
		                        layout2.createParallelGroup( GroupLayout.Alignment.LEADING, false ).addComponent(
		                                this.addButton, -2, 33, -2 ).addComponent( this.settingsButton, -1, 34, 32767 )
		                                .addGroup(
		                                        layout2.createSequentialGroup().addGap( 9, 9, 9 ).addComponent(
		                                                this.countLabel ) ) ).addGroup(
		                        layout2.createParallelGroup( GroupLayout.Alignment.LEADING, false ).addComponent(
		                                this.editButton, -2, 33, -2 ).addComponent( this.deleteButton, -2, 33, -2 )
		                                .addComponent( this.printButton, -2, 33, -2 ).addGroup(
		                                        layout2.createSequentialGroup().addGap( 5, 5, 5 ).addGroup(
		                                                layout2.createParallelGroup( GroupLayout.Alignment.BASELINE )
		                                                        .addComponent( this.filterLabel ).addComponent(
		                                                                this.filterField, -2, -1, -2 ) ) ).addGroup(
		                                        GroupLayout.Alignment.TRAILING,
		                                        layout2.createParallelGroup( GroupLayout.Alignment.LEADING )
		                                                .addComponent( this.pdfButton, -2, 33, -2 ).addComponent(
		                                                        this.exportButton, -2, 33, -2 ) ) ).addComponent(
		                                this.refreshButton, -2, 33, -2 ) ).addPreferredGap(
		                LayoutStyle.ComponentPlacement.RELATED ).addComponent( this.scrollPane, -1, 187, 32767 )
		                .addContainerGap() ) );
		final GroupLayout layout3 = new GroupLayout( this );
		this.setLayout( layout3 );
		// The toolbar panel fills this panel in both directions.
		layout3.setHorizontalGroup( layout3.createParallelGroup( GroupLayout.Alignment.LEADING ).addComponent(
		        this.toolPanel, -1, -1, 32767 ) );
		layout3.setVerticalGroup( layout3.createParallelGroup( GroupLayout.Alignment.LEADING ).addComponent(
		        this.toolPanel, -1, -1, 32767 ) );
	}

	/**
	 * The filter panel is created first and applyFilter runs once. Because tableModel is still
	 * null, refreshTable returns early, so that call only clears the conditions. The model is then
	 * bound with the filter panel.
	 */
	private void setupTable() {
		final String addStr = this.controller.s( "hinzufuegen" );
		final String deleteStr = this.controller.s( "loeschen" );
		final String editStr = this.controller.s( "aendern" );
		final String settingsStr = this.controller.s( "einstellungen" );
		this.filterPanel = new PanelEinstellungListe_Filter_BenDef( this.controller );
		this.applyFilter();
		this.tableModel = TmTabelle.setTabMod( this.controller, tableId, typeId, this.table, this.filterPanel );
		// Shows the initial count the same way refreshTable does, e.g. "[12]" with the number
		// formatted by TmZahl.
		if ( this.countLabel != null ) {
			final int rowCount = this.table.getRowCount();
			this.countLabel.setText( "[" + TmZahl.getZahlToString( this.controller, rowCount ) + "]" );
		}
		// These join the listeners added in initComponents, so the add, delete and edit buttons
		// each carry two action listeners.
		this.addButton.addActionListener( new AddActionListener( this ) );
		this.deleteButton.addActionListener( new DeleteActionListener( this, tableId ) );
		this.editButton.addActionListener( new EditActionListener( this ) );
		// The second call passes no button; its return value goes to setButtons_Event together
		// with each button and its localized label.
		TmTabelle.initEinstPopup( this.controller, this.settingsButton, tableId, typeId, this.tableModel, this.table );
		TmTabelle.setButtons_Event( this.table, TmTabelle.initEinstPopup( this.controller, null, tableId, typeId,
		        this.tableModel, this.table ), this.addButton, addStr, this.deleteButton, deleteStr, this.editButton, editStr,
		        this.settingsButton, settingsStr );
		// The result is kept so setParentDialog can remove it later.
		this.doubleClickListener = TmTabelle.setDoppelClick_Event( this.table, this.editButton );
	}

	public void addEntry() {
		// Opens ContactDialog with no entry and a close listener bound to this panel.
		final AddDialogCloseListener dialogCloseListener = new AddDialogCloseListener( this );
		final ContactDialog mDialog = new ContactDialog( this.controller, null, dialogCloseListener );
		mDialog.setVisible( true );
	}

	@Override
	public void setCursorWait() {
		// Sets the wait cursor through the controller and on the table itself; setCursorDefault
		// undoes both.
		this.controller.setCursorWait();
		this.table.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
	}

	@Override
	public void setCursorDefault() {
		this.controller.setCursorDefault();
		this.table.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
	}

	@Override
	public boolean isFormInitialisiert() {
		return this.formInitialized;
	}

	@Override
	public void feldeGeaendert( final int lfdNr ) {
		// Only field number 0, the filter field, triggers work; other numbers are ignored.
		switch ( lfdNr ) {
			case 0: {
				this.applyFilter();
				break;
			}
		}
	}

	private void applyFilter() {
		// Conditions are rebuilt from scratch on each change, so earlier filter text never stays
		// active.
		this.filterPanel.removeAllBedingungen();
		// Trimmed, so input made only of spaces counts as empty and adds no condition.
		final String dasFilter = this.filterField.getText().trim();
		if ( !dasFilter.isEmpty() ) {
			// One condition checks the trimmed text, e.g. "Meier", against columns 4 to 10; the 6
			// is passed to the filter panel unchanged.
			this.filterPanel.addBedingung( VermittlungPanel.filterColumns, dasFilter, 6 );
		}
		this.refreshTable();
	}

	public void refreshTable() {
		// Guards the call from applyFilter inside setupTable, which runs before the model exists.
		if ( this.tableModel == null ) {
			return;
		}
		TmTabelle.refreshTabelle( this.tableModel, null, this.table );
		final int rowCount = this.table.getRowCount();
		this.countLabel.setText( "[" + TmZahl.getZahlToString( this.controller, rowCount ) + "]" );
		// With exactly one row, e.g. after a filter narrows the list, that row is selected and the
		// table gets keyboard focus.
		if ( this.table.getRowCount() == 1 ) {
			TmTabelle.selectFirstRow( this.table, 0 );
			this.table.requestFocus();
		}
	}

	@Override
	public void refreshForm() {
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public String getPanelIconName() {
		return VermittlungPanel.panelIconPath;
	}

	@Override
	public JPanel getDetailPanel() {
		return new JPanel();
	}

	@Override
	public Object getCurrentEintrag() {
		return TmTabelle.getCurrentEintrag( this.table, this.tableModel );
	}

	@Override
	public String getTitle() {
		return VermittlungPanel.title;
	}

	@Override
	public String toString() {
		return this.getTitle();
	}

	@Override
	public int save() {
		// Always reports 0; nothing is written here.
		final int retVal = 0;
		return retVal;
	}

	@Override
	public void setmDialog( final DialogEinstellungenDict fenster ) {
	}

	@Override
	public void setFocusToFilter() {
		this.filterField.requestFocus();
	}

	@Override
	public Dimension getDialogSize() {
		throw new UnsupportedOperationException( "Not supported yet." );
	}

	@Override
	public void setFocus() {
		// Selects the first row and moves focus to the table.
		TmTabelle.selectFirstRow( this.table, 0 );
		this.table.requestFocus();
	}

	@Override
	public void setParentDialog( final DialogSelectAusDict parentDialog ) {
		// setupTable must have run so doubleClickListener is set; the constructor makes sure of
		// this.
		this.parentDialog = parentDialog;
		// Removes the default double-click handler bound to the edit button, then hands
		// double-click and Enter to the parent dialog.
		table.removeMouseListener( doubleClickListener );
		TmTabelle.setDoppelClick_Event( table, parentDialog );
		TmTabelle.setEnterButton_Event( table, parentDialog );
		// Hides refresh and the output buttons in the selection view; add, edit, delete, settings
		// and the filter stay visible.
		this.refreshButton.setVisible( false );
		this.printButton.setVisible( false );
		this.exportButton.setVisible( false );
		this.pdfButton.setVisible( false );
	}

	@Override
	public void setSelectionMode( final int mode ) {
		// Passes the mode straight to JTable, e.g. ListSelectionModel.SINGLE_SELECTION;
		// DeleteActionListener still handles however many rows are selected.
		this.table.setSelectionMode( mode );
	}
}
