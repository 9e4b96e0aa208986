/*
 * Offers TestDrucker as the only printer and as the default, and no multi-document services.
 */
package stubs.drucker;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

/**
 * Stand-in for the system's printers, registered for the tests only
 * (META-INF/services/javax.print.PrintServiceLookup): it offers one printer, TestDrucker.
 */
public class TestDruckerLookup extends PrintServiceLookup {

    private static final TestDrucker DRUCKER = new TestDrucker();

    @Override
    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        return flavor == null || DRUCKER.isDocFlavorSupported(flavor) ? new PrintService[] { DRUCKER }
                : new PrintService[0];
    }

    @Override
    public PrintService[] getPrintServices() {
        return new PrintService[] { DRUCKER };
    }

    @Override
    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }

    @Override
    public PrintService getDefaultPrintService() {
        return DRUCKER;
    }
}
