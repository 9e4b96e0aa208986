package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditSelectedRowCallback implements IListener {

	
	final EditSelectedRowAction ERountinesAktionsBearbeitenaktion;
	
	EditSelectedRowCallback(EditSelectedRowAction ERountinesAktionsBearbeitenaktion) {
		this.ERountinesAktionsBearbeitenaktion = ERountinesAktionsBearbeitenaktion;
	}

	@Override
	public void updateListener(Object objekt) {
		ERountinesAktionsBearbeitenaktion.panel.clearFilters((DataboxZeile) objekt);
		ERountinesAktionsBearbeitenaktion.table.requestFocus();
	}
	
}
