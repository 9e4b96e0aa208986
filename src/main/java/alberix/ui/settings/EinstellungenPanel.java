/*
 * Settings panel with a tree on the left and a card stack on the right, holding one page per table
 * number. Page i, tree child i and card name "i" share the same index, which onSeiteGewaehlt uses
 * to turn a tree selection into a refreshed card. getMenu builds a menu from the same pages and
 * opens each one through the supplied opener by its index. The menu also holds the company data
 * wizard and, when a language list was given, a language choice that is saved to the settings.
 */
package alberix.ui.settings;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Detail;
import tmtemplate.gui.wizard.DialogWizard;

/**
 * Einstellungen: ein Baum mit einer Seite je Woerterbuch, das AlbeRix beim Start anlegt.
 */
public class EinstellungenPanel extends JPanel {

	/**
	 * Static root label, overwritten by each constructor with the controller's text.
	 */
	public static String K_NAME;

	/** Die Woerterbuecher in der Reihenfolge des Starts (AlbeRix.initDatenbankTabellen). */
	static int[] tabellen = { 3701, 3712, 3713, 3714, 3715, 3751, 3752, 3753, 3771, 3792, 3796, 1014, 1040,
			10014, 10015, 1551 };
	/**
	 * Parallel to tabellen: entry i is the text key for tabellen[i], so both arrays must keep the
	 * same order and length, 16 entries each.
	 */
	static String[] titel = { "aufgaben", "status", "frist", "typ", "einsatzort", "kategorie", "branche",
			"rechtsform", "taetigkeitsbezeichnung", "kenntnisstand", "anrede", "kommunikationsweg", "sprachen",
			"laender", "geschlecht", "kaeufer/verkaeufer" };

	Controller controller;
	private InterfaceOpenEinstellungenTab opener;
	private List sprachen;
	private List<PE_TAB> seiten = new ArrayList<PE_TAB>();
	private DefaultMutableTreeNode wurzel;
	JTree tree;
	private CardLayout seitenLayout = new CardLayout();
	private JPanel seitenPanel = new JPanel(seitenLayout);

	public EinstellungenPanel(Controller controller, InterfaceOpenEinstellungenTab opener, List sprachen) {
		this.controller = controller;
		this.opener = opener;
		this.sprachen = sprachen;
		K_NAME = controller.s("einstellungen");
		initSeiten();
		initLayout();
		// Needs the tree that initLayout creates; the selection fires the tree listener, which
		// shows page 0.
		selectInJTree(0);
	}

	private void initSeiten() {
		for (int i = 0; i < tabellen.length; i++) {
			InterfacePanelEinstellungen_Detail detail;
			// Table 3712 alone gets the colour status editor, with table variant 1 and its own
			// icon; every other table gets the combo editor.
			if (tabellen[i] == 3712) {
				detail = new PE_TAB_Dict_FarbStatus_Detail(controller, controller.s(titel[i]),
						controller.s(titel[i]), tabellen[i], "16_16/laender16.png");
				detail.getConfig().setTabellenVariante(1);
			} else {
				detail = new PE_TAB_Dict_Combo_Detail(controller, controller.s(titel[i]), tabellen[i], 0, null);
			}
			// Applies to every page, so no page shows its detail area.
			detail.getConfig().setPanelDetailHide(true);
			seiten.add(new PE_TAB(controller, detail, null));
		}
	}

	private void initLayout() {
		wurzel = new DefaultMutableTreeNode(K_NAME);
		for (int i = 0; i < seiten.size(); i++) {
			wurzel.add(new DefaultMutableTreeNode(seiten.get(i)));
			// The card name is the index as text, matching the node index that onSeiteGewaehlt
			// looks up.
			seitenPanel.add(seiten.get(i), "" + i);
		}
		tree = new JTree(wurzel);
		tree.addTreeSelectionListener(new SeitenAuswahlListener(this));

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), seitenPanel);
		splitPane.setDividerLocation(220);
		setLayout(new BorderLayout());
		add(splitPane, BorderLayout.CENTER);
	}

	/** Oeffnet die Seite tab. */
	public void selectInJTree(int tab) {
		// tab counts from 0 among the root's children; any value outside 0 to 15 makes getChildAt
		// throw.
		TreePath pfad = new TreePath(((DefaultMutableTreeNode) wurzel.getChildAt(tab)).getPath());
		tree.setSelectionPath(pfad);
		tree.scrollPathToVisible(pfad);
	}

	final void onSeiteGewaehlt() {
		DefaultMutableTreeNode knoten = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
		// Ignores a cleared selection and the root, which has no page of its own.
		if (knoten == null || knoten == wurzel) {
			return;
		}
		int i = wurzel.getIndex(knoten);
		// Refreshes the page before showing it, so it is updated each time it is chosen.
		seiten.get(i).refreshForm();
		seitenLayout.show(seitenPanel, "" + i);
	}

	/** Das Menue Einstellungen: jede Seite, der Firmendaten-Assistent und die Sprache. */
	public JMenu getMenu() {
		JMenu menu = new JMenu(controller.s("einstellungen"));
		for (int i = 0; i < seiten.size(); i++) {
			JMenuItem mi = new JMenuItem(seiten.get(i).getTitle());
			// Item i opens page i through the opener, not through this panel's tree.
			mi.addActionListener(new SeiteOeffnenListener(opener, i));
			menu.add(mi);
		}
		menu.addSeparator();
		JMenuItem mi = new JMenuItem(controller.s("firmendaten"));
		mi.addActionListener(new AssistentListener(this));
		menu.add(mi);
		if (sprachen != null) {
			JMenu spracheMenu = new JMenu(controller.s("sprache"));
			ButtonGroup gruppe = new ButtonGroup();
			for (Object sprache : sprachen) {
				// Preselected when the entry equals TmTemplate.ARGS_LANG; the button group keeps
				// at most one item selected.
				JRadioButtonMenuItem ri = new JRadioButtonMenuItem(sprache.toString(),
						sprache.equals(TmTemplate.ARGS_LANG));
				ri.addActionListener(new SpracheListener(this, sprache.toString()));
				gruppe.add(ri);
				spracheMenu.add(ri);
			}
			menu.add(spracheMenu);
		}
		return menu;
	}

	final void onAssistent() {
		new DialogWizard(controller, controller.getWizardPanels(false)).setVisible(true);
	}

	/** Die Sprache gilt ab dem naechsten Start. */
	final void onSprache(String sprache) {
		// Updates the static argument and also stores the choice under the key "sprache".
		TmTemplate.ARGS_LANG = sprache;
		controller.getData().getEinstellungen().setEinstellung("sprache", sprache);
	}
}
