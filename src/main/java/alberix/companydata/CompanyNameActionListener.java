/*
 * Forwards each action event from the company name field to the panel's onCompanyNameAction(),
 * keeping a final reference to that panel.
 */
package alberix.companydata;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CompanyNameActionListener implements ActionListener
{
  final CompanyDataPanel panel;
  
  CompanyNameActionListener(CompanyDataPanel panel)
  {
    this.panel = panel;
  } // ()

  @Override
  public void actionPerformed(ActionEvent actionEvent)
  {
    panel.onCompanyNameAction(actionEvent);
  } // actionPerformed()
} // class CompanyNameActionListener
