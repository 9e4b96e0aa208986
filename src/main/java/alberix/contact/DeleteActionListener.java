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
	final int rowIndex;

	DeleteActionListener( final VermittlungPanel panel, final int rowIndex ) {
		this.panel = panel;
		this.rowIndex = rowIndex;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		final int[] selectedRows = this.panel.table.getSelectedRows();
		final List entries = new ArrayList();
		String msg = "";
		for ( int x = 0, m = selectedRows.length; x < m; x++ ) {
			final int id = selectedRows[ x ];
			final DataboxZeile skLieferung = this.panel.tableModel.getObjNachIndex( id );
			if ( skLieferung != null ) {
				entries.add( skLieferung );
				msg += "\n" + skLieferung.get( VermittlungPanel.keyColumn );
			}
		}
		final String askUser = this.panel.controller.s( "wollen_sie_wirklich_folgende_objekte_loeschen" );
		final int answer = JOptionPane.showConfirmDialog( null, askUser + "\n" + msg,
		        this.panel.controller.s( "bestaetigung" ), 0 );
		if ( answer != 0 ) {
			return;
		}
		final Iterator iterator = entries.iterator();
		while ( iterator.hasNext() ) {
			final DataboxZeile bestellung = (DataboxZeile) iterator.next();
			this.panel.controller.getData().remove( this.rowIndex, bestellung );
		}
		this.panel.refreshTable();
	}
} // ## class DeleteActionListener
