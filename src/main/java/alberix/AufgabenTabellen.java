/*
 * Defines the stored column layout and sort order for one variant of a task table, identified by
 * table number and variant number. Each part carries its own version. A part is rebuilt only when
 * none is stored or when the stored version differs from the literal here. Any change to the
 * columns or sort fields therefore reaches existing data only after the matching version string is
 * raised.
 */
package alberix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class AufgabenTabellen {
	public static void initTabelle(Controller controller, int tabellenNr, int datenbankNr) {
		// Spalten init
		String spaltenVersion = "1.04";
		TabellenColumns tableColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(
				tabellenNr, datenbankNr);
		// The rebuilt layout replaces the stored one entirely, so every column must be listed
		// again. In variant 0 the non-negative third arguments run without gaps from 0 to 6.
		// Variant 1 uses 0 to 4, sets -1 for the two bewerbung columns and widens kommentar from
		// 313 to 798. Any other variant number stores an empty layout.
		if (tableColumns == null || !(tableColumns.getVersion().equals(spaltenVersion))) {
			tableColumns = new TabellenColumns(tabellenNr, datenbankNr, spaltenVersion);
            if (datenbankNr == 0) {
				tableColumns.addColumn(0, "createdt", -1, 112, 2, 1);
				tableColumns.addColumn(0, "createtime", -1, 100, 2, 2);
				tableColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
				tableColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
				
				tableColumns.addColumn(4, "aufgabe", 2, 465, 2, 0);
				tableColumns.addColumn(5, "datum", 0, 117, 2, 3);
				tableColumns.addColumn(6, "uhrzeit", 1, 114, 2, 0);
                tableColumns.addColumn(7, "abgeschlossen", 6, 258, 2, 5);
                tableColumns.addColumn(9, "nummer#bewerbung", 3, 184, 2, 0);
                tableColumns.addColumn(10, "bezeichnung#bewerbung", 4, 216, 2, 0);

                tableColumns.addColumn(11, "kommentar", 5, 313, 2, 0);


            } else if (datenbankNr == 1) {
				tableColumns.addColumn(0, "createdt", -1, 112, 2, 1);
				tableColumns.addColumn(0, "createtime", -1, 100, 2, 2);
				tableColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
				tableColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
				
				tableColumns.addColumn(4, "aufgabe", 2, 465, 2, 0);
				tableColumns.addColumn(5, "datum", 0, 117, 2, 3);
				tableColumns.addColumn(6, "uhrzeit", 1, 114, 2, 0);
				tableColumns.addColumn(7, "abgeschlossen", 3, 258, 2, 5);
                tableColumns.addColumn(9, "nummer#bewerbung", -1, 184, 2, 0);
                tableColumns.addColumn(10, "bezeichnung#bewerbung", -1, 216, 2, 0);
                tableColumns.addColumn(11, "kommentar", 4, 798, 2, 0);
			}

			controller.getData().getTabellenSpalten().set(tableColumns);
			pruefeZeilen(controller, tabellenNr, datenbankNr);
		}

		// Sortierung
		String sortVersion = "1.03";
		TabellenSortierung tableSort = controller.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(tabellenNr, datenbankNr);
		// Variant 0 sorts on a field built from 4 and 0, and variant 1 on one built from 4 and 6;
		// 4 is the first argument of the aufgabe column in both layouts.
		if (tableSort == null || !(tableSort.getVersion().equals(sortVersion))) {
			if (datenbankNr == 0) {
				TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(
						4, 0) };
				tableSort = new TabellenSortierung(tabellenNr, datenbankNr, sortVersion, true, felder);
			} else if (datenbankNr == 1) {
				TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(
						4, 6) };
				tableSort = new TabellenSortierung(tabellenNr, datenbankNr, sortVersion, true, felder);
			}

			controller.getData().getTabellenSortierungen().set(tableSort);
		}
	}

	private static void pruefeZeilen(Controller controller, int tabellenNr, int datenbankNr) {
		if (controller.getData().getTabelle(tabellenNr, 0).getZeilen().isEmpty()) {

		}
	}
}
