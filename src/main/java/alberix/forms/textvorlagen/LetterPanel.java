/*
 * Builds a Swing panel for composing a letter from a stored text template. The user picks a
 * template, fills in the #name# placeholders it contains and chooses a salutation, then gets an
 * editable plain-text preview and a rendered print view. That result can be printed, saved as PDF
 * or copied to the clipboard. Text moves through the widgets in one direction: the template row's
 * text goes into txtTemplate, refreshParameters turns each distinct placeholder into a table row,
 * applyParameters substitutes the salutation and table values into txtPreview, and
 * loadPreviewDocument wraps txtPreview into the "delivery" XHTML template and shows it in the
 * shared XHTMLPanel. Widget changes come back through feldeGeaendert with field ids 1 to 4, which
 * restart that chain at the matching step. Printing and PDF export both write a fresh HTML file to
 * a temporary directory and render it with ITextRenderer, reading txtPreview at the moment of the
 * call.
 */
package alberix.forms.textvorlagen;

import com.lowagie.text.DocumentException;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.simple.XHTMLPanel;

import alberix.ui.HtmlFormatter;
import alberix.ui.XhtmlParser;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.dto.DtoUtils;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.PrintPdf;
import tmtemplate.tmUtils.TmComboItem;
import tmtemplate.tmUtils.TmCombobox;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.vorlagen.TmXhtml;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/**
 * Implements TmListenersInterface, so the listeners registered in initListeners report changes
 * through feldeGeaendert(int) and can query isFormInitialisiert().
 */
public class LetterPanel extends javax.swing.JPanel implements TmListenersInterface {

    /**
     * Static, so every LetterPanel shares one value; each constructor run overwrites it in
     * initTexts with the localized "generierung" text.
     */
    public static String generierungText;

    /**
     * Source of localized strings (s), data tables, settings, the cursor and error dialogs; it is
     * assigned after initComponents, so nothing inside initComponents may use it.
     */
    private Controller controller;

    /**
     * One renderer instance reused for the whole panel life: loadPreviewDocument only swaps its
     * document, while refreshPreview is what places it into panelPrintContent.
     */
    private XHTMLPanel xhtmlPanel = new XHTMLPanel();

    /**
     * Stays false during construction and becomes true as the constructor's last step;
     * refreshPreview returns immediately while it is false, and isFormInitialisiert exposes it.
     */
    boolean initialised = false;
    private javax.swing.JButton btnRefresh;
    private javax.swing.JButton btnSavePdf;
    private javax.swing.JButton btnCopy;
    private javax.swing.JButton btnTemplateBrowse;
    private javax.swing.JButton btnAnredeBrowse;
    private javax.swing.JButton btnPrint;
    javax.swing.JComboBox cbTemplate;
    javax.swing.JComboBox cbAnrede;
    private javax.swing.JButton btnRefreshParams;
    private javax.swing.JLabel lblName;
    private javax.swing.JPanel panelRoot;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelPreviewHolder;
    private javax.swing.JPanel panelPrintHolder;
    private javax.swing.JPanel panelTemplate;
    private javax.swing.JPanel panelAnrede;
    private javax.swing.JPanel panelParams;
    private javax.swing.JPanel panelPreview;
    private javax.swing.JPanel panelPrintView;
    private javax.swing.JPanel panelRightWrap;
    private javax.swing.JPanel panelPrintScroll;
    private javax.swing.JPanel panelPrintContent;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelLeftInner;
    private javax.swing.JPanel panelAnredeParams;
    private javax.swing.JPanel panelTemplateHolder;  
    private javax.swing.JScrollPane scrollParams;
    private javax.swing.JScrollPane scrollPrintView;
    private javax.swing.JScrollPane scrollTemplate;
    private javax.swing.JScrollPane scrollPreview;
    private javax.swing.JTable tblParams;
    private javax.swing.JTextArea txtTemplate;
    private javax.swing.JTextArea txtPreview;
    private javax.swing.JTextField txtAnrede;
    

    /**
     * The order of the steps matters: the widgets must exist before initTexts fills them, the
     * controller must be set before initTexts asks it for strings and data, and listeners are
     * attached only after the combos have been filled.
     */
    public LetterPanel(Controller controller) {
        initComponents();
        this.controller = controller;
        
        // Makes each mouse-wheel or arrow step in the print view scroll 24 pixels instead of the
        // default few pixels.
        scrollPrintView.getVerticalScrollBar().setUnitIncrement(24);

        // Replaces every designer placeholder text, title and combo item set up in initComponents.
        initTexts();
        initListeners();

        // Loads the default template chosen in initTexts into txtTemplate and builds its parameter
        // table; this also removes the sample rows created in initComponents.
        onTemplateSelected();
        
        // Set last so that refreshPreview, triggered for example by the component-shown listener,
        // does nothing until the panel is fully built.
        initialised = true;
    }

    /**
     * Sets localized titles, headers and tooltips and fills the template and salutation combos
     * from the controller's data tables.
     */
    private void initTexts() {
        // Written into the static field, so the value is visible to all instances and to other
        // classes.
        generierungText = controller.s("generierung");
        ((javax.swing.border.TitledBorder) panelTemplate.getBorder()).setTitle(controller.s("vorlage_auswaehlen") + "...");
        ((javax.swing.border.TitledBorder) panelAnrede.getBorder()).setTitle(controller.s("anrede"));
        lblName.setText(controller.s("name1") + ":");

        ((javax.swing.border.TitledBorder) panelParams.getBorder()).setTitle(controller.s("parameter_pl"));
        tblParams.getColumnModel().getColumn(0).setHeaderValue(controller.s("parameter"));
        tblParams.getColumnModel().getColumn(1).setHeaderValue(controller.s("wert"));

        ((javax.swing.border.TitledBorder) panelPreview.getBorder()).setTitle(controller.s("vorschau"));

        ((javax.swing.border.TitledBorder) panelPrintView.getBorder()).setTitle(controller.s("druckansicht"));

        btnPrint.setToolTipText(controller.s("drucken"));
        btnSavePdf.setToolTipText(controller.s("speichern_in_pdf-format"));
        btnRefresh.setToolTipText(controller.s("aktualisieren"));
        btnCopy.setText(controller.s("kopieren_in_buffer"));

        // Stays -1 when no template row is marked as default; in that case setObjToCombo receives
        // -1.
        int versIdDefault = -1;
        cbTemplate.removeAllItems();
        // The first item carries no row object; getSelectedDataboxRow and onTemplateSelected treat
        // that as "no template selected".
        cbTemplate.addItem(new TmComboItem(null, "")); // Leerzeile
        // Each row of data table 3793 is one template: column 5 is shown in the combo, column 6
        // marks the default with "J", and column 8 (read in onTemplateSelected) holds the template
        // text.
        List<DataboxZeile> zeilen = controller.getData().getTabelle(3793, 1).getZeilen();
        for (DataboxZeile z : zeilen) {
            cbTemplate.addItem(new TmComboItem(z, z.get(5)));
            // If several rows carry "J", the last one in list order becomes the default because
            // each match overwrites versIdDefault.
            if (z.get(6).equals("J")) {
                versIdDefault = z.getId();
            }
        }
        // Selects the combo item whose row has this id, which is the default template marked
        // above.
        TmCombobox.setObjToCombo(cbTemplate, versIdDefault);

        cbAnrede.removeAllItems();
        // Salutation values come from data table 3796; onAnredeConfigClick edits that same table.
        Databox_Combobox.fillComboAusDatabox(controller, cbAnrede, 3796, 0, 2);

        txtTemplate.setText("");
        txtPreview.setText("");
        txtAnrede.setText("");

        // Kontextmenu
        TmTextEdit.addKontextmenu(controller, txtAnrede);
        TmTextEdit.addKontextmenu(controller, txtTemplate);
        TmTextEdit.addKontextmenu(controller, txtPreview);
    }

    /**
     * Field ids drive feldeGeaendert: 1 reloads the template, 2 re-reads the placeholders, 3
     * refills the preview text and 4 re-renders the XHTML view. The salutation combo and the name
     * field share id 3 because both feed the same salutation string.
     */
    private void initListeners() {
        TmListeners.initListener(this, cbTemplate, 1);
        TmListeners.initListener(this, txtTemplate, 2);
        TmListeners.initListener(this, cbAnrede, 3);
        TmListeners.initListener(this, txtAnrede, 3);
        // Table edits are not routed through a field id; the table model gets its own
        // TableChangeListener bound to this panel.
        tblParams.getModel().addTableModelListener(new TableChangeListener(this));
        TmListeners.initListener(this, txtPreview, 4);
    }

    	/**
    	 * Creates and lays out all widgets with placeholder texts and items, which initTexts and
    	 * the constructor later replace. The root is a 1x2 grid: on the left the template editor
    	 * beside the salutation and parameter table, on the right the preview text above the print
    	 * view.
    	 */
    	private void initComponents() {

		panelRoot = new javax.swing.JPanel();
		panelLeft = new javax.swing.JPanel();
		panelLeftInner = new javax.swing.JPanel();
		panelTemplateHolder = new javax.swing.JPanel();
		panelTemplate = new javax.swing.JPanel();
		cbTemplate = new javax.swing.JComboBox<>();
		btnTemplateBrowse = new javax.swing.JButton();
		scrollTemplate = new javax.swing.JScrollPane();
		txtTemplate = new javax.swing.JTextArea();
		panelAnredeParams = new javax.swing.JPanel();
		panelAnrede = new javax.swing.JPanel();
		cbAnrede = new javax.swing.JComboBox<>();
		btnAnredeBrowse = new javax.swing.JButton();
		lblName = new javax.swing.JLabel();
		txtAnrede = new javax.swing.JTextField();
		panelParams = new javax.swing.JPanel();
		scrollParams = new javax.swing.JScrollPane();
		tblParams = new javax.swing.JTable();
		btnRefreshParams = new javax.swing.JButton();
		panelRightWrap = new javax.swing.JPanel();
		panelRight = new javax.swing.JPanel();
		panelPreviewHolder = new javax.swing.JPanel();
		panelPreview = new javax.swing.JPanel();
		scrollPreview = new javax.swing.JScrollPane();
		txtPreview = new javax.swing.JTextArea();
		panelPrintHolder = new javax.swing.JPanel();
		panelPrintView = new javax.swing.JPanel();
		panelButtons = new javax.swing.JPanel();
		btnPrint = new javax.swing.JButton();
		btnSavePdf = new javax.swing.JButton();
		btnRefresh = new javax.swing.JButton();
		btnCopy = new javax.swing.JButton();
		panelPrintScroll = new javax.swing.JPanel();
		scrollPrintView = new javax.swing.JScrollPane();
		panelPrintContent = new javax.swing.JPanel();

		// Reacts to component events such as the panel becoming visible; onShow then renders the
		// print view.
		addComponentListener(new ShownListener(this));

		// GridLayout gives the left and right halves equal width whatever their preferred sizes
		// are.
		panelRoot.setLayout(new java.awt.GridLayout(1, 2));

		panelLeftInner.setLayout(new java.awt.GridLayout(1, 2));

		panelTemplate.setBorder(javax.swing.BorderFactory.createTitledBorder("Vorlage ausw\u00e4hlen..."));

		// Sample items only; initTexts removes them before real templates are added.
		cbTemplate.setModel(
				new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		btnTemplateBrowse.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png")));
		btnTemplateBrowse.addActionListener(new DialogActionListener(this));

		txtTemplate.setColumns(20);
		txtTemplate.setLineWrap(true);
		txtTemplate.setRows(5);
		// Sample text, overwritten with an empty string in initTexts and later with the selected
		// template in onTemplateSelected.
		txtTemplate.setText("Sehr geehrte Anschreiben,\n\nbla-bla, blablabla. als X");
		txtTemplate.setWrapStyleWord(true);
		scrollTemplate.setViewportView(txtTemplate);

		javax.swing.GroupLayout panelTemplateLayout = new javax.swing.GroupLayout(panelTemplate);
		panelTemplate.setLayout(panelTemplateLayout);
		panelTemplateLayout.setHorizontalGroup(panelTemplateLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(panelTemplateLayout.createSequentialGroup()
		        .addContainerGap()
		        .addGroup(panelTemplateLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addComponent(scrollTemplate, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		            .addGroup(panelTemplateLayout.createSequentialGroup()
		                .addComponent(cbTemplate, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		                .addComponent(btnTemplateBrowse, javax.swing.GroupLayout.PREFERRED_SIZE, 28,
		                    javax.swing.GroupLayout.PREFERRED_SIZE)))
		        .addContainerGap()));
		panelTemplateLayout.setVerticalGroup(panelTemplateLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(panelTemplateLayout.createSequentialGroup()
		        .addContainerGap()
		        .addGroup(
		            panelTemplateLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
		                .addComponent(btnTemplateBrowse).addComponent(cbTemplate, javax.swing.GroupLayout.PREFERRED_SIZE,
		                    javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		        .addComponent(scrollTemplate, javax.swing.GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE)
		        .addContainerGap()));

		javax.swing.GroupLayout panelTemplateHolderLayout = new javax.swing.GroupLayout(panelTemplateHolder);
		panelTemplateHolder.setLayout(panelTemplateHolderLayout);
		panelTemplateHolderLayout.setHorizontalGroup(panelTemplateHolderLayout
		    .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
		        panelTemplateHolderLayout.createSequentialGroup().addContainerGap()
		            .addComponent(panelTemplate, javax.swing.GroupLayout.DEFAULT_SIZE,
		                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		panelTemplateHolderLayout.setVerticalGroup(panelTemplateHolderLayout
		    .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
		        panelTemplateHolderLayout.createSequentialGroup().addContainerGap()
		            .addComponent(panelTemplate, javax.swing.GroupLayout.DEFAULT_SIZE,
		                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addContainerGap()));

		panelLeftInner.add(panelTemplateHolder);

		panelAnrede.setBorder(javax.swing.BorderFactory.createTitledBorder("Anrede..."));

		cbAnrede.setModel(
				new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		btnAnredeBrowse.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png")));
		btnAnredeBrowse.addActionListener(new ParentEventListener(this));

		lblName.setText("Name:");

		txtAnrede.setText("jTextField1");

		javax.swing.GroupLayout panelAnredeLayout = new javax.swing.GroupLayout(panelAnrede);
		panelAnrede.setLayout(panelAnredeLayout);
		panelAnredeLayout.setHorizontalGroup(panelAnredeLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(panelAnredeLayout.createSequentialGroup()
		        .addContainerGap()
		        .addGroup(panelAnredeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addGroup(panelAnredeLayout.createSequentialGroup()
		                .addComponent(cbAnrede, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		                .addComponent(btnAnredeBrowse, javax.swing.GroupLayout.PREFERRED_SIZE, 28,
		                    javax.swing.GroupLayout.PREFERRED_SIZE))
		            .addGroup(panelAnredeLayout.createSequentialGroup().addComponent(lblName)
		                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		                .addComponent(txtAnrede, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)))
		        .addContainerGap()));
		panelAnredeLayout.setVerticalGroup(panelAnredeLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(panelAnredeLayout.createSequentialGroup()
		        .addContainerGap()
		        .addGroup(panelAnredeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
		            .addComponent(btnAnredeBrowse).addComponent(cbAnrede, javax.swing.GroupLayout.PREFERRED_SIZE,
		                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		        .addGroup(panelAnredeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
		            .addComponent(lblName)
		            .addComponent(txtAnrede, javax.swing.GroupLayout.PREFERRED_SIZE,
		                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		panelParams.setBorder(javax.swing.BorderFactory.createTitledBorder("Parameter"));

		// Sample row plus empty rows; refreshParameters removes all of them during construction
		// and adds one row per placeholder. The first column holds the placeholder name and the
		// second its value, which applyParameters reads by column index 0 and 1.
		tblParams.setModel(new ColumnEditableTableModel(this, new Object[][] { { "X", "Sekret\u00e4rin" }, { null, null },
		    { null, null }, { null, null }, { null, null }, { null, null }, { null, null }, { null, null },
		    { null, null }, { null, null }, { null, null }, { null, null }, { null, null }, { null, null },
		    { null, null }, { null, null }, { null, null }, { null, null } }, new String[] { "Parameter", "Wert" }));
		tblParams.setRowHeight(20);
		// With row selection off, clicks select single cells, which fits editing values in the
		// second column.
		tblParams.setRowSelectionAllowed(false);
		tblParams.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		tblParams.getTableHeader().setReorderingAllowed(false);
		scrollParams.setViewportView(tblParams);

        btnRefreshParams.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        btnRefreshParams.addActionListener(new RefreshParamsListener(this));
        
		javax.swing.GroupLayout panelParamsLayout = new javax.swing.GroupLayout(panelParams);
		panelParams.setLayout(panelParamsLayout);
		panelParamsLayout.setHorizontalGroup(panelParamsLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(panelParamsLayout.createSequentialGroup()
		        .addContainerGap()
		        .addGroup(panelParamsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addComponent(scrollParams, javax.swing.GroupLayout.PREFERRED_SIZE,
		                0, Short.MAX_VALUE)
		            .addGroup(panelParamsLayout.createSequentialGroup().addComponent(btnRefreshParams,
		                javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
		                .addGap(0, 0, Short.MAX_VALUE)))
		        .addContainerGap()));
		panelParamsLayout.setVerticalGroup(panelParamsLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING)
		    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
		        panelParamsLayout.createSequentialGroup().addContainerGap()
		        .addComponent(btnRefreshParams, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
		            javax.swing.GroupLayout.PREFERRED_SIZE)
		        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		        .addComponent(scrollParams, javax.swing.GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
		        .addContainerGap()));

		javax.swing.GroupLayout panelAnredeParamsLayout = new javax.swing.GroupLayout(panelAnredeParams);
		panelAnredeParams.setLayout(panelAnredeParamsLayout);
		panelAnredeParamsLayout.setHorizontalGroup(panelAnredeParamsLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(
		    javax.swing.GroupLayout.Alignment.TRAILING,
		    panelAnredeParamsLayout.createSequentialGroup()
		        .addContainerGap()
		        .addGroup(panelAnredeParamsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
		            .addComponent(panelParams, javax.swing.GroupLayout.DEFAULT_SIZE,
		                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(panelAnrede, javax.swing.GroupLayout.DEFAULT_SIZE,
		                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		        .addContainerGap()));
		panelAnredeParamsLayout.setVerticalGroup(panelAnredeParamsLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(panelAnredeParamsLayout.createSequentialGroup()
		        .addContainerGap()
		        .addComponent(panelAnrede, javax.swing.GroupLayout.PREFERRED_SIZE,
		            javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		        .addComponent(panelParams, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
		            Short.MAX_VALUE)
		        .addContainerGap()));

		panelLeftInner.add(panelAnredeParams);

		javax.swing.GroupLayout panelLeftLayout = new javax.swing.GroupLayout(panelLeft);
		panelLeft.setLayout(panelLeftLayout);
		panelLeftLayout.setHorizontalGroup(panelLeftLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		    .addComponent(panelLeftInner, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
		        Short.MAX_VALUE));
		panelLeftLayout.setVerticalGroup(panelLeftLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		    .addComponent(panelLeftInner, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
		        Short.MAX_VALUE));

		panelRoot.add(panelLeft);

		// The right half is split evenly into the text preview on top and the print view below.
		panelRight.setLayout(new java.awt.GridLayout(2, 1));

		panelPreview.setBorder(javax.swing.BorderFactory.createTitledBorder("Vorschau"));

		txtPreview.setColumns(20);
		txtPreview.setLineWrap(true);
		txtPreview.setRows(5);
		txtPreview.setText("Sehr geehrte Anschreiben,\n\nbla-bla, blablabla. als X");
		txtPreview.setWrapStyleWord(true);
		scrollPreview.setViewportView(txtPreview);

		javax.swing.GroupLayout panelPreviewLayout = new javax.swing.GroupLayout(panelPreview);
		panelPreview.setLayout(panelPreviewLayout);
		panelPreviewLayout.setHorizontalGroup(panelPreviewLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING)
		    .addGroup(panelPreviewLayout.createSequentialGroup().addContainerGap()
		        .addComponent(scrollPreview,
		            javax.swing.GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE)
		        .addContainerGap()));
		panelPreviewLayout.setVerticalGroup(panelPreviewLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING)
		    .addGroup(panelPreviewLayout.createSequentialGroup().addContainerGap()
		        .addComponent(scrollPreview, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
		        .addContainerGap()));

		javax.swing.GroupLayout panelPreviewHolderLayout = new javax.swing.GroupLayout(panelPreviewHolder);
		panelPreviewHolder.setLayout(panelPreviewHolderLayout);
		panelPreviewHolderLayout.setHorizontalGroup(panelPreviewHolderLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(
		    javax.swing.GroupLayout.Alignment.TRAILING,
		    panelPreviewHolderLayout.createSequentialGroup()
		        .addComponent(panelPreview, javax.swing.GroupLayout.DEFAULT_SIZE,
		            javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addContainerGap()));
		panelPreviewHolderLayout.setVerticalGroup(panelPreviewHolderLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(panelPreviewHolderLayout.createSequentialGroup()
		        .addContainerGap()
		        .addComponent(panelPreview, javax.swing.GroupLayout.DEFAULT_SIZE,
		            javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addContainerGap()));

		panelRight.add(panelPreviewHolder);

		panelPrintView.setBorder(javax.swing.BorderFactory.createTitledBorder("Druckansicht"));

		btnPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png")));
		btnPrint.setToolTipText("Drucken");
		btnPrint.setFocusPainted(false);
		btnPrint.setMaximumSize(new java.awt.Dimension(57, 33));
		btnPrint.setMinimumSize(new java.awt.Dimension(57, 33));
		btnPrint.setPreferredSize(new java.awt.Dimension(57, 33));
		btnPrint.addActionListener(new PrintClickListener(this));

		btnSavePdf.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));
		btnSavePdf.setToolTipText("Als pdf-Datei speichern");
		btnSavePdf.setFocusPainted(false);
		btnSavePdf.addActionListener(new SavePdfClickListener(this));

		btnRefresh.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png")));
		btnRefresh.addActionListener(new RefreshPreviewListener(this));

		btnCopy.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png")));
		btnCopy.setText("In Buffer kopieren");
		btnCopy.addActionListener(new FormButtonListener(this));

		javax.swing.GroupLayout panelButtonsLayout = new javax.swing.GroupLayout(panelButtons);
		panelButtons.setLayout(panelButtonsLayout);
		panelButtonsLayout.setHorizontalGroup(panelButtonsLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(panelButtonsLayout.createSequentialGroup()
		        .addContainerGap()
		        .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
		            javax.swing.GroupLayout.PREFERRED_SIZE)
		        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		        .addComponent(btnSavePdf, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
		            javax.swing.GroupLayout.PREFERRED_SIZE)
		        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		        .addComponent(btnRefresh, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
		            javax.swing.GroupLayout.PREFERRED_SIZE)
		        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(btnCopy)
		        .addContainerGap(357, Short.MAX_VALUE)));
		panelButtonsLayout.setVerticalGroup(panelButtonsLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(
		    javax.swing.GroupLayout.Alignment.TRAILING,
		    panelButtonsLayout.createSequentialGroup().addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addGroup(panelButtonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addComponent(btnCopy, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
		                javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addComponent(btnRefresh, javax.swing.GroupLayout.PREFERRED_SIZE,
		                33, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33,
		                javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addComponent(btnSavePdf,
		                javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))));

		panelPrintScroll.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		// Fixed preferred size for the print area; the actual size follows the surrounding
		// GroupLayout, which lets it shrink to 121 pixels high.
		panelPrintScroll.setPreferredSize(new java.awt.Dimension(1100, 890));

		// Horizontal scrolling is disabled and the vertical bar is always shown, so the rendered
		// page is laid out to the viewport width and scrolls only vertically.
		scrollPrintView.setHorizontalScrollBarPolicy(
		    javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPrintView
		    .setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		// This GroupLayout with fixed gaps only reserves space until refreshPreview replaces it
		// with a BorderLayout holding xhtmlPanel.
		javax.swing.GroupLayout panelPrintContentLayout = new javax.swing.GroupLayout(panelPrintContent);
		panelPrintContent.setLayout(panelPrintContentLayout);
		panelPrintContentLayout.setHorizontalGroup(
		    panelPrintContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGap(0, 1085, Short.MAX_VALUE));
		panelPrintContentLayout.setVerticalGroup(
		    panelPrintContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGap(0, 883, Short.MAX_VALUE));

		scrollPrintView.setViewportView(panelPrintContent);

		javax.swing.GroupLayout panelPrintScrollLayout = new javax.swing.GroupLayout(panelPrintScroll);
		panelPrintScroll.setLayout(panelPrintScrollLayout);
		panelPrintScrollLayout.setHorizontalGroup(panelPrintScrollLayout
		    .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(scrollPrintView,
		        javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE));
		panelPrintScrollLayout.setVerticalGroup(panelPrintScrollLayout
		    .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(scrollPrintView,
		        javax.swing.GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE));

		javax.swing.GroupLayout panelPrintViewLayout = new javax.swing.GroupLayout(panelPrintView);
		panelPrintView.setLayout(panelPrintViewLayout);
		panelPrintViewLayout.setHorizontalGroup(panelPrintViewLayout
		    .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(panelButtons,
		        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		    .addGroup(panelPrintViewLayout.createSequentialGroup().addContainerGap()
		        .addComponent(panelPrintScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 672, Short.MAX_VALUE)));
		panelPrintViewLayout.setVerticalGroup(panelPrintViewLayout
		    .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		    .addGroup(panelPrintViewLayout.createSequentialGroup()
		        .addComponent(panelButtons, javax.swing.GroupLayout.PREFERRED_SIZE,
		            javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		        .addComponent(panelPrintScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
		        .addContainerGap()));

		javax.swing.GroupLayout panelPrintHolderLayout = new javax.swing.GroupLayout(panelPrintHolder);
		panelPrintHolder.setLayout(panelPrintHolderLayout);
		panelPrintHolderLayout.setHorizontalGroup(panelPrintHolderLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(
		    javax.swing.GroupLayout.Alignment.TRAILING,
		    panelPrintHolderLayout.createSequentialGroup()
		        .addComponent(panelPrintView, javax.swing.GroupLayout.DEFAULT_SIZE,
		            javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addContainerGap()));
		panelPrintHolderLayout.setVerticalGroup(panelPrintHolderLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addGroup(panelPrintHolderLayout.createSequentialGroup()
		        .addComponent(panelPrintView, javax.swing.GroupLayout.DEFAULT_SIZE,
		            javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addContainerGap()));

		panelRight.add(panelPrintHolder);

		javax.swing.GroupLayout panelRightWrapLayout = new javax.swing.GroupLayout(panelRightWrap);
		panelRightWrap.setLayout(panelRightWrapLayout);
		panelRightWrapLayout.setHorizontalGroup(panelRightWrapLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addComponent(panelRight,
		    javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		panelRightWrapLayout.setVerticalGroup(panelRightWrapLayout.createParallelGroup(
		    javax.swing.GroupLayout.Alignment.LEADING).addComponent(panelRight,
		    javax.swing.GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE));

		panelRoot.add(panelRightWrap);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		    .addComponent(panelRoot, javax.swing.GroupLayout.Alignment.TRAILING,
		        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		    .addComponent(panelRoot, javax.swing.GroupLayout.DEFAULT_SIZE,
		        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}



	/**
	 * Switches to the wait cursor around the synchronous PDF creation and printing; printDocument
	 * handles its checked exceptions itself, so the cursor reset normally runs.
	 */
	void onPrintClick(java.awt.event.ActionEvent evt) {
		controller.setCursorWait();
		printDocument();
		controller.setCursorDefault();
	}

	/**
	 * Asks for a target file, then renders the letter to a temporary PDF with createPdfFile and
	 * copies that file to the chosen location.
	 */
	void onSavePdfClick(java.awt.event.ActionEvent evt) {
		// Test versions get an error message and no file is written.
		if (TmTemplate.istTestVersion(controller)) {
			TmTemplate.showTestVersionFehlermeldung(controller);
			return;
		}
		controller.setCursorWait();
		try {
			String dateiname = getLetterSubject();
			String verzeichnis = controller.getData().getEinstellungen().getEinstellung("verz.save.pdf");
			// The dialog starts in the last used save directory and proposes the localized
			// "anschreiben" text as the file name.
			File usersDocDir = TmFileDialog.dialogVerz(controller, JFileChooser.SAVE_DIALOG, JFileChooser.FILES_ONLY, verzeichnis, dateiname, true, false, false);
			if (usersDocDir != null) {
				// Verzeichnis zwischenspeichern
				String verz = usersDocDir.getParent();
				// Only the parent directory is stored, under the same settings key it was read
				// from, so the next save opens there.
				if (verz != null) {
					controller.getData().getEinstellungen().setEinstellung("verz.save.pdf", verz);
				}

				String file = usersDocDir.toString();
				// Unter Mac OS keine Endung anhängen
				if (!Controller.isMacOs()) {
					// Files of four characters or fewer always get the suffix; longer ones only
					// when the last four characters are not ".pdf" in any case. For example
					// "C:\docs\brief" becomes "C:\docs\brief.pdf", while "brief.PDF" stays
					// unchanged.
					if (file.length() > 4) {
						if (!file.substring(file.length() - 4).equalsIgnoreCase(".pdf")) {
							file = file + ".pdf";
						}
					}
					else {
						file = file + ".pdf";
					}
				}
				// The PDF is always rebuilt from the current txtPreview text instead of being
				// taken from the on-screen view.
				String tmpDateiname = createPdfFile();
				FileInputStream iS2 = new FileInputStream(new File(tmpDateiname));
				FileChannel src2 = iS2.getChannel();
				FileOutputStream oS2 = new FileOutputStream(new File(file));
				FileChannel dest2 = oS2.getChannel();
				// Copies the whole temporary PDF, from byte 0 up to its size, into the target file
				// in one channel transfer.
				src2.transferTo(0, src2.size(), dest2);
				if (src2 != null) src2.close();
				if (dest2 != null) dest2.close();
			}
		}
		catch (IOException e) {
			controller.showFehler(e);
		}
		catch (DocumentException e) {
			controller.showFehler(e);
		}
		catch (URISyntaxException e) {
			controller.showFehler(e);
		}
		// Runs after any of the three caught exception types as well, so the wait cursor is reset
		// after a reported failure.
		controller.setCursorDefault();		
	}

	/**
	 * Called when the component event listener fires; refreshPreview does nothing until
	 * construction has finished.
	 */
	void onShow(java.awt.event.ComponentEvent evt) {
		refreshPreview();;
	}

	final void onRefreshPreviewClick(java.awt.event.ActionEvent evt) {
		refreshPreview();
	}

	/**
	 * Opens a dictionary selection dialog for salutations, sized 600x700; the ComboUpdateListener
	 * passed in receives the outcome on this panel.
	 */
	final void onAnredeBrowseClick(java.awt.event.ActionEvent evt) {
		
        InterfaceFuerDict liste;
        // The list panel and the dialog refer to each other: the dialog needs the list in its
        // constructor, so the list gets its parent dialog afterwards.
        liste = new EntryListPanel(controller, 1);		
        liste.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        DialogSelectAusDict dia = new DialogSelectAusDict(controller, liste, new ComboUpdateListener(this));
        liste.setParentDialog(dia);
        dia.setDialogDimension(new Dimension(600, 700));
        dia.showDia();
	}

	/**
	 * Opens the settings dialog for the salutation dictionary, table 3796 column 0, which is the
	 * table initTexts uses for cbAnrede. The detail part is hidden, and ComboItemListener is the
	 * callback bound to this panel.
	 */
	final void onAnredeConfigClick(java.awt.event.ActionEvent evt) {		
		InterfacePanelEinstellungen_Detail panel = new PE_TAB_Dict_Combo_Detail(controller, controller.s("anrede"), 3796, 0, null);
		PanelEinstellungListeConfig config = panel.getConfig();
		config.setPanelDetailHide(true);
		config.setDialogSize(new Dimension(550, 600));
		new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null), new ComboItemListener(this)).setVisible(true);
	}

	/**
	 * Copies the plain preview text, not the HTML, to the system clipboard; a null owner means no
	 * notification when the content is later replaced.
	 */
	final void onCopyClick(java.awt.event.ActionEvent evt) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(txtPreview.getText()), null);		
	}

	/**
	 * Re-reads the placeholders, which clears every value already typed into the table and resets
	 * the salutation.
	 */
	final void onRefreshParamsClick(java.awt.event.ActionEvent evt) {
		refreshParameters();		
	}

    /**
     * Aktualisiert die Vorschau
     */
    public void refreshPreview() {
    	// Guard against calls during construction, for example from the component-shown listener
    	// before the panel is complete.
    	if (!initialised) {
    		return;
    	}
        // Loads the current preview into xhtmlPanel first, then mounts that panel into
        // panelPrintContent. loadPreviewDocument alone, as used by refreshPreviewText, updates the
        // document but does not add the panel to the view.
        loadPreviewDocument();
        // Replaces the placeholder GroupLayout; removeAll first ensures the single xhtmlPanel is
        // never added twice.
        panelPrintContent.setLayout(new BorderLayout());
        panelPrintContent.removeAll();
        panelPrintContent.add(xhtmlPanel);
        // Applies the shared XHTML display style to the panel before it is painted.
        TmXhtml.setStyle(xhtmlPanel);
        
        // The repaint, UI update and immediate paintAll push the new content to the screen at once
        // instead of waiting for a later paint cycle.
        panelPrintContent.repaint();
        panelPrintContent.updateUI();
        panelPrintContent.paintAll(panelPrintContent.getGraphics());        
    }

    /**
     * Builds the screen version of the letter from the "delivery" template and shows it in
     * xhtmlPanel; any failure is logged and shown in a dialog instead of being propagated.
     */
    private void loadPreviewDocument() {
        try {
        	String html = controller.getData().getDataVorlagen().getVorlageTxt("delivery");
            // The stylesheet link for print media is removed because the screen view does not use
            // it.
            html = html.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");
            // The external screen stylesheet link is replaced by the inline "delivery_screen" CSS,
            // so no separate CSS file has to be resolved. Both replacements only act if the
            // template contains these exact link tags.
            html = html.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>", "<style>"+controller.getData().getDataVorlagen().getVorlageTxt("delivery_screen")+"</style>");
            // buildHtml fills #doc# with the heading and the escaped preview text; the result must
            // be well-formed XHTML for XhtmlParser.
            org.w3c.dom.Document document = XhtmlParser.parse(buildHtml(html));
            xhtmlPanel.setDocument(document, null);
        }
        catch (Exception e) {
            // Errors are logged at SEVERE level and also shown to the user together with the
            // exception text.
            Logger.getLogger(LetterPanel.class.getName()).log(Level.SEVERE, null, e);
            JOptionPane.showMessageDialog(this, controller.s("es_ist_ein_fehler_aufgetreten.") + "\n" + e.toString(),  controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Dokument drucken
     */
    public void printDocument() {
    	// Same test-version restriction as the PDF export; nothing is rendered or printed.
    	if (TmTemplate.istTestVersion(controller)) {
    		TmTemplate.showTestVersionFehlermeldung(controller);
    		return;
    	}
        try {
        	// Printing goes through a freshly generated PDF file instead of the on-screen XHTML
        	// panel.
        	String filename = createPdfFile();
    		// The printer name passed on is the localized "auto" text.
    		printFile(filename, controller.s("auto"));
    	}
        catch (IOException e) {
            Logger.getLogger(LetterPanel.class.getName()).log(Level.SEVERE, null, e);
            controller.showFehler(e.toString());    				
        }
        catch (com.lowagie.text.DocumentException e) {
            Logger.getLogger(LetterPanel.class.getName()).log(Level.SEVERE, null, e);
            controller.showFehler(e.toString());    				
        }
        catch (java.awt.print.PrinterException e) {
            Logger.getLogger(LetterPanel.class.getName()).log(Level.SEVERE, null, e);
            controller.showFehler(e.toString());    				
        }
        catch (URISyntaxException e) {
            Logger.getLogger(LetterPanel.class.getName()).log(Level.SEVERE, null, e);
            controller.showFehler(e.toString());    				        	
        }        
    }

    /**
     * Thin wrapper that passes the PDF path and the printer name to PrintPdf.
     */
    private void printFile(String filename, String drucker) throws IOException, PrinterException {
    	PrintPdf.print(filename, drucker);    	
    }


    /**
     * Dokument in einer pdf-Datei erstellen
     * @return Dateiname
     * @throws IOException
     * @throws com.lowagie.text.DocumentException
     * @throws URISyntaxException
     */
    public String createPdfFile() throws IOException, com.lowagie.text.DocumentException, URISyntaxException {

        // Html-Datei für pdf generieren
    	String tempVerz = DtoUtils.createTmpDir("Dokument");
        // The HTML file is written into a temporary "Dokument" directory, and the PDF is created
        // next to it.
        String tempName = tempVerz + File.separator + "dokument.html";
        // Same base template as the screen preview, but with the "delivery_file" CSS inlined
        // instead of the screen CSS.
        String html = controller.getData().getDataVorlagen().getVorlageTxt("delivery");
        html = html.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");
        String css = controller.getData().getDataVorlagen().getVorlageTxt("delivery_file");
        // Resolves the font placeholder to a path two directories above the temporary HTML file,
        // because relative URLs in inline CSS resolve against the document's file URL.
        css = css.replaceAll("#ARIALUNI#", "..//..//ARIALUNI.TTF");
        html = html.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>", "<style>"+css+"</style>");

        // Reads txtPreview at this moment, so the PDF matches the preview text even if the print
        // view has not been refreshed.
        html = buildHtml(html);

        // With language "ru" (any case), all h2 tags in the whole page are removed while their
        // inner text stays.
        if (TmTemplate.ARGS_LANG.equalsIgnoreCase("ru")) {
        	html = html.replace("<h2>", "");
        	html = html.replace("</h2>", "");        	
        }
                
        // The HTML must exist on disk because the renderer loads it by file URL, which also lets
        // relative resources resolve against the temporary directory.
        TmUtils.writeFile(tempName, html);
        
        // Temporäres Verzeichnis anlegen, wenn es nicht schon existiert
        String tempVerzVorlagen = tempVerz + File.separator + "vorlagen";
        // Creating the "vorlagen" subdirectory is best effort: a failure is shown to the user but
        // PDF creation goes on.
        try {
        	File d = new File(tempVerzVorlagen);
            d.mkdirs();
        }
        catch (Exception e) {
        	controller.showFehler(e);
        }

        File inputFile = new File(tempName);
        // Converts the file path into a file: URL, which is the form ITextRenderer.setDocument
        // accepts.
        String url = inputFile.toURI().toURL().toString();

        // Pdf-Datei im temporären Verzeichnis erzeugen
        String pdfName = tempName + ".pdf";
        // The PDF is named after the HTML file with ".pdf" appended, so it ends in
        // "dokument.html.pdf".
        OutputStream os = new FileOutputStream(pdfName);

        // setDocument, layout and createPDF must be called in this order; the PDF is written to
        // the stream only in the last step.
        ITextRenderer renderer = new ITextRenderer();
        renderer.setDocument(url);
        renderer.layout();
        renderer.createPDF(os);

        // The stream is closed before returning so that the file is complete when callers copy or
        // print it.
        os.close();
        
        // Callers receive an absolute path into the temporary directory; onSavePdfClick copies it,
        // printDocument prints it.
        return pdfName;
    }

    /**
     * Proposed file name for the save dialog, equal to the localized "anschreiben" text that
     * buildHtml also uses as the heading.
     */
    private String getLetterSubject() {
        return controller.s("anschreiben");
    }

    /**
     * Puts a heading and the preview text in place of every "#doc#" in the template, as
     * String.replace replaces all occurrences.
     */
    private String buildHtml(String template) {
    	StringBuilder html = new StringBuilder();
    	html.append(HtmlFormatter.heading(controller.s("anschreiben")));

    	// Text aufbereiten
    	String s = txtPreview.getText();
    	// Escaping runs before the line breaks are converted, so the inserted <br /> tags are not
    	// escaped themselves.
    	s = HtmlFormatter.escape(s);
    	// Each newline becomes <br /> inside one paragraph; for example "Zeile 1\nZeile 2" becomes
    	// "<p>Zeile 1<br />Zeile 2</p>".
    	s = s.replaceAll("\\n", "<br />");
    	html.append("<p>"+s+"</p>");
    	
    	return template.replace("#doc#", html.toString());
    }

	/**
	 * Reports whether the constructor has finished, using the same flag that guards
	 * refreshPreview.
	 */
	public boolean isFormInitialisiert() {
		return initialised;
	}

	/**
	 * Dispatches listener notifications by field id; each id re-enters the text chain at a
	 * different step. 1 reloads the template, 2 re-parses placeholders, 3 refills the preview text
	 * and 4 re-renders the XHTML view. Other ids are ignored.
	 */
	public void feldeGeaendert(int feld_id) {
        if (feld_id == 1) {			
			onTemplateSelected();
		}
		else if (feld_id == 2) {
			refreshParameters();
		}
		else if (feld_id == 3) {
			applyParameters();
		}
        else if (feld_id == 4) {
        	refreshPreviewText();
        }
	}

    /**
     * Returns the data row behind the selected template, or null when nothing is selected or the
     * empty first item is selected.
     */
    private DataboxZeile getSelectedDataboxRow() {
    	TmComboItem cbiVersand = (TmComboItem)cbTemplate.getSelectedItem();
    	if (cbiVersand != null && cbiVersand.getObj() != null) {
    		return (DataboxZeile)cbiVersand.getObj();
    	}
    	else {
    		return null;
    	}    	
    }

	/**
	 * Copies column 8 of the selected template row into the editor, or clears it for the empty
	 * item, then rebuilds the parameter table from that text.
	 */
	final void onTemplateSelected() {
		TmComboItem item = (TmComboItem)cbTemplate.getSelectedItem();
		// Kein Element gewählt
		if (item == null || item.getObj() == null) {
			txtTemplate.setText("");
		}
		else {
			txtTemplate.setText(((DataboxZeile)item.getObj()).get(8));			
		}
		// Runs even when the editor was cleared, so the table and the salutation are reset for "no
		// template".
		refreshParameters();		
	}

    /**
     * Parameter der Vorlage lesen
     */
	private void refreshParameters() {
		// Parameter-Tabelle leeren
		DefaultTableModel par = (DefaultTableModel)tblParams.getModel();
		// Rows are removed from last to first so that the remaining indices stay valid while the
		// table shrinks.
		int n = par.getRowCount();
		for (int i = n - 1; i >= 0; i--) {
			par.removeRow(i);		
		}
		
		// Anrede löschen
		TmUtils.setComboItem("", cbAnrede);
		// The salutation is reset and disabled by default; it is enabled again below only if the
		// template contains the salutation placeholder.
		txtAnrede.setText("");
		cbAnrede.setEnabled(false);
		btnAnredeBrowse.setEnabled(false);		
		TmTextEdit.setEnabled(txtAnrede, false);

		// Without a selected template the method stops here, leaving an empty table and txtPreview
		// unchanged.
		DataboxZeile z = getSelectedDataboxRow();
		if (z == null) {
			return;
		}
		
    	// Parameter lesen, in Tabelle übernehmen
		List<String> params = parsePlaceholders();
		// Each distinct placeholder becomes one table row with an empty value, in order of first
		// appearance in the template.
		for (String param : params) {
			// The placeholder matching the localized "anrede" text, in any case, gets no table
			// row; it enables the salutation controls, and applyParameters fills it from them.
			if (param.equalsIgnoreCase(controller.s("anrede"))) {
				cbAnrede.setEnabled(true);
				btnAnredeBrowse.setEnabled(true);		
				TmTextEdit.setEnabled(txtAnrede, true);
			}
			else {
				// Rows are added with "" so that applyParameters replaces unfilled placeholders
				// with nothing.
				par.addRow(new String[] { param, "" });					
			}
		}				
		// Fills the preview right away, so a newly selected template shows up without further
		// input.
		applyParameters();
	}

    /**
     * Platzhalter aus Vorlage lesen
     */
	private List parsePlaceholders() {
		// Collects each distinct placeholder name once, in order of first appearance.
		List<String> params = new ArrayList();
		
		// Works on a copy of the editor text; the replacements below do not change txtTemplate.
		String textvorlage = txtTemplate.getText();
		String param = nextPlaceholder(textvorlage);
		// Each pass removes every occurrence of the placeholder it found, so the text gets shorter
		// and the loop ends. For example "Hallo #Name#, #Ort#, #Name#" yields "Name", then "Ort".
		while (param != null) {
			params.add(param);
			// Removing all occurrences at once keeps duplicates out of the list.
			textvorlage = textvorlage.replace("#"+param+"#", "");		
			param = nextPlaceholder(textvorlage);		
		}
		
		return params;
	}

	// Text zwischen den ersten beiden '#', sonst null
	private String nextPlaceholder(String s) {
		// Example: "a#b#c" gives "b", "a#b" gives null, and "##" gives an empty name. A single
		// stray '#' pairs with the next one, so "5 # 3 und #Name#" gives " 3 und ".
		int pos = s.indexOf("#");
		if (pos == -1) {
			return null;
		}
		else {
			// The text after the first '#' is searched for the closing '#'.
			String rest = s.substring(pos+1);
			int end = rest.indexOf("#");
			if (end == -1) {
				return null;
			}
			else {
				rest = rest.substring(0, end);
			}
			return rest;
		}
	}


    /**
     * Wert für Parameter in Tabelle übernehmen
     */
	private void applyParameters() {
		// Text füllen
		String template = txtTemplate.getText();
				
		// Anrede
		String anrede = TmUtils.getComboValue(cbAnrede) + " " + txtAnrede.getText();
		// Replaces the salutation placeholder, with the localized "anrede" name matched in any
		// case, by combo value and name joined by a space and trimmed. For example "Herr" with an
		// empty name gives "Herr", and two empty parts give an empty string. quoteReplacement
		// makes '$' and '\' in the salutation literal.
		String preview = template.replaceAll("(?i)#"+controller.s("anrede")+"#", Matcher.quoteReplacement(anrede.trim())).replaceAll("#"+controller.s("anrede")+"#", Matcher.quoteReplacement(anrede.trim()));
		
		// Parameter
		int n = tblParams.getRowCount();
		// Each table row replaces its "#name#" everywhere in the text; Pattern.quote treats
		// special characters in the name literally and quoteReplacement does the same for the
		// value.
		for (int i = 0; i < n; i++) {
			String param = (String)tblParams.getValueAt(i, 0);
			String value = (String)tblParams.getValueAt(i, 1);
			// Parameter ersetzen
			preview = preview.replaceAll(Pattern.quote("#"+param+"#"), value == null ? null : Matcher.quoteReplacement(value));
		}
		// The result is written into the editable preview field; what the user changes there
		// afterwards is what print, PDF, copy and the XHTML view use.
		txtPreview.setText(preview);

		// Re-renders the XHTML view from the new preview text.
		refreshPreviewText();
	}

	/**
	 * Reloads the XHTML document from txtPreview without re-mounting xhtmlPanel, so the print view
	 * only changes once refreshPreview has placed the panel.
	 */
	private void refreshPreviewText() {
        loadPreviewDocument();
	}

}
