/*
 * Immutable holder of two or four strings. The two-argument constructor fills the third and fourth
 * with empty strings, so getString3 and getString4 give "" rather than null.
 */
package tmtemplate.tmUtils;

/** A pair (or four) of texts. */
public class TmString {

    private final String string1;
    private final String string2;
    private final String string3;
    private final String string4;

    public TmString(String string1, String string2) {
        this(string1, string2, "", "");
    }

    public TmString(String string1, String string2, String string3, String string4) {
        this.string1 = string1;
        this.string2 = string2;
        this.string3 = string3;
        this.string4 = string4;
    }

    public String getString1() {
        return string1;
    }

    public String getString2() {
        return string2;
    }

    public String getString3() {
        return string3;
    }

    public String getString4() {
        return string4;
    }
}
