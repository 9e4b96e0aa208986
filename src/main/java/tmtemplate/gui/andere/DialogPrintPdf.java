/*
 * Turns a JTable into a PDF by rendering an XHTML page with ITextRenderer, then prints it or
 * writes it to a chosen file. drucken and both speichernAlsPdf methods share schreibePdf, which
 * renders the page from html(). Each of them shows the busy cursor through the given
 * InterfaceWaitCursor, reports a failure through c.showFehler, and restores the cursor in finally.
 * The page holds the title, the comment lines and the table as currently shown.
 */
package tmtemplate.gui.andere;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import org.xhtmlrenderer.pdf.ITextRenderer;

import tmtemplate.Controller;
import tmtemplate.dto.DtoUtils;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.PrintPdf;

/** Prints a table, or saves it as a PDF, with its title and an optional comment. */
public class DialogPrintPdf {

    private final Controller c;
    private final JTable table;
    private final String titel;
    private final InterfaceWaitCursor wc;
    /**
     * Empty until setKommentar is called, and never null, since html() splits it.
     */
    private String kommentar = "";

    public DialogPrintPdf(Controller c, JTable table, String titel, InterfaceWaitCursor wc) {
        this.c = c;
        this.table = table;
        this.titel = titel;
        this.wc = wc;
    }

    /** Text printed under the title; lines are kept. */
    public void setKommentar(String kommentar) {
        this.kommentar = kommentar == null ? "" : kommentar;
    }

    /** Prints the table on the default printer. */
    public void drucken() {
        wc.setCursorWait();
        try {
            // Writes to a fixed file name inside a directory from DtoUtils.createTmpDir before
            // printing.
            File pdf = new File(DtoUtils.createTmpDir("Druck"), "tabelle.pdf");
            schreibePdf(pdf);
            PrintPdf.print(pdf.getPath(), null);
        } catch (Exception e) {
            c.showFehler(e);
        } finally {
            wc.setCursorDefault();
        }
    }

    /** Asks for a file and saves the table as a PDF. */
    public void speichernAlsPdf() {
        File f = TmFileDialog.dialogVerz(c, JFileChooser.SAVE_DIALOG, JFileChooser.FILES_ONLY, null, titel + ".pdf",
                true, false, false);
        // Chooser cancelled: nothing is written.
        if (f == null) {
            return;
        }
        // Checked ignoring case: "Liste.PDF" stays as it is, "Liste" becomes "Liste.pdf".
        if (!f.getName().toLowerCase().endsWith(".pdf")) {
            f = new File(f.getPath() + ".pdf");
        }
        speichernAlsPdf(f);
    }

    /** Saves the table as a PDF into the file. */
    public void speichernAlsPdf(File f) {
        wc.setCursorWait();
        try {
            schreibePdf(f);
        } catch (Exception e) {
            c.showFehler(e);
        } finally {
            wc.setCursorDefault();
        }
    }

    private void schreibePdf(File f) throws Exception {
        ITextRenderer renderer = new ITextRenderer();
        renderer.setDocumentFromString(html());
        // layout must run before createPDF; the stream is closed even when createPDF throws, and
        // any exception goes to the caller's catch.
        renderer.layout();
        try (OutputStream os = new FileOutputStream(f)) {
            renderer.createPDF(os);
        }
    }

    String html() {
        StringBuilder sb = new StringBuilder("<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><style>"
                + "@page { size: A4 landscape; margin: 1.5cm; } body { font-family: sans-serif; font-size: 9pt; }"
                + "table { border-collapse: collapse; width: 100%; } th, td { border: 1px solid #999; padding: 2px 4px; }"
                + "th { background: #ddd; text-align: left; }</style></head><body>");
        sb.append("<h2>").append(esc(titel)).append("</h2>");
        // Each non-blank comment line becomes its own paragraph; blank lines are dropped.
        for (String zeile : kommentar.split("\n")) {
            if (!zeile.trim().isEmpty()) {
                sb.append("<p>").append(esc(zeile)).append("</p>");
            }
        }
        sb.append("<table><thead><tr>");
        for (int col = 0; col < table.getColumnCount(); col++) {
            Object kopf = table.getColumnModel().getColumn(col).getHeaderValue();
            sb.append("<th>").append(esc(String.valueOf(kopf))).append("</th>");
        }
        sb.append("</tr></thead><tbody>");
        // getValueAt and the column model work in view order, so the PDF shows rows and columns as
        // sorted, filtered and arranged on screen.
        for (int row = 0; row < table.getRowCount(); row++) {
            sb.append("<tr>");
            for (int col = 0; col < table.getColumnCount(); col++) {
                Object v = table.getValueAt(row, col);
                // Boolean cells print as "X" or nothing, null cells as empty.
                String s = v instanceof Boolean ? ((Boolean) v ? "X" : "") : v == null ? "" : v.toString();
                sb.append("<td>").append(esc(s.trim())).append("</td>");
            }
            sb.append("</tr>");
        }
        return sb.append("</tbody></table></body></html>").toString();
    }

    /**
     * The renderer parses the page as XML, so "&", "<" and ">" in text must be escaped. "&" goes
     * first so the entities added after it aren't escaped again: "a<b & c" gives "a&lt;b &amp; c".
     */
    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
