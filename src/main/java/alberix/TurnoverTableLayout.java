/*
 * Brings the column layout and sort setting of one table up to versions fixed here, with different
 * column sets for its two view kinds. The columns are rebuilt when absent or when their version
 * differs from "1.02", then sorting is checked the same way against its own "1.02". Each part is
 * stored back through the controller's data.
 */
package alberix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class TurnoverTableLayout {

    /**
     * Only kinds 0 and 1 are built; any other kind stores an empty column set and passes the
     * looked-up sort, possibly null, to set.
     */
    public static void ensureTableSetup(Controller controller, int tableNr, int tableKind) {
        TabellenColumns columns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr, tableKind);
        String version = "1.02";
        // Checking null first keeps getVersion from being called on a missing layout.
        if (columns == null || !columns.getVersion().equals(version)) {
            columns = new TabellenColumns(tableNr, tableKind, version);
            // Kind 0 holds umsatz, kommentar and datum, numbered 1, 2 and 0 in the third argument.
            if (tableKind == 0) {
                columns.addColumn(0, "createdt", -1, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(4, "umsatz", 1, 100, 2, 6);
                columns.addColumn(5, "kommentar", 2, 300, 2, 0);
                columns.addColumn(6, "datum", 0, 100, 2, 0);

            } else if (tableKind == 1) {
                columns.addColumn(0, "createdt", 0, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(4, "nummer", 1, 70, 2, 6);
                columns.addColumn(5, "bezeichnung", 2, 220, 2, 0);

            }
            controller.getData().getTabellenSpalten().set(columns);
            checkTableRows(controller, tableNr, tableKind);
        }
        TabellenSortierung sorts = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr, tableKind);
        String sortVersion = "1.02";

        if (sorts == null || !sorts.getVersion().equals(sortVersion)) {

            if (tableKind == 0) {

                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
                // (4, 6) matches umsatz in kind 0, whose first and last addColumn arguments are 4
                // and 6.
                felder[0] = new TabellenSortierungsFeld(4, 6);
                sorts = new TabellenSortierung(tableNr, tableKind, sortVersion, false, felder);

            } else if (tableKind == 1) {

                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
                // Here 4 and 6 match nummer, the kind 1 column at index 4; the fourth argument is
                // true rather than false.
                felder[0] = new TabellenSortierungsFeld(4, 6);
                sorts = new TabellenSortierung(tableNr, tableKind, sortVersion, true, felder);
            }

            // Overwrites the stored sort setting for this table and kind.
            controller.getData().getTabellenSortierungen().set(sorts);
        }
    }

    private static void checkTableRows(Controller controller, int tableNr, int tableKind) {

        if (controller.getData().getTabelle(tableNr, 0).getZeilen().isEmpty()) {

        }

    }

}
