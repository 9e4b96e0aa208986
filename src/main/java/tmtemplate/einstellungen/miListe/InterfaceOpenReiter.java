package tmtemplate.einstellungen.miListe;

import java.awt.Component;

import tmtemplate.databox.DataboxZeile;

/** Owner of a tabbed pane with a list tab and edit tabs. */
public interface InterfaceOpenReiter {

    void openTab(DataboxZeile zeile);

    void refreshTabName(Component c, String name);

    void refreshTabelle(DataboxZeile zeile);

    /**
     * tabIndex is a position in the owner's tabbed pane.
     */
    void tabClose(int tabIndex);

    void deleteObjGui(DataboxZeile zeile);
}
