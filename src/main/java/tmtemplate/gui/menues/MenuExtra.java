/*
 * Builds the menu item that saves a picture of the main window. The item's action asks for a
 * target file through the program's file dialog, proposing a timestamped PNG name, and hands the
 * chosen file to screenshot. screenshot paints the window's root pane into an off-screen image and
 * writes it with ImageIO. A failure while writing is shown through the controller and does not
 * leave the listener.
 */
package tmtemplate.gui.menues;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import tmtemplate.Controller;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmTimestamp;

/** Menu "Extras": screenshot of the main window. */
public class MenuExtra {

    public static JMenuItem getMenuScreenshot(Controller c) {
        JMenuItem item = new JMenuItem(c.s("screenshot"));
        item.addActionListener(e -> {
            File f = TmFileDialog.dialogVerz(c, JFileChooser.SAVE_DIALOG, JFileChooser.FILES_ONLY, null,
                    "screenshot_" + TmTimestamp.getCurTimestampVerzname() + ".png", false, false, true);
            // A null file means the dialog returned no choice, so nothing is written.
            if (f == null) {
                return;
            }
            // The extension test ignores case, so "Shot.PNG" is kept as it is, while "shot"
            // becomes "shot.png".
            if (!f.getName().toLowerCase().endsWith(".png")) {
                f = new File(f.getPath() + ".png");
            }
            try {
                screenshot(c, f);
            } catch (IOException ex) {
                c.showFehler(ex);
            }
        });
        return item;
    }

    /** Saves the main window's content as a PNG file. */
    public static void screenshot(Controller c, File ziel) throws IOException {
        JFrame frame = c.getGui();
        // Width and height are held at 1 or more because BufferedImage rejects a zero size, which
        // a root pane has before it is laid out.
        BufferedImage img = new BufferedImage(Math.max(1, frame.getRootPane().getWidth()),
                Math.max(1, frame.getRootPane().getHeight()), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // Painting the root pane into the image's graphics draws only the window content, without
        // the frame border.
        frame.getRootPane().paint(g);
        // The graphics context is released before the image is encoded.
        g.dispose();
        ImageIO.write(img, "png", ziel);
    }
}
