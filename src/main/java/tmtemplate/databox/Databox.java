/*
 * Holds one table's rows in insertion order and finds them by id with a linear scan. Rows match
 * only by getId, so two row objects with the same id count as the same row. getZeilen returns a
 * read-only view of the live list, so it reflects later changes. getZeilenForUpdate returns a
 * separate list, so the loop is not disturbed when add, update or remove change the rows.
 */
package tmtemplate.databox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rows of one table. */
public class Databox implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<DataboxZeile> zeilen = new ArrayList<>();

    public List<DataboxZeile> getZeilen() {
        return Collections.unmodifiableList(zeilen);
    }

    /** A copy that may be iterated while rows are updated. */
    public List<DataboxZeile> getZeilenForUpdate() {
        return new ArrayList<>(zeilen);
    }

    public DataboxZeile getObjById(int id) {
        for (DataboxZeile z : zeilen) {
            if (z.getId() == id) {
                return z;
            }
        }
        return null;
    }

    public void add(DataboxZeile zeile) {
        zeilen.add(zeile);
    }

    public void update(DataboxZeile zeile) {
        for (int i = 0; i < zeilen.size(); i++) {
            if (zeilen.get(i).getId() == zeile.getId()) {
                zeilen.set(i, zeile);
                return;
            }
        }
        // When no row has the id, the row is appended, so update also serves to insert.
        zeilen.add(zeile);
    }

    public void remove(DataboxZeile zeile) {
        zeilen.removeIf(z -> z.getId() == zeile.getId());
    }
}
