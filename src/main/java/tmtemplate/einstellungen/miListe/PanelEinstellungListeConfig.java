/*
 * Holds the settings PE_TAB reads when it builds a list. Table number, title and icon are fixed.
 * The hide flags default to false, so every part is shown, and the dialog size defaults to 550 by
 * 600. PE_TAB reads the button flags only in its constructor, so they have to be set before the
 * list is built; the variant and the dialog size are also read later.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

/** How a settings list (PE_TAB) shows a table: table, variant, title and which parts are hidden. */
public class PanelEinstellungListeConfig {

    final int tabellenNr;
    final String titel;
    final String iconName;
    /**
     * Not final: PE_TAB's refresh reads it again on every call to look up the column layout.
     */
    int tabellenVariante;
    Dimension dialogSize = new Dimension(550, 600);
    boolean panelDetailHide;
    boolean buttonCreateHide;
    boolean buttonEditHide;
    boolean buttonDeleteHide;
    boolean buttonRefreshHide;
    boolean buttonPDFHide;
    boolean buttonExportHide;
    boolean buttonPrintHide;
    boolean filter2Hide;

    public PanelEinstellungListeConfig(int tabellenNr, int tabellenVariante, String titel, String iconName) {
        this.tabellenNr = tabellenNr;
        this.tabellenVariante = tabellenVariante;
        this.titel = titel;
        this.iconName = iconName;
    }

    public void setPanelDetailHide(boolean b) {
        panelDetailHide = b;
    }

    public void setDialogSize(Dimension d) {
        dialogSize = d;
    }

    /** Hides every button; only the filter stays. */
    public void showOnlyFilter() {
        // Leaves panelDetailHide and filter2Hide unchanged.
        buttonCreateHide = true;
        buttonEditHide = true;
        buttonDeleteHide = true;
        buttonRefreshHide = true;
        buttonPDFHide = true;
        buttonExportHide = true;
        buttonPrintHide = true;
    }

    public void setButtonCreateHide(boolean b) {
        buttonCreateHide = b;
    }

    public void setButtonEditHide(boolean b) {
        buttonEditHide = b;
    }

    public void setButtonDeleteHide(boolean b) {
        buttonDeleteHide = b;
    }

    public void setButtonRefreshHide(boolean b) {
        buttonRefreshHide = b;
    }

    public void setButtonPDFHide(boolean b) {
        buttonPDFHide = b;
    }

    public void setButtonExportHide(boolean b) {
        buttonExportHide = b;
    }

    public void setButtonPrintHide(boolean b) {
        buttonPrintHide = b;
    }

    public void setFilter2Hide(boolean b) {
        filter2Hide = b;
    }

    public void setTabellenVariante(int v) {
        tabellenVariante = v;
    }
}
