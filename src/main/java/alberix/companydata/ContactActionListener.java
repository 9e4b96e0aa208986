/*
 * Forwards action events from the sample field it is attached to on to the panel's
 * onContactAction(), via a stored final panel reference.
 */
package alberix.companydata;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactActionListener implements ActionListener
{
  final CompanyDataPanel panel;
  
  ContactActionListener(CompanyDataPanel panel)
  {
    this.panel = panel;
  } // ()

  @Override
  public void actionPerformed(ActionEvent actionEvent)
  {
    panel.onContactAction(actionEvent);
  } // actionPerformed()
} // class ContactActionListener
