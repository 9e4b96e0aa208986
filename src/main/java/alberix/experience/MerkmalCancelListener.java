/*
 * Passes each action event it receives, unchanged, to the stored dialog's onCancel method.
 */
package alberix.experience;

class MerkmalCancelListener implements java.awt.event.ActionListener {
	private final MerkmalDialog dialog;

    MerkmalCancelListener(MerkmalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.onCancel(evt);
	}

}
