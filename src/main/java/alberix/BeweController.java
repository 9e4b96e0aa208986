/*
 * Application controller that extends the shared tmtemplate Controller with the list of setup
 * wizard panels, passing its database name and version straight to the superclass.
 */
package alberix;

import java.util.ArrayList;
import java.util.List;

import alberix.companydata.CompanyDataPanel;
import alberix.companydata.FooterWizardPanel;
import alberix.companydata.VatRateWizardPanel;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

public class BeweController extends Controller {

    public BeweController(String datenbankName, String version) {
        super(datenbankName, version);
    }

    /**
     * Returns a new raw list of panels, each built with this controller. The language panel comes
     * first, but only when init is true; the company data, footer and VAT rate panels follow in
     * that order.
     */
    public List getWizardPanels(boolean init) {
        List panels = new ArrayList();

        if (init) {
            panels.add(new DialogWizard_Panel_Lang(this));
        }
        
        CompanyDataPanel companyDataPanel = new CompanyDataPanel(this);
        panels.add(companyDataPanel);

        FooterWizardPanel footerPanel = new FooterWizardPanel(this);
        panels.add(footerPanel);

        VatRateWizardPanel vatRatePanel = new VatRateWizardPanel(this);
        panels.add(vatRatePanel);
        
        return panels;
    }
}
