/*
 * Builds the program menu, whose entries mirror the tabs of the given tabbed pane and end with a
 * separator and an info entry that shows the version. fuelle rebuilds the entries each time the
 * menu is selected. Tabs opened or closed since the last opening therefore appear with their
 * current titles.
 */
package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import tmtemplate.Controller;

/** The program menu: one entry per main tab, and the program's version. */
public class MenuProgram {

    public static JMenu getMenu(Controller c, JTabbedPane tabs) {
        JMenu menu = new JMenu(c.s("programm"));
        menu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                fuelle(c, menu, tabs);
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
        // The first fill makes the menu usable before it is ever selected.
        fuelle(c, menu, tabs);
        return menu;
    }

    static void fuelle(Controller c, JMenu menu, JTabbedPane tabs) {
        // Clearing first keeps repeated fills from piling up duplicate entries.
        menu.removeAll();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The loop index is copied into an effectively final local so the lambda can capture
            // this tab's index.
            int tab = i;
            JMenuItem item = new JMenuItem(tabs.getTitleAt(i));
            item.addActionListener(e -> tabs.setSelectedIndex(tab));
            menu.add(item);
        }
        menu.addSeparator();
        JMenuItem info = new JMenuItem(c.s("info"));
        info.addActionListener(e -> JOptionPane.showMessageDialog(c.getGui(), "AlbeRix " + c.getVersion(),
                c.s("info"), JOptionPane.INFORMATION_MESSAGE));
        menu.add(info);
    }
}
