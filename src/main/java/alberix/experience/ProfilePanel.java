/*
 * Hosts five profile tabs in one tabbed pane and grays out the labels of the education, experience
 * and competence tabs when none of their data tables holds rows. The constructor builds the pane
 * first and then adds the personal, education, experience, competence and print-preview tabs in
 * that fixed order. The order matters because updateTabColors addresses the tabs by index 1 to 3.
 * The three middle tabs receive this panel, and the print preview receives the personal tab.
 */
package alberix.experience;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;

public class ProfilePanel extends JPanel {
    public static String title;
    protected Controller controller;
    private PersonProfilePanel personalTab;
    private EducationTabsPanel educationTab;
    private ErfahrungPanel experienceTab;
    private KompetenzPanel competenceTab;
    private PrintPreviewPanel printPreviewTab;
    private boolean initialized = false;

    public ProfilePanel(final Controller controller_) {
        // Must run before any tab is added, since it creates tabbedPane.
        this.initLayout();
        this.controller = controller_;
        // Sets the static title, which is shared by all instances, from the translation of the key
        // profil.
        loadTitle();
        // Each tab is constructed before its static title field is read for the tab label.
        this.personalTab = new PersonProfilePanel(controller_);
        this.tabbedPane.add(
            PersonProfilePanel.personalDataTitle,
            this.personalTab
        );
        this.educationTab = new EducationTabsPanel(controller_, this);
        this.tabbedPane.add(EducationTabsPanel.bildungTitle, this.educationTab);
        this.experienceTab = new ErfahrungPanel(controller_, this);
        this.tabbedPane.add(ErfahrungPanel.title, this.experienceTab);
        this.competenceTab = new KompetenzPanel(controller_, this);
        this.tabbedPane.add(
            KompetenzPanel.zusaetzlicheKompetenzenKey,
            this.competenceTab
        );
        this.printPreviewTab = new PrintPreviewPanel(
            controller_,
            this.personalTab
        );
        this.tabbedPane.add(PrintPreviewPanel.title, this.printPreviewTab);
        // Runs only once all five tabs exist, since setForegroundAt throws for an index that has
        // no tab.
        updateTabColors();
        initialized = true;
    }

    public void updateTabColors() {
        // A fresh JPanel supplies the look and feel's default foreground, which is used for tabs
        // that have data.
        Color defaultColor = new JPanel().getForeground();
        Color disabledColor = Color.GRAY;
        // Index 1 is the education tab. Tables 3781 to 3784 are checked, and 3783 is the one
        // EducationPanel shows.
        if (
            hasData(3781) ||
            hasData(3782) ||
            hasData(3783) ||
            hasData(3784)
        ) {
            this.tabbedPane.setForegroundAt(1, defaultColor);
        } else {
            this.tabbedPane.setForegroundAt(1, disabledColor);
        }
        // Index 2 is the experience tab.
        if (hasData(3785) || hasData(3786) || hasData(3787)) {
            this.tabbedPane.setForegroundAt(2, defaultColor);
        } else {
            this.tabbedPane.setForegroundAt(2, disabledColor);
        }
        // Index 3 is the competence tab.
        if (hasData(3789) || hasData(3790) || hasData(3791)) {
            this.tabbedPane.setForegroundAt(3, defaultColor);
        } else {
            this.tabbedPane.setForegroundAt(3, disabledColor);
        }
    }

    private boolean hasData(final int tabelleNummer) {
        // Looks up variant 0 of the given table and reports whether it holds at least one row.
        if (
            this.controller.getData()
                .getTabelle(tabelleNummer, 0)
                .getZeilen()
                .size() >
            0
        ) {
            return true;
        }
        return false;
    }

    private void loadTitle() {
        title = this.controller.s("profil");
    }

    private void initLayout() {
        // The tabbed pane prefers 400 by 300 pixels and grows in both directions up to 32767
        // pixels.
        this.tabbedPane = new JTabbedPane();
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(
                    this.tabbedPane,
                    GroupLayout.DEFAULT_SIZE,
                    400,
                    32767
                )
        );
        layout.setVerticalGroup(
            layout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(
                    this.tabbedPane,
                    GroupLayout.DEFAULT_SIZE,
                    300,
                    32767
                )
        );
    }

    private JTabbedPane tabbedPane;
}
