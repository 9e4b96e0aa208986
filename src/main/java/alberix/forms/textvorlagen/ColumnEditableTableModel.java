/*
 * Table model built from row data and column names whose editability is set per column rather than
 * per cell.
 */
package alberix.forms.textvorlagen;

import javax.swing.table.DefaultTableModel;

class ColumnEditableTableModel extends DefaultTableModel {
    boolean[] editableColumns;
    ColumnEditableTableModel(LetterPanel panel, Object[][] rows, Object[] columnNames) {
        super(rows, columnNames);
        // Column 0 is read-only and column 1 editable; the lookup expects column index 0 or 1.
        editableColumns = new boolean[]{false, true};
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
    final LetterPanel panel;
}
