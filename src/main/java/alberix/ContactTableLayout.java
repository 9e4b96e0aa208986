/*
 * Keeps the column layout and sort setting of the table handled here at the versions set in this
 * class, for three view kinds. When the stored layout is absent or has another version, a full
 * column list is built for the given kind and stored, and checkTableRows follows; the sort setting
 * is then checked on its own with a separate version string. The column version ("1.04") and sort
 * version ("1.03") differ, so each part decides on its own whether to rebuild, and the two must be
 * raised separately.
 */
package alberix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class ContactTableLayout {

    /**
     * Handles tableKind 0, 1 and 2; any other kind stores an empty column set under the current
     * version and passes the looked-up sort, possibly null, to set.
     */
    public static void ensureTableSetup(Controller controller, int tableNr, int tableKind) {
        TabellenColumns columns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr, tableKind);
        // Any stored layout whose version string is not exactly "1.04" is dropped and rebuilt from
        // the lists below.
        String version = "1.04";
        // Checking null before calling getVersion avoids calling a method on a missing layout.
        if (columns == null || !columns.getVersion().equals(version)) {
            columns = new TabellenColumns(tableNr, tableKind, version);
            // All three kinds list the same sixteen columns in the same order; they differ in
            // widths and in which columns carry a non-negative third argument. Kind 0 gives it to
            // anrede, name1 and name2 only, numbered 0 to 2.
            if (tableKind == 0) {
                columns.addColumn(0, "createdt", -1, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(4, "nummer", -1, 70, 2, 6);
                columns.addColumn(5, "anrede", 0, 99, 2, 0);
                columns.addColumn(6, "name1", 1, 194, 2, 0);
                columns.addColumn(7, "name2", 2, 220, 2, 0);
                columns.addColumn(8, "name3", -1, 220, 2, 0);
                columns.addColumn(9, "funktionsbezeichnung", -1, 220, 2, 0);
                columns.addColumn(10, "e-mail", -1, 220, 2, 0);
                columns.addColumn(11, "telefon", -1, 220, 2, 0);
                columns.addColumn(12, "handy", -1, 220, 2, 0);
                columns.addColumn(13, "fax", -1, 220, 2, 0);
                columns.addColumn(14, "weitere_angaben", -1, 220, 2, 0);
                columns.addColumn(18, "firma", -1, 220, 2, 0);
            } else if (tableKind == 1) {

                // In kind 1 the third argument runs 0 to 7 over eight columns, beginning with
                // createdt, and funktionsbezeichnung and e-mail are widened to 352 and 290.
                columns.addColumn(0, "createdt", 0, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(4, "nummer", -1, 70, 2, 6);
                columns.addColumn(5, "anrede", 1, 129, 2, 0);
                columns.addColumn(6, "name1", 2, 220, 2, 0);
                columns.addColumn(7, "name2", 3, 220, 2, 0);
                columns.addColumn(8, "name3", -1, 220, 2, 0);
                columns.addColumn(9, "funktionsbezeichnung", 4, 352, 2, 0);
                columns.addColumn(10, "e-mail", 5, 290, 2, 0);
                columns.addColumn(11, "telefon", 6, 220, 2, 0);
                columns.addColumn(12, "handy", 7, 220, 2, 0);
                columns.addColumn(13, "fax", -1, 220, 2, 0);
                columns.addColumn(14, "weitere_angaben", -1, 220, 2, 0);
                columns.addColumn(18, "firma", -1, 220, 2, 0);

            } else if (tableKind == 2) {
                columns.addColumn(0, "createdt", -1, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(4, "nummer", -1, 70, 2, 6);
                columns.addColumn(5, "anrede", 0, 120, 2, 0);
                columns.addColumn(6, "name1", 1, 163, 2, 0);
                columns.addColumn(7, "name2", 2, 154, 2, 0);
                columns.addColumn(8, "name3", -1, 220, 2, 0);
                columns.addColumn(9, "funktionsbezeichnung", -1, 220, 2, 0);
                columns.addColumn(10, "e-mail", -1, 220, 2, 0);
                columns.addColumn(11, "telefon", -1, 220, 2, 0);
                columns.addColumn(12, "handy", -1, 220, 2, 0);
                columns.addColumn(13, "fax", -1, 220, 2, 0);
                columns.addColumn(14, "weitere_angaben", -1, 220, 2, 0);
                columns.addColumn(18, "firma", 3, 268, 2, 0);
            }
            // Stores the rebuilt set in place of the old one before any sort check, so the sort
            // branch below sees the new columns already stored.
            controller.getData().getTabellenSpalten().set(columns);
            checkTableRows(controller, tableNr, tableKind);
        }
        TabellenSortierung sorts = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr, tableKind);
        // Kept apart from the column version: raising it to, say, "1.04" would rebuild every sort
        // setting without touching the columns.
        String sortVersion = "1.03";

        if (sorts == null || !sorts.getVersion().equals(sortVersion)) {

            if (tableKind == 0) {

                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
                // (4, 6) matches nummer, whose first and last addColumn arguments are 4 and 6.
                felder[0] = new TabellenSortierungsFeld(4, 6);
                // Kind 0 is the only kind here that passes false as the fourth argument; kinds 1
                // and 2 pass true with the same field.
                sorts = new TabellenSortierung(tableNr, tableKind, sortVersion, false, felder);

            } else if (tableKind == 1) {

                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
                felder[0] = new TabellenSortierungsFeld(4, 6);
                sorts = new TabellenSortierung(tableNr, tableKind, sortVersion, true, felder);

            } else if (tableKind == 2) {
                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
                felder[0] = new TabellenSortierungsFeld(4, 6);
                sorts = new TabellenSortierung(tableNr, tableKind, sortVersion, true, felder);
            }

            // Replaces the stored sort setting for this table and kind in one step, whatever it
            // held before.
            controller.getData().getTabellenSortierungen().set(sorts);
        }
    }

    /**
     * Runs only after a column rebuild.
     */
    private static void checkTableRows(Controller controller, int tableNr, int tableKind) {

        if (controller.getData().getTabelle(tableNr, 0).getZeilen().isEmpty()) {

        }

    }

}
