package tmtemplate.tmUtils;

/** A combo box entry that carries an object. */
public class TmComboItem {

    private final Object obj;
    private final String text;

    public TmComboItem(Object obj, String text) {
        this.obj = obj;
        this.text = text;
    }

    public Object getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return text;
    }
}
