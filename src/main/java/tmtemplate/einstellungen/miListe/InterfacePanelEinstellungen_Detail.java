package tmtemplate.einstellungen.miListe;

import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Edit;

/** The definition of a settings list: its configuration and the form that edits one entry. */
public interface InterfacePanelEinstellungen_Detail {

    PanelEinstellungListeConfig getConfig();

    PE_TAB_Dict_Combo_Edit getEditPanel();
}
