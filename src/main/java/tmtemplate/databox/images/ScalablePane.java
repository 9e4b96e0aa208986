/*
 * Paints an image centred in the panel and scaled by one factor so that it fits, enlarging it as
 * well as shrinking it.
 */
package tmtemplate.databox.images;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/** Paints an image scaled to fit, keeping its proportions. */
public class ScalablePane extends JPanel {

    private static final long serialVersionUID = 1L;

    private final Image image;

    public ScalablePane(Image image) {
        this.image = image;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image == null) {
            return;
        }
        int iw = image.getWidth(this);
        int ih = image.getHeight(this);
        // Width or height is -1 while the image is still loading; the panel, passed as the
        // observer, is repainted when more image data arrives.
        if (iw <= 0 || ih <= 0) {
            return;
        }
        // Example: a 400x200 image in a 100x100 panel gives f = min(0.25, 0.5) = 0.25, so it is
        // drawn at 100x50 from (0, 25).
        double f = Math.min((double) getWidth() / iw, (double) getHeight() / ih);
        int w = (int) (iw * f);
        int h = (int) (ih * f);
        g.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, this);
    }
}
