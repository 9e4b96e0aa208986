/*
 * Paints one image at its top-left corner at its natural size, with a preferred size taken from
 * the image and never smaller than 1 by 1.
 */
package tmtemplate.startfenster;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/** Paints an image at its size. */
public class ImagePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final Image image;

    public ImagePanel(Image image) {
        this.image = image;
        // getWidth(null) and getHeight(null) return -1 while an image is still loading, and the
        // max with 1 keeps the preferred size positive.
        setPreferredSize(new Dimension(Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null))));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // With this panel as observer, the panel repaints as more of the image arrives.
        g.drawImage(image, 0, 0, this);
    }
}
