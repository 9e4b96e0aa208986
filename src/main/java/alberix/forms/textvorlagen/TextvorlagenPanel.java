/*
 * Builds a panel holding a tabbed pane with two tabs, a TextvorlagenListePanel and a LetterPanel.
 * Each is created with the shared controller and titled by a static text on its class. The
 * constructor also loads the anschreiben string from the controller into a static field.
 */
package alberix.forms.textvorlagen;

import tmtemplate.Controller;

/**
 *
 * Klasse zur Darstellung des Gesamtframes rund um Textvorlagen
 */
public class TextvorlagenPanel extends javax.swing.JPanel {
    /**
     * Anschreibentext
     */
    public static String anschreibenText;

    private TextvorlagenListePanel listPanel;
    private LetterPanel detailPanel;
    protected Controller controller;

    public TextvorlagenPanel(Controller controller) {
        // Must run first, since it creates tabbedPane, which the add calls below use.
        initLayout();
        this.controller = controller;
        listPanel = new TextvorlagenListePanel(controller);
        tabbedPane.add(TextvorlagenListePanel.textvorlagenText, listPanel);
        detailPanel = new LetterPanel(controller);
        tabbedPane.add(LetterPanel.generierungText, detailPanel);
        loadAnschreiben();
    }

    private void loadAnschreiben(){
        anschreibenText = controller.s("anschreiben");
    }

    private javax.swing.JTabbedPane tabbedPane;

    private void initLayout() {
        tabbedPane = new javax.swing.JTabbedPane();

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }
}
