package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

/** Told after a row was saved, to show it. */
public interface TabellenRefreshListener {

    void refreshTabelle(DataboxZeile zeile);
}
