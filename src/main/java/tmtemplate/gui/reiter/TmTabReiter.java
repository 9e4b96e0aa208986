/*
 * Manages edit tabs in a JTabbedPane, one per edited row. openTab either reselects the tab whose
 * edit panel holds a row with the same id, or fills the given edit panel, adds it to the caller's
 * list of open tabs and adds a tab with a custom header. The header's close button and the Escape
 * key both lead to schliessen, which lets the edit panel decide whether to ask and to save or
 * discard before the tab is removed. deleteObjGui drops a deleted row's tabs without asking, and
 * refreshTabName changes a title.
 */
package tmtemplate.gui.reiter;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/** Edit tabs: one closable tab per open row, after the list tab(s). */
public class TmTabReiter {

    /** Selects the row's tab when it is open; else fills the form, adds its tab and selects it. */
    public static void openTab(Controller c, DataboxZeile zeile, List openTabs, JTabbedPane tabs,
            InterfacePanel_Edit edit, int tabOffset) {
        // A null row stands for a new record, so it never matches an open tab and always gets a
        // new one.
        if (zeile != null) {
            for (Object o : openTabs) {
                InterfacePanel_Edit offen = (InterfacePanel_Edit) o;
                // Rows are matched by id, not by object identity, so a different object for the
                // same stored row still finds its tab.
                if (offen.getObj() != null && offen.getObj().getId() == zeile.getId()) {
                    tabs.setSelectedComponent(offen.getPanel());
                    return;
                }
            }
        }
        edit.setObjToGui(zeile);
        openTabs.add(edit);
        JPanel panel = edit.getPanel();
        tabs.add(zeile == null ? edit.getPanelTitelNew() : edit.getPanelTitelEdit(), panel);
        int index = tabs.indexOfComponent(panel);
        // The custom header replaces the plain title and reads that title live, so refreshTabName
        // does not need to rebuild the header.
        tabs.setTabComponentAt(index, reiterKopf(c, tabs, panel, edit));
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Escape work from any field inside the panel,
        // not only when the panel itself has focus.
        panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "tmTabEsc");
        panel.getActionMap().put("tmTabEsc", new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                schliessen(c, tabs, edit);
            }
        });
        tabs.setSelectedIndex(index);
    }

    private static JPanel reiterKopf(Controller c, JTabbedPane tabs, Component panel, InterfacePanel_Edit edit) {
        JPanel kopf = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        kopf.setOpaque(false);
        kopf.add(new JLabel() {
            private static final long serialVersionUID = 1L;

            @Override
            public String getText() {
                // Looking the title up on each call keeps the label in step with setTitleAt. A
                // panel no longer in the pane yields an empty text.
                int i = tabs == null ? -1 : tabs.indexOfComponent(panel);
                return i >= 0 ? tabs.getTitleAt(i) : "";
            }
        });
        JButton x = new JButton("x");
        x.setToolTipText(c.s("schliessen"));
        x.setBorder(null);
        x.setContentAreaFilled(false);
        x.addActionListener(e -> schliessen(c, tabs, edit));
        kopf.add(x);
        return kopf;
    }

    /** Closes the tab; with unsaved changes it asks first (yes saves, no drops, cancel keeps it open). */
    public static void schliessen(Controller c, JTabbedPane tabs, InterfacePanel_Edit edit) {
        // When tabEscFragen returns true the tab closes at once; otherwise the user chooses yes,
        // no or cancel.
        if (!edit.tabEscFragen()) {
            int r = JOptionPane.showConfirmDialog(c.getGui(), edit.tabFrageMess(), edit.tabFrageTitle(),
                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (r == JOptionPane.YES_OPTION) {
                // A save that returns false keeps the tab open, so the input stays in the form.
                if (!edit.tabEscClickSave()) {
                    return;
                }
            } else if (r == JOptionPane.NO_OPTION) {
                edit.tabEscClickCancel();
            } else {
                return;
            }
        }
        int index = tabs.indexOfComponent(edit.getPanel());
        // The index check covers a panel that is no longer in the pane, such as after a second
        // close request.
        if (index >= 0) {
            tabs.remove(index);
            // tabClose receives the index the tab had before it was removed.
            edit.tabClose(index);
        }
    }

    public static void refreshTabName(Component c, String name, JTabbedPane tabs) {
        int i = tabs.indexOfComponent(c);
        if (i >= 0) {
            tabs.setTitleAt(i, name);
            // The header is revalidated so its label takes the width of the new title.
            if (tabs.getTabComponentAt(i) != null) {
                tabs.getTabComponentAt(i).revalidate();
            }
        }
    }

    /** Closes the tab of the deleted row without asking. */
    public static void deleteObjGui(DataboxZeile zeile, List openTabs, JTabbedPane tabs, int tabOffset) {
        // Looping over an array copy allows removing from openTabs inside the loop without a
        // ConcurrentModificationException.
        for (Object o : openTabs.toArray()) {
            InterfacePanel_Edit edit = (InterfacePanel_Edit) o;
            if (edit.getObj() != null && edit.getObj().getId() == zeile.getId()) {
                tabs.remove(edit.getPanel());
                openTabs.remove(edit);
            }
        }
    }
}
