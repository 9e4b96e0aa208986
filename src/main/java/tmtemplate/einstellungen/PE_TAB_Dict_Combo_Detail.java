/*
 * Describes one dictionary list for the settings screens. The constructor fixes its table number,
 * variant, title and icon in one configuration, and falls back to a fixed icon path when none is
 * given. Each request for a form builds a text-only PE_TAB_Dict_Combo_Edit.
 */
package tmtemplate.einstellungen;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/** A dictionary table (text in field 2) as a settings list. */
public class PE_TAB_Dict_Combo_Detail implements InterfacePanelEinstellungen_Detail {

    private final Controller c;
    private final PanelEinstellungListeConfig config;

    public PE_TAB_Dict_Combo_Detail(Controller c, String titel, int tabellenNr, int variante, String iconName) {
        this.c = c;
        this.config = new PanelEinstellungListeConfig(tabellenNr, variante, titel,
                iconName == null ? "16_16/laender16.png" : iconName);
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    /**
     * A new form per call, so no text typed into an earlier form carries over.
     */
    @Override
    public PE_TAB_Dict_Combo_Edit getEditPanel() {
        return new PE_TAB_Dict_Combo_Edit(c);
    }
}
