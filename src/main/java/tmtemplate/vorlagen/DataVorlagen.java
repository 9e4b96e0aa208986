package tmtemplate.vorlagen;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.tmUtils.TmString;

/** Named text templates (HTML page, style sheets) of the program. */
public class DataVorlagen implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Data data;
    private final Map<String, String> vorlagen = new HashMap<>();

    public DataVorlagen(Data data) {
        this.data = data;
    }

    /** Stores the program's templates (name, text), replacing older texts. */
    public void initVorlagen(Controller c, List<TmString> liste) {
        for (TmString t : liste) {
            vorlagen.put(t.getString1(), t.getString2());
        }
        data.speichern();
    }

    public String getVorlageTxt(String name) {
        String s = vorlagen.get(name);
        return s == null ? "" : s;
    }
}
