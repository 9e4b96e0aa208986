/*
 * Forwards each action event from the tax number field to the panel's onTaxNumberAction(), using
 * the panel reference passed in at construction.
 */
package alberix.companydata;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaxNumberActionListener implements ActionListener
{
  final CompanyDataPanel panel;
  
  TaxNumberActionListener(CompanyDataPanel panel)
  {
    this.panel = panel;
  } // ()

  @Override
  public void actionPerformed(ActionEvent actionEvent)
  {
    panel.onTaxNumberAction(actionEvent);
  } // actionPerformed()
} // class TaxNumberActionListener
