/*
 * Panel with one word-wrapping text area that shows and edits column 34 of a data row. The
 * constructor builds the widgets, stores the caption text in the static descriptionLabel, and
 * registers the text area with the caller's edit panel through TmListeners. It then loads the
 * row's text and only afterwards marks the form initialised, so isFormInitialisiert reports false
 * throughout setup. saveDescription writes the current text back into the row it is given and
 * keeps that row as the current one.
 */
package alberix.bewerbung;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;

public class DescriptionPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Static, so it is shared by every instance, and each constructor call overwrites it with the
     * current translation.
     */
    public static String descriptionLabel;

    private Controller controller;
    private InterfacePanel_Edit editPanel;
    private DataboxZeile row;
    private int rowId;
    private boolean initialised = false;

    public DescriptionPanel(
        Controller controller,
        InterfacePanel_Edit caller,
        DataboxZeile row,
        int rowId
    ) {
        initComponents();
        this.controller = controller;
        editPanel = caller;
        this.row = row;
        this.rowId = rowId;
        loadLabel();
        initListeners();
        loadDescription(this.row);
        // Set last, after the first text load, so the form counts as initialised only once its
        // content is in place.
        initialised = true;
    }

    private void loadLabel() {
        descriptionLabel = controller.s("detaillierte_beschreibung");
    }

    public void loadDescription(DataboxZeile newRow) {
        // A null row leaves the text area as it is, which is empty right after construction.
        if (newRow == null) {
            return;
        }
        textArea.setText(newRow.get(34));
    }

    /**
     * The given row replaces the stored one and must not be null, because column 34 is set on it
     * directly.
     */
    public void saveDescription(DataboxZeile newRow) {
        row = newRow;
        row.set(34, textArea.getText());
    }

    private void initListeners() {
        // The caller's edit panel, not this panel, is passed as the interface with field code 0,
        // so this panel's empty feldeGeaendert is not the target of this registration.
        TmListeners.initListener(editPanel, textArea, 0);
    }

    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        scrollPane = new javax.swing.JScrollPane();
        textArea = new javax.swing.JTextArea();

        textArea.setColumns(20);
        // Uses the text field font so the area matches the single-line fields around it.
        textArea.setFont(UIManager.getFont("TextField.font"));
        textArea.setLineWrap(true);
        // One row and 20 columns only seed the preferred size; the layout below stretches the
        // scroll pane from defaults of 624 by 342.
        textArea.setRows(1);
        textArea.setWrapStyleWord(true);
        scrollPane.setViewportView(textArea);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    @Override
    public boolean isFormInitialisiert() {
        return initialised;
    }

    @Override
    public void feldeGeaendert(int feld) {

    }

    @Override
    public void setCursorWait() {
    }

    @Override
    public void setCursorDefault() {
    }

    /**
     * Returns the text as currently typed, whether or not it has been saved into a row.
     */
    String getDescriptionText() {
        return textArea.getText();
    }

    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private JScrollPane scrollPane;
    private JTextArea textArea;
}
