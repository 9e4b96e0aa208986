package tmtemplate.gui;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.gui.wizard.DialogWizard;

/** The main window: icon, title, size, place, quick menu entries and the wizard of the first start. */
public class TmMainFrame {

    public static void setIcon(Image icon, JFrame frame) {
        frame.setIconImage(icon);
    }

    /** Title with version, size and place; on a new store the wizard opens once the window shows. */
    public static void initStandard(Controller c) {
        JFrame frame = c.getGui();
        frame.setTitle("AlbeRix " + c.getVersion() + (TmTemplate.istTestVersion(c) ? " (Demo)" : ""));
        frame.setSize(1200, 800);
        frame.setLocationRelativeTo(null);
        if (c.getData().isNeu()) {
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    new DialogWizard(c, c.getWizardPanels(true)).setVisible(true);
                }
            });
        }
    }

    public static JMenuItem createQuickMenuItem(Controller c, String text, String icon, KeyStroke taste,
            ActionListener al) {
        JMenuItem item = new JMenuItem(text, new ImageIcon(TmMainFrame.class.getResource(icon)));
        item.setAccelerator(taste);
        item.addActionListener(al);
        return item;
    }
}
