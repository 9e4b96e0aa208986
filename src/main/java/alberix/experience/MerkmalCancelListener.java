package alberix.experience;

class CancelListener2 implements java.awt.event.ActionListener {
	private final MerkmalDialog dialog;

    CancelListener2(MerkmalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.onCancel(evt);
	}

}
