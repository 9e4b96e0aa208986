/*
 * Registers the column layout and default sort for one table view, chosen by table number and art,
 * in the controller's data store. Each part is rebuilt only when missing or stored under a version
 * other than 1.01.
 */
package alberix.tabellen;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * VAT rates (10033), written by the VAT wizard page:<br>
 * createdt - 0<br>
 * updatetime - 2<br>
 * standard - 4<br>
 * umsatzsteuersatz - 5<br>
 */
public class NotizTabellen {

	public static void initTabelle(Controller controller, int tabNr, int art) {
		TabellenColumns tCols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, art);
		String version = "1.01";
		if (tCols == null || !tCols.getVersion().equals(version)) {
			tCols = new TabellenColumns(tabNr, art, version);
			tCols.addColumn(0, "createdt", art == 0 ? 0 : -1, 112, 2, 1);
			tCols.addColumn(0, "createtime", -1, 100, 2, 2);
			tCols.addColumn(2, "updatetime", -1, 100, 2, 2);
			tCols.addColumn(2, "updatedt", -1, 100, 2, 1);
			// With art 0 the third argument gives 0, 1 and 2 to createdt, standard and
			// umsatzsteuersatz; otherwise only umsatzsteuersatz gets a value that is not -1,
			// namely 0.
			tCols.addColumn(4, "standard", art == 0 ? 1 : -1, 80, 2, 5);
			tCols.addColumn(5, "umsatzsteuersatz", art == 0 ? 2 : 0, 150, 2, 6);
			controller.getData().getTabellenSpalten().set(tCols);
		}

		TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, art);
		String sortVer = "1.01";
		if (tSort == null || !tSort.getVersion().equals(sortVer)) {
			// Sorts on row column 5; its second value, 6, equals the last argument given for that
			// column above.
			TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(5, 6) };
			tSort = new TabellenSortierung(tabNr, art, sortVer, true, felder);
			controller.getData().getTabellenSortierungen().set(tSort);
		}
	}
}
