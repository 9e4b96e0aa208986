/*
 * Forwards action events from the email field to the panel's onEmailAction(), holding the panel in
 * a final field set by the constructor.
 */
package alberix.companydata;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EmailActionListener implements ActionListener
{
  final CompanyDataPanel panel;
  
  EmailActionListener(CompanyDataPanel panel)
  {
    this.panel = panel;
  } // ()

  @Override
  public void actionPerformed(ActionEvent actionEvent)
  {
    panel.onEmailAction(actionEvent);
  } // actionPerformed()
} // class EmailActionListener
