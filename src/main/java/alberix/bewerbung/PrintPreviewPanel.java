/*
 * Renders a printable summary of the application being edited, both on screen and as a PDF file.
 * buildDocumentHtml reads the current values from the BewerbungPanel2 and the DescriptionPanel and
 * formats them as headed tables. It then substitutes them for #doc# in the stored template named
 * delivery. loadDocument inlines the screen stylesheet and shows the result in an XHTMLPanel.
 * createPdfFile inlines the file stylesheet, writes the HTML into a fresh temporary directory and
 * renders it to PDF with Flying Saucer's ITextRenderer. onComponentShown and onRefreshClicked both
 * call refreshPreview, and onSavePdf asks for a target path and copies the generated PDF there.
 */
package alberix.bewerbung;

import com.lowagie.text.DocumentException;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;

import org.w3c.dom.Document;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.simple.XHTMLPanel;

import alberix.ui.HtmlFormatter;
import alberix.ui.XhtmlParser;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.dto.DtoUtils;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.vorlagen.TmXhtml;

/**
 * Reiter mit der Druckansicht einer Bewerbung
 */
public class PrintPreviewPanel extends JPanel {

    /**
     * Static and shared by all instances. It stays null until the first PrintPreviewPanel has been
     * constructed, and each construction overwrites it. BewerbungEditPanel reads it as the tab
     * label right after creating an instance.
     */
    public static String title;
    private Controller controller;
    /**
     * One panel is kept for the lifetime of this tab. Each refresh sets a new document on it
     * instead of creating a new viewer.
     */
    private XHTMLPanel xhtmlPanel = new XHTMLPanel();
    /**
     * Guards refreshPreview. The component listener is attached inside initComponents, before
     * controller is assigned, so an earlier refresh would reach a null controller.
     */
    private boolean formInitialised = false;
    /**
     * Source of nearly every value in the document, and of the suggested PDF file name.
     */
    private BewerbungPanel2 bewerbungPanel;
    /**
     * Supplies the detailed description, the last section of the document.
     */
    private DescriptionPanel descriptionPanel;
    private JButton refreshButton;
    private JButton pdfButton;
    private JPanel previewBorderPanel;
    private JPanel contentPanel;
    private JPanel toolbarPanel;
    private JScrollPane scrollPane;

    /**
     * Konstruktor
     */
    public PrintPreviewPanel(Controller controller, BewerbungPanel2 bewerbungPanel, DescriptionPanel descriptionPanel) {
        // Components must exist before the scroll increment and initTexts touch them. The
        // references are assigned only after the listeners have been attached.
        initComponents();
        this.controller = controller;
        this.bewerbungPanel = bewerbungPanel;
        this.descriptionPanel = descriptionPanel;
        scrollPane.getVerticalScrollBar().setUnitIncrement(24); //Scroll-Schrittweite erhöhen

        initTexts();

        formInitialised = true;
    }

    /**
     * Texte mit Language füllen
     */
    private void initTexts() {

        // Assigned here, so title is only valid once an instance exists.
        title = controller.s("druckansicht");

        pdfButton.setToolTipText(controller.s("speichern_in_pdf-format"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
    }

    private void initComponents() {

        previewBorderPanel = new JPanel();
        scrollPane = new JScrollPane();
        contentPanel = new JPanel();
        toolbarPanel = new JPanel();
        pdfButton = new JButton();
        refreshButton = new JButton();

        // Attached before controller is set. formInitialised keeps any early shown-event from
        // reaching loadDocument.
        addComponentListener(new PrintPreviewShownListener(this));

        previewBorderPanel.setBorder(BorderFactory.createEtchedBorder());
        // A fixed preferred size keeps the preview area at roughly page width inside the outer
        // layout.
        previewBorderPanel.setPreferredSize(new java.awt.Dimension(1100, 890));

        // The document is never scrolled sideways; vertical scrolling is always available, with
        // the larger step set in the constructor.
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // A placeholder layout only. refreshPreview replaces it with a BorderLayout once a
        // document is shown.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 1085, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 883, Short.MAX_VALUE)
        );

        scrollPane.setViewportView(contentPanel);

        GroupLayout previewBorderPanelLayout = new GroupLayout(previewBorderPanel);
        previewBorderPanel.setLayout(previewBorderPanelLayout);
        previewBorderPanelLayout.setHorizontalGroup(
                previewBorderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1104, Short.MAX_VALUE)
        );
        previewBorderPanelLayout.setVerticalGroup(
                previewBorderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 504, Short.MAX_VALUE)
        );

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        // The PDF button's handler is a SavePdfListener that holds this panel.
        pdfButton.addActionListener(new SavePdfListener(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        // The refresh button's handler is a RefreshClickListener that holds this panel.
        refreshButton.addActionListener(new RefreshClickListener(this));

        GroupLayout toolbarPanelLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        toolbarPanelLayout.setHorizontalGroup(
                toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(toolbarPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(79, Short.MAX_VALUE))
        );
        toolbarPanelLayout.setVerticalGroup(
                toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(toolbarPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(toolbarPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(previewBorderPanel, GroupLayout.PREFERRED_SIZE, 1108, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 145, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(previewBorderPanel, GroupLayout.DEFAULT_SIZE, 508, Short.MAX_VALUE)
        );

    }

    final void onSavePdf(ActionEvent evt) {

        // The test-version check returns before the wait cursor is set, so no reset is needed.
        if (TmTemplate.istTestVersion(controller)) {
            TmTemplate.showTestVersionFehlermeldung(controller);
            return;
        }

        // The cursor is reset at the end of the method after any of the three caught exception
        // types, but an unchecked exception would skip the reset.
        controller.setCursorWait();

        try {
            String suggestedFileName = getFileName();
            // The same settings key supplies the dialog's start directory and receives the
            // directory of the chosen file, so the next save starts where the last one ended.
            String key = "verz.save.pdf";
            String startVerz = controller.getData().getEinstellungen().getEinstellung(key);
            File file = TmFileDialog.dialogVerz(controller, JFileChooser.SAVE_DIALOG, JFileChooser.FILES_ONLY, startVerz, suggestedFileName, true, false, false);
            if (file != null) {
                //Verzeichnis merken
                String newVerz = file.getParent();
                // getParent is null for a bare file name; in that case the stored directory is
                // left unchanged.
                if (newVerz != null) {
                    controller.getData().getEinstellungen().setEinstellung(key, newVerz);
                }

                String output = file.toString();
                // Outside macOS the suffix is appended unless the name already ends in .pdf,
                // ignoring case. For example, "report" becomes "report.pdf" and "Brief.PDF" stays
                // as it is. Names of four characters or fewer always get the suffix.
                if (!Controller.isMacOs()) {
                    if (output.length() > 4) {
                        if (!output.substring(output.length() - 4).equalsIgnoreCase(".pdf")) {
                            output += ".pdf";
                        }
                    } else {
                        output += ".pdf";
                    }
                }
                // The PDF is rendered into a temporary directory first and then copied, so the
                // user's path is only written once rendering has succeeded.
                String input = createPdfFile();
                //Kopiere input nach output
                FileChannel srcChannel = new FileInputStream(new File(input)).getChannel();
                FileChannel dstChannel = new FileOutputStream(new File(output)).getChannel();
                // Copies the temporary file from position 0, for its full size, into the chosen
                // file.
                srcChannel.transferTo(0, srcChannel.size(), dstChannel);
                // Close the channels
                if (srcChannel != null) {
                    srcChannel.close();
                }
                if (dstChannel != null) {
                    dstChannel.close();
                }
            }
        } catch (IOException ex) {
            // File, rendering and URL errors are all shown to the user through the controller
            // rather than rethrown.
            controller.showFehler(ex);
        } catch (DocumentException ex) {
            controller.showFehler(ex);
        } catch (URISyntaxException ex) {
            controller.showFehler(ex);
        }

        controller.setCursorDefault();
    }

    void onComponentShown(ComponentEvent evt) {
        refreshPreview();
    }

    final void onRefreshClicked(ActionEvent evt) {
        refreshPreview();
    }

    /**
     * Methode aktualisiert die Voransicht.
     */
    public void refreshPreview() {
        // Ignored while the constructor has not finished.
        if (!formInitialised) {
            return;
        }
        // Loading comes first, so the viewer already holds the new document when it is attached.
        loadDocument();
        // The layout is switched to BorderLayout so the single viewer fills the content panel.
        // removeAll makes sure only one copy is ever attached.
        contentPanel.setLayout(new BorderLayout());
        contentPanel.removeAll();
        contentPanel.add(xhtmlPanel);
        TmXhtml.setStyle(xhtmlPanel);
        contentPanel.repaint();
        contentPanel.updateUI();
        // updateUI and paintAll force an immediate repaint instead of waiting for the next paint
        // cycle.
        contentPanel.paintAll(contentPanel.getGraphics());
    }

    /**
     * Methode lädt aktuelle Daten zu html Dokument
     */
    private void loadDocument() {

        try {
            //Vorlage laden
            String vorlageHtml = controller.getData().getDataVorlagen().getVorlageTxt("delivery");
            //Link auf Print-Css entfernen
            vorlageHtml = vorlageHtml.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");
            // Both the print-link removal and this replacement match the link tags character for
            // character. A template whose tags differ in any way keeps its original links.
            String screenCssLink = "<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>";
            //Screen-Css laden
            String screenCssData = "";
            // The screen stylesheet is taken from the stored template named delivery_screen and
            // inlined in place of the screen link.
            screenCssData = controller.getData().getDataVorlagen().getVorlageTxt("delivery_screen");
            screenCssData = "<style>" + screenCssData + "</style>";
            vorlageHtml = vorlageHtml.replace(screenCssLink, screenCssData);

            //Generiere Document
            String infoHtml = buildDocumentHtml(vorlageHtml);
            // The generated HTML has to parse as XML, which is why line breaks are written as
            // <br></br>.
            Document document = XhtmlParser.parse(infoHtml);
            // The document is set with no base URL.
            xhtmlPanel.setDocument(document, null);

        } catch (Exception ex) {
            // On any failure the error is logged and shown, and the viewer keeps the document it
            // had before.
            Logger.getLogger(PrintPreviewPanel.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, controller.s("es_ist_ein_fehler_aufgetreten.") + "\n" + ex.toString(), controller.s("fehler"), JOptionPane.ERROR_MESSAGE);

        }
    }

    /**
     * Methode erstellt ein PDF anhand des aktuellen Dokuments
     *
     * @return Datei
     * @throws IOException
     * @throws DocumentException
     * @throws URISyntaxException
     */
    public String createPdfFile() throws IOException, DocumentException, URISyntaxException {

        //----------HTML-Datei erstellen
        String tmpDir = DtoUtils.createTmpDir("Dokument");

        //Blanko Document holen
        String fileName = tmpDir + File.separator + "dokument.html";

        //Vorlage eintragen
        String vorlageHtml = controller.getData().getDataVorlagen().getVorlageTxt("delivery");

        //Link auf Print-Css entfernen
        vorlageHtml = vorlageHtml.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");

        //Print-Css laden - anderes Css für Print-Preview
        String printCssLink = "<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>";
        // The PDF uses its own stylesheet, delivery_file, instead of the screen one.
        String printCssData = controller.getData().getDataVorlagen().getVorlageTxt("delivery_file");
        // The font placeholder becomes a relative path. It is resolved against the HTML file's
        // URL, which is passed to the renderer as the base URL further down.
        printCssData = printCssData.replaceAll("#ARIALUNI#", "..//..//ARIALUNI.TTF");
        printCssData = "<style>" + printCssData + "</style>";
        vorlageHtml = vorlageHtml.replace(printCssLink, printCssData);

        //Generiere Dokument
        String infoHtml = buildDocumentHtml(vorlageHtml);

        //Bei Russisch alle h2's entfernen!
        if (TmTemplate.ARGS_LANG.equalsIgnoreCase("ru")) {
            // Only the exact tags <h2> and </h2> are removed; the heading text stays in place as
            // plain text.
            infoHtml = infoHtml.replace("<h2>", "");
            infoHtml = infoHtml.replace("</h2>", "");
        }

        //Schreibe den Inhalt des Infofenster in die Datei 'dokument.html'
        TmUtils.writeFile(fileName, infoHtml);

        //Verzeichnis 'vorlagen' anlegen
        String directory = tmpDir + File.separator + "vorlagen";
        // A failure to create the directory is reported, but PDF creation continues.
        try {
            File d = new File(directory);
            d.mkdirs();
        } catch (Exception e) {
            controller.showFehler(e);
        }
        // The file URL of dokument.html is the base for resolving relative references such as the
        // font path.
        String inputFile = new File(fileName).toURI().toURL().toString();
        // The output sits next to the HTML file with .pdf appended, for example dokument.html.pdf.
        String outputFile = fileName + ".pdf";

        OutputStream os = new FileOutputStream(outputFile);
        ITextRenderer renderer = new ITextRenderer();
        // The renderer parses the in-memory HTML again; the written file only provides the base
        // location.
        renderer.setDocument(XhtmlParser.parse(infoHtml), inputFile);
        // layout must run before createPDF, which then writes the pages to the open stream.
        renderer.layout();
        renderer.createPDF(os);
        os.close();

        // Returns the path of the temporary PDF; onSavePdf copies it to the user's chosen
        // location.
        return outputFile;
    }

    /**
     * Hole Dateinamen fürs PDF
     */
    private String getFileName() {
        // The same text serves as the suggested PDF file name and as the document heading.
        return bewerbungPanel.getBezeichnungText();
    }


    /**
     * Generiere Html auf Basis des Template-html aus den Daten im Infofenster
     *
     * @param template HTML-Datei aus Vorlage
     */
    private String buildDocumentHtml(String template) {
        // The body is built in a fixed order: a heading, then master data, job offer, employer,
        // placement site, contact person, application history and detailed description. Each
        // section is a localized subheading followed by a table of label and value pairs.
        StringBuilder sb = new StringBuilder();

        sb.append(HtmlFormatter.heading(getFileName()));

        //Stammdaten als Tabelle
        sb.append(HtmlFormatter.subheading(controller.s("stammdaten")));
        List<TmString> tmStringList = new ArrayList<>();
        tmStringList.add(new TmString(controller.s("createdt"), bewerbungPanel.getCreatedText()));
        tmStringList.add(new TmString(controller.s("geaendert"), bewerbungPanel.getUpdatedText()));
        tmStringList.add(new TmString(controller.s("nummer"), bewerbungPanel.getNummerText()));
        tmStringList.add(new TmString(controller.s("bezeichnung"), bewerbungPanel.getBezeichnungText()));
        tmStringList.add(new TmString(controller.s("status"), bewerbungPanel.getStatusValue()));
        tmStringList.add(new TmString(controller.s("prioritaet"), bewerbungPanel.getStarValue()));
        sb.append(HtmlFormatter.tableFromList(tmStringList));

        //Stellenangebot als Tabelle
        sb.append(HtmlFormatter.subheading(controller.s("stellenangebot")));
        List<TmString> tmStringList2 = new ArrayList<>();
        tmStringList2.add(new TmString(controller.s("initiativbewerbung"), bewerbungPanel.getInitiativText()));
        tmStringList2.add(new TmString(controller.s("bezeichnung"), bewerbungPanel.getGehaltText()));
        tmStringList2.add(new TmString(controller.s("frist"), bewerbungPanel.getFristValue()));
        tmStringList2.add(new TmString(controller.s("typ"), bewerbungPanel.getTypValue()));
        tmStringList2.add(new TmString(controller.s("einsatzort"), bewerbungPanel.getEinsatzortValue()));
        tmStringList2.add(new TmString(controller.s("gehalt"), bewerbungPanel.getGehaltAnzeige()));
        tmStringList2.add(new TmString(controller.s("internetseite"), bewerbungPanel.getInternetText()));
        // Escaping runs before the newline replacement so the inserted tags are not escaped. For
        // example, "a\nb" becomes "a<br></br>b", an empty element written as a pair so the XML
        // parser accepts it.
        tmStringList2.add(new TmString(controller.s("beschreibung"), HtmlFormatter.escape(bewerbungPanel.getBeschreibungText()).replace("\n", "<br></br>")));
        sb.append(HtmlFormatter.tableFromList(tmStringList2));

        //Arbeitgeber und Vermittlungsseite als Tabelle
        sb.append(HtmlFormatter.subheading(controller.s("arbeitgeber")));
        List<TmString> tmStringList3 = new ArrayList<>();
        tmStringList3.add(new TmString(controller.s("nummer"), bewerbungPanel.getArbeitgeberNummerText()));
        tmStringList3.add(new TmString(controller.s("bezeichnung"), bewerbungPanel.getArbeitgeberBezeichnungText()));
        tmStringList3.add(new TmString(controller.s("internetseite"), bewerbungPanel.getArbeitgeberWebText()));
        sb.append(HtmlFormatter.tableFromList(tmStringList3));

        sb.append(HtmlFormatter.subheading(controller.s("vermittlungsseite")));
        List<TmString> tmStringList4 = new ArrayList<>();
        tmStringList4.add(new TmString(controller.s("nummer"), bewerbungPanel.getVermittlungNummerText()));
        tmStringList4.add(new TmString(controller.s("bezeichnung"), bewerbungPanel.getVermittlungBezeichnungText()));
        tmStringList4.add(new TmString(controller.s("internetseite"), bewerbungPanel.getVermittlungWebText()));
        sb.append(HtmlFormatter.tableFromList(tmStringList4));

        //Ansprechpartner als Tabelle
        sb.append(HtmlFormatter.subheading(controller.s("ansprechpartner")));
        List<TmString> tmStringList5 = new ArrayList<>();
        tmStringList5.add(new TmString(controller.s("nummer"), bewerbungPanel.getAnsprechpartnerNummerText()));
        tmStringList5.add(new TmString(controller.s("anrede"), bewerbungPanel.getAnredeText()));
        tmStringList5.add(new TmString(controller.s("name1"), bewerbungPanel.getName1Text()));
        tmStringList5.add(new TmString(controller.s("name2"), bewerbungPanel.getName2Text()));
        tmStringList5.add(new TmString(controller.s("name3"), bewerbungPanel.getName3Text()));
        tmStringList5.add(new TmString(controller.s("firma"), bewerbungPanel.getFirmaText()));
        tmStringList5.add(new TmString(controller.s("e-mail"), bewerbungPanel.getEmailText()));
        sb.append(HtmlFormatter.tableFromList(tmStringList5));

        //Bewerbungsverlauf als Tabelle
        sb.append(HtmlFormatter.subheading(controller.s("bewerbungsverlauf")));
        // The application history is copied from the form's row table as it is currently shown.
        sb.append(HtmlFormatter.tableFromJTable(bewerbungPanel.getZeilenTabelle()));

        //Beschreibung als Tabelle
        sb.append(HtmlFormatter.subheading(controller.s("detaillierte_beschreibung")));
        List<TmString> tmStringList6 = new ArrayList<>();
        // The description panel's text is escaped and line-broken in the same way as the short
        // description.
        tmStringList6.add(new TmString(controller.s("beschreibung"), HtmlFormatter.escape(descriptionPanel.getDescriptionText()).replace("\n", "<br></br>")));
        sb.append(HtmlFormatter.tableFromList(tmStringList6));

        // String.replace substitutes every #doc# occurrence. A template without the marker comes
        // back without any data.
        return template.replace("#doc#", sb.toString());
    }

}
