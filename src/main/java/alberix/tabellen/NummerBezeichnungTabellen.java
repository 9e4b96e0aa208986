/*
 * Registers a column layout of dates, nummer and bezeichnung plus a default sort for one table
 * view, chosen by table number and art, in the controller's data store. Each part is rebuilt only
 * when missing or stored under a version other than 1.01.
 */
package alberix.tabellen;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Plain layout of the program's further tables (no AlbeRix code reads or writes their rows):<br>
 * createdt - 0<br>
 * updatetime - 2<br>
 * nummer - 4<br>
 * bezeichnung - 5<br>
 */
public class NummerBezeichnungTabellen {

	public static void initTabelle(Controller controller, int tabNr, int art) {
		TabellenColumns tCols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, art);
		String version = "1.01";
		if (tCols == null || !tCols.getVersion().equals(version)) {
			tCols = new TabellenColumns(tabNr, art, version);
			tCols.addColumn(0, "createdt", art == 0 ? 0 : -1, 112, 2, 1);
			tCols.addColumn(0, "createtime", -1, 100, 2, 2);
			tCols.addColumn(2, "updatetime", -1, 100, 2, 2);
			tCols.addColumn(2, "updatedt", -1, 100, 2, 1);
			// With art 0 createdt, nummer and bezeichnung get 0, 1 and 2 as third argument;
			// otherwise createdt gets -1, nummer 0 and bezeichnung 1.
			tCols.addColumn(4, "nummer", art == 0 ? 1 : 0, 70, 2, 6);
			tCols.addColumn(5, "bezeichnung", art == 0 ? 2 : 1, 220, 2, 0);
			controller.getData().getTabellenSpalten().set(tCols);
		}

		TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, art);
		String sortVer = "1.01";
		if (tSort == null || !tSort.getVersion().equals(sortVer)) {
			TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(4, 6) };
			// Sorts on row column 4 with the column's last argument, 6; unlike the other layouts
			// the fourth argument is false for art 0 and true for every other art.
			tSort = new TabellenSortierung(tabNr, art, sortVer, art != 0, felder);
			controller.getData().getTabellenSortierungen().set(tSort);
		}
	}
}
