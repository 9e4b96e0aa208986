package tmtemplate.einstellungen;

import javax.swing.JPanel;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/** A list panel that can stand in the settings or in a dictionary dialog. */
public interface InterfaceEinstellungPanel {

    void refreshForm();

    JPanel getPanel();

    String getPanelIconName();

    JPanel getDetailPanel();

    /** The selected row, a list of rows when several are selected, or null. */
    Object getCurrentEintrag();

    String getTitle();

    int save();

    void setmDialog(DialogEinstellungenDict dialog);

    void setFocusToFilter();
}
