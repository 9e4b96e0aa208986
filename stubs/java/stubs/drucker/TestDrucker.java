/*
 * Implements a print service that sends nothing to a device, unlike a real printer's service. Each
 * page of a job is rendered into a blank image of the page size and counted in gedrucktSeiten.
 */
package stubs.drucker;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;

/**
 * Stand-in printer for the tests: a job is rendered page by page into images, as a printer would
 * print it, and the number of pages printed is counted.
 */
public class TestDrucker implements PrintService {

    /** Pages printed since the start (or since a test reset it). */
    public static volatile int gedrucktSeiten;

    @Override
    public String getName() {
        return "TestDrucker";
    }

    @Override
    public DocPrintJob createPrintJob() {
        PrintService service = this;
        return new DocPrintJob() {
            public PrintService getPrintService() {
                return service;
            }

            public PrintJobAttributeSet getAttributes() {
                return new HashPrintJobAttributeSet();
            }

            // Listeners are ignored here, so no job events ever reach them, unlike a real print
            // service.
            public void addPrintJobListener(PrintJobListener l) {
            }

            public void removePrintJobListener(PrintJobListener l) {
            }

            public void addPrintJobAttributeListener(PrintJobAttributeListener l, PrintJobAttributeSet a) {
            }

            public void removePrintJobAttributeListener(PrintJobAttributeListener l) {
            }

            public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
                try {
                    Object daten = doc.getPrintData();
                    if (daten instanceof Pageable) {
                        Pageable p = (Pageable) daten;
                        for (int i = 0; i < p.getNumberOfPages(); i++) {
                            seite(p.getPrintable(i), p.getPageFormat(i), i);
                        }
                    } else if (daten instanceof Printable) {
                        int i = 0;
                        while (seite((Printable) daten, new PageFormat(), i)) {
                            i++;
                        }
                    }
                } catch (Exception e) {
                    throw new PrintException(e);
                }
            }
        };
    }

    private static boolean seite(Printable p, PageFormat pf, int i) throws PrinterException {
        BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            if (p.print(g, pf, i) != Printable.PAGE_EXISTS) {
                return false;
            }
        } finally {
            g.dispose();
        }
        gedrucktSeiten++;
        return true;
    }

    @Override
    public void addPrintServiceAttributeListener(javax.print.event.PrintServiceAttributeListener l) {
    }

    @Override
    public void removePrintServiceAttributeListener(javax.print.event.PrintServiceAttributeListener l) {
    }

    @Override
    public PrintServiceAttributeSet getAttributes() {
        return new HashPrintServiceAttributeSet();
    }

    @Override
    public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
        return null;
    }

    @Override
    public DocFlavor[] getSupportedDocFlavors() {
        return new DocFlavor[] { DocFlavor.SERVICE_FORMATTED.PAGEABLE, DocFlavor.SERVICE_FORMATTED.PRINTABLE };
    }

    @Override
    public boolean isDocFlavorSupported(DocFlavor flavor) {
        return DocFlavor.SERVICE_FORMATTED.PAGEABLE.equals(flavor) || DocFlavor.SERVICE_FORMATTED.PRINTABLE.equals(flavor);
    }

    @Override
    public Class<?>[] getSupportedAttributeCategories() {
        return new Class<?>[0];
    }

    @Override
    public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
        return false;
    }

    @Override
    public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
        return null;
    }

    @Override
    public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor,
            AttributeSet attributes) {
        return null;
    }

    @Override
    public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) {
        return false;
    }

    @Override
    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        return null;
    }

    @Override
    public ServiceUIFactory getServiceUIFactory() {
        return null;
    }
}
