/*
 * Builds the main window: a scrollable tabbed pane holding eight panels, plus a menu bar. The
 * constructor keeps a fixed order: initLayout creates the tab pane, the controller is given this
 * frame, each panel is built with the controller and added as a tab, the menus are built (one of
 * them taken from the settings panel), and then plugins receive the tab pane. The show methods and
 * openBewerbung select one panel's tab and ask that panel to open an entry; the show methods do
 * this under a wait cursor.
 */
package alberix.ui;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;

import alberix.BeweController;
import alberix.bewerbung.BewerbungPanel;
import alberix.bewerbung.dialog.TabellePanel;
import alberix.bewerbungsstatistik.BewerbungsstatistikPanel;
import alberix.company.ArbeitgeberPanel;
import alberix.contact.VermittlungPanel;
import alberix.experience.ProfilePanel;
import alberix.forms.textvorlagen.TextvorlagenPanel;
import alberix.ui.settings.EinstellungenPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.TmMainFrame;
import tmtemplate.gui.menues.MenuExtra;
import tmtemplate.gui.menues.MenuFile;
import tmtemplate.gui.menues.MenuProgram;
import tmtemplate.tmUtils.TmLog;

public class BewerbungFrame extends JFrame {
	private BeweController app;
	private TabellePanel terminePanel;
	private BewerbungPanel bewerbungPanel;
	private ArbeitgeberPanel arbeitgeberPanel;
	private VermittlungPanel vermittlerPanel;
	private ProfilePanel profilPanel;
	private TextvorlagenPanel otherPanel;
	private BewerbungsstatistikPanel extrasPanel;
	EinstellungenPanel einstellungenPanel;
	private JScrollPane scrollPane;
	JTabbedPane tabs;
	/**
	 * Creates new form BewerbungFrame
	 * 
	 */
	public BewerbungFrame(BeweController app,List sprachen) {
		setWindowIcon();
		// initLayout creates tabs, so it must run before any of the tabs.add calls below.
		initLayout();
		this.app = app;
		// The controller is handed this frame before any panel is built with it.
		this.app.setGui(this);
		TmMainFrame.initStandard(this.app);
		
		// Tabs appear in the order they are added, so this panel becomes the first tab, at index
		// 0.
		terminePanel = new TabellePanel(app,0,-1,null);
		tabs.add(TabellePanel.title , terminePanel);
		TmLog.log("PanelTermine created.");
		bewerbungPanel = new BewerbungPanel(app);
		tabs.add(BewerbungPanel.bewerbungenLabel , bewerbungPanel);
		TmLog.log("PanelBewerbung created.");
		arbeitgeberPanel = new ArbeitgeberPanel(app);
		tabs.add(ArbeitgeberPanel.employersPluralLabel , arbeitgeberPanel);
		TmLog.log("PanelArbeitgeber created.");
		vermittlerPanel = new VermittlungPanel(app, 0);
		tabs.add(VermittlungPanel.title, vermittlerPanel);
		TmLog.log("PanelVermittler created.");
		profilPanel = new ProfilePanel(app);
		tabs.add(ProfilePanel.title, profilPanel);
		TmLog.log("PanelProfil created.");
		otherPanel = new TextvorlagenPanel(app);
		tabs.add(TextvorlagenPanel.anschreibenText, otherPanel);
		extrasPanel = new BewerbungsstatistikPanel(app);
		tabs.add(BewerbungsstatistikPanel.extras, extrasPanel);
		TmLog.log("PanelExtras created.");
		// The settings panel gets a SettingsTabOpener built on this frame, and the language list
		// passed to the constructor.
		einstellungenPanel = new EinstellungenPanel(app,new SettingsTabOpener(this),sprachen);
		tabs.add(EinstellungenPanel.K_NAME 
				,einstellungenPanel);

		// Menus can only be built now, because createMenus reads einstellungenPanel.getMenu().
		createMenus();
		
		// Plugins get the tab pane once all eight built-in tabs are in place.
		app.loadPlugins(tabs);
		
		afterInit();
	}
	
	/**
	 * Forwards the index to the settings panel, which selects that entry in its tree;
	 * einstellungenPanel is set only by the constructor.
	 */
	public void showEinstellungen(int tab){
		einstellungenPanel.selectInJTree(tab);
	}
	
	private void createMenus(){
		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		JMenu m;
		
		m = new JMenu();
		m.setText(app.s("datei"));
		m.add(MenuFile.getMenuSicherung(app));
		// On macOS the exit item is left out, so this menu holds only the getMenuSicherung item.
		if (!BeweController.isMacOs()){
			m.add(MenuFile.getMenuBeenden(app));
		}
		menuBar.add(m);
		
		
		m = new JMenu();
		m.setText(app.s("anlegen"));
		// Each quick item gets a function key with no modifier, F5 through F8 in order, and a
		// listener built on this frame.
		JMenuItem  mi = TmMainFrame.createQuickMenuItem(app, app.s("aufgabe"), "/16_16/new_task16(3).png",KeyStroke.getKeyStroke( KeyEvent.VK_F5, 0 ), new OpenTermineListener(this) );
		m.add(mi);
		menuBar.add(m);
		mi = TmMainFrame.createQuickMenuItem(app, app.s("27_bewerbung"), "/16_16/new_bewerbung16(2).png",KeyStroke.getKeyStroke( KeyEvent.VK_F6, 0 ), new ShowBewerbungListener(this) );
		m.add(mi);
		menuBar.add(m);
		mi = TmMainFrame.createQuickMenuItem(app, app.s("arbeitgeber"), "/16_16/new_arbeitgeber16(2).png",KeyStroke.getKeyStroke( KeyEvent.VK_F7, 0 ), new ShowArbeitgeberListener(this) );
		m.add(mi);
		menuBar.add(m);
		mi = TmMainFrame.createQuickMenuItem(app, app.s("vermittlungsseite"), "/16_16/new_vermittlerseiten16(2).png",KeyStroke.getKeyStroke( KeyEvent.VK_F8, 0 ), new ShowVermittlerListener(this) );
		m.add(mi);
		menuBar.add(m);
		
		m = new JMenu();
		m.setText(app.s("extras"));
		m.add(MenuExtra.getMenuScreenshot(app));
		menuBar.add(m);
		// The bar ends with the three menus built here, then the settings panel's own menu, then
		// the program menu, which also receives the tab pane.
		menuBar.add(einstellungenPanel.getMenu());
		menuBar.add(MenuProgram.getMenu(app,tabs));
		
	}
	
	/**
	 * Selects the first tab and asks the table panel to open its new-entry dialog; the default
	 * cursor comes back only if that call returns normally.
	 */
	final void showTermine(){
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		tabs.setSelectedComponent(terminePanel);
		terminePanel.openNewEntryDialog();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	
	final void showBewerbung() {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// openTab gets null here, where openBewerbung passes a DataboxZeile.
		tabs.setSelectedComponent(bewerbungPanel);
		bewerbungPanel.openTab(null);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * open new entry
	 */
	final void showArbeitgeber() {
		// Same steps as showBewerbung, applied to arbeitgeberPanel.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		tabs.setSelectedComponent(arbeitgeberPanel);
		arbeitgeberPanel.openTab(null);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * open new entry
	 */
	final void showVermittler() {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		tabs.setSelectedComponent(vermittlerPanel);
		// This panel is asked through addEntry rather than openTab.
		vermittlerPanel.addEntry();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initLayout() {

		scrollPane = new JScrollPane();
		tabs = new JTabbedPane();

		// Closing this window ends the whole JVM.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setTitle("xxx");

		
		// Tab switches are routed to StateChangeListener, built on this frame.
		tabs.addChangeListener(new StateChangeListener(this));
		
		// The tab pane sits inside a scroll pane, so content larger than the window can be
		// scrolled.
		scrollPane.setViewportView(tabs);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The scroll pane is the only component in each group: minimum is its own minimum size,
		// preferred is 609 by 477 pixels, and maximum is Short.MAX_VALUE, so it grows to fill the
		// content pane when the window is resized.
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 609, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)
		);

		// pack sizes the frame to the preferred 609 by 477 content plus the frame's borders; the
		// menu bar is not set yet at this point.
		pack();
	}


	void onTabChanged(ChangeEvent evt) {
	}
	


	private void setWindowIcon() {
		// Loads /Icon.png from the classpath through the default toolkit and passes it, with this
		// frame, to TmMainFrame.setIcon.
		TmMainFrame.setIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Icon.png")),this);
	}
	
	
	/**
	 * Unlike showBewerbung, this passes the given row through and leaves the cursor unchanged.
	 */
	public void openBewerbung(DataboxZeile zeile) {
		tabs.setSelectedComponent(bewerbungPanel);
		bewerbungPanel.openTab(zeile);
	}
	
	private void afterInit(){
		
	}


}
