package tmtemplate.gui.menues;

import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import tmtemplate.Controller;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmTimestamp;

/** Menu "Datei": backup and quit. */
public class MenuFile {

    /** Backup: the store is copied to a file the user chooses. */
    public static JMenuItem getMenuSicherung(Controller c) {
        JMenuItem item = new JMenuItem(c.s("sicherung"));
        item.addActionListener(e -> {
            File f = TmFileDialog.dialogVerz(c, JFileChooser.SAVE_DIALOG, JFileChooser.FILES_ONLY, null,
                    c.getData().getDatei().getName() + "_" + TmTimestamp.getCurTimestampVerzname(), false, false,
                    false);
            if (f == null) {
                return;
            }
            try {
                sicherung(c, f);
                JOptionPane.showMessageDialog(c.getGui(), c.s("die_sicherung_wurde_erstellt") + ": " + f);
            } catch (IOException ex) {
                c.showFehler(ex);
            }
        });
        return item;
    }

    /** Writes a copy of the store into the file. */
    public static void sicherung(Controller c, File ziel) throws IOException {
        c.getData().speichern();
        Files.copy(c.getData().getDatei().toPath(), ziel.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Quit: closes the main window as its close button does. */
    public static JMenuItem getMenuBeenden(Controller c) {
        JMenuItem item = new JMenuItem(c.s("beenden"));
        item.addActionListener(e -> c.getGui().dispatchEvent(new WindowEvent(c.getGui(), WindowEvent.WINDOW_CLOSING)));
        return item;
    }
}
