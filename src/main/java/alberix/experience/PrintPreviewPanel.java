/*
 * Shows an XHTML rendering of a person profile and turns the same content into a PDF for saving or
 * printing. buildHtml assembles a body from profile getters and several data tables, drops entries
 * with empty values, and substitutes the body for #doc# in the delivery template. refreshView
 * parses the screen variant into htmlPanel. createPdf writes the file variant to a temporary
 * dokument.html and renders it to dokument.html.pdf with ITextRenderer; onSavePdfClicked copies
 * that file to a chosen path and printDocument prints it. Nothing is rendered until the
 * constructor has set initialized after assigning controller and profile.
 */
package alberix.experience;

import com.lowagie.text.DocumentException;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.print.PrinterException;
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
import tmtemplate.databox.DataboxZeile;
import tmtemplate.dto.DtoUtils;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.PrintPdf;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.vorlagen.TmXhtml;

@SuppressWarnings("serial")
public class PrintPreviewPanel extends JPanel {
    /**
     * Static, so all instances share one value; each constructor call overwrites it through
     * updateTexts.
     */
    public static String title;
    private Controller controller;
    /**
     * Created once and reused: refreshView only gives it a new document and puts it back into
     * viewportPanel.
     */
    private XHTMLPanel htmlPanel = new XHTMLPanel();
    /**
     * Set as the constructor's last step. refreshView returns early while it is false, because
     * controller and profile are still null before that point.
     */
    private boolean initialized = false;
    private PersonProfilePanel profile;
    private JButton refreshButton;
    private JButton pdfButton;
    private JButton printButton;
    private JPanel previewPanel;
    private JPanel viewportPanel;
    private JPanel toolbarPanel;
    private JScrollPane scrollPane;


    public PrintPreviewPanel(Controller controller, PersonProfilePanel profile) {
        // The components must exist before the scroll bar and tooltips below are configured.
        // controller is assigned only after this call, which is why refreshView checks
        // initialized.
        initComponents();
        this.controller = controller;
        this.profile = profile;
        // Each scroll unit (an arrow click, and the basis of wheel scrolling) moves 24 pixels.
        this.scrollPane.getVerticalScrollBar().setUnitIncrement(24);
        updateTexts();

        initialized = true;
    }

    /**
     * Overwrites the fixed tooltips set in initComponents with values from controller.s, and fills
     * the shared static title.
     */
    private void updateTexts() {
        title = controller.s("druckansicht");
        this.printButton.setToolTipText(controller.s("drucken"));
        this.pdfButton.setToolTipText(controller.s("speichern_in_pdf-format"));
        this.refreshButton.setToolTipText(controller.s("aktualisieren"));
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        previewPanel = new JPanel();
        scrollPane = new JScrollPane();
        viewportPanel = new JPanel();
        toolbarPanel = new JPanel();
        printButton = new JButton();
        pdfButton = new JButton();
        refreshButton = new JButton();

        addComponentListener(new ErfahrungVisibilityListener(this));

        previewPanel.setBorder(BorderFactory.createEtchedBorder());
        previewPanel.setPreferredSize(new Dimension(1100, 890));

        // Horizontal scrolling is off and the vertical bar is always shown, so the viewport width
        // does not change when the content grows taller than the view.
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // This fixed-size empty layout only holds the space until refreshView gives viewportPanel
        // a BorderLayout containing htmlPanel.
        GroupLayout viewportLayout = new GroupLayout(viewportPanel);
        viewportPanel.setLayout(viewportLayout);
        viewportLayout.setHorizontalGroup(
                viewportLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 1085, Short.MAX_VALUE)
        );
        viewportLayout.setVerticalGroup(
                viewportLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 883, Short.MAX_VALUE)
        );

        scrollPane.setViewportView(viewportPanel);

        GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(
                previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1104, Short.MAX_VALUE)
        );
        previewPanelLayout.setVerticalGroup(
                previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 504, Short.MAX_VALUE)
        );

        // Icons load from the classpath root; the tooltip set here is replaced by updateTexts once
        // construction finishes.
        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new PrintClickedListener(this));

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new SavePdfClickedListener(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.addActionListener(new ErfahrungRefreshListener(this));

        GroupLayout toolbarPanelLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        toolbarPanelLayout.setHorizontalGroup(
                toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(toolbarPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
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
                                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // toolbarPanel sits to the left of previewPanel, whose preferred width is fixed at 1108
        // pixels; the trailing gap absorbs any extra width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(toolbarPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, 1108, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 145, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, 508, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The wait cursor is reset after printDocument returns. That covers its early return for the
     * test version and the checked exceptions it catches and reports itself.
     */
    void onPrintClicked(ActionEvent evt) {//GEN-FIRST:event_onPrintClicked
        controller.setCursorWait();
        printDocument();
        controller.setCursorDefault();
    }//GEN-LAST:event_onPrintClicked


    final void onSavePdfClicked(ActionEvent evt) {//GEN-FIRST:event_onSavePdfClicked
        // The test-version check runs before the wait cursor is set, so returning here leaves the
        // cursor unchanged.
        if (TmTemplate.istTestVersion(controller)) {
            TmTemplate.showTestVersionFehlermeldung(controller);
            return;
        }
        controller.setCursorWait();
        try {
            // getProfileTitle supplies the suggested file name. The start directory comes from the
            // setting verz.save.pdf, which is written back below once a file is chosen.
            String sDefaultDateiname = getProfileTitle();
            String sLetzerVerzeichnis = controller.getData().getEinstellungen().getEinstellung("verz.save.pdf");
            File file = TmFileDialog.dialogVerz(controller, JFileChooser.SAVE_DIALOG, JFileChooser.FILES_ONLY, sLetzerVerzeichnis, sDefaultDateiname, true, false, false);
            // A null file means the dialog gave no selection, and nothing is rendered or written.
            if (file != null) {
                String sVerz = file.getParent();
                // getParent is null for a path without a directory part; the stored directory is
                // then kept.
                if (sVerz != null) {
                    controller.getData().getEinstellungen().setEinstellung("verz.save.pdf", sVerz);
                }
                String filename = file.toString();
                if (!Controller.isMacOs()) {
                    // Endung .pdf anhaengen, falls sie fehlt (nicht unter macOS)
                    if (filename.length() > 4) {
                        // file.toString() is the whole path. For example, /tmp/cv ends in p/cv and
                        // becomes /tmp/cv.pdf, while /tmp/cv.PDF matches case-insensitively and
                        // stays as it is. Only paths of four characters or fewer take the else
                        // branch, which appends .pdf without checking.
                        if (!filename.substring(filename.length() - 4).equalsIgnoreCase(".pdf")) {
                            filename += ".pdf";
                        }
                    } else {
                        filename += ".pdf";
                    }
                }

                // The PDF is always rendered to a temporary file first, then copied byte for byte
                // to the chosen path with transferTo between the two channels. Opening the target
                // with FileOutputStream truncates any existing file there.
                String tmpDateiname = createPdf();
                FileChannel src = new FileInputStream(new File(tmpDateiname)).getChannel();
                FileChannel dest = new FileOutputStream(new File(filename)).getChannel();
                src.transferTo(0, src.size(), dest);
                if (src != null)
                    src.close();
                if (dest != null)
                    dest.close();
            }
        } catch (IOException e) {
            controller.showFehler(e);
        } catch (DocumentException e) {
            controller.showFehler(e);
        } catch (URISyntaxException e) {
            controller.showFehler(e);
        }
        // This line runs after success, cancellation or any of the caught checked exceptions, so
        // the wait cursor is reset in each of those cases.
        controller.setCursorDefault();
    }//GEN-LAST:event_onSavePdfClicked

    /**
     * A resize re-parses and re-renders the whole document from current data, the same as the
     * refresh button.
     */
    void onResized(ComponentEvent evt) {//GEN-FIRST:event_onResized
        refreshView();
    }//GEN-LAST:event_onResized

    final void onRefreshClicked(ActionEvent evt) {//GEN-FIRST:event_onRefreshClicked
        refreshView();
    }//GEN-LAST:event_onRefreshClicked

    /**
     * Loads a new document into htmlPanel, then replaces viewportPanel's content with htmlPanel
     * under a BorderLayout, so htmlPanel fills viewportPanel. It then applies TmXhtml's style and
     * forces an immediate repaint. If loading fails, htmlPanel is still shown with whatever
     * document it held before.
     */
    public void refreshView() {
        if (!initialized) {
            return;
        }
        loadHtmlDocument();

        viewportPanel.setLayout(new BorderLayout());
        viewportPanel.removeAll();
        viewportPanel.add(htmlPanel);
        TmXhtml.setStyle(htmlPanel);
        viewportPanel.repaint();
        viewportPanel.updateUI();
        viewportPanel.paintAll(viewportPanel.getGraphics());
    }

    /**
     * This builds the screen variant of the template. The print stylesheet link is dropped, and
     * the screen stylesheet link becomes an inline style block holding the delivery_screen
     * template, so the parsed document carries its own CSS. buildHtml then fills #doc#.
     */
    private void loadHtmlDocument() {
        try {
            Document doc = XhtmlParser.parse(buildHtml(controller.getData().getDataVorlagen().getVorlageTxt("delivery")
                    .replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "")
                    .replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>",
                            "<style>" + controller.getData().getDataVorlagen().getVorlageTxt("delivery_screen") + "</style>")
            ));
            htmlPanel.setDocument(doc, null);
        } catch (Exception ex) {
            Logger.getLogger(PrintPreviewPanel.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this,
                    controller.s("es_ist_ein_fehler_aufgetreten.") + "\n" + ex.toString(),
                    controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Renders a fresh PDF and passes its path to PrintPdf.print, with controller.s("auto") as the
     * printer argument. Each checked failure is logged at SEVERE and reported through showFehler
     * as text, so none of them reaches the caller.
     */
    public void printDocument() {
        if (TmTemplate.istTestVersion(controller)) {
            TmTemplate.showTestVersionFehlermeldung(controller);
            return;
        }
        try {
            printFile(createPdf(), controller.s("auto"));
        } catch (IOException ex) {
            Logger.getLogger(PrintPreviewPanel.class.getName()).log(Level.SEVERE, null, ex);
            controller.showFehler(ex.toString());
        } catch (DocumentException ex) {
            Logger.getLogger(PrintPreviewPanel.class.getName()).log(Level.SEVERE, null, ex);
            controller.showFehler(ex.toString());
        } catch (PrinterException ex) {
            Logger.getLogger(PrintPreviewPanel.class.getName()).log(Level.SEVERE, null, ex);
            controller.showFehler(ex.toString());
        } catch (URISyntaxException ex) {
            Logger.getLogger(PrintPreviewPanel.class.getName()).log(Level.SEVERE, null, ex);
            controller.showFehler(ex.toString());
        }
    }

    private void printFile(String filename, String sDrucker) throws IOException, PrinterException {
        PrintPdf.print(filename, sDrucker);
    }

    /**
     * Each call creates a new temporary directory through DtoUtils.createTmpDir and returns the
     * path of dokument.html.pdf inside it. The print stylesheet link is removed here, just as in
     * the screen preview.
     */
    public String createPdf() throws IOException, DocumentException, URISyntaxException {
        // erst html-Datei erzeugen
        String sTmpVerz = DtoUtils.createTmpDir("Dokument");
        String sHtmlDateiname = sTmpVerz + File.separator + "dokument.html";
        String html = controller.getData().getDataVorlagen().getVorlageTxt("delivery")
                .replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");
        // replaceAll reads #ARIALUNI# as a regular expression, which here matches only that
        // literal text. The replacement font path is relative, so it resolves against the
        // directory of dokument.html, because the renderer loads that file by its file URL.
        String sFileTpl = controller.getData().getDataVorlagen().getVorlageTxt("delivery_file")
                .replaceAll("#ARIALUNI#", "..//..//ARIALUNI.TTF");
        html = buildHtml(
                html.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>", "<style>" + sFileTpl + "</style>"));
        // When ARGS_LANG is ru (any case), the h2 tags are removed but their text is kept. This
        // happens only in the PDF; the screen preview keeps its headings.
        if (TmTemplate.ARGS_LANG.equalsIgnoreCase("ru")) {
            html = html.replace("<h2>", "");
            html = html.replace("</h2>", "");
        }

        // The HTML has to be on disk before rendering, because the renderer reads it back by URL
        // below.
        TmUtils.writeFile(sHtmlDateiname, html);

        String sVerzVorlage = sTmpVerz + File.separator + "vorlagen";

        File vorlagenverzeichnis;
        try {
            vorlagenverzeichnis = new File(sVerzVorlage);
            vorlagenverzeichnis.mkdirs();
        } catch (Exception e) {
            controller.showFehler(e);
        }

        // toURI gives a file: URL, which provides the base for the relative font path.
        String url = new File(sHtmlDateiname).toURI().toURL().toString();
        String outputFile = sHtmlDateiname + ".pdf";
        OutputStream os = new FileOutputStream(outputFile);
        // setDocument, layout and createPDF must run in this order. The stream is closed only
        // after createPDF has written the whole document.
        ITextRenderer renderer = new ITextRenderer();
        renderer.setDocument(url);

        renderer.layout();
        renderer.createPDF(os);
        os.close();
        return outputFile;
    }

    private String getProfileTitle() {
        return controller.s("profil");
    }

    /**
     * Sections follow a fixed order. Personal data comes first: the profile fields, then each row
     * of table 3788 with column 0 as label and column 1 as value, then the photo. Contact data
     * follows, then education tables 3781 to 3784, experience tables 3785 to 3787 and skill tables
     * 3789 to 3791. The personal and contact headings are always written, even when every entry is
     * empty; the table-driven sections disappear when their table has no rows. Every occurrence of
     * #doc# in html is replaced.
     */
    private String buildHtml(String html) {
        StringBuilder htmlText = new StringBuilder();
        htmlText.append(HtmlFormatter.heading(controller.s("profil")));

        htmlText.append(HtmlFormatter.subheading(controller.s("persoenliche_daten")));
        List<TmString> ts = new ArrayList();
        addEntry(ts, controller.s("anrede"), profile.getSalutation());
        addEntry(ts, controller.s("name1"), profile.getName1());
        addEntry(ts, controller.s("name2"), profile.getName2());
        addEntry(ts, controller.s("name3"), profile.getName3());
        addEntry(ts, controller.s("geburtsdatum"), profile.getBirthDate());
        addEntry(ts, controller.s("staatsangehoerigkeit"), profile.getNationality());
        addEntry(ts, controller.s("adresse"), profile.getAddress());

        for (DataboxZeile zeile : controller.getData().getTabelle(3788, 0).getZeilen()) {
            addEntry(ts, zeile.get(0), zeile.get(1));
        }

        addPhoto(ts, profile.getPhotoName());
        htmlText.append(HtmlFormatter.tableFromList(ts));

        htmlText.append(HtmlFormatter.subheading(controller.s("kontaktdaten")));
        ts = new ArrayList();
        addEntry(ts, controller.s("e-mail"), profile.getEmail());
        addEntry(ts, controller.s("internetseite"), profile.getHomepage());
        addEntry(ts, controller.s("handy"), profile.getMobile());
        addEntry(ts, controller.s("telefon"), profile.getPhone());
        addEntry(ts, controller.s("fax"), profile.getFax());
        htmlText.append(HtmlFormatter.tableFromList(ts));

        htmlText.append(buildEducationSection(controller.s("schulbildung"), 3781));
        htmlText.append(buildEducationSection(controller.s("berufsausbildung"), 3782));
        htmlText.append(buildEducationSection(controller.s("hochschulbildung"), 3783));
        htmlText.append(buildEducationSection(controller.s("fortbildung"), 3784));
        htmlText.append(buildExperienceSection(controller.s("berufserfahrung"), 3785));
        htmlText.append(buildExperienceSection(controller.s("praktische_erfahrung"), 3786));
        htmlText.append(buildExperienceSection(controller.s("sonstige_erfahrung"), 3787));
        htmlText.append(buildSkillSection(controller.s("kernkompetenz"), 3789));
        htmlText.append(buildSkillSection(controller.s("sprachkenntnisse"), 3790));
        htmlText.append(buildSkillSection(controller.s("weitere_merkmale"), 3791));
        return html.replace("#doc#", htmlText.toString());
    }

    /**
     * Builds one HTML table per row of table id under a single subheading. It returns an empty
     * string for a table without rows, so no heading is emitted.
     */
    private String buildEducationSection(String title, int id) {
        if (controller.getData().getTabelle(id, 0).getZeilen().isEmpty())
            return "";
        StringBuilder section = new StringBuilder();
        section.append(HtmlFormatter.subheading(title));
        int i = 0;
        for (DataboxZeile zeile : controller.getData().getTabelle(id, 0).getZeilen()) {
            i++;
            // clearFloat goes between consecutive entry tables and never before the first, so
            // three rows give two separators.
            if (i > 1)
                section.append(HtmlFormatter.clearFloat());
            List<TmString> ts = new ArrayList();
            // Column 6 equal to exactly "J" (case-sensitive) makes the period end with
            // controller.s("noch_andauernd") instead of columns 5 and 4. For example, columns
            // 2=x2, 1=x1, 5=x5, 4=x4 with column 6 "N" give "x2 x1 - x5 x4".
            boolean nocheNicht = zeile.get(6).equals("J");
            if (nocheNicht) {
                addEntry(ts, controller.s("zeitraum"),
                        zeile.get(2) + " " + zeile.get(1) + " - " +
                                controller.s("noch_andauernd"));
            } else {
                addEntry(ts, controller.s("zeitraum"),
                        zeile.get(2) + " " + zeile.get(1) + " - " +
                                zeile.get(5) + " " + zeile.get(4));
            }
            // Columns 7 to 12 each become one labelled entry; addEntry drops any whose value is
            // empty.
            addEntry(ts, controller.s("bezeichnung"), zeile.get(7));
            addEntry(ts, controller.s("beschreibung"), zeile.get(8));
            addEntry(ts, controller.s("ort"), zeile.get(9));
            addEntry(ts, controller.s("land"), zeile.get(10));
            addEntry(ts, controller.s("schwerpunkt"), zeile.get(11));
            addEntry(ts, controller.s("abschlussnote"), zeile.get(12));
            section.append(HtmlFormatter.tableFromList(ts));
        }
        return section.toString();
    }

    /**
     * Uses the same structure, empty-table rule and period logic as buildEducationSection; only
     * the labels given to columns 7 to 12 differ.
     */
    private String buildExperienceSection(String title, int id) {
        if (controller.getData().getTabelle(id, 0).getZeilen().isEmpty())
            return "";
        StringBuilder section = new StringBuilder();
        section.append(HtmlFormatter.subheading(title));
        int i = 0;
        for (DataboxZeile zeile : controller.getData().getTabelle(id, 0).getZeilen()) {
            i++;
            if (i > 1)
                section.append(HtmlFormatter.clearFloat());
            List<TmString> ts = new ArrayList();
            boolean nocheNicht = zeile.get(6).equals("J");
            if (nocheNicht) {
                addEntry(ts, controller.s("zeitraum"),
                        zeile.get(2) + " " + zeile.get(1) + " - " +
                                controller.s("noch_andauernd"));
            } else {
                addEntry(ts, controller.s("zeitraum"),
                        zeile.get(2) + " " + zeile.get(1) + " - " +
                                zeile.get(5) + " " + zeile.get(4));
            }
            addEntry(ts, controller.s("unternehmen"), zeile.get(7));
            addEntry(ts, controller.s("branche"), zeile.get(8));
            addEntry(ts, controller.s("funktionsbezeichnung"), zeile.get(9));
            addEntry(ts, controller.s("taetigkeitsbeschreibung"), zeile.get(10));
            addEntry(ts, controller.s("ort"), zeile.get(11));
            addEntry(ts, controller.s("land"), zeile.get(12));
            section.append(HtmlFormatter.tableFromList(ts));
        }
        return section.toString();
    }

    /**
     * Unlike the education and experience sections, all rows go into one single table, each row
     * giving a column 0 label and a column 1 value.
     */
    private String buildSkillSection(String title, int id) {
        if (controller.getData().getTabelle(id, 0).getZeilen().isEmpty())
            return "";
        StringBuilder section = new StringBuilder();
        section.append(HtmlFormatter.subheading(title));
        List<TmString> ts = new ArrayList();
        for (DataboxZeile zeile : controller.getData().getTabelle(id, 0).getZeilen()) {
            addEntry(ts, zeile.get(0), zeile.get(1));
        }
        section.append(HtmlFormatter.tableFromList(ts));
        return section.toString();
    }

    /**
     * Both label and value are HTML-escaped before they are stored. A pair with an empty value is
     * skipped, so a blank field produces no table row; the label is not checked.
     */
    private void addEntry(List<TmString> ts, String name, String wert) {
        if (!wert.isEmpty()) {
            ts.add(new TmString(HtmlFormatter.escape(name), HtmlFormatter.escape(wert)));
        }
    }

    /**
     * The image tag is added directly instead of through addEntry, because its value is markup
     * that escaping would turn into visible text; its label is added unescaped as well. An empty
     * photo name adds nothing.
     */
    private void addPhoto(List<TmString> ts, String photoName) {
        if (photoName.isEmpty()) {
            return;
        }
        String photoFile = controller.getImageVerz() + File.separator + photoName;
        String filepath = "file:///" + photoFile.replace("\\", "//").replace(" ", "%20");
        String img = "<img src=\"" + filepath + "\"></img>";
        ts.add(new TmString(controller.s("foto"), img));
    }
}
