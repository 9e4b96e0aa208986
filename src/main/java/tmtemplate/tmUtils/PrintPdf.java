package tmtemplate.tmUtils;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.printing.PDFPageable;

/** Prints a PDF file on a printer of the system. */
public class PrintPdf {

    /** Prints on the named printer, or on the default printer when no name is given. */
    public static void print(String pdfDatei, String drucker) throws IOException, PrinterException {
        PrintService service = PrintServiceLookup.lookupDefaultPrintService();
        if (drucker != null && !drucker.isEmpty()) {
            for (PrintService ps : PrintServiceLookup.lookupPrintServices(null, null)) {
                if (ps.getName().equals(drucker)) {
                    service = ps;
                }
            }
        }
        if (service == null) {
            throw new PrinterException("Kein Drucker gefunden");
        }
        try (PDDocument doc = PDDocument.load(new File(pdfDatei))) {
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPrintService(service);
            job.setPageable(new PDFPageable(doc));
            job.print();
        }
    }
}
