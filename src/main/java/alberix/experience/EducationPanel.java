/*
 * Shows the rows of one data table in a filterable Swing table, with a toolbar above it and a
 * read-only, three-column detail area below it. The constructor builds the widgets and replaces
 * their built-in German texts with the controller's translations. It then binds the table model,
 * the filter panel and the toolbar actions, and fills the detail fields from the selected row.
 * refreshTable reapplies the model, rewrites the bracketed row count, selects a lone remaining row
 * and asks the owning tabs panel to recolor its tabs; resetFilter clears the filter conditions
 * before calling it. updateDetails copies fixed column positions of the first selected row into
 * the detail fields.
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

/**
 * Panel showing education records in a table with a details section
 */
public class EducationPanel extends JPanel {
    
    /**
     * Static, so it is shared by every instance. It stays null until the first panel is built, and
     * each later construction overwrites it through localizeLabels.
     */
    public static String title;
    protected Controller controller;
    /**
     * Owning tabs panel, told through refreshTabColors after every refresh that gets past the
     * null-model check.
     */
    private EducationTabsPanel changeListener;
    /**
     * Set to true only as the very last step of the constructor.
     */
    private boolean initialized = false;
    // number of the data table shown in this panel
    static int tableId = 3783;
    /**
     * Variant passed together with tableId to setTabMod and to both initEinstPopup calls.
     * ProfilePanel.hasData also looks tables up at variant 0.
     */
    static int tableVariant = 0;
    /**
     * Same column position that updateDetails writes into the title field.
     */
    static int labelColumn = 7;
    private static String statusIconPath = "16_16/status2_16.png";
    private static List idRange = Arrays.asList(
        new Integer[] { 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 }
    );
    /**
     * Created at the start of initTable and handed to setTabMod. resetFilter needs it to be
     * non-null, so it must not be called before initTable.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Null until initTable assigns the result of setTabMod, which is why refreshTable checks for
     * null before using it.
     */
    TabellenModell tableModel;

    /**
     * Constructor that initializes the panel
     * @param controller Main application controller
     * @param changeListener Listener for changes in the education tabs
     */
    public EducationPanel(Controller controller, EducationTabsPanel changeListener) {
        // Must come first, because every later step touches the widgets it creates. localizeLabels
        // also casts the titled border installed here.
        initComponents();
        // Assigned only after layout, since initComponents never uses the controller, while
        // localizeLabels and initTable both depend on it.
        this.controller = controller;
        this.changeListener = changeListener;
        
        localizeLabels();
        // Must come before updateDetails, which reads rows through tableModel as soon as a row is
        // selected.
        initTable();
        addSelectionListener();
        // Replaces the placeholder texts such as jTextField1 with either the selected row's values
        // or empty strings, before the panel is shown.
        updateDetails();
        initialized = true;
    }

    /**
     * Sets translated text for all UI labels
     */
    private void localizeLabels() {
        // Runs after initComponents, so each call here overwrites the literal German default set
        // there with the controller's translation for the given key.
        title = controller.s("hochschulbildung");
        // Only the add button gets visible text; the edit, delete, refresh and settings buttons
        // show icons alone and get translated tooltips instead.
        addButton.setText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
        ((TitledBorder)detailPanel.getBorder()).setTitle(controller.s("details"));
        // A colon is appended to each translated label, matching the form of the literals they
        // replace, such as "Ab:".
        fromLabel.setText(controller.s("ab") + ":");
        toLabel.setText(controller.s("bis") + ":");
        titleLabel.setText(controller.s("bezeichnung") + ":");
        placeLabel.setText(controller.s("ort") + ":");
        countryLabel.setText(controller.s("land") + ":");
        focusLabel.setText(controller.s("schwerpunkt") + ":");
        gradeLabel.setText(controller.s("abschlussnote") + ":");
        descriptionLabel.setText(controller.s("beschreibung") + ":");
        // Make these text fields read-only
        TmTextEdit.setEnabled(titleField, false);
        TmTextEdit.setEnabled(placeField, false);
        TmTextEdit.setEnabled(countryField, false);
        TmTextEdit.setEnabled(focusField, false);
        TmTextEdit.setEnabled(gradeField, false);
        TmTextEdit.setEnabled(fromField, false);
        TmTextEdit.setEnabled(toField, false);
        TmTextArea.setEnabled(descriptionArea, false);
    }

    /**
     * Adds listener to table row selection changes
     */
    private void addSelectionListener() {
        // Listens on the selection model, so it fires on every change of the selected rows,
        // including changes made from code.
        table.getSelectionModel().addListSelectionListener(
            new TableSelectionListener(this)
        );
    }

    /**
     * Initializes the UI components and layout
     */
    private void initComponents() {
        // Only allocates the widgets. Texts, icons, listeners and layouts are set below, and the
        // literal texts are replaced later by localizeLabels.
        toolbarPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        countLabel = new JLabel();
        settingsButton = new JButton();
        refreshButton = new JButton();
        detailPanel = new JPanel();
        detailsGrid = new JPanel();
        periodPanel = new JPanel();
        fromLabel = new JLabel();
        toLabel = new JLabel();
        fromField = new JTextField();
        toField = new JTextField();
        infoPanel = new JPanel();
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

        // Configure button events
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        // German default text, replaced by the translated text in localizeLabels.
        addButton.setText("Hinzufügen");
        addButton.setToolTipText("");
        addButton.setName("");
        // Forwards to onAddClick. initTable later registers a second listener, AddRowAction, on
        // this same button, so a click runs both.
        addButton.addActionListener(new EducationAddButtonListener(this));
        
        // Icons are loaded from the classpath root, so each named image must be packaged there for
        // the panel to be constructed.
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new EducationDeleteButtonListener(this));
        
        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText("");
        editButton.addActionListener(new EducationEditButtonListener(this));
        
        // Placeholder table model
        table.setModel(
            new DefaultTableModel(
                new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null } },
                new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }
            )
        );
        // The four-column placeholder model set above is replaced by the model that initTable
        // obtains from setTabMod.
        table.setRowHeight(20);
        tableScroll.setViewportView(table);
        
        // Placeholder count. initTable and refreshTable later write the real row count in the same
        // bracketed form.
        countLabel.setText("[0]");
        
        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
        settingsButton.setToolTipText("");
        // Forwards to onSettingsClick. initTable also passes this button to initEinstPopup.
        settingsButton.addActionListener(new EducationSettingsButtonListener(this));
        
        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        // Forwards to onRefreshClick, which clears the filter conditions and then refreshes the
        // table.
        refreshButton.addActionListener(new EducationRefreshButtonListener(this));
        
        // Toolbar layout
        GroupLayout toolbarLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarLayout);
        // Horizontally, the table spans the full width. The button row places add, edit, delete
        // and refresh at the left, followed by a gap that can grow up to 32767 pixels and pushes
        // the count label and settings button to the right edge.
        toolbarLayout.setHorizontalGroup(
            toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    toolbarLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                            toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(tableScroll)
                                .addGroup(
                                    toolbarLayout.createSequentialGroup()
                                        .addComponent(addButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, 32767)
                                        .addComponent(countLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                )
                        )
                        .addContainerGap()
                )
        );
        // Vertically, a 14-pixel gap sits above the button row, and the count label is shifted 9
        // pixels down to line up with the 33-pixel buttons. The table below prefers 228 pixels and
        // takes any extra height.
        toolbarLayout.setVerticalGroup(
            toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    GroupLayout.Alignment.TRAILING,
                    toolbarLayout.createSequentialGroup()
                        .addGap(14, 14, 14)
                        .addGroup(
                            toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(
                                    toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, 32767)
                                        .addGroup(
                                            toolbarLayout.createSequentialGroup()
                                                .addGap(9, 9, 9)
                                                .addComponent(countLabel)
                                        )
                                )
                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 228, 32767)
                        .addContainerGap()
                )
        );
        
        // Details panel setup with grid layout
        detailPanel.setBorder(BorderFactory.createTitledBorder("Details"));
        // One row of three equal-width cells, filled in order by periodPanel, infoPanel and
        // descriptionPanel.
        detailsGrid.setLayout(new GridLayout(1, 3));
        
        // Period of education section
        fromLabel.setText("Ab:");
        toLabel.setText("Bis:");
        // Placeholder texts that updateDetails overwrites before the constructor returns.
        fromField.setText("jTextField6");
        toField.setText("jTextField7");
        
        GroupLayout periodLayout = new GroupLayout(periodPanel);
        periodPanel.setLayout(periodLayout);
        // Labels are right-aligned in one column and fields left-aligned in the next. The from
        // field prefers 239 pixels and can stretch, and the to field follows its width.
        periodLayout.setHorizontalGroup(
            periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    periodLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                            periodLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(toLabel)
                                .addComponent(fromLabel)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(
                            periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(fromField, GroupLayout.DEFAULT_SIZE, 239, 32767)
                                .addComponent(toField)
                        )
                        .addContainerGap()
                )
        );
        // Each label shares a baseline with its field. The bottom container gap prefers 121
        // pixels, which leaves room under the two rows so this cell matches its neighbours in
        // height.
        periodLayout.setVerticalGroup(
            periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    periodLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                            periodLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(fromLabel)
                                .addComponent(fromField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(
                            periodLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(toLabel)
                                .addComponent(toField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        )
                        .addContainerGap(121, 32767)
                )
        );
        // First cell of the detail grid.
        detailsGrid.add(periodPanel);
        
        // Information section
        titleLabel.setText("Bezeichnung:");
        placeLabel.setText("Ort:");
        countryLabel.setText("Land:");
        focusLabel.setText("Schwerpunkt:");
        gradeLabel.setText("Abschlussnote:");
        // Placeholders as well; updateDetails clears them or fills them from the selected row.
        titleField.setText("jTextField1");
        placeField.setText("jTextField2");
        countryField.setText("jTextField3");
        focusField.setText("jTextField4");
        gradeField.setText("jTextField5");
        
        GroupLayout infoLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoLayout);
        // Same two-column scheme as the period section, with five label and field rows. The title
        // field prefers 158 pixels and sets the shared field width.
        infoLayout.setHorizontalGroup(
            infoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    infoLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                            infoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(gradeLabel)
                                .addComponent(focusLabel)
                                .addComponent(countryLabel)
                                .addComponent(placeLabel)
                                .addComponent(titleLabel)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(
                            infoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(titleField, GroupLayout.DEFAULT_SIZE, 158, 32767)
                                .addComponent(placeField)
                                .addComponent(countryField)
                                .addComponent(focusField)
                                .addComponent(gradeField)
                        )
                        .addContainerGap()
                )
        );
        // Five baseline-aligned rows stacked with related gaps, followed by a bottom gap that may
        // grow.
        infoLayout.setVerticalGroup(
            infoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    infoLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                            infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(titleLabel)
                                .addComponent(titleField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(
                            infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(placeLabel)
                                .addComponent(placeField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(
                            infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(countryLabel)
                                .addComponent(countryField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(
                            infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(focusLabel)
                                .addComponent(focusField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(
                            infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(gradeLabel)
                                .addComponent(gradeField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        )
                        .addContainerGap(-1, 32767)
                )
        );
        // Second cell of the detail grid.
        detailsGrid.add(infoPanel);
        
        // Description section
        descriptionLabel.setText("Beschreibung:");
        descriptionArea.setColumns(20);
        // Gives the area the same font as the single-line fields beside it, instead of the text
        // area default.
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        // Wraps long descriptions at word boundaries rather than widening the area. With one row
        // preferred, the scroll pane's own size decides the section height.
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(1);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);
        
        GroupLayout descLayout = new GroupLayout(descriptionPanel);
        descriptionPanel.setLayout(descLayout);
        // The label sits left of the scroll pane, which prefers 165 pixels and takes any extra
        // width.
        descLayout.setHorizontalGroup(
            descLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    descLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(descriptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 165, 32767)
                        .addContainerGap()
                )
        );
        // The label stays at the top, pushed up by a gap that can grow, while the scroll pane
        // fills the height and prefers 166 pixels.
        descLayout.setVerticalGroup(
            descLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    descLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                            descLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(
                                    descLayout.createSequentialGroup()
                                        .addComponent(descriptionLabel)
                                        .addGap(0, 0, 32767)
                                )
                                .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 166, 32767)
                        )
                        .addContainerGap()
                )
        );
        // Third cell of the detail grid.
        detailsGrid.add(descriptionPanel);
        
        // Main details panel layout
        GroupLayout detailLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailLayout);
        // The grid stretches across the full width of the detail panel.
        detailLayout.setHorizontalGroup(
            detailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(detailsGrid, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
        );
        // Vertically, the grid is held at its preferred height, and any spare height becomes an
        // empty gap below it.
        detailLayout.setVerticalGroup(
            detailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    detailLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(detailsGrid, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(-1, 32767)
                )
        );
        
        // Main panel layout
        GroupLayout mainLayout = new GroupLayout(this);
        this.setLayout(mainLayout);
        // The toolbar panel spans the full width, while the detail panel is inset by container
        // gaps on both sides.
        mainLayout.setHorizontalGroup(
            mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
                .addGroup(
                    mainLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
                        .addContainerGap()
                )
        );
        // The toolbar panel, which holds the table, takes all spare height. The detail panel stays
        // at its preferred height, with a container gap at the bottom.
        mainLayout.setVerticalGroup(
            mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    mainLayout.createSequentialGroup()
                        .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap()
                )
        );
    }

    /**
     * Handles Add button click
     * @param event Action event
     */
    void onAddClick(ActionEvent event) {
    }

    /**
     * Handles Delete button click
     * @param event Action event
     */
    void onDeleteClick(ActionEvent event) {
    }

    /**
     * Handles Edit button click
     * @param event Action event
     */
    final void onEditClick(ActionEvent event) {
    }

    /**
     * Handles Settings button click
     * @param event Action event
     */
    final void onSettingsClick(ActionEvent event) {
    }

    /**
     * Handles Refresh button click
     * @param event Action event
     */
    final void onRefreshClick(ActionEvent event) {
        // Passes null, so resetFilter, refreshTable and in turn refreshTabelle get no particular
        // row.
        resetFilter(null);
    }

    /**
     * Clears filters and refreshes the table
     * @param zeile Data row passed on to the table refresh (may be null)
     */
    void resetFilter(DataboxZeile zeile) {
        // Conditions are cleared before the refresh so that the refresh runs against the emptied
        // filter panel that setTabMod was given in initTable.
        filterPanel.removeAllBedingungen();
        refreshTable(zeile);
    }

    /**
     * Refreshes the table with current data
     * @param zeile Data row passed on to the table refresh (may be null)
     */
    public void refreshTable(DataboxZeile zeile) {
        // This check is reached with a null model during initTable, whose resetFilter call comes
        // before setTabMod returns. Returning here also skips the count label and the tab
        // recoloring for that call.
        if (tableModel == null) {
            return;
        }
        TmTabelle.refreshTabelle(tableModel, zeile, table);
        // The count is the table's view row count after the refresh, formatted through TmZahl with
        // the controller. For example, three rows give the controller's form of 3 inside square
        // brackets.
        countLabel.setText(
            "[" +
            TmZahl.getZahlToString(controller, table.getRowCount()) +
            "]"
        );
        // When exactly one row remains, it is selected and the table takes keyboard focus. With
        // zero or several rows, the selection is left alone.
        if (table.getRowCount() == 1) {
            TmTabelle.selectFirstRow(table, 0);
            table.requestFocus();
        }
        // Runs after every completed refresh so that the owning tabs panel can update its tab
        // colors once the rows have changed.
        changeListener.refreshTabColors();
    }

    /**
     * Initializes and configures the data table
     */
    private void initTable() {
        // The filter panel must exist before both resetFilter and setTabMod, which each use it.
        filterPanel =
            new PanelEinstellungListe_Filter_BenDef(controller);
        // tableModel is still null at this point, so this call only clears the conditions;
        // refreshTable returns at its null check.
        resetFilter(null);
        // Binds the table to data table tableId at tableVariant together with the filter panel.
        // The returned model is the one updateDetails reads rows through via getObjNachIndex.
        tableModel =
            TmTabelle.setTabMod(
                controller,
                tableId,
                tableVariant,
                table,
                filterPanel
            );
        // Writes the first real count right after binding, since the earlier resetFilter call
        // returned before setting it.
        if (countLabel != null) {
            countLabel.setText(
                "[" +
                TmZahl.getZahlToString(
                    controller,
                    table.getRowCount()
                ) +
                "]"
            );
        }
        // These three listeners are added on top of the forwarding listeners registered in
        // initComponents, so each click on these buttons runs both.
        addButton.addActionListener(
            new AddRowAction(this, table)
        );
        deleteButton.addActionListener(
            new DeleteRowsAction(this, table, tableId)
        );
        editButton.addActionListener(
            new EditRowAction(this, table)
        );
        // Called here with the settings button, and again below with null so that its return value
        // can be passed to setButtons_Event.
        TmTabelle.initEinstPopup(
            controller,
            settingsButton,
            tableId,
            tableVariant,
            tableModel,
            table
        );
        // Hands the table, that second initEinstPopup result and each toolbar button with its
        // translated text to setButtons_Event.
        TmTabelle.setButtons_Event(
            table,
            TmTabelle.initEinstPopup(
                controller,
                null,
                tableId,
                tableVariant,
                tableModel,
                table
            ),
            addButton,
            controller.s("hinzufuegen"),
            deleteButton,
            controller.s("loeschen"),
            editButton,
            controller.s("aendern"),
            settingsButton,
            controller.s("einstellungen")
        );
        // Double-clicking the table is tied to the edit button.
        TmTabelle.setDoppelClick_Event(table, editButton);
    }

    /**
     * Updates details panel with selected row data
     */
    final void updateDetails() {
        // When nothing is selected but rows exist, the first row is selected so the details are
        // not blank. The selection is then read again, because this call may have changed it.
        if (
            table.getSelectedRows().length == 0 && table.getRowCount() > 0
        ) {
            TmTabelle.selectFirstRow(table, 0);
        }
        int[] selectedRows = table.getSelectedRows();
        // An empty selection at this point clears all eight detail fields.
        if (selectedRows.length == 0) {
            descriptionArea.setText("");
            titleField.setText("");
            placeField.setText("");
            countryField.setText("");
            focusField.setText("");
            gradeField.setText("");
            fromField.setText("");
            toField.setText("");
        } else {
            // Only the first selected row is shown, even when several are selected. Its view index
            // is passed unchanged to getObjNachIndex.
            DataboxZeile row = tableModel.getObjNachIndex(
                selectedRows[0]
            );
            // Joins column 2 and column 1 with a space. For example, values X in column 2 and Y in
            // column 1 show as "X Y".
            fromField.setText(row.get(2) + " " + row.get(1));
            // A "J" in column 6 replaces the end value with the translation of noch_andauernd.
            // Otherwise columns 5 and 4 are joined in the same way as the start.
            if (row.get(6).equals("J")) {
                toField.setText(controller.s("noch_andauernd"));
            } else {
                toField.setText(row.get(5) + " " + row.get(4));
            }
            // Columns 7 to 12 map one to one onto title, description, place, country, focus and
            // grade; column 7 is labelColumn.
            titleField.setText(row.get(7));
            descriptionArea.setText(row.get(8));
            placeField.setText(row.get(9));
            countryField.setText(row.get(10));
            focusField.setText(row.get(11));
            gradeField.setText(row.get(12));
        }
    }
    
    // UI Components
    private JButton addButton;
    /**
     * All widget fields are assigned in initComponents, which the constructor runs first, so they
     * are non-null in every other method.
     */
    private JScrollPane descriptionScroll;
    private JLabel countLabel;
    private JLabel countryLabel;
    private JLabel gradeLabel;
    private JTextArea descriptionArea;
    private JLabel placeLabel;
    private JTextField focusField;
    private JButton refreshButton;
    private JPanel infoPanel;
    private JTextField toField;
    private JPanel detailPanel;
    private JTextField countryField;
    private JLabel fromLabel;
    private JLabel focusLabel;
    private JLabel titleLabel;
    private JLabel toLabel;
    private JPanel detailsGrid;
    /**
     * The only table here; its selection drives the detail fields, and its real model comes from
     * initTable.
     */
    private JTable table;
    private JTextField gradeField;
    private JTextField fromField;
    private JPanel periodPanel;
    private JButton deleteButton;
    private JPanel descriptionPanel;
    private JScrollPane tableScroll;
    private JLabel descriptionLabel;
    private JTextField titleField;
    private JTextField placeField;
    private JButton settingsButton;
    private JButton editButton;
    private JPanel toolbarPanel;
}
