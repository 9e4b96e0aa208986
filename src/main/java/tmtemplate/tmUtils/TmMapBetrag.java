/*
 * Accumulates TmBetrag amounts under a name, starting from zero. It also orders a map of such sums
 * by amount, largest first.
 */
package tmtemplate.tmUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A named sum. */
public class TmMapBetrag {

    private final String name;
    private final TmBetrag betrag = new TmBetrag(0);

    public TmMapBetrag(String name) {
        this.name = name;
    }

    public void plus(TmBetrag b) {
        betrag.plus(b);
    }

    public TmBetrag getBetrag() {
        return betrag;
    }

    public String getName() {
        return name;
    }

    /** The sums, largest first. */
    public static List<TmMapBetrag> getListeSortNachBetrDesc(Map<String, TmMapBetrag> map) {
        List<TmMapBetrag> l = new ArrayList<>(map.values());
        // Comparing b before a gives descending order. Equal sums keep the map's iteration order,
        // because List.sort is stable.
        l.sort((a, b) -> Double.compare(b.betrag.toDouble(), a.betrag.toDouble()));
        return l;
    }
}
