package alberix.experience;

class SaveListener2 implements java.awt.event.ActionListener {
	private final MerkmalDialog dialog;

    SaveListener2(MerkmalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.onSave(evt);
	}
}
