/*
 * Makes sure the stored column layout and sort setting for one table and view kind match versions
 * hard-coded here, and rebuilds either one from fixed lists when it is missing or its version
 * differs. Columns are checked first and sorting second, each against its own version string, so
 * raising one constant rebuilds only that part. Both results are written back into the store
 * reached through the controller's data, and only a new column layout leads on to checkTableRows.
 */
package alberix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class CompanyTableLayout {

    /**
     * Only tableKind 0 and 1 are built out; for any other value the column branch stores a set
     * with no columns, and the sort branch hands set whatever the lookup returned, which may be
     * null.
     */
    public static void ensureTableSetup(Controller controller, int tableNr, int tableKind) {
        TabellenColumns columns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr, tableKind);
        // Raising this string forces every stored layout for this table to be rebuilt: a stored
        // "1.03", for example, fails the equals test below and is replaced.
        String version = "1.04";
        // The null test comes first, so getVersion is never called on a missing layout.
        if (columns == null || !columns.getVersion().equals(version)) {
            columns = new TabellenColumns(tableNr, tableKind, version);
            // Both kinds list the same 18 columns with the same widths except bezeichnung; kind 0
            // gives the third argument the values 0 to 8 over nine columns, with -1 on the rest.
            if (tableKind == 0) {
                columns.addColumn(0, "createdt", 0, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(4, "nummer", 1, 70, 2, 6);
                columns.addColumn(5, "bezeichnung", 2, 478, 2, 0);
                columns.addColumn(6, "detaillierte_beschreibung", -1, 220, 2, 0);
                columns.addColumn(7, "kategorie", 3, 173, 2, 0);
                columns.addColumn(8, "branche", 4, 202, 2, 0);
                columns.addColumn(9, "gruendungsjahr", 5, 131, 2, 0);
                columns.addColumn(10, "rechtsform", 6, 220, 2, 0);
                columns.addColumn(11, "vorstand", -1, 220, 2, 0);
                columns.addColumn(12, "prioritaet", 7, 127, 2, 0);
                columns.addColumn(13, "internetseite", 8, 220, 2, 0);
                columns.addColumn(14, "internetseite#login", -1, 220, 2, 0);
                columns.addColumn(15, "login", -1, 220, 2, 0);
                columns.addColumn(16, "password", -1, 220, 2, 0);
                columns.addColumn(17, "bemerkung", -1, 220, 2, 0);
            } else if (tableKind == 1) {
                columns.addColumn(0, "createdt", -1, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(4, "nummer", 0, 70, 2, 6);
                columns.addColumn(5, "bezeichnung", 1, 389, 2, 0);
                columns.addColumn(6, "detaillierte_beschreibung", -1, 220, 2, 0);
                columns.addColumn(7, "kategorie", -1, 173, 2, 0);
                columns.addColumn(8, "branche", -1, 202, 2, 0);
                columns.addColumn(9, "gruendungsjahr", -1, 131, 2, 0);
                columns.addColumn(10, "rechtsform", -1, 220, 2, 0);
                columns.addColumn(11, "vorstand", -1, 220, 2, 0);
                columns.addColumn(12, "prioritaet", -1, 127, 2, 0);
                columns.addColumn(13, "internetseite", -1, 220, 2, 0);
                columns.addColumn(14, "internetseite#login", -1, 220, 2, 0);
                columns.addColumn(15, "login", -1, 220, 2, 0);
                columns.addColumn(16, "password", -1, 220, 2, 0);
                columns.addColumn(17, "bemerkung", -1, 220, 2, 0);
            }
            // The new set replaces the stored one for this table and kind; nothing from the old
            // layout is carried over.
            controller.getData().getTabellenSpalten().set(columns);
            checkTableRows(controller, tableNr, tableKind);
        }
        // The sort check runs apart from the column check, so a column rebuild alone leaves a
        // current sort setting untouched.
        TabellenSortierung sorts = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr, tableKind);
        String sortVersion = "1.02";

        if (sorts == null || !sorts.getVersion().equals(sortVersion)) {

            if (tableKind == 0) {

                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
                // The pair (4, 6) repeats the first and last addColumn arguments of nummer, which
                // ties the sort to that column.
                felder[0] = new TabellenSortierungsFeld(4, 6);
                sorts = new TabellenSortierung(tableNr, tableKind, sortVersion, false, felder);

            } else if (tableKind == 1) {

                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
                felder[0] = new TabellenSortierungsFeld(4, 6);
                // Same field as kind 0, but true instead of false as the fourth argument.
                sorts = new TabellenSortierung(tableNr, tableKind, sortVersion, true, felder);
            }

            controller.getData().getTabellenSortierungen().set(sorts);
        }
    }

    /**
     * Called only right after a new column layout has been stored.
     */
    private static void checkTableRows(Controller controller, int tableNr, int tableKind) {

        if (controller.getData().getTabelle(tableNr, 0).getZeilen().isEmpty()) {

        }

    }

}
