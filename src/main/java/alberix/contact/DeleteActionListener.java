/*
 * Handles a delete click for a table panel. It gathers the selected rows and asks the user to
 * confirm, listing each row's key-column value. On yes it removes every gathered row from the
 * controller's data under the given table id, then refreshes the panel's table once.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

/**
 * ActionListener class
 */
class DeleteActionListener implements ActionListener {

	final VermittlungPanel panel;
	final int tableId;

	DeleteActionListener( final VermittlungPanel panel, final int tableId ) {
		this.panel = panel;
		this.tableId = tableId;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		// Rows are gathered before the dialog opens, so an empty selection still shows it;
		// answering yes then removes nothing and only refreshes.
		final int[] selectedRows = this.panel.table.getSelectedRows();
		final List entries = new ArrayList();
		String msg = "";
		for ( int x = 0, m = selectedRows.length; x < m; x++ ) {
			final int rowIndex = selectedRows[ x ];
			final DataboxZeile row = this.panel.tableModel.getObjNachIndex( rowIndex );
			if ( row != null ) {
				entries.add( row );
				msg += "\n" + row.get( VermittlungPanel.keyColumn );
			}
		}
		final String askUser = this.panel.controller.s( "wollen_sie_wirklich_folgende_objekte_loeschen" );
		final int answer = JOptionPane.showConfirmDialog( null, askUser + "\n" + msg,
		        this.panel.controller.s( "bestaetigung" ), JOptionPane.YES_NO_OPTION );
		if ( answer != JOptionPane.YES_OPTION ) {
			return;
		}
		final Iterator iterator = entries.iterator();
		while ( iterator.hasNext() ) {
			final DataboxZeile row = (DataboxZeile) iterator.next();
			this.panel.controller.getData().remove( this.tableId, row );
		}
		this.panel.refreshTable();
	}
} // ## class DeleteActionListener
