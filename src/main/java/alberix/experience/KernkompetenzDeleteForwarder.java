/*
 * Forwards each action event unchanged to onKernkompetenzDelete on the KompetenzPanel given at
 * construction, so the panel itself does the work.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KernkompetenzDeleteForwarder implements ActionListener {
	final KompetenzPanel owner;

	KernkompetenzDeleteForwarder(KompetenzPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.onKernkompetenzDelete(evt);
	}
}
