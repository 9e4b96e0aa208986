/*
 * Builds a Swing panel that lists work-experience rows in a table above a details area and fills
 * that area from the selected row. The constructor fixes the order: it creates the components,
 * applies translated texts and disabled fields through the controller, wires the table model and
 * filter panel in setupTable, adds a selection listener and fills the details once. Selection
 * changes flow through WorkExperienceSelectionListener into updateDetails, which copies columns of
 * the selected DataboxZeile into the fields. Filter resets go through clearFilters to refreshRows,
 * which reloads the table, rewrites the bracketed row count and calls the owner's updateTabColors.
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

public class WorkExperiencePanel extends JPanel {
    /**
     * Static, so every instance shares it; each constructor run overwrites it with the translation
     * of "berufserfahrung", and the last panel built decides its value.
     */
    public static String title;
    protected Controller controller;
        /**
         * refreshRows calls updateTabColors on it after every reload that gets past the null-model
         * check, so it must be set before such a reload.
         */
        private ErfahrungPanel owner;
     
    /**
     * Set true only as the constructor's last step, after the first updateDetails call.
     */
    private boolean initialized = false;
	/** Die tabellenID der erstellten Listentabelle */
	static int tableId = 3785;
	/**
	 * Left at the int default 0 here; handed along with tableId to setTabMod and both
	 * initEinstPopup calls.
	 */
	static int tableVariant;
	static int displayColumn = 7;
	private static String statusIconPath = "16_16/status2_16.png";
        private static List optionValues = Arrays.asList(new Integer[] {4,5,6,7,8,9,10,11,12,13,14,15,16});
        /**
         * Created in setupTable just before the first clearFilters call, which removes all its
         * conditions; clearFilters dereferences it, so it must exist before that call.
         */
        private PanelEinstellungListe_Filter_BenDef filterPanel;
	/**
	 * Null until setupTable's setTabMod call returns; refreshRows checks for that and does nothing
	 * while it is null.
	 */
	TabellenModell tableModel;



    /**
     * The order matters: initComponents must run before applyTranslations touches the widgets,
     * controller must be set before any controller.s call, and owner before refreshRows can reach
     * updateTabColors.
     */
    public WorkExperiencePanel(Controller controller, ErfahrungPanel owner) {
        this.initComponents();
        this.controller = controller;
        this.owner = owner;
        // Runs after initComponents so the translated texts replace the German defaults set there.
        applyTranslations();
        // Inside, the first clearFilters call reaches refreshRows while tableModel is still null,
        // so that refresh returns early.
        setupTable();
        // Added only after setupTable, so selection changes made during table setup do not reach
        // updateDetails through this listener.
        addSelectionListener();
        // Either fills the fields from a row or blanks all eight of them, so the initial texts
        // from initComponents are gone once the constructor ends.
        updateDetails();
        initialized = true;
    }

    /**
     * Looks up each visible text by key through controller.s; labels get a trailing colon, the
     * edit, delete, refresh and settings buttons get only tooltips, and the eight detail fields
     * are passed to setEnabled with false through the TmTextEdit and TmTextArea helpers.
     */
    private void applyTranslations() {
        title = controller.s("berufserfahrung");

        addButton.setText(controller.s("hinzufuegen"));

        editButton.setToolTipText(controller.s("aendern"));

        deleteButton.setToolTipText(controller.s("loeschen"));

        refreshButton.setToolTipText(controller.s("aktualisieren"));

        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));

        ((TitledBorder)detailsPanel.getBorder()).setTitle(controller.s("details"));

        fromLabel.setText(controller.s("ab")+":");

        toLabel.setText(controller.s("bis")+":");

        companyLabel.setText(controller.s("unternehmen")+":");

        industryLabel.setText(controller.s("branche")+":");

        jobTitleLabel.setText(controller.s("funktionsbezeichnung")+":");

        locationLabel.setText(controller.s("ort")+":");

        countryLabel.setText(controller.s("land")+":");

        activityLabel.setText(controller.s("taetigkeitsbeschreibung")+":");

        TmTextEdit.setEnabled(companyField, false);

        TmTextEdit.setEnabled(industryField, false);

        TmTextEdit.setEnabled(jobTitleField, false);

        TmTextEdit.setEnabled(locationField, false);

        TmTextEdit.setEnabled(countryField, false);

        TmTextEdit.setEnabled(fromField, false);

        TmTextEdit.setEnabled(toField, false);

        TmTextArea.setEnabled(activityTextArea, false);
    }

    private void addSelectionListener() {
        // updateDetails runs on every event, including those fired while a selection is still
        // adjusting.
        table.getSelectionModel().addListSelectionListener(new WorkExperienceSelectionListener(this));
    }



    /**
     * Creates and lays out all widgets with GroupLayout: a toolbar panel holding the buttons, row
     * count and table, and below it a titled details panel whose three GridLayout cells hold the
     * period, employer and activity blocks. Texts set here are defaults that applyTranslations and
     * updateDetails overwrite.
     */
    private void initComponents()
    {
        toolbarPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        tableScrollPane = new JScrollPane();
        table = new JTable();
        rowCountLabel = new JLabel();
        settingsButton = new JButton();
        refreshButton = new JButton();
        detailsPanel = new JPanel();
        contentPanel = new JPanel();
        periodPanel = new JPanel();
        fromLabel = new JLabel();
        toLabel = new JLabel();
        fromField = new JTextField();
        toField = new JTextField();
        employerPanel = new JPanel();
        companyLabel = new JLabel();
        industryLabel = new JLabel();
        jobTitleLabel = new JLabel();
        locationLabel = new JLabel();
        countryLabel = new JLabel();
        companyField = new JTextField();
        industryField = new JTextField();
        jobTitleField = new JTextField();
        locationField = new JTextField();
        countryField = new JTextField();
        activityPanel = new JPanel();
        activityLabel = new JLabel();
        activityScrollPane = new JScrollPane();
        activityTextArea = new JTextArea();
        // Icons come from the classpath root; a missing file makes getResource return null, which
        // the ImageIcon constructor rejects with an exception.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        addButton.setText("Hinzuf\u00fcgen");
        addButton.setToolTipText("");
        addButton.setName("");
        // The add, delete and edit buttons each get a listener here and another in setupTable, so
        // one press notifies both.
        addButton.addActionListener(new AddActionListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new WorkExperienceDeleteListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText("");
        editButton.addActionListener(new EditActionListener(this));

        table.setModel(new DefaultTableModel(new Object [][] {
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
        tableScrollPane.setViewportView(table);

        // Starts in the same bracketed form that refreshRows and setupTable write, here for zero
        // rows.
        rowCountLabel.setText("[0]");
        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new ExperienceRefreshListener(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.addActionListener(new FilterResetListener(this));

        // This layout also holds the table scroll pane, with the buttons in one row above it.
        GroupLayout layout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(layout);
        // Horizontally the table spans the full width; in the button row the gap before
        // rowCountLabel stretches without limit, pushing the count and settings button to the
        // right edge while add, edit, delete and refresh stay left.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tableScrollPane)
                    .addGroup(layout.createSequentialGroup()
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
        // Vertically the buttons follow a fixed 14-pixel top gap, rowCountLabel is lowered 9
        // pixels to sit within the button row, and the table scroll pane starts at 228 pixels and
        // takes all remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addComponent(rowCountLabel)))
                    .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addContainerGap())
        );
        // applyTranslations later casts this border to TitledBorder to set the translated title,
        // so it relies on this border type.
        detailsPanel.setBorder(BorderFactory.createTitledBorder("Details"));
        // One row of three equal cells, filled in the order of the add calls: period, employer,
        // activity.
        contentPanel.setLayout(new GridLayout(1, 3));
        fromLabel.setText("Ab:");
        toLabel.setText("Bis:");
        // Initial texts; updateDetails overwrites every detail field before the constructor
        // finishes.
        fromField.setText("jTextField6");
        toField.setText("jTextField7");

        // Labels are right-aligned in one column and fields left-aligned in the next, with the
        // from row above the to row; the stretching bottom gap of at least 121 pixels keeps both
        // rows at the top.
        GroupLayout layout1 = new GroupLayout(periodPanel);
        periodPanel.setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout1.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(toLabel)
                    .addComponent(fromLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(fromField, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
                    .addComponent(toField))
                .addContainerGap())
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout1.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fromLabel)
                    .addComponent(fromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(toLabel)
                    .addComponent(toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(121, Short.MAX_VALUE))
        );
        contentPanel.add(periodPanel);
        companyLabel.setText("Unternehmen:");
        industryLabel.setText("Branche:");
        jobTitleLabel.setText("Fuktionbez.:");
        locationLabel.setText("Ort:");
        countryLabel.setText("Land:");
        companyField.setText("jTextField1");
        industryField.setText("jTextField2");
        jobTitleField.setText("jTextField3");
        locationField.setText("jTextField4");
        countryField.setText("jTextField5");

        // Same label and field column scheme as the period block, with five rows from company down
        // to country; the fields start at 163 pixels wide and grow with the cell.
        GroupLayout layout2 = new GroupLayout(employerPanel);
        employerPanel.setLayout(layout2);
        layout2.setHorizontalGroup(
            layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout2.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(countryLabel)
                    .addComponent(locationLabel)
                    .addComponent(jobTitleLabel)
                    .addComponent(industryLabel)
                    .addComponent(companyLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(companyField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                    .addComponent(industryField)
                    .addComponent(jobTitleField)
                    .addComponent(locationField)
                    .addComponent(countryField))
                .addContainerGap())
        );
        layout2.setVerticalGroup(
            layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout2.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(companyLabel)
                    .addComponent(companyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(industryLabel)
                    .addComponent(industryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jobTitleLabel)
                    .addComponent(jobTitleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(locationLabel)
                    .addComponent(locationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(countryLabel)
                    .addComponent(countryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        contentPanel.add(employerPanel);
        // Replaced with the translated label text in applyTranslations.
        activityLabel.setText("T\u00e4tigkeitbesch.:");
        activityTextArea.setColumns(20);
        // Takes the text field font so the area's text matches the single-line fields in the
        // neighbouring cells.
        activityTextArea.setFont(UIManager.getFont("TextField.font"));
        // Together with setWrapStyleWord below, long text wraps at word boundaries instead of
        // needing sideways scrolling.
        activityTextArea.setLineWrap(true);
        activityTextArea.setRows(1);
        activityTextArea.setWrapStyleWord(true);
        activityScrollPane.setViewportView(activityTextArea);

        // The label keeps its preferred size at the top left, and the scroll pane fills the rest,
        // starting at 153 by 166 pixels.
        GroupLayout layout3 = new GroupLayout(activityPanel);
        activityPanel.setLayout(layout3);
        layout3.setHorizontalGroup(
            layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout3.createSequentialGroup()
                .addContainerGap()
                .addComponent(activityLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(activityScrollPane, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout3.setVerticalGroup(
            layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout3.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout3.createSequentialGroup()
                        .addComponent(activityLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(activityScrollPane, GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE))
                .addContainerGap())
        );
        contentPanel.add(activityPanel);

        // The content panel fills the width, keeps its preferred height and sits at the top inside
        // the titled border.
        GroupLayout layout4 = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(layout4);
        layout4.setHorizontalGroup(
            layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout4.setVerticalGroup(
            layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout4.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Root layout: the toolbar panel with the table absorbs extra vertical space, while the
        // details panel keeps its preferred height under it.
        GroupLayout layout5 = new GroupLayout(this);
        setLayout(layout5);
        layout5.setHorizontalGroup(
            layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout5.createSequentialGroup()
                .addContainerGap()
                .addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout5.setVerticalGroup(
            layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout5.createSequentialGroup()
                .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

    }
	// Fields #################################################################
	private JPanel employerPanel;
	private JTextField fromField;
	private JScrollPane activityScrollPane;
	private JPanel periodPanel;
	private JPanel contentPanel;
	private JLabel companyLabel;
	private JTextField countryField;
	private JLabel fromLabel;
	private JLabel jobTitleLabel;
	private JTextArea activityTextArea;
	private JLabel activityLabel;
	private JButton editButton;
	private JScrollPane tableScrollPane;
	private JTextField toField;
	private JButton refreshButton;
	private JButton deleteButton;
	private JLabel rowCountLabel;
	private JTextField industryField;
	private JLabel locationLabel;
	private JPanel toolbarPanel;
	private JButton settingsButton;
	private JTable table;
	private JLabel industryLabel;
	private JTextField locationField;
	private JPanel activityPanel;
	private JLabel countryLabel;
	private JTextField companyField;
	private JTextField jobTitleField;
	private JPanel detailsPanel;
	private JButton addButton;
	private JLabel toLabel;

    void onAdd(ActionEvent evt)
    {

    }

    void onDelete(ActionEvent evt)
    {

    }

    final void onEdit(ActionEvent evt)
    {

    }

    final void onRefresh(ActionEvent evt)
    {

    }

    /**
     * Passes null as the row; clearFilters forwards it unchanged to refreshRows and on to
     * TmTabelle.refreshTabelle.
     */
    final void onFilterReset(ActionEvent e) { clearFilters(null); }

	/**
	 * Removes every condition from the filter panel before reloading, so the reload runs without
	 * this panel's filter conditions; zeile goes on to refreshRows untouched.
	 */
	void clearFilters(DataboxZeile zeile) {
		filterPanel.removeAllBedingungen();
		refreshRows(zeile);
	}

	/**
	 * Reloads the table through TmTabelle.refreshTabelle with the given row, then rewrites the
	 * count, selects a lone row and calls the owner's updateTabColors.
	 */
	public void refreshRows(DataboxZeile zeile) {
		// Happens during setupTable, whose clearFilters call runs before setTabMod assigns the
		// model.
		if (tableModel == null) {
			return;
		}
		TmTabelle.refreshTabelle(tableModel, zeile, table);
// Reads the row count after the reload and formats it through TmZahl with the controller, so a
// table of 12 rows shows the formatted 12 between brackets.
rowCountLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
		// Only with exactly one row is it selected and the table focused; with zero or several
		// rows the selection is left as the reload leaves it.
		if (table.getRowCount() == 1) {
			TmTabelle.selectFirstRow(table, 0);
			table.requestFocus();
		}
		 // Runs after every reload that passed the null check, whatever the row count, zero
		 // included.
		 owner.updateTabColors();
	}

	/**
	 * Wires filter, model and buttons in a fixed order: the filter panel must exist before
	 * clearFilters, and tableModel must exist before setTabMod's result is used by initEinstPopup
	 * and refreshRows.
	 */
	private void setupTable() {
		// Filterpanel
		filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
		// tableModel is still null here, so this only clears the filter conditions; refreshRows
		// returns at its null check.
		clearFilters(null);

		// Binds the table to tableId and the freshly cleared filter panel; from here on
		// refreshRows reloads instead of returning early.
		tableModel = TmTabelle.setTabMod(controller, tableId, tableVariant, table, filterPanel);

		// Statusbar
		if (rowCountLabel != null) {
			// Shows the row count right after setup, since the earlier clearFilters call returned
			// before writing it.
			rowCountLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
		}

		// Action: Neuerstellen Tabellenreihe
		addButton.addActionListener(new OpenDialogActionListener(this, table));
		// Action: Loeschen Tabellenreihe
		deleteButton.addActionListener(new DeleteRowsActionListener(this, table, tableId));
		// Action: Aendern Tabellenreihe
		editButton.addActionListener(new EditSelectedRowAction(this, table));

		// Called with settingsButton here and again with null below; only the second call's return
		// value is used, as the popup handed to setButtons_Event.
		TmTabelle.initEinstPopup(controller, settingsButton, tableId, tableVariant, tableModel, table);

		// Binds the table, that popup and the four buttons, each paired with its translated text.
		TmTabelle.setButtons_Event(
			table,
			TmTabelle.initEinstPopup(controller,null, tableId, tableVariant, tableModel, table),
			addButton,
			controller.s("hinzufuegen"),
			deleteButton,
			controller.s("loeschen"),
			editButton,
			controller.s("aendern"),
			settingsButton,
			controller.s("einstellungen")
		);

		// Doppelklick auf die Tabelle loest Aendern aus
		TmTabelle.setDoppelClick_Event(table, editButton);
	}

	final void updateDetails() {
		// Wenn Keine markiert sind, dann selectFirstRow(0)
		if (table.getSelectedRows().length == 0 && table.getRowCount() > 0) {
			// Selects the first row when the table has rows but none is selected; an empty table
			// skips this and ends in the blank branch.
			TmTabelle.selectFirstRow(table, 0);
		}

		// Read again after the possible selection above; with several rows selected only the first
		// index feeds the details, and since JTable lists indices in ascending order, rows 3 and 5
		// selected show row 3.
		final int[] selectedRows = table.getSelectedRows();
		// Falls eine Auswahl besteht, Zusammensetzen Feld rechts
		if (selectedRows.length == 0) {
			// Keine Auswahl
			this.activityTextArea.setText("");
			this.companyField.setText("");
			this.industryField.setText("");
			this.jobTitleField.setText("");
			this.locationField.setText("");
			this.countryField.setText("");
			this.fromField.setText("");
			this.toField.setText("");
			// Returns before tableModel is touched, so an empty selection needs no row lookup.
			return;
		}

		//GET DATA ZEILE
		final DataboxZeile zeile = tableModel.getObjNachIndex(selectedRows[0]);

		// Von Feld rechts Zusammensetzen
		fromField.setText(zeile.get(2) + " " + zeile.get(1));
		// Column 6 decides the end text: exactly "J" (case-sensitive equals) shows the translated
		// "noch_andauernd" text, any other value shows columns 5 and 4.
		if (zeile.get(6).equals("J")) {
			toField.setText(controller.s("noch_andauernd"));
		} else {
			// Built like the from text, higher column first: "X" in column 5 and "Y" in column 4
			// give "X Y".
			toField.setText(zeile.get(5) + " " + zeile.get(4));
		}
		// Columns 7 to 12 map straight to fields, with column 10 going to the text area and 11 and
		// 12 to location and country.
		companyField.setText(zeile.get(7));
		activityTextArea.setText(zeile.get(10));
		industryField.setText(zeile.get(8));
		jobTitleField.setText(zeile.get(9));
		locationField.setText(zeile.get(11));
		countryField.setText(zeile.get(12));
	}
}
