/*
 * Table model that refuses edits in every cell by answering isCellEditable from a fixed per-column
 * flag array.
 */
package alberix.bewerbungsstatistik;

import javax.swing.table.DefaultTableModel;

class ReadOnlyTableModel extends DefaultTableModel
{

  /**
   * isCellEditable indexes this array directly, so column indexes 0 and 1 are the only ones it can
   * answer for.
   */
  boolean[] canEdit =
  {
    false, false
  };
  final StatistikTabPanel owner;

  ReadOnlyTableModel(StatistikTabPanel owner, Object[][] data, Object[] columnNames)
  {
    super(data, columnNames);
    this.owner = owner;
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return canEdit[columnIndex];
  }

}
