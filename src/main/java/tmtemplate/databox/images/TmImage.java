/*
 * Reads an image file, shrinks it to fit a box without ever enlarging it, and writes the result as
 * JPEG or PNG, chosen by the target's extension.
 */
package tmtemplate.databox.images;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Image files. */
public class TmImage {

    /** Writes a copy of the image scaled to fit w x h (as PNG, or JPEG when the target ends so). */
    public static void makeImportPreview(String quelle, String ziel, int w, int h) throws IOException {
        BufferedImage img = ImageIO.read(new File(quelle));
        // ImageIO.read gives null for a format it has no reader for, and that case is reported as
        // an IOException.
        if (img == null) {
            throw new IOException("Kein Bild: " + quelle);
        }
        // The factor is capped at 1.0 so small images keep their size; for example, 2000x1000 into
        // 200x200 gives f = 0.1 and a 200x100 result.
        double f = Math.min(1.0, Math.min((double) w / img.getWidth(), (double) h / img.getHeight()));
        int nw = Math.max(1, (int) (img.getWidth() * f));
        int nh = Math.max(1, (int) (img.getHeight() * f));
        // The RGB target has no alpha channel, so transparent areas come out black.
        BufferedImage out = new BufferedImage(nw, nh, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, nw, nh, null);
        g.dispose();
        String z = ziel.toLowerCase();
        // The extension check ignores case, and every ending other than .jpg or .jpeg gets PNG
        // data.
        ImageIO.write(out, z.endsWith(".jpg") || z.endsWith(".jpeg") ? "jpg" : "png", new File(ziel));
    }
}
