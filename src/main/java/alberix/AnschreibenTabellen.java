/*
 * Sets up the stored column layout and sort order for one table number in one of two variants (art
 * 0 or 1), then makes sure the table holds a starting row. The layout and the sort order are each
 * looked up first. Each is rebuilt and stored only when it is missing or its saved version string
 * differs from the one written here, so changing that string forces a rebuild. The default row
 * fills the same field indices that the columns refer to.
 */
package alberix;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * createdt - 0<br>
 * updatetime - 2<br>
 * nummer - 4<br>
 * bezeichnung - 5<br>
 * standard - 6<br>
 * text - 8<br>
 */

public class AnschreibenTabellen {

	public static void initTables(Controller controller, int tabNr, int art) {
		TabellenColumns tCols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, art);
		String version = "1.06";
		// Any version mismatch, older or newer, triggers the rebuild; for an art other than 0 or 1
		// the layout is stored with no columns.
		if (tCols == null || !tCols.getVersion().equals(version)) {
			tCols = new TabellenColumns(tabNr, art, version);

			if (art == 0) {
				// Fields 0 and 2 each get two columns that differ in their last argument (1 or 2),
				// so one stored timestamp feeds two columns.
				tCols.addColumn(0, "createdt", 0, 112, 2, 1);
				tCols.addColumn(0, "createtime", -1, 100, 2, 2);
				tCols.addColumn(2, "updatetime", -1, 100, 2, 2);
				tCols.addColumn(2, "updatedt", -1, 100, 2, 1);
				tCols.addColumn(4, "nummer", 1, 126, 2, 6);
				tCols.addColumn(5, "bezeichnung", 2, 220, 2, 0);
				tCols.addColumn(6, "standard", 3, 220, 2, 5);
				tCols.addColumn(8, "text", -1, 220, 2, 0);

			}

			else if (art == 1) {
				tCols.addColumn(0, "createdt", -1, 112, 2, 1);
				tCols.addColumn(0, "createtime", -1, 100, 2, 2);
				tCols.addColumn(2, "updatetime", -1, 100, 2, 2);
				tCols.addColumn(2, "updatedt", -1, 100, 2, 1);
				tCols.addColumn(4, "nummer", 0, 126, 2, 6);
				tCols.addColumn(5, "bezeichnung", 1, 338, 2, 0);
				tCols.addColumn(6, "standard", -1, 220, 2, 5);
				tCols.addColumn(8, "text", -1, 220, 2, 0);
			}

			controller.getData().getTabellenSpalten().set(tCols);
		}

		TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, art);
		String sortVer = "1.02";
		if (tSort == null || !tSort.getVersion().equals(sortVer)) {

			if (art == 0) {
				TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
				// Sorts on field 4, and 6 matches the last argument of the nummer column.
				felder[0] = new TabellenSortierungsFeld(4, 6);
				tSort = new TabellenSortierung(tabNr, art, sortVer, false, felder);
			} else if (art == 1) {
				TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
				felder[0] = new TabellenSortierungsFeld(4, 6);
				tSort = new TabellenSortierung(tabNr, art, sortVer, true, felder);
			}
			controller.getData().getTabellenSortierungen().set(tSort);
		}

		// Runs on every call, not only after a rebuild, but adds a row only while the table is
		// empty.
		ensureDefaultRow(controller, tabNr, art);
	}

	private static void ensureDefaultRow(Controller controller, int tabNr, int art) {
		if (controller.getData().getTabelle(tabNr, 0).getZeilen().isEmpty()) {
			controller.getData().add(tabNr, createDefaultRow(controller));
		}
	}

	private static DataboxZeile createDefaultRow(Controller controller) {
		DataboxZeile z = controller.newDto();
		z.set(0, TmTimestamp.getCurTimeStamp());
		z.set(2, TmTimestamp.getCurTimeStamp());
		// Number 1 matches the " 1" suffix of the name set next.
		z.set(4, 1);
		z.set(5, controller.s("anschreiben") + " 1");
		z.set(6, "J");
		z.set(7, "J");
		z.set(8, controller.s("anschreiben_dummy_1"));
		return z;
	}
}
