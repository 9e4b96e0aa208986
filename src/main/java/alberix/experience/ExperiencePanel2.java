/*
 * Swing panel that lists the rows of the data table identified by tableId in a JTable and shows
 * the first selected row's columns in disabled detail fields beneath it. The constructor builds
 * the widgets and localizes their texts through the controller. It then binds the table to a
 * TmTabelle model with a filter panel, registers a selection listener and fills the details; each
 * step uses what the one before created, so the order matters. The add, delete and edit buttons
 * are wired both to small forwarding listeners and to row actions from setupTable. Every refresh
 * that has a model updates the row count label and asks the parent to update its tab colours.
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

public class ExperiencePanel2 extends JPanel {

    /**
     * Supplies localized strings through s() and is handed to every TmTabelle and TmZahl helper;
     * it is assigned after buildComponents, so component construction must not use it.
     */
    protected Controller controller;
    /**
     * Told to update its tab colours at the end of each refreshTable call that gets past the
     * null-model guard.
     */
    private ErfahrungPanel parentListener;
    private boolean initialized = false;

    static int tableId = 3787;
    static int tableVariant;
    static int nameColumn = 7;
    private static String statusIconPath = "16_16/status2_16.png";
    /**
     * Overwritten by localize in every constructor call; being static, it holds the text from the
     * most recently built panel.
     */
    public static String sectionTitle;
    private static List dataColumns = Arrays.asList(4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);

    /**
     * Created in setupTable and passed into the table model; clearFilterAndRefresh dereferences
     * it, so that method must not run before setupTable.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Stays null until setupTable's setTabMod call returns; refreshTable checks for this, while
     * updateDetails assumes it is already set.
     */
    TabellenModell tableModel;

    /**
     * The order is required: localize writes into components from buildComponents and needs
     * controller, setupTable needs the table, and updateDetails reads tableModel, which setupTable
     * sets.
     */
    public ExperiencePanel2(Controller controller, ErfahrungPanel parentListener) {
        buildComponents();
        this.controller = controller;
        this.parentListener = parentListener;
        localize();
        setupTable();
        addSelectionListener();
        updateDetails();
        initialized = true;
    }

    private void localize() {
        sectionTitle = controller.s("sonstige_erfahrung");
        addButton.setText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));

        ((TitledBorder)detailsPanel.getBorder()).setTitle(controller.s("details"));
        fromLabel.setText(controller.s("ab")+ ":");
        toLabel.setText(controller.s("bis")+ ":");
        companyLabel.setText(controller.s("unternehmen")+ ":");
        industryLabel.setText(controller.s("branche")+ ":");
        functionLabel.setText(controller.s("funktionsbezeichnung")+ ":");
        locationLabel.setText(controller.s("ort")+ ":");
        countryLabel.setText(controller.s("land")+ ":");
        activityLabel.setText(controller.s("taetigkeitsbeschreibung")+ ":");

        // The detail fields are filled only by updateDetails, so they are disabled here through
        // the TmTextEdit and TmTextArea helpers.
        TmTextEdit.setEnabled(companyField, false);
        TmTextEdit.setEnabled(industryField, false);
        TmTextEdit.setEnabled(functionField, false);
        TmTextEdit.setEnabled(locationField, false);
        TmTextEdit.setEnabled(countryField, false);
        TmTextEdit.setEnabled(fromField, false);
        TmTextEdit.setEnabled(toField, false);
        TmTextArea.setEnabled(activityArea, false);
    }

    /**
     * Hooks an ExperienceSelectionListener, which receives this panel, to the table's selection
     * model; the constructor calls this once, after setupTable.
     */
    private void addSelectionListener() {
        table.getSelectionModel().addListSelectionListener(new ExperienceSelectionListener(this));
    }

    /**
     * Widgets created in buildComponents; localize, setupTable and updateDetails all dereference
     * them, so buildComponents must run first.
     */
    private JButton deleteButton;
    private JButton editButton;
    private JButton addButton;
    private JTable table;
    private JPanel toolbarPanel;
    private JScrollPane tableScrollPane;
    private JLabel countLabel;
    private JButton settingsButton;
    private JButton refreshButton;
    private JPanel detailsPanel;
    private JPanel gridPanel;
    private JPanel datePanel;
    private JLabel fromLabel;
    private JLabel toLabel;
    private JTextField toField;
    private JTextField fromField;
    private JPanel companyPanel;
    private JLabel companyLabel;
    private JLabel industryLabel;
    private JLabel functionLabel;
    private JLabel locationLabel;
    private JLabel countryLabel;
    private JTextField companyField;
    private JTextField industryField;
    private JTextField functionField;
    private JTextField locationField;
    private JTextField countryField;
    private JPanel activityPanel;
    private JLabel activityLabel;
    private JScrollPane activityScrollPane;
    private JTextArea activityArea;

    /**
     * Creates every widget, sets icons and placeholder texts, attaches the forwarding button
     * listeners, and lays out the toolbar, the table and the three-part details area with
     * GroupLayout. It runs before controller is assigned, so every text here is a fixed default
     * that localize or updateDetails later overwrites.
     */
    private void buildComponents() {
        toolbarPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        tableScrollPane = new JScrollPane();
        table = new JTable();
        countLabel = new JLabel();
        settingsButton = new JButton();
        refreshButton = new JButton();
        detailsPanel = new JPanel();
        gridPanel = new JPanel();
        datePanel = new JPanel();
        fromLabel = new JLabel();
        toLabel = new JLabel();
        toField = new JTextField();
        fromField = new JTextField();
        companyPanel = new JPanel();
        companyLabel = new JLabel();
        industryLabel = new JLabel();
        functionLabel = new JLabel();
        locationLabel = new JLabel();
        countryLabel = new JLabel();
        companyField = new JTextField();
        industryField = new JTextField();
        functionField = new JTextField();
        locationField = new JTextField();
        countryField = new JTextField();
        activityPanel = new JPanel();
        activityLabel = new JLabel();
        activityScrollPane = new JScrollPane();
        activityArea = new JTextArea();

        // A leading slash resolves the icon from the classpath root; if the resource is missing,
        // getResource returns null and building the ImageIcon fails with an exception.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.setToolTipText("");
        addButton.setName(""); // NOI18N
        // Forwards to onAdd; setupTable later adds a NewRowAction to the same button, and Swing
        // notifies every registered listener on each click.
        addButton.addActionListener(new SonstigeErfahrungAddButtonListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new SonstigeErfahrungDeleteButtonListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(new SonstigeErfahrungEditButtonListener(this));

        // Placeholder four-by-four model of nulls; setupTable then hands this table to
        // TmTabelle.setTabMod.
        table.setModel(new DefaultTableModel(new Object [][] {{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String [] {"Title 1", "Title 2", "Title 3", "Title 4"}));
        table.setRowHeight(20);
        tableScrollPane.setViewportView(table);

        // Placeholder count; setupTable and refreshTable rewrite it as the row count in brackets.
        countLabel.setText("[0]");

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SonstigeErfahrungSettingsButtonListener(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new SonstigeErfahrungRefreshButtonListener(this));

        GroupLayout toolbarLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarLayout);
        // In GroupLayout, -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is Short.MAX_VALUE,
        // so (-2, 31, -2) fixes the edit button at 31 pixels wide. The gap with maximum 32767
        // before countLabel takes all spare width, which pushes the count and the settings button
        // to the right edge. The table spans the full width above the button row.
        toolbarLayout.setHorizontalGroup(
            toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(toolbarLayout.createSequentialGroup().addContainerGap().addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(tableScrollPane).addGroup(toolbarLayout.createSequentialGroup().addComponent(addButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(editButton, -2, 31, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(deleteButton, -2, 32, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(refreshButton, -2, 33, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(countLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(settingsButton, -2, 32, -2))).addContainerGap())
        );
        // Buttons sit 14 pixels below the top, with countLabel 9 pixels lower than the button
        // tops; the table below starts at 228 pixels and may grow to any height, so it takes the
        // toolbar panel's extra vertical space.
        toolbarLayout.setVerticalGroup(
            toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, toolbarLayout.createSequentialGroup().addGap(14, 14, 14).addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(addButton, -2, 33, -2).addComponent(settingsButton, -1, 34, 32767).addGroup(toolbarLayout.createSequentialGroup().addGap(9, 9, 9).addComponent(countLabel))).addComponent(editButton, -2, 33, -2).addComponent(deleteButton, -2, 33, -2).addComponent(refreshButton, -2, 33, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tableScrollPane, -1, 228, 32767).addContainerGap())
        );
        detailsPanel.setBorder(BorderFactory.createTitledBorder("Details"));

        // One row of three equal-width cells, filled in order with the date, company and activity
        // panels.
        gridPanel.setLayout(new GridLayout(1, 3));

        // Default label texts set in this method are replaced by localize during construction.
        fromLabel.setText("Ab:");

        toLabel.setText("Bis:");

        // Placeholder text; updateDetails, called at the end of the constructor, either replaces
        // it or clears it.
        fromField.setText("jTextField6");

        toField.setText("jTextField7");

        GroupLayout dateLayout = new GroupLayout(datePanel);
        datePanel.setLayout(dateLayout);
        dateLayout.setHorizontalGroup(
            dateLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(dateLayout.createSequentialGroup().addContainerGap().addGroup(dateLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(toLabel).addComponent(fromLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(dateLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(fromField, -1, 239, 32767).addComponent(toField)).addContainerGap())
        );
        // The trailing gap, preferred 121 pixels and able to grow, keeps the two date rows at the
        // top of their cell.
        dateLayout.setVerticalGroup(
            dateLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(dateLayout.createSequentialGroup().addContainerGap().addGroup(dateLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(fromLabel).addComponent(fromField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(dateLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(toLabel).addComponent(toField, -2, -1, -2)).addContainerGap(121, 32767))
        );
        gridPanel.add(datePanel);

        companyLabel.setText("Unternehmen:");

        industryLabel.setText("Branche:");

        functionLabel.setText("Fuktionbez.:");

        locationLabel.setText("Ort:");

        countryLabel.setText("Land:");

        companyField.setText("jTextField1");

        industryField.setText("jTextField2");

        functionField.setText("jTextField3");

        locationField.setText("jTextField4");

        countryField.setText("jTextField5");

        GroupLayout companyLayout = new GroupLayout(companyPanel);
        companyPanel.setLayout(companyLayout);
        companyLayout.setHorizontalGroup(
            companyLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(companyLayout.createSequentialGroup().addContainerGap().addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(countryLabel).addComponent(locationLabel).addComponent(functionLabel).addComponent(industryLabel).addComponent(companyLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(companyField, -1, 163, 32767).addComponent(industryField).addComponent(functionField).addComponent(locationField).addComponent(countryField)).addContainerGap())
        );
        companyLayout.setVerticalGroup(
            companyLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(companyLayout.createSequentialGroup().addContainerGap().addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(companyLabel).addComponent(companyField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(industryLabel).addComponent(industryField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(functionLabel).addComponent(functionField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(locationLabel).addComponent(locationField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(companyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(countryLabel).addComponent(countryField, -2, -1, -2)).addContainerGap(-1, 32767))
        );
        gridPanel.add(companyPanel);

        activityLabel.setText("Tätigkeitbesch.:");

        activityArea.setColumns(20);
        // Uses the text field font so the multi-line activity area matches the single-line fields,
        // and wraps lines at word boundaries.
        activityArea.setFont(UIManager.getFont("TextField.font"));
        activityArea.setLineWrap(true);
        activityArea.setRows(1);
        activityArea.setWrapStyleWord(true);
        activityScrollPane.setViewportView(activityArea);

        GroupLayout activityLayout = new GroupLayout(activityPanel);
        activityPanel.setLayout(activityLayout);
        activityLayout.setHorizontalGroup(
            activityLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(activityLayout.createSequentialGroup().addContainerGap().addComponent(activityLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(activityScrollPane, -1, 153, 32767).addContainerGap())
        );
        activityLayout.setVerticalGroup(
            activityLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(activityLayout.createSequentialGroup().addContainerGap().addGroup(activityLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(activityLayout.createSequentialGroup().addComponent(activityLabel).addGap(0, 0, 32767)).addComponent(activityScrollPane, -1, 166, 32767)).addContainerGap())
        );
        gridPanel.add(activityPanel);

        GroupLayout detailsLayout = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsLayout);
        detailsLayout.setHorizontalGroup(
            detailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(gridPanel, -1, -1, 32767)
        );
        // gridPanel is held at its preferred height, and the trailing gap absorbs any extra
        // height.
        detailsLayout.setVerticalGroup(
            detailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(detailsLayout.createSequentialGroup().addContainerGap().addComponent(gridPanel, -2, -1, -2).addContainerGap(-1, 32767))
        );

        GroupLayout panelLayout = new GroupLayout(this);
        setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(toolbarPanel, -1, -1, 32767).addGroup(panelLayout.createSequentialGroup().addContainerGap().addComponent(detailsPanel, -1, -1, 32767).addContainerGap())
        );
        // The toolbar panel, which contains the table, can grow without limit while detailsPanel
        // stays at its preferred height, so a taller window gives its extra height to the table.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addComponent(toolbarPanel, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(detailsPanel, -2, -1, -2).addContainerGap())
        );
    }

    void onAdd(ActionEvent evt) {
    }

    void onDelete(ActionEvent evt) {
    }

    final void onEdit(ActionEvent evt) {
    }

    final void onSettings(ActionEvent evt) {
    }

    /**
     * Reloads the table after clearing all filter conditions, passing no row.
     */
    final void onRefresh(ActionEvent evt) {
        clearFilterAndRefresh(null);
    }

    /**
     * Removes every filter condition before refreshing, so the reload runs with the emptied
     * filter; filterPanel must already exist, which holds once setupTable has created it.
     */
    void clearFilterAndRefresh(DataboxZeile row) {
        this.filterPanel.removeAllBedingungen();
        this.refreshTable(row);
    }

    /**
     * Returns at once while tableModel is null. Otherwise it reloads through TmTabelle with the
     * given row and writes the row count into countLabel. When exactly one row results, that row
     * (index 0) is selected and focused; counts of 0 or 2 skip this step. Finally it notifies the
     * parent listener.
     */
    public void refreshTable(DataboxZeile row) {
        if (this.tableModel == null) {
            return;
        }

        TmTabelle.refreshTabelle(this.tableModel, row, this.table);
        this.countLabel.setText("[" + TmZahl.getZahlToString(this.controller, this.table.getRowCount()) + "]");
        if (this.table.getRowCount() == 1) {
            TmTabelle.selectFirstRow(this.table, 0);
            this.table.requestFocus();
        }

        this.parentListener.updateTabColors();
    }

    private void setupTable() {
        // The filter panel must exist before clearFilterAndRefresh and setTabMod, since both use
        // it.
        this.filterPanel = new PanelEinstellungListe_Filter_BenDef(this.controller);
        // tableModel is still null here, so refreshTable returns at once and this call only clears
        // the new filter panel's conditions.
        this.clearFilterAndRefresh(null);
        // From here on tableModel is set, which refreshTable and updateDetails rely on.
        this.tableModel = TmTabelle.setTabMod(this.controller, tableId, tableVariant, this.table, this.filterPanel);
        if (this.countLabel != null) {
            this.countLabel.setText("[" + TmZahl.getZahlToString(this.controller, this.table.getRowCount()) + "]");
        }

        // Second listeners on the add, delete and edit buttons, in addition to the forwarding ones
        // from buildComponents; the delete action also receives tableId.
        this.addButton.addActionListener(new NewRowAction(this, this.table));
        this.deleteButton.addActionListener(new SonstigeErfahrungDeleteRowsAction(this, this.table, tableId));
        this.editButton.addActionListener(new SonstigeErfahrungEditRowAction(this, this.table));
        // initEinstPopup is called twice: once bound to settingsButton, and once with null, whose
        // result goes to setButtons_Event together with each button and its localized label.
        TmTabelle.initEinstPopup(this.controller, this.settingsButton, tableId, tableVariant, this.tableModel, this.table);
        TmTabelle.setButtons_Event(this.table, TmTabelle.initEinstPopup(this.controller, null, tableId, tableVariant, this.tableModel, this.table), this.addButton, this.controller.s("hinzufuegen"), this.deleteButton, this.controller.s("loeschen"), this.editButton, this.controller.s("aendern"), this.settingsButton, this.controller.s("einstellungen"));
        TmTabelle.setDoppelClick_Event(this.table, this.editButton);
    }

    /**
     * Shows the first selected row in the detail fields, first selecting row 0 when rows exist but
     * none is selected; with an empty table all eight fields are cleared. Only rows[0] is read, so
     * a multiple selection shows just its first row.
     */
    final void updateDetails() {
        if (table.getSelectedRows().length == 0 && table.getRowCount() > 0) {
            TmTabelle.selectFirstRow(table, 0);
        }

        final int[] rows = table.getSelectedRows();

        if(rows.length == 0) {
            activityArea.setText("");
            companyField.setText("");
            industryField.setText("");
            functionField.setText("");
            locationField.setText("");
            countryField.setText("");
            fromField.setText("");
            toField.setText("");
         } else {
            // The row is used without a null check, so a selected index must map to a row object.
            final DataboxZeile row = tableModel.getObjNachIndex(rows[0]);
            // The start text joins columns 2 and 1 with a space, in that order.
            fromField.setText(row.get(2) + " " + row.get(1));
            // When column 6 equals J, the field shows the controller text for noch_andauernd
            // instead of an end date; otherwise columns 5 and 4 are joined as for the start.
            // Column 6 must not be null, since equals is called on it.
            if (row.get(6).equals("J")) {
            	toField.setText(controller.s("noch_andauernd"));
            } else {
            	toField.setText(row.get(5) + " " + row.get(4));
            }
            // Column 7, the value of nameColumn, goes to the company field; columns 8 to 12 fill
            // industry, function, activity, location and country.
            companyField.setText(row.get(7));
            activityArea.setText(row.get(10));
            industryField.setText(row.get(8));
            functionField.setText(row.get(9));
            locationField.setText(row.get(11));
            countryField.setText(row.get(12));
         }
    }

}
