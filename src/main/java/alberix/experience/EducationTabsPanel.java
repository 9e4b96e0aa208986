package alberix.experience;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;

public class EducationTabsPanel extends javax.swing.JPanel {

    public static String bildungTitle;

    protected Controller controller;
    private ProfilePanel profileDlg;
    private EducationPanel2 educationList;
    private TrainingPanel trainingDetail;
    private EducationPanel educationTime;
    private FortbildungPanel educationNote;
    private boolean initialised = false;

    private javax.swing.JTabbedPane jTabbedPane1;

    // CONSTRUCTOR
    public EducationTabsPanel(Controller controller, ProfilePanel profileDlg) {

        initLayout();

        this.controller = controller;
        this.profileDlg = profileDlg;

        loadTitle();

        educationList = new EducationPanel2(controller, this);
        jTabbedPane1.add(EducationPanel2.panelTitle, educationList);

        trainingDetail = new TrainingPanel(controller, this);
        jTabbedPane1.add(TrainingPanel.trainingType, trainingDetail);

        educationTime = new EducationPanel(controller, this);
        jTabbedPane1.add(EducationPanel.title, educationTime);

        educationNote = new FortbildungPanel(controller, this);
        jTabbedPane1.add(FortbildungPanel.title, educationNote);


        refreshTabColors();
        initialised = true;

    }

    public void refreshTabColors() {

        if (initialised)
            profileDlg.updateTabColors();

        // Tabs without entries are shown in gray
        Color changedColor = new JPanel().getForeground();
        Color defaultColor = Color.GRAY;
        int educationPanel2 = 0,
                trainingPanel = 1,
                educationPanel = 2,
                fortbildungPlanel = 3;

        if (hasEntries(3781))
            jTabbedPane1.setForegroundAt(educationPanel2, changedColor);
        else
            jTabbedPane1.setForegroundAt(educationPanel2, defaultColor);

        if (hasEntries(3782))
            jTabbedPane1.setForegroundAt(trainingPanel, changedColor);
        else
            jTabbedPane1.setForegroundAt(trainingPanel, defaultColor);

        if (hasEntries(3783))
            jTabbedPane1.setForegroundAt(educationPanel, changedColor);
        else
            jTabbedPane1.setForegroundAt(educationPanel, defaultColor);

        if (hasEntries(3784))
            jTabbedPane1.setForegroundAt(fortbildungPlanel, changedColor);
        else
            jTabbedPane1.setForegroundAt(fortbildungPlanel, defaultColor);

    }

    private boolean hasEntries(int tabelleId) {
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
