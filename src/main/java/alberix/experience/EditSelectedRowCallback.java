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
		WorkExperiencePanel.callResetFilterAndReload(ERountinesAktionsBearbeitenaktion.panel, (DataboxZeile) objekt);
		ERountinesAktionsBearbeitenaktion.table.requestFocus();
	}
	
}
