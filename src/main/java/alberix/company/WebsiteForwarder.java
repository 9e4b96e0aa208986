/*
 * Hands each action event it receives, unchanged, to openWebsite of the CompanyEditPanel2 given at
 * construction.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebsiteForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  WebsiteForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.openWebsite(evt);
  }
}
