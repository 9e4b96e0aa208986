/*
 * Holds the versioned column layout and sort order for the three variants 0, 1 and 2 of the
 * job-offer table, keyed by table number and variant. On each call the stored layout and sort are
 * looked up in the controller's data. They are replaced only when missing or when their version
 * differs from the literals here. Editing a column list without raising spaltenVersion, or a sort
 * without raising sortVersion, therefore leaves already stored settings unchanged. All three
 * variants define the same column indexes, names and last arguments, and differ only in the third
 * and fourth arguments.
 */
package alberix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class StellenangebotTabellen {
	public static void initTabelle(Controller controller, int tabellenNr, int datenbankNr) {
		// Spalten init
		String spaltenVersion = "1.05";
		TabellenColumns tableColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(
				tabellenNr, datenbankNr);
		// The layout is rebuilt from scratch, so every column must be listed again here. createdt
		// and createtime share index 0, and updatetime and updatedt share index 2. Indexes 1, 3,
		// 17, 21 and 25 are not used, which separates the arbeitgeber, vermittlungsseite and
		// ansprechpartner groups from the offer's own columns.
		if (tableColumns == null || !(tableColumns.getVersion().equals(spaltenVersion))) {
			tableColumns = new TabellenColumns(tabellenNr, datenbankNr, spaltenVersion);
            // Variant 0 has the most columns with a non-negative third argument; these run without
            // gaps from 0 to 10, with farbe at 0, status at 1 and createdt at 2. It is the only
            // variant in which createdt is not -1.
            if (datenbankNr == 0) {
                tableColumns.addColumn(0, "createdt", 2, 112, 2, 1);
                tableColumns.addColumn(0, "createtime", -1, 100, 2, 2);
                tableColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
                tableColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
                
                tableColumns.addColumn(4, "nummer", 3, 70, 2, 6);
                tableColumns.addColumn(5, "bezeichnung", 4, 220, 2, 0);
                tableColumns.addColumn(6, "status", 1, 156, 2, 0);
                tableColumns.addColumn(7, "farbe", 0, 70, 2, 8);
                tableColumns.addColumn(8, "prioritaet", -1, 220, 2, 0);
                tableColumns.addColumn(9, "initiativbewerbung", -1, 220, 2, 5);
                tableColumns.addColumn(10, "bezeichnung#stellenangebot", -1, 220, 2, 0);
                tableColumns.addColumn(11, "frist", 5, 162, 2, 0);
                tableColumns.addColumn(12, "typ", 6, 150, 2, 0);
                tableColumns.addColumn(13, "einsatzort", 7, 139, 2, 0);
                tableColumns.addColumn(14, "gehalt", 8, 132, 2, 0);
                tableColumns.addColumn(15, "internetseite", -1, 220, 2, 0);
                tableColumns.addColumn(16, "beschreibung", -1, 220, 2, 0);

                tableColumns.addColumn(18, "nummer#arbeitgeber", -1, 220, 2, 0);
                tableColumns.addColumn(19, "arbeitgeber", 9, 261, 2, 0);
                tableColumns.addColumn(20, "internetseite#arbeitgeber", 10, 278, 2, 0);

                tableColumns.addColumn(22, "nummer#vermittlungsseite", -1, 220, 2, 0);
                tableColumns.addColumn(23, "vermittlungsseite", -1, 220, 2, 0);
                tableColumns.addColumn(24, "internetseite#vermittlungsseite", -1, 220, 2, 0);

                tableColumns.addColumn(26, "nummer#ansprechpartner", -1, 220, 2, 0);
                tableColumns.addColumn(27, "anrede", -1, 220, 2, 0);
                tableColumns.addColumn(28, "name1", -1, 220, 2, 0);
                tableColumns.addColumn(29, "name2", -1, 220, 2, 0);
                tableColumns.addColumn(30, "name3", -1, 220, 2, 0);
                tableColumns.addColumn(31, "firma", -1, 220, 2, 0);
                tableColumns.addColumn(32, "e-mail", -1, 220, 2, 0);
                
            } else if (datenbankNr == 1) {
				// Variant 1 keeps only four non-negative third arguments, 0 to 3, for nummer,
				// bezeichnung, arbeitgeber and vermittlungsseite. Its arbeitgeber width is 200
				// instead of the 261 used in variant 0.
				tableColumns.addColumn(0, "createdt", -1, 112, 2, 1);
				tableColumns.addColumn(0, "createtime", -1, 100, 2, 2);
				tableColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
				tableColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
			    
                tableColumns.addColumn(4, "nummer", 0, 70, 2, 6);
                tableColumns.addColumn(5, "bezeichnung", 1, 220, 2, 0);
                tableColumns.addColumn(6, "status", -1, 156, 2, 0);
                tableColumns.addColumn(7, "farbe", -1, 70, 2, 8);
                tableColumns.addColumn(8, "prioritaet", -1, 220, 2, 0);
                tableColumns.addColumn(9, "initiativbewerbung", -1, 220, 2, 5);
                tableColumns.addColumn(10, "bezeichnung#stellenangebot", -1, 220, 2, 0);
                tableColumns.addColumn(11, "frist", -1, 162, 2, 0);
                tableColumns.addColumn(12, "typ", -1, 150, 2, 0);
                tableColumns.addColumn(13, "einsatzort", -1, 139, 2, 0);
                tableColumns.addColumn(14, "gehalt", -1, 132, 2, 0);
                tableColumns.addColumn(15, "internetseite", -1, 220, 2, 0);
                tableColumns.addColumn(16, "beschreibung", -1, 220, 2, 0);


                tableColumns.addColumn(18, "nummer#arbeitgeber", -1, 220, 2, 0);
                tableColumns.addColumn(19, "arbeitgeber", 2, 200, 2, 0);
                tableColumns.addColumn(20, "internetseite#arbeitgeber", -1, 278, 2, 0);

                tableColumns.addColumn(22, "nummer#vermittlungsseite", -1, 220, 2, 0);
                tableColumns.addColumn(23, "vermittlungsseite", 3, 200, 2, 0);
                tableColumns.addColumn(24, "internetseite#vermittlungsseite", -1, 220, 2, 0);

                tableColumns.addColumn(26, "nummer#ansprechpartner", -1, 220, 2, 0);
                tableColumns.addColumn(27, "anrede", -1, 220, 2, 0);
                tableColumns.addColumn(28, "name1", -1, 220, 2, 0);
                tableColumns.addColumn(29, "name2", -1, 220, 2, 0);
                tableColumns.addColumn(30, "name3", -1, 220, 2, 0);
                tableColumns.addColumn(31, "firma", -1, 220, 2, 0);
                tableColumns.addColumn(32, "e-mail", -1, 220, 2, 0);

            } else if (datenbankNr == 2) {
				// Variant 2 uses 0 to 6 for nummer, bezeichnung, status, farbe, frist, typ and
				// einsatzort, and widens einsatzort from 139 to 168. It sets -1 for gehalt and for
				// every arbeitgeber, vermittlungsseite and ansprechpartner column.
				tableColumns.addColumn(0, "createdt", -1, 112, 2, 1);
				tableColumns.addColumn(0, "createtime", -1, 100, 2, 2);
				tableColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
				tableColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
				
                tableColumns.addColumn(4, "nummer", 0, 70, 2, 6);
                tableColumns.addColumn(5, "bezeichnung", 1, 220, 2, 0);
                tableColumns.addColumn(6, "status", 2, 156, 2, 0);
                tableColumns.addColumn(7, "farbe", 3, 70, 2, 8);
                tableColumns.addColumn(8, "prioritaet", -1, 220, 2, 0);
                tableColumns.addColumn(9, "initiativbewerbung", -1, 220, 2, 5);
                tableColumns.addColumn(10, "bezeichnung#stellenangebot", -1, 220, 2, 0);
                tableColumns.addColumn(11, "frist", 4, 162, 2, 0);
                tableColumns.addColumn(12, "typ", 5, 150, 2, 0);
                tableColumns.addColumn(13, "einsatzort", 6, 168, 2, 0);
                tableColumns.addColumn(14, "gehalt", -1, 132, 2, 0);
                tableColumns.addColumn(15, "internetseite", -1, 220, 2, 0);
                tableColumns.addColumn(16, "beschreibung", -1, 220, 2, 0);


                tableColumns.addColumn(18, "nummer#arbeitgeber", -1, 220, 2, 0);
                tableColumns.addColumn(19, "arbeitgeber", -1, 200, 2, 0);
                tableColumns.addColumn(20, "internetseite#arbeitgeber", -1, 278, 2, 0);

                tableColumns.addColumn(22, "nummer#vermittlungsseite", -1, 220, 2, 0);
                tableColumns.addColumn(23, "vermittlungsseite", -1, 200, 2, 0);
                tableColumns.addColumn(24, "internetseite#vermittlungsseite", -1, 220, 2, 0);

                tableColumns.addColumn(26, "nummer#ansprechpartner", -1, 220, 2, 0);
                tableColumns.addColumn(27, "anrede", -1, 220, 2, 0);
                tableColumns.addColumn(28, "name1", -1, 220, 2, 0);
                tableColumns.addColumn(29, "name2", -1, 220, 2, 0);
                tableColumns.addColumn(30, "name3", -1, 220, 2, 0);
                tableColumns.addColumn(31, "firma", -1, 220, 2, 0);
                tableColumns.addColumn(32, "e-mail", -1, 220, 2, 0);

            }
			
			// A datenbankNr other than 0, 1 or 2 reaches this point with no columns added, so an
			// empty layout with the current version is stored for it.
			controller.getData().getTabellenSpalten().set(tableColumns);
			pruefeZeilen(controller, tabellenNr, datenbankNr);
		}

		// Sortierung
		String sortVersion = "1.02";
		TabellenSortierung tableSort = controller.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(tabellenNr, datenbankNr);
		// All three variants sort on a single field built from 4 and 6, where 4 is also the first
		// argument of the nummer column. Only variant 0 passes false as the fourth constructor
		// argument; variants 1 and 2 pass true.
		if (tableSort == null || !(tableSort.getVersion().equals(sortVersion))) {
			if (datenbankNr == 0) {
				TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(
						4, 6) };
				tableSort = new TabellenSortierung(tabellenNr, datenbankNr, sortVersion, false, felder);
			} else if (datenbankNr == 1) {
				TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(
						4, 6) };
				tableSort = new TabellenSortierung(tabellenNr, datenbankNr, sortVersion, true, felder);
			} else if (datenbankNr == 2) {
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
