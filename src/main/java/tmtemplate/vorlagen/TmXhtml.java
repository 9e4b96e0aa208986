/*
 * Gives an XHTML preview panel a white background and turns off its interactive mode.
 */
package tmtemplate.vorlagen;

import java.awt.Color;

import org.xhtmlrenderer.simple.XHTMLPanel;

/** Preview panels of XHTML documents. */
public class TmXhtml {

    public static void setStyle(XHTMLPanel panel) {
        panel.setBackground(Color.WHITE);
        panel.setInteractive(false);
    }
}
