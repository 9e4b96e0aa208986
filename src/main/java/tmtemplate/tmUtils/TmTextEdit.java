/*
 * Gives a text component a right-click menu with cut, copy, paste and select all, labelled through
 * the controller's texts. It also switches a text field between editable and read-only, with the
 * matching background from TmUtils.
 */
package tmtemplate.tmUtils;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import tmtemplate.Controller;

/** Text fields: context menu and editable state. */
public class TmTextEdit {

    /** Right-click menu with cut, copy, paste and select all. */
    public static void addKontextmenu(Controller c, JTextComponent feld) {
        JPopupMenu menu = new JPopupMenu();
        JMenuItem cut = new JMenuItem(c.s("ausschneiden"));
        cut.addActionListener(e -> feld.cut());
        JMenuItem copy = new JMenuItem(c.s("kopieren"));
        copy.addActionListener(e -> feld.copy());
        JMenuItem paste = new JMenuItem(c.s("einfuegen"));
        paste.addActionListener(e -> feld.paste());
        JMenuItem all = new JMenuItem(c.s("alles_markieren"));
        all.addActionListener(e -> feld.selectAll());
        menu.add(cut);
        menu.add(copy);
        menu.add(paste);
        menu.addSeparator();
        menu.add(all);
        // The trigger is checked on both press and release, because platforms differ in which
        // mouse event is the popup trigger.
        feld.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                zeige(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                zeige(e);
            }

            private void zeige(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    // Cut and paste are enabled only for editable fields, re-checked at each
                    // opening, so the menu follows later setEnabled calls. Copy and select all
                    // always stay on.
                    cut.setEnabled(feld.isEditable());
                    paste.setEnabled(feld.isEditable());
                    menu.show(feld, e.getX(), e.getY());
                }
            }
        });
    }

    public static void setEnabled(JTextField feld, boolean editierbar) {
        feld.setEditable(editierbar);
        feld.setBackground(TmUtils.hintergrund(editierbar));
    }
}
