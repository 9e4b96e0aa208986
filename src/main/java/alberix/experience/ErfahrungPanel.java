/*
 * Builds a three-tab experience panel, gives each tab the shared controller and this panel, and
 * greys out any tab whose backing data table holds no rows. The constructor lays out the tab pane,
 * stores the localized title in a static field, adds the tabs in a fixed order, then colors them.
 * After construction, every call to updateTabColors first asks the parent ProfilePanel to update
 * its own tab colors.
 */
package alberix.experience;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;

public class ErfahrungPanel extends JPanel {

	/**
	 * Static, so each new instance overwrites the title seen by all code reading it.
	 */
	public static String title;
	protected Controller controller;
	private ProfilePanel parent;
	private WorkExperiencePanel firstTab;
	private ExperiencePanel secondTab;
	private ExperiencePanel2 thirdTab;
	/**
	 * Still false during the constructor's own updateTabColors call, so the parent is not notified
	 * then.
	 */
	private boolean initialized = false;

	public ErfahrungPanel(Controller controller, ProfilePanel parent) {
		initComponents();

		this.controller = controller;
		this.parent = parent;
		loadTitle();

		firstTab = new WorkExperiencePanel(controller,this);
		tabs.add(WorkExperiencePanel.title,firstTab);

		secondTab = new ExperiencePanel(controller,this);
		tabs.add(ExperiencePanel.title,secondTab);

		thirdTab = new ExperiencePanel2(controller,this);
		tabs.add(ExperiencePanel2.sectionTitle,thirdTab);

		updateTabColors();
		
		initialized  = true;
	}

	public void updateTabColors(){
		if (initialized) parent.updateTabColors();
				
		// A freshly created JPanel supplies the default text color for tabs that have rows.
		var foreground = new JPanel().getForeground();
		var nocolor = Color.GRAY;
		// These indices match the order in which the constructor adds the tabs; reordering those
		// adds breaks the pairing with the table ids below.
		int firstTabIndex = 0;
		int secondTabIndex = 1;
		int thirdTabIndex = 2;
				
		if (hasRows(3785))	{
			tabs.setForegroundAt(firstTabIndex, foreground);
		}	else	{
			tabs.setForegroundAt(firstTabIndex, nocolor);
		}
		
		if (hasRows(3786))	{
			tabs.setForegroundAt(secondTabIndex, foreground);
		}	else	{
			tabs.setForegroundAt(secondTabIndex, nocolor);
		}
		if (hasRows(3787))	{
			tabs.setForegroundAt(thirdTabIndex, foreground);
		}	else	{
			tabs.setForegroundAt(thirdTabIndex, nocolor);
		}
	}
	
	/** Liefert ein boolsches Merkmal, ob in der Tabelle eine Zeile vorhanden */
	private boolean hasRows(int idTabelle)	{
		// Only version 0 of the table is checked; a table with zero rows yields false.
		if (controller.getData().getTabelle(idTabelle,0).getZeilen().size()> 0)	{
			return true;
		}
		return false;		
	}
	
	private void loadTitle(){
		title = controller.s("erfahrungen");
	}


	private void initComponents() {

		tabs = new JTabbedPane();

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(tabs, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(tabs, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		);
	}

	private JTabbedPane tabs;
}
