/*
 * Keeps a BewerbungenPanel reference for table selection events, but valueChanged has an empty
 * body, so selections trigger nothing.
 */
package alberix.bewerbung.dialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {

  final BewerbungenPanel panel;

  TableSelectionListener(BewerbungenPanel panel) {
    this.panel = panel;
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
  }
}
