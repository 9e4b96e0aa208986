/*
 * Presents the colour-status dictionary as a settings list. The config ties the list to the table
 * number, variant 0, the title and the icon. Each request for an edit form gets a new
 * PE_TAB_Dict_Combo_Edit built with the flag true.
 */
package tmtemplate.gui.standard;

import tmtemplate.Controller;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Edit;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/** The colour-status dictionary (2 name, 3 colour, 4 default J/N) as a settings list. */
public class PE_TAB_Dict_FarbStatus_Detail implements InterfacePanelEinstellungen_Detail {

    private final Controller c;
    private final PanelEinstellungListeConfig config;

    public PE_TAB_Dict_FarbStatus_Detail(Controller c, String titel, String titel2, int tabellenNr, String iconName) {
        this.c = c;
        this.config = new PanelEinstellungListeConfig(tabellenNr, 0, titel, iconName);
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    @Override
    public PE_TAB_Dict_Combo_Edit getEditPanel() {
        // A new edit panel is made on each call, so each opened entry has its own form state.
        return new PE_TAB_Dict_Combo_Edit(c, true);
    }
}
