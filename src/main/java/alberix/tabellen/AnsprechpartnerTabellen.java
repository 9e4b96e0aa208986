/*
 * Registers the column layout and default sort for one table view, chosen by table number and art,
 * in the controller's data store. Each part is rebuilt and stored only when none exists or the
 * stored one has a version other than 1.01, so a layout already saved under 1.01 is left
 * unchanged.
 */
package alberix.tabellen;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Own address (10007), written by the company-data wizard:<br>
 * createdt - 0<br>
 * updatetime - 2<br>
 * standard - 4<br>
 * bezeichnung - 5<br>
 * zeile_1 .. zeile_10 - 6 .. 15<br>
 * adresse - 16<br>
 */
public class AnsprechpartnerTabellen {

	public static void initTabelle(Controller controller, int tabNr, int art) {
		TabellenColumns tCols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, art);
		String version = "1.01";
		if (tCols == null || !tCols.getVersion().equals(version)) {
			tCols = new TabellenColumns(tabNr, art, version);
			tCols.addColumn(0, "createdt", -1, 112, 2, 1);
			// Row columns 0 and 2 each feed two view columns, a date and a time, which differ only
			// in the last argument, 1 or 2.
			tCols.addColumn(0, "createtime", -1, 100, 2, 2);
			tCols.addColumn(2, "updatetime", -1, 100, 2, 2);
			tCols.addColumn(2, "updatedt", -1, 100, 2, 1);
			// The third argument depends on art: with art 0, standard, bezeichnung and adresse get
			// 0, 1 and 2; otherwise standard gets -1, bezeichnung 0 and adresse 1.
			tCols.addColumn(4, "standard", art == 0 ? 0 : -1, 80, 2, 5);
			tCols.addColumn(5, "bezeichnung", art == 0 ? 1 : 0, 180, 2, 0);
			for (int i = 1; i <= 10; i++) {
				// For i from 1 to 10 this adds zeile_1 on row column 6 up to zeile_10 on column
				// 15.
				tCols.addColumn(5 + i, "zeile_" + i, -1, 150, 2, 0);
			}
			tCols.addColumn(16, "adresse", art == 0 ? 2 : 1, 400, 2, 0);
			controller.getData().getTabellenSpalten().set(tCols);
		}

		TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, art);
		String sortVer = "1.01";
		if (tSort == null || !tSort.getVersion().equals(sortVer)) {
			// Sorts on row column 5; the second value, 0, equals the last argument given for that
			// column above.
			TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(5, 0) };
			tSort = new TabellenSortierung(tabNr, art, sortVer, true, felder);
			controller.getData().getTabellenSortierungen().set(tSort);
		}
	}
}
