/*
 * Exports a JTable as CSV. export asks the user for a target file through the file dialog,
 * proposing the given name with ".csv". exportNachDatei then writes the header and every row in
 * view order, with semicolons and CRLF line ends. feld quotes each cell value.
 */
package tmtemplate.tmUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.gui.fileDialogs.TmFileDialog;

/** Export of a table as CSV. */
public class TmExportTabelle {

    /** Asks for a file (proposing the name) and writes the table into it. */
    public static void export(Controller c, JTable table, String dateiName) {
        // A null file ends the export without a message.
        File f = TmFileDialog.dialogVerz(c, JFileChooser.SAVE_DIALOG, JFileChooser.FILES_ONLY, null,
                dateiName + ".csv", false, false, false);
        if (f == null) {
            return;
        }
        try {
            exportNachDatei(table, f);
        } catch (IOException e) {
            c.showFehler(e);
        }
    }

    /** Writes the visible columns and rows as CSV (";" separated, UTF-8). */
    public static void exportNachDatei(JTable table, File f) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Headers come from the column model, and getValueAt works on view indexes, so a reordered
        // or sorted table is written as it is displayed.
        for (int col = 0; col < table.getColumnCount(); col++) {
            sb.append(col > 0 ? ";" : "").append(feld(table.getColumnModel().getColumn(col).getHeaderValue()));
        }
        sb.append("\r\n");
        for (int row = 0; row < table.getRowCount(); row++) {
            for (int col = 0; col < table.getColumnCount(); col++) {
                sb.append(col > 0 ? ";" : "").append(feld(table.getValueAt(row, col)));
            }
            sb.append("\r\n");
        }
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String feld(Object o) {
        // Booleans become J or N, matching TmUtils' checkbox values. Other values are trimmed, and
        // null becomes an empty field.
        String s = o == null ? "" : o instanceof Boolean ? ((Boolean) o ? "J" : "N") : o.toString().trim();
        // Every field is quoted and inner quotes are doubled, so a"b is written as "a""b". A
        // semicolon inside a value stays within its field.
        return "\"" + s.replace("\"", "\"\"") + "\"";
    }
}
