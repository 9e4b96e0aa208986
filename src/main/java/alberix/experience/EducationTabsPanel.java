/*
 * Builds a tabbed panel with four education tabs, each created with the controller and this panel,
 * and greys out any tab whose backing table has no rows. The order of tabs in the constructor
 * fixes the indices that refreshTabColors uses, so adding or reordering tabs means changing both
 * together. refreshTabColors runs once at the end of construction, before initialised is set, so
 * only later calls also ask the ProfilePanel to update its tab colors.
 */
package alberix.experience;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;

public class EducationTabsPanel extends javax.swing.JPanel {

    /**
     * Static, so every instance shares it, and each construction overwrites it through loadTitle.
     */
    public static String bildungTitle;

    protected Controller controller;
    private ProfilePanel profilePanel;
    private EducationPanel2 schoolPanel;
    private TrainingPanel trainingPanel;
    private EducationPanel universityPanel;
    private FortbildungPanel furtherTrainingPanel;
    private boolean initialised = false;

    private javax.swing.JTabbedPane jTabbedPane1;

    // CONSTRUCTOR
    public EducationTabsPanel(Controller controller, ProfilePanel profilePanel) {

        // Must run first, because jTabbedPane1 is created here and used by the tab additions
        // below.
        initLayout();

        this.controller = controller;
        this.profilePanel = profilePanel;

        loadTitle();

        schoolPanel = new EducationPanel2(controller, this);
        jTabbedPane1.add(EducationPanel2.panelTitle, schoolPanel);

        trainingPanel = new TrainingPanel(controller, this);
        jTabbedPane1.add(TrainingPanel.title, trainingPanel);

        universityPanel = new EducationPanel(controller, this);
        jTabbedPane1.add(EducationPanel.title, universityPanel);

        furtherTrainingPanel = new FortbildungPanel(controller, this);
        jTabbedPane1.add(FortbildungPanel.title, furtherTrainingPanel);


        refreshTabColors();
        initialised = true;

    }

    /**
     * Example: if table 3782 has no rows, tab 1 turns gray, while a tab whose table has rows takes
     * the default foreground of a new JPanel.
     */
    public void refreshTabColors() {

        if (initialised)
            profilePanel.updateTabColors();

        // Tabs without entries are shown in gray
        Color changedColor = new JPanel().getForeground();
        Color defaultColor = Color.GRAY;
        int schoolTab = 0,
                trainingTab = 1,
                universityTab = 2,
                furtherTrainingTab = 3;

        // Each index pairs with a fixed table id in the order the tabs were added: 0 with 3781, up
        // to 3 with 3784.
        if (hasEntries(3781))
            jTabbedPane1.setForegroundAt(schoolTab, changedColor);
        else
            jTabbedPane1.setForegroundAt(schoolTab, defaultColor);

        if (hasEntries(3782))
            jTabbedPane1.setForegroundAt(trainingTab, changedColor);
        else
            jTabbedPane1.setForegroundAt(trainingTab, defaultColor);

        if (hasEntries(3783))
            jTabbedPane1.setForegroundAt(universityTab, changedColor);
        else
            jTabbedPane1.setForegroundAt(universityTab, defaultColor);

        if (hasEntries(3784))
            jTabbedPane1.setForegroundAt(furtherTrainingTab, changedColor);
        else
            jTabbedPane1.setForegroundAt(furtherTrainingTab, defaultColor);

    }

    private boolean hasEntries(int tabelleId) {
        // Counts the rows of getTabelle(tabelleId, 0); one row or more counts as having entries.
        if (controller.getData().getTabelle(tabelleId, 0).getZeilen().size() > 0)
            return true;
        return false;
    }

    private void loadTitle() {

        bildungTitle = controller.s("bildung");

    }

    private void initLayout() {
        jTabbedPane1 = new javax.swing.JTabbedPane();

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }

}
