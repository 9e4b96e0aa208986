/*
 * Shows the rows of one data table in a JTable managed by TmTabelle, and below it the first
 * selected row's columns in read-only fields. The constructor runs fixed steps: build widgets and
 * layouts, store controller and parent, localize texts, create the filter panel and table model,
 * attach the selection listener, then fill the details. Each reload goes through
 * resetFilterAndReload into refreshTable, which updates the row count and calls the parent's
 * updateTabColors. Selection changes reach updateDetails through RowSelectionListener. The add,
 * edit and delete buttons get listeners from both initComponents and initTable.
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

@SuppressWarnings("serial")
public class ExperiencePanel extends JPanel {

    /**
     * Static, so all panels share one value; each constructor overwrites it in applyTexts with the
     * localized heading.
     */
    public static String title;
	/**
	 * Supplies localized strings through s(key), number formatting for the row count, and the data
	 * store that DeleteRowListener removes rows from.
	 */
	protected Controller controller;
	/**
	 * Receives an updateTabColors call after each completed refreshTable run, so it must be
	 * non-null once the table model exists.
	 */
	private ErfahrungPanel parent;
	/**
	 * Set to true only as the last constructor step, after the details were first filled.
	 */
	private boolean initialized = false;
	
	/**
	 * Identifies the data table shown here. initTable passes it to setTabMod and to both
	 * initEinstPopup calls, and DeleteRowListener removes rows under the same id.
	 */
	static int tableId = 3786;
    /**
     * Variant argument for setTabMod and both initEinstPopup calls; as a static int it is 0 unless
     * assigned.
     */
    static int tableVariant;
    /**
     * Column whose value DeleteRowListener lists in its confirmation text; updateDetails shows the
     * same column 7 in the company field.
     */
    static int labelColumn = 7;
    private static String statusIconPath = "16_16/status2_16.png";
    private static List columnIndexes = Arrays.asList(new Integer[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16});
    /**
     * Created first in initTable because both resetFilterAndReload and setTabMod use it. Calling
     * resetFilterAndReload before then would throw a NullPointerException.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Null until setTabMod returns in initTable; refreshTable checks for that. updateDetails and
     * DeleteRowListener use it to map a table row index to its DataboxZeile.
     */
    TabellenModell tableModel;
	
    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton addButton; 
    private JButton refreshButton;
    /**
     * Shows the table's row count in brackets, such as "[3]", formatted through TmZahl.
     */
    private JLabel rowCountLabel;
    
    /**
     * Handed to TmTabelle.setTabMod in initTable; until then it shows the placeholder model set in
     * initComponents.
     */
    private JTable table;
    private JLabel fromLabel;
    private JLabel activityLabel;
    private JLabel toLabel;
    private JLabel companyLabel;
    private JLabel industryLabel;
    private JLabel functionLabel;
    private JLabel placeLabel;
    private JLabel countryLabel;
    private JPanel tablePanel;
    private JPanel detailsPanel;
    private JPanel gridPanel;
    private JPanel activityPanel;
    private JPanel companyPanel;
    private JPanel periodPanel;
    private JScrollPane tableScroll;
    private JScrollPane activityScroll;
    private JTextArea activityArea;
    private JTextField companyField;
    private JTextField industryField;
    private JTextField functionField;
    private JTextField placeField;
    private JTextField countryField;
    private JTextField fromField;
    private JTextField toField;
    
    /**
     * Order matters. initComponents must run first because every later step uses its widgets.
     * controller must be stored before applyTexts calls s(). initTable must create tableModel
     * before updateDetails reads rows from it. The selection listener is attached only after the
     * table is set up.
     */
    public ExperiencePanel(Controller controller, ErfahrungPanel parent) {
        initComponents();
        this.controller = controller;
        this.parent = parent;
        applyTexts();
        initTable();
        bindSelection();
        updateDetails();
        initialized = true;
    }

	/**
	 * Replaces the German placeholder texts from initComponents with localized strings and turns
	 * every detail field into a read-only display; updateDetails still fills those fields by
	 * setText.
	 */
	private void applyTexts() {
		// Each new panel rewrites this shared static value.
		title = controller.s("praktische_erfahrung");

		// Only the add button shows text; edit, delete, refresh and settings show icons with
		// localized tooltips instead.
		addButton.setText(controller.s("hinzufuegen"));

		editButton.setToolTipText(controller.s("aendern"));
		deleteButton.setToolTipText(controller.s("loeschen"));
		refreshButton.setToolTipText(controller.s("aktualisieren"));
		settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));

		((TitledBorder) detailsPanel.getBorder()).setTitle(controller.s("details"));

		// The colon is appended here, so the localized strings come without one: if s("ab")
		// returns "From", the label reads "From:".
		fromLabel.setText(controller.s("ab") + ":");
		toLabel.setText(controller.s("bis") + ":");
		companyLabel.setText(controller.s("unternehmen") + ":");
		industryLabel.setText(controller.s("branche") + ":");
		functionLabel.setText(controller.s("funktionsbezeichnung") + ":");
		placeLabel.setText(controller.s("ort") + ":");
		countryLabel.setText(controller.s("land") + ":");
		activityLabel.setText(controller.s("taetigkeitsbeschreibung") + ":");

		// Disabled through TmTextEdit and TmTextArea so the user cannot type into the details;
		// only updateDetails changes their content.
		TmTextEdit.setEnabled(companyField, false);
		TmTextEdit.setEnabled(industryField, false);
		TmTextEdit.setEnabled(functionField, false);
		TmTextEdit.setEnabled(placeField, false);
		TmTextEdit.setEnabled(countryField, false);
		TmTextEdit.setEnabled(fromField, false);
		TmTextEdit.setEnabled(toField, false);
		TmTextArea.setEnabled(activityArea, false);
	}
    
    /**
     * Every change of the table's selection model runs updateDetails through RowSelectionListener.
     */
    private void bindSelection() {
        table.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
    }
    
    /**
     * Creates all widgets, sets icons, placeholder texts and a placeholder table model, and wires
     * the forwarding button listeners. It then nests GroupLayouts: a table panel on top and, below
     * it, a titled details panel holding three equal columns.
     */
    private void initComponents() {

    	tablePanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        rowCountLabel = new JLabel();
        settingsButton = new JButton();
        refreshButton = new JButton();
        detailsPanel = new JPanel();
        gridPanel = new JPanel();
        periodPanel = new JPanel();
        fromLabel = new JLabel();
        toLabel = new JLabel();
        fromField = new JTextField();
        toField = new JTextField();
        companyPanel = new JPanel();
        companyLabel = new JLabel();
        industryLabel = new JLabel();
        functionLabel = new JLabel();
        placeLabel = new JLabel();
        countryLabel = new JLabel();
        companyField = new JTextField();
        industryField = new JTextField();
        functionField = new JTextField();
        placeField = new JTextField();
        countryField = new JTextField();
        activityPanel = new JPanel();
        activityLabel = new JLabel();
        activityScroll = new JScrollPane();
        activityArea = new JTextArea();

        // getResource looks the image up on the classpath. If the image is missing, the result is
        // null, constructing the ImageIcon fails, and the panel cannot be created.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        // German default, overwritten by applyTexts with the localized text.
        addButton.setText("Hinzufügen");
        addButton.setToolTipText("");
        addButton.setName(""); // NOI18N
        // Forwards to addAction. initTable later adds an AddRowListener to the same button, so one
        // click notifies both listeners.
        addButton.addActionListener(new ExperienceAddButtonListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        // Same pattern: initTable adds a DeleteRowListener to this button as well.
        deleteButton.addActionListener(new ExperienceDeleteButtonListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        // initTable adds an EditRowListener beside this forwarding listener.
        editButton.addActionListener(new ExperienceEditButtonListener(this));

        // Four empty rows under four placeholder headers, shown only until initTable passes the
        // table to TmTabelle.setTabMod.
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

        // Placeholder until initTable writes the real count.
        rowCountLabel.setText("[0]");

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        // Besides this forwarding listener, initTable also passes the settings button to
        // initEinstPopup.
        settingsButton.addActionListener(new ExperienceSettingsButtonListener(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        // Clicking refresh reaches refreshAction, which reloads the table with all filter
        // conditions cleared.
        refreshButton.addActionListener(new ExperienceRefreshButtonListener(this));

        // Horizontally, the table scroll pane spans the full width above a row of add, edit,
        // delete and refresh buttons. A gap that can grow to Short.MAX_VALUE pushes the row count
        // and settings button to the right edge.
        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tableScroll)
                    .addGroup(tablePanelLayout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(rowCountLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, a 14-pixel top gap precedes the button row, and the row count label sits 9
        // pixels below the button tops. The table scroll pane takes all remaining height,
        // preferring 228 pixels.
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addGroup(tablePanelLayout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addComponent(rowCountLabel)))
                    .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addContainerGap())
        );

        // applyTexts casts this border to TitledBorder to localize its title, so replacing it with
        // another border type would make that cast throw ClassCastException.
        detailsPanel.setBorder(BorderFactory.createTitledBorder("Details"));

        // One row of three equal-width columns; the add order below fixes the columns as period,
        // company and activity.
        gridPanel.setLayout(new GridLayout(1, 3));

        fromLabel.setText("Ab:");

        toLabel.setText("Bis:");

        // updateDetails replaces the placeholder texts of all detail fields at the end of the
        // constructor, with either row values or empty strings.
        fromField.setText("jTextField6");

        toField.setText("jTextField7");

        // Right-aligned labels in one column, and fields in a second column that can stretch from
        // a preferred 239 pixels.
        GroupLayout periodLayout = new GroupLayout(periodPanel);
        periodPanel.setLayout(periodLayout);
        periodLayout.setHorizontalGroup(
            periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(periodLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(periodLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(toLabel)
                    .addComponent(fromLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(fromField, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
                    .addComponent(toField))
                .addContainerGap())
        );
        periodLayout.setVerticalGroup(
            periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(periodLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(periodLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fromLabel)
                    .addComponent(fromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(periodLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(toLabel)
                    .addComponent(toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(121, Short.MAX_VALUE))
        );

        // Left column of the grid.
        gridPanel.add(periodPanel);

        // applyTexts overwrites these label texts.
        companyLabel.setText("Unternehmen:");

        industryLabel.setText("Branche:");

        functionLabel.setText("Fuktionbez.:");

        placeLabel.setText("Ort:");

        countryLabel.setText("Land:");

        companyField.setText("jTextField1");

        industryField.setText("jTextField2");

        functionField.setText("jTextField3");

        placeField.setText("jTextField4");

        countryField.setText("jTextField5");

        // Five label and field pairs stacked on baseline-aligned rows, with the labels
        // right-aligned so their colons line up.
        GroupLayout companyLayout = new GroupLayout(companyPanel);
        companyPanel.setLayout(companyLayout);
        companyLayout.setHorizontalGroup(
            companyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(companyLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(countryLabel)
                    .addComponent(placeLabel)
                    .addComponent(functionLabel)
                    .addComponent(industryLabel)
                    .addComponent(companyLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(companyField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                    .addComponent(industryField)
                    .addComponent(functionField)
                    .addComponent(placeField)
                    .addComponent(countryField))
                .addContainerGap())
        );
        companyLayout.setVerticalGroup(
            companyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(companyLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(companyLabel)
                    .addComponent(companyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(industryLabel)
                    .addComponent(industryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(functionLabel)
                    .addComponent(functionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(placeLabel)
                    .addComponent(placeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(countryLabel)
                    .addComponent(countryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Middle column of the grid.
        gridPanel.add(companyPanel);

        activityLabel.setText("Tätigkeitbesch.:");

        // Word wrapping keeps long descriptions inside the width, and the text field font makes
        // the area match the other detail fields.
        activityArea.setColumns(20);
        activityArea.setFont(UIManager.getFont("TextField.font"));
        activityArea.setLineWrap(true);
        activityArea.setRows(1);
        activityArea.setWrapStyleWord(true);
        activityScroll.setViewportView(activityArea);

        // Label to the left of a scrollable description area. Vertically, the label stays at the
        // top while the scroll pane stretches from a preferred 166 pixels.
        GroupLayout activityLayout = new GroupLayout(activityPanel);
        activityPanel.setLayout(activityLayout);
        activityLayout.setHorizontalGroup(
        		activityLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(activityLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(activityLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(activityScroll, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                .addContainerGap())
        );
        activityLayout.setVerticalGroup(
        		activityLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(activityLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(activityLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(activityLayout.createSequentialGroup()
                        .addComponent(activityLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(activityScroll, GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Right column of the grid.
        gridPanel.add(activityPanel);

        // The grid fills the whole width and keeps its preferred height inside the titled border.
        GroupLayout detailsLayout = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsLayout);
        detailsLayout.setHorizontalGroup(
            detailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(gridPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        detailsLayout.setVerticalGroup(
            detailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(gridPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The table panel stretches both ways while the details panel keeps its preferred height
        // under it, so extra window height goes to the table.
        GroupLayout rootLayout = new GroupLayout(this);
        setLayout(rootLayout);

        rootLayout.setHorizontalGroup(
            rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(rootLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        rootLayout.setVerticalGroup(
            rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rootLayout.createSequentialGroup()
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }

    void addAction(ActionEvent event) {

    }

    void deleteAction(ActionEvent evt) {

    }

    final void editAction(ActionEvent evt) {

    }

    final void settingsAction(ActionEvent evt) {

    }

    /**
     * Same reload as after a delete: filter conditions are cleared and null is passed on as
     * selectedRow.
     */
    final void refreshAction(ActionEvent evt) {
        resetFilterAndReload(null);
    }

    /**
     * Callers pass either a row handed to a callback after add or edit, or null after a delete or
     * refresh; the row goes unchanged to refreshTable. filterPanel must already exist, which
     * initTable ensures before its first call.
     */
    void resetFilterAndReload(DataboxZeile selectedRow) {
        filterPanel.removeAllBedingungen();
        refreshTable(selectedRow);
    }

    /**
     * Refreshes without touching the filters. It returns at once while tableModel is still null,
     * which is the case during initTable's first reload.
     */
    public void refreshTable(DataboxZeile selectedRow) {
        if(tableModel == null) { return; }
        // TmTabelle reloads using the model, selectedRow and the table.
        TmTabelle.refreshTabelle(tableModel, selectedRow, table);
        // A table with 12 rows shows "[12]", the number formatted by TmZahl with the controller.
        rowCountLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        // When exactly one row remains it is selected and focused; with zero or several rows the
        // selection stays as refreshTabelle left it.
        if(table.getRowCount() == 1) {
            TmTabelle.selectFirstRow(table, 0);
            table.requestFocus();
        }
        // Runs on each refresh that got past the null check, after the count update.
        parent.updateTabColors();
    }

    /**
     * Order matters here: the filter panel comes first, then an early reload that only clears
     * filters, then the model, count, listeners, settings popups and double-click handling.
     */
    private void initTable() {
        filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
        // tableModel is still null, so refreshTable returns immediately and this call only clears
        // the new filter panel's conditions.
        resetFilterAndReload(null);
        // Binds the table with this id and variant to the JTable and the filter panel;
        // getObjNachIndex is later called on the returned model.
        tableModel = TmTabelle.setTabMod(controller, tableId, tableVariant, table, filterPanel);
        // Needed because the earlier reload returned before refreshTable could write the count.
        if(rowCountLabel != null) {
            rowCountLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        }
        // These listeners join the forwarding ones from initComponents on the same buttons.
        // DeleteRowListener also gets tableId, so removals go to the same data table.
        addButton.addActionListener(new AddRowListener(this, table));
        deleteButton.addActionListener(new DeleteRowListener(this, table, tableId));
        editButton.addActionListener(new EditRowListener(this, table));
        TmTabelle.initEinstPopup(controller, settingsButton, tableId, tableVariant, tableModel, table);
        // A second initEinstPopup call, without a button, supplies the popup handed to
        // setButtons_Event together with the four buttons and their localized labels.
        TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(controller, null, tableId, tableVariant, tableModel, table), addButton, controller.s("hinzufuegen"), deleteButton, controller.s("loeschen"), editButton, controller.s("aendern"), settingsButton, controller.s("einstellungen"));
        // Ties the edit button to TmTabelle's double-click handling for this table.
        TmTabelle.setDoppelClick_Event(table, editButton);
    }

    /**
     * Fills the details from the first selected row, or clears them. It is called from the
     * constructor and from RowSelectionListener on each selection change.
     */
    final void updateDetails() {
        // With rows present but none selected, TmTabelle is asked to select row 0 before the
        // selection is read.
        if(table.getSelectedRows().length == 0 && table.getRowCount() > 0) {
            TmTabelle.selectFirstRow(table, 0);
        }
        // Read again, since the call above may have changed the selection.
        int rows[] = table.getSelectedRows();
        // Reached when nothing is selected, for example in an empty table; every field is cleared.
        if(rows.length == 0) {
            activityArea.setText("");
            companyField.setText("");
            industryField.setText("");
            functionField.setText("");
            placeField.setText("");
            countryField.setText("");
            fromField.setText("");
            toField.setText("");
        }
        else {
            // When several rows are selected, only the first is shown. Its table row index is
            // mapped to the row object through getObjNachIndex.
            DataboxZeile currentRow = tableModel.getObjNachIndex(rows[0]);

            // Column 2 comes first, then a space and column 1: values "05" and "2020" would give
            // "05 2020".
            fromField.setText(currentRow.get(2) + " " + currentRow.get(1));
            // When column 6 equals "J", the localized ongoing text replaces the end value. equals
            // is called on get(6), so that column must not return null.
            if(currentRow.get(6).equals("J")) {
                toField.setText(controller.s("noch_andauernd"));
            } else {
                // Built like the start value, from columns 5 and 4.
                toField.setText(currentRow.get(5) + " " + currentRow.get(4));
            }
            // Column 7 is the same column that labelColumn names for the delete confirmation.
            companyField.setText(currentRow.get(7));
            // The remaining columns map as 10 description, 8 industry, 9 function, 11 place and 12
            // country.
            activityArea.setText(currentRow.get(10));
            industryField.setText(currentRow.get(8));
            functionField.setText(currentRow.get(9));
            placeField.setText(currentRow.get(11));
            countryField.setText(currentRow.get(12));
        }
    }
}
