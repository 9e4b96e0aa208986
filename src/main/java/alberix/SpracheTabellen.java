/*
 * Sets up the stored column layout and sort order for one table number in two variants. Art 0
 * shows the fields at indices 0 and 1, while art 1 shows timestamp, number and name fields at
 * indices 0, 2, 4 and 5. Each setting is rebuilt and stored only when it is missing or its saved
 * version string differs from the one written here.
 */
package alberix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class SpracheTabellen {

	public static void initTables(Controller controller, int tabNr, int art) {
		TabellenColumns tCols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, art);
		String version = "1.01";
		if (tCols == null || !tCols.getVersion().equals(version)) {
			tCols = new TabellenColumns(tabNr, art, version);

			if (art == 0) {
				tCols.addColumn(0, "sprache", 0, 200, 2, 0);
				tCols.addColumn(1, "kenntnisstand", 1, 200, 2, 0);

			}

			else if (art == 1) {
				tCols.addColumn(0, "createdt", 0, 112, 2, 1);
				tCols.addColumn(0, "createtime", -1, 100, 2, 2);
				tCols.addColumn(2, "updatetime", -1, 100, 2, 2);
				tCols.addColumn(2, "updatedt", -1, 100, 2, 1);
				tCols.addColumn(4, "nummer", 1, 70, 2, 6);
				tCols.addColumn(5, "bezeichnung", 2, 220, 2, 0);
			}

			controller.getData().getTabellenSpalten().set(tCols);
			// Called only when the layout is rebuilt, unlike the sort order below, and adds no
			// rows.
			ensureRows(controller, tabNr, art);
		}

		TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, art);
		String sortVer = "1.02";
		if (tSort == null || !tSort.getVersion().equals(sortVer)) {

			if (art == 0) {
				TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
				// Sorts on field 0, matching the first and last arguments of the sprache column.
				felder[0] = new TabellenSortierungsFeld(0, 0);
				tSort = new TabellenSortierung(tabNr, art, sortVer, true, felder);
			} else if (art == 1) {
				TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
				felder[0] = new TabellenSortierungsFeld(4, 6);
				tSort = new TabellenSortierung(tabNr, art, sortVer, true, felder);
			}
			controller.getData().getTabellenSortierungen().set(tSort);
		}
	}

	private static void ensureRows(Controller controller, int tabNr, int art) {
		// Passes 0 as the second argument whatever art is.
		if (controller.getData().getTabelle(tabNr, 0).getZeilen().isEmpty()) {
			// no default rows for this table
		}
	}

}
