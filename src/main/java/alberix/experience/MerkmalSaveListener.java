/*
 * Passes each action event it receives, unchanged, to the stored dialog's onSave method.
 */
package alberix.experience;

class MerkmalSaveListener implements java.awt.event.ActionListener {
	private final MerkmalDialog dialog;

    MerkmalSaveListener(MerkmalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.onSave(evt);
	}
}
