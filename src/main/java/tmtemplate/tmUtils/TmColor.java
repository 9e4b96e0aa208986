/*
 * Fixed RGB colours, created once at class load and shared as constants by the GUI.
 */
package tmtemplate.tmUtils;

import java.awt.Color;

/** Colours of the program. */
public class TmColor {

    public static final Color GREEN = new Color(0, 153, 0);
    public static final Color BLUE = new Color(0, 102, 204);
    public static final Color ORANGE = new Color(255, 153, 0);
    public static final Color RED = new Color(204, 0, 0);
}
