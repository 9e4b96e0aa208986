package tmtemplate.gui.fileDialogs;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;

/** File choosers. */
public class TmFileDialog {

    /**
     * Lets the user choose a file (or directory) to open (0) or to save (1); null on cancel.
     * The flags offer a filter for PDF files, for text files and for images.
     */
    public static File dialogVerz(Controller c, int dialogTyp, int auswahlModus, String startVerz, String name,
            boolean pdf, boolean text, boolean bild) {
        JFileChooser fc = new JFileChooser(startVerz);
        fc.setDialogType(dialogTyp);
        fc.setFileSelectionMode(auswahlModus);
        if (pdf) {
            fc.setFileFilter(new FileNameExtensionFilter("PDF", "pdf"));
        } else if (text) {
            fc.setFileFilter(new FileNameExtensionFilter(c.s("text"), "txt", "csv"));
        } else if (bild) {
            fc.setFileFilter(new FileNameExtensionFilter(c.s("bilder"), "png", "jpg", "jpeg", "gif", "bmp"));
        }
        if (name != null && !name.isEmpty()) {
            fc.setSelectedFile(new File(fc.getCurrentDirectory(), name));
        }
        int r = dialogTyp == JFileChooser.SAVE_DIALOG ? fc.showSaveDialog(c.getGui()) : fc.showOpenDialog(c.getGui());
        return r == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
    }
}
