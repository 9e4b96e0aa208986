/*
 * Restores the column layout and sort setting of one table to fixed lists kept here whenever the
 * stored copy is missing or carries another version. Kinds 0 and 1 get identical column lists,
 * while kind 2 shows only the standort column with a non-negative third argument. Columns are
 * checked first, then sorting, each against its own version constant, so one part can be rebuilt
 * while the other is kept. Every kind sorts on standort.
 */
package alberix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class LocationTableLayout {

    /**
     * Kinds 0, 1 and 2 are covered; another kind leaves the new column set empty and passes
     * whatever sort the lookup found, possibly null, to set.
     */
    public static void ensureTableSetup(Controller controller, int tableNr, int tableKind) {
        TabellenColumns columns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr, tableKind);
        // A stored layout is kept only when its version is exactly "1.05"; "1.04" or any other
        // string is replaced by the list below.
        String version = "1.05";
        // The null test must come first, because getVersion would otherwise be called on a missing
        // layout.
        if (columns == null || !columns.getVersion().equals(version)) {
            columns = new TabellenColumns(tableNr, tableKind, version);
            // In kind 0 the third argument runs 0 to 7 over eight columns (createdt, standort,
            // empfaenger1, strasse, hausnummer, plz, ort, land), and -1 marks empfaenger2, provinz
            // and the time columns.
            if (tableKind == 0) {
                columns.addColumn(0, "createdt", 0, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(4, "standort", 1, 220, 2, 0);
                columns.addColumn(5, "empfaenger1", 2, 200, 2, 0);
                columns.addColumn(6, "empfaenger2", -1, 220, 2, 0);
                columns.addColumn(7, "strasse", 3, 220, 2, 0);
                columns.addColumn(8, "hausnummer", 4, 135, 2, 0);
                columns.addColumn(9, "plz", 5, 102, 2, 0);
                columns.addColumn(10, "ort", 6, 168, 2, 0);
                columns.addColumn(11, "provinz", -1, 220, 2, 0);
                columns.addColumn(12, "land", 7, 220, 2, 0);


            } else if (tableKind == 1) {

                columns.addColumn(0, "createdt", 0, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(4, "standort", 1, 220, 2, 0);
                columns.addColumn(5, "empfaenger1", 2, 200, 2, 0);
                columns.addColumn(6, "empfaenger2", -1, 220, 2, 0);
                columns.addColumn(7, "strasse", 3, 220, 2, 0);
                columns.addColumn(8, "hausnummer", 4, 135, 2, 0);
                columns.addColumn(9, "plz", 5, 102, 2, 0);
                columns.addColumn(10, "ort", 6, 168, 2, 0);
                columns.addColumn(11, "provinz", -1, 220, 2, 0);
                columns.addColumn(12, "land", 7, 220, 2, 0);

            } else if (tableKind == 2) {
                columns.addColumn(0, "createdt", -1, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(4, "standort", 0, 220, 2, 0);
                columns.addColumn(5, "empfaenger1", -1, 220, 2, 0);
                columns.addColumn(6, "empfaenger2", -1, 220, 2, 0);
                columns.addColumn(7, "strasse", -1, 220, 2, 0);
                columns.addColumn(8, "hausnummer", -1, 220, 2, 0);
                columns.addColumn(9, "plz", -1, 220, 2, 0);
                columns.addColumn(10, "ort", -1, 220, 2, 0);
                columns.addColumn(11, "provinz", -1, 220, 2, 0);
                columns.addColumn(12, "land", -1, 220, 2, 0);


            }
            // The rebuilt set overwrites the stored one; earlier widths or values are not merged
            // in.
            controller.getData().getTabellenSpalten().set(columns);
            checkTableRows(controller, tableNr, tableKind);
        }
        TabellenSortierung sorts = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr, tableKind);
        // Versioned apart from the columns, so rebuilding the columns above does not by itself
        // reset sorting.
        String sortVersion = "1.02";

        if (sorts == null || !sorts.getVersion().equals(sortVersion)) {

            if (tableKind == 0) {

                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
                // (4, 0) repeats the first and last addColumn arguments of standort, 4 and 0, in
                // all three kinds.
                felder[0] = new TabellenSortierungsFeld(4, 0);
                // Unlike the other layouts, every kind here passes true as the fourth argument.
                sorts = new TabellenSortierung(tableNr, tableKind, sortVersion, true, felder);

            } else if (tableKind == 1) {

                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
                felder[0] = new TabellenSortierungsFeld(4, 0);
                sorts = new TabellenSortierung(tableNr, tableKind, sortVersion, true, felder);

            } else if (tableKind == 2) {
                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
                felder[0] = new TabellenSortierungsFeld(4, 0);
                sorts = new TabellenSortierung(tableNr, tableKind, sortVersion, true, felder);


            }

            // Replaces the stored sort setting for this table and kind.
            controller.getData().getTabellenSortierungen().set(sorts);
        }
    }

    /**
     * Runs only after a new column layout was stored.
     */
    private static void checkTableRows(Controller controller, int tableNr, int tableKind) {

        if (controller.getData().getTabelle(tableNr, 0).getZeilen().isEmpty()) {

        }

    }

}
