/*
 * Builds a four-column Swing panel for one stored personal profile: master data, a photo, an
 * address, contact details and a table of further features. The constructor lays out the widgets
 * and sets label texts through the controller. It then loads each field from a database setting
 * keyed "27.profil.<n>", and only after that attaches change listeners, so each later edit is
 * written back by feldeGeaendert under the same key number. Choosing a photo copies the image, and
 * writes a resized preview, into the controller's image directory under timestamped names, and
 * stores both names as settings. The features table is set up by TmTabelle from tableId and a
 * filter panel.
 */
package alberix.experience;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.images.TmImage;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

public class PersonProfilePanel extends JPanel implements TmListenersInterface {

    /**
     * Static, so every instance shares it; each constructor call overwrites it in
     * applyTranslations with the string that controller.s returns for "persoenliche_daten".
     */
    public static String personalDataTitle;
    /**
     * Assigned in the constructor right after initComponents and before any method that reads it,
     * so nothing in initComponents may use the controller.
     */
    protected Controller controller;

    /**
     * Bare file name, without a directory, of the copied photo inside controller.getImageVerz();
     * an empty string means no photo. It is loaded from "27.profil.foto1", replaced by choosePhoto
     * and read by refreshPhotoPreview.
     */
    private String photoName = "";
    /**
     * Name des verkleinerten Vorschaubilds. Wird von choosePhoto gesetzt.
     */
    private String previewName = "";

    /** Einstellungsschluessel fuer den zuletzt gewaehlten Fotopfad. */
    private String photoDirSetting = "verz.fotos";
    /**
     * Bounds passed to TmImage.makeImportPreview when createPreview writes the preview file;
     * previewHeight is the matching vertical bound.
     */
    private int previewWidth = 300;
    private int previewHeight = 400;
    /**
     * Table id passed to TmTabelle.setTabMod, initEinstPopup and the delete-row listener; all
     * three must use the same value.
     */
    static int tableId = 3788;
    /**
     * Never assigned here, so it keeps the int default 0 unless other code in the package sets it.
     */
    static int tableVariant;
    static int displayColumn = 0;
    private static String statusIconPath = "16_16/status2_16.png";
    private static List flagValues = Arrays.asList(0, 1);
    /**
     * Created in initTable and handed to TmTabelle.setTabMod; resetFilterAndReload clears its
     * conditions.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Stays null until initTable assigns it, and reloadTable returns early while it is null.
     */
    TabellenModell tableModel;
    /**
     * Set to true as the last step of the constructor, so it reads false while any constructor
     * step is still running.
     */
    private boolean formInitialisiert = false;
    private JButton photoChooseButton;
    private JButton photoButton;
    private JComboBox salutationBox;
    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton addButton;
    private JLabel countLabel;
    private JTable table;
    private JLabel salutationLabel;
    private JLabel phoneLabel;
    private JLabel faxLabel;
    private JLabel name1Label;
    private JLabel name2Label;
    private JLabel name3Label;
    private JLabel birthDateLabel;
    private JLabel nationalityLabel;
    private JLabel emailLabel;
    private JLabel homepageLabel;
    private JLabel mobileLabel;
    private JPanel masterDataPanel;
    private JPanel leftPanel;
    private JPanel contactWrapPanel;
    private JPanel featuresContentPanel;
    private JPanel addressPanel;
    private JPanel contactPanel;
    private JPanel featuresPanel;
    private JPanel photoPanel;
    private JPanel previewPanel;
    private JPanel mainPanel;
    private JPanel featuresWrapPanel;
    private JPanel addressWrapPanel;
    private JScrollPane addressScroll;
    private JScrollPane tableScroll;
    private JTextArea addressArea;
    private JTextField name1Field;
    private JTextField faxField;
    private JTextField name2Field;
    private JTextField name3Field;
    private JTextField birthDateField;
    private JTextField nationalityField;
    private JTextField emailField;
    private JTextField homepageField;
    private JTextField mobileField;
    private JTextField phoneField;

    /**
     * The order of the calls below matters: each step needs the state left by the one before it.
     */
    public PersonProfilePanel(Controller ctr) {
        // Must run first: every later step reads or writes the components it creates.
        initComponents();
        controller = ctr;
        // Needs controller, so it must follow the assignment above. It blanks all fields, so it
        // must run before loadProfile or it would wipe the loaded values.
        applyTranslations();
        // Replaces the blank values with stored settings and sets photoName and previewName from
        // the two photo keys.
        loadProfile();
        // Registered only after loadProfile, so the setText calls made while loading run before
        // TmListeners has any listener on these fields.
        bindFieldListeners();
        // Builds the features table and adds the table-specific listeners to the add, delete and
        // edit buttons.
        initTable();
        // With no stored photo name, getDbSetting returned "" and the preview button stays
        // disabled until onPhotoChosen enables it.
        photoButton.setEnabled(!photoName.isEmpty());
        formInitialisiert = true;
    }

    /** Setzt uebersetzte Labels/Titel sowie leere Felder und blendet den Einstellungsknopf aus. */
    private void applyTranslations() {
        // Written to the static field, so the last panel built decides the value every instance
        // sees.
        personalDataTitle = controller.s("persoenliche_daten");
        ((TitledBorder) masterDataPanel.getBorder()).setTitle(controller.s("stammdaten"));
        // Each label is the string for its key followed by a colon. The border casts above rely on
        // initComponents having installed TitledBorder instances; any other border type would
        // throw ClassCastException.
        salutationLabel.setText(controller.s("anrede") + ":");
        name1Label.setText(controller.s("name1") + ":");
        name2Label.setText(controller.s("name2") + ":");
        name3Label.setText(controller.s("name3") + ":");
        birthDateLabel.setText(controller.s("geburtsdatum") + ":");
        nationalityLabel.setText(controller.s("staatsangehoerigkeit") + ":");
        ((TitledBorder) photoPanel.getBorder()).setTitle(controller.s("foto"));
        photoButton.setText(controller.s("foto"));
        photoChooseButton.setText(controller.s("bild_auswaehlen..."));
        ((TitledBorder) addressPanel.getBorder()).setTitle(controller.s("adresse"));
        ((TitledBorder) contactPanel.getBorder()).setTitle(controller.s("kontaktdaten"));
        emailLabel.setText(controller.s("e-mail") + ":");
        homepageLabel.setText(controller.s("internetseite") + ":");
        mobileLabel.setText(controller.s("handy") + ":");
        phoneLabel.setText(controller.s("telefon") + ":");
        faxLabel.setText(controller.s("fax") + ":");
        ((TitledBorder) featuresPanel.getBorder()).setTitle(controller.s("weitere_merkmale"));
        addButton.setText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        // The settings button is hidden but keeps its listener and its place in the layout.
        settingsButton.setVisible(false);
        // Removes the "Item 1" to "Item 4" entries that initComponents put into the model.
        salutationBox.removeAllItems();
        // Leereintrag plus Anrede-Optionen
        salutationBox.addItem("");
        // The box is editable (set in initComponents), so a stored value that matches none of
        // these entries can still appear in it.
        salutationBox.addItem(controller.s("frau"));
        salutationBox.addItem(controller.s("herr"));
        // Overwrites the "jTextFieldN" texts from initComponents; loadProfile fills these fields
        // again right after.
        name1Field.setText("");
        name2Field.setText("");
        name3Field.setText("");
        birthDateField.setText("");
        nationalityField.setText("");
        emailField.setText("");
        homepageField.setText("");
        mobileField.setText("");
        phoneField.setText("");
        faxField.setText("");
    }

    /** Laedt die gespeicherten Profil-Einstellungen in die Felder. */
    private void loadProfile() {
        // Key suffixes 0 to 11 are the same ids that bindFieldListeners registers and
        // feldeGeaendert saves, so field, id and key must change together. TmUtils.setComboItem
        // receives "" when no salutation is stored.
        TmUtils.setComboItem(getDbSetting("27.profil.0"), salutationBox);
        name1Field.setText(getDbSetting("27.profil.1"));
        name2Field.setText(getDbSetting("27.profil.2"));
        name3Field.setText(getDbSetting("27.profil.3"));
        birthDateField.setText(getDbSetting("27.profil.4"));
        nationalityField.setText(getDbSetting("27.profil.5"));
        emailField.setText(getDbSetting("27.profil.6"));
        homepageField.setText(getDbSetting("27.profil.7"));
        mobileField.setText(getDbSetting("27.profil.8"));
        phoneField.setText(getDbSetting("27.profil.9"));
        faxField.setText(getDbSetting("27.profil.10"));
        addressArea.setText(getDbSetting("27.profil.11"));
        // Both photo keys hold file names, not paths. An unset key gives "", which
        // refreshPhotoPreview treats as no photo.
        photoName = getDbSetting("27.profil.foto1");
        previewName = getDbSetting("27.profil.foto2");
    }

    /** Liest eine Einstellung und liefert einen leeren String statt null. */
    private String getDbSetting(String key) {
        // The settings store can return null for a missing key.
        String value = controller.getDBEinstellung(key);
        // Mapping null to "" lets every caller use setText or isEmpty without a null check; for
        // example, a missing "27.profil.6" leaves the e-mail field empty.
        return value == null ? "" : value;
    }

    /** Bindet die Aenderungs-Listener an die Eingabefelder. */
    private void bindFieldListeners() {
        // Each id here is the number feldeGeaendert switches on, and the suffix of the settings
        // key loadProfile reads; for example, id 6 links emailField to "27.profil.6".
        TmListeners.initListener(this, salutationBox, 0);
        TmListeners.initListener(this, name1Field, 1);
        TmListeners.initListener(this, name2Field, 2);
        TmListeners.initListener(this, name3Field, 3);
        TmListeners.initListener(this, birthDateField, 4);
        TmListeners.initListener(this, nationalityField, 5);
        TmListeners.initListener(this, emailField, 6);
        TmListeners.initListener(this, homepageField, 7);
        TmListeners.initListener(this, mobileField, 8);
        TmListeners.initListener(this, phoneField, 9);
        TmListeners.initListener(this, faxField, 10);
        TmListeners.initListener(this, addressArea, 11);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        // Creates all widgets with placeholder texts and builds nested GroupLayouts;
        // applyTranslations and loadProfile replace the placeholders afterwards.
        mainPanel = new JPanel();
        leftPanel = new JPanel();
        masterDataPanel = new JPanel();
        salutationLabel = new JLabel();
        name1Label = new JLabel();
        name2Label = new JLabel();
        name3Label = new JLabel();
        birthDateLabel = new JLabel();
        nationalityLabel = new JLabel();
        salutationBox = new JComboBox<>();
        name1Field = new JTextField();
        name2Field = new JTextField();
        name3Field = new JTextField();
        birthDateField = new JTextField();
        nationalityField = new JTextField();
        photoPanel = new JPanel();
        photoChooseButton = new JButton();
        previewPanel = new JPanel();
        photoButton = new JButton();
        addressWrapPanel = new JPanel();
        addressPanel = new JPanel();
        addressScroll = new JScrollPane();
        addressArea = new JTextArea();
        contactWrapPanel = new JPanel();
        contactPanel = new JPanel();
        emailLabel = new JLabel();
        homepageLabel = new JLabel();
        mobileLabel = new JLabel();
        phoneLabel = new JLabel();
        faxLabel = new JLabel();
        emailField = new JTextField();
        homepageField = new JTextField();
        mobileField = new JTextField();
        phoneField = new JTextField();
        faxField = new JTextField();
        featuresWrapPanel = new JPanel();
        featuresPanel = new JPanel();
        featuresContentPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        countLabel = new JLabel();
        settingsButton = new JButton();
        // One row of four equal-width columns, filled in the order of the mainPanel.add calls:
        // leftPanel, addressWrapPanel, contactWrapPanel, featuresWrapPanel.
        mainPanel.setLayout(new GridLayout(1, 4));
        masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));
        salutationLabel.setText("Anrede:");
        name1Label.setText("Name1:");
        name2Label.setText("Name2:");
        name3Label.setText("Name3:");
        birthDateLabel.setText("Geburtsdatum:");
        nationalityLabel.setText("Staatsangehörigkeit:");
        // Being editable, the box accepts free text as well as the entries applyTranslations adds.
        salutationBox.setEditable(true);
        // Placeholder entries; applyTranslations removes them all.
        salutationBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3",
            "Item 4"}));
        // Placeholder texts that applyTranslations clears.
        name1Field.setText("jTextField1");
        name2Field.setText("jTextField2");
        name3Field.setText("jTextField3");
        birthDateField.setText("jTextField4");
        nationalityField.setText("jTextField5");
        GroupLayout masterDataPanelLayout =
            new GroupLayout(masterDataPanel);
        masterDataPanel.setLayout(masterDataPanelLayout);
        masterDataPanelLayout.setHorizontalGroup(
            masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup().addContainerGap().addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(nationalityLabel).addComponent(birthDateLabel).addComponent(name3Label)
                .addComponent(name2Label).addComponent(name1Label).addComponent(salutationLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(salutationBox, 0, 262, Short.MAX_VALUE).addComponent(name1Field)
                    .addComponent(name2Field).addComponent(name3Field).addComponent(birthDateField)
                    .addComponent(nationalityField))
                .addContainerGap()));
        masterDataPanelLayout.setVerticalGroup(
            masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup().addContainerGap().addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(salutationLabel).addComponent(salutationBox, GroupLayout.PREFERRED_SIZE,
                    GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name1Label).addComponent(name1Field, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name2Label).addComponent(name2Field, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name3Label).addComponent(name3Field, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(birthDateLabel).addComponent(birthDateField, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nationalityLabel).addComponent(nationalityField, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        photoPanel.setBorder(BorderFactory.createTitledBorder("Foto"));
        photoChooseButton.setText("auswählen...");
        // The listener gets this panel so it can call back into it.
        photoChooseButton.addActionListener(new PhotoChosenListener(this));
        GroupLayout previewPanelLayout =
            new GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        // Empty gap groups give the preview area minimum size 0 and preferred height 41.
        // refreshPhotoPreview later replaces this layout with a BorderLayout.
        previewPanelLayout.setHorizontalGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE));
        previewPanelLayout.setVerticalGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 41, Short.MAX_VALUE));
        // getResource looks the image up at the classpath root, so every icon file named in this
        // method must exist there.
        photoButton.setIcon(new ImageIcon(getClass().getResource("/zoom24-24.png")));
        photoButton.setText("Foto");
        photoButton.addActionListener(new PhotoPreviewListener(this));
        GroupLayout photoPanelLayout = new GroupLayout(photoPanel);
        photoPanel.setLayout(photoPanelLayout);
        photoPanelLayout.setHorizontalGroup(photoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(photoPanelLayout.createSequentialGroup().addContainerGap().addGroup(photoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, photoPanelLayout.createSequentialGroup().addComponent(photoButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(photoChooseButton)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))));
        // The choose button is fixed at 33 pixels high, and the preview area takes the remaining
        // height.
        photoPanelLayout.setVerticalGroup(photoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(photoPanelLayout.createSequentialGroup().addContainerGap().addGroup(photoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(photoChooseButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addComponent(photoButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup().addContainerGap().addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(photoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))));
        // Master data keeps its preferred height, and the photo panel stretches to fill the rest
        // of the column.
        leftPanelLayout.setVerticalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup().addContainerGap().addComponent(masterDataPanel,
                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(photoPanel,
                    GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
        // First grid column: master data above the photo.
        mainPanel.add(leftPanel);
        addressPanel.setBorder(BorderFactory.createTitledBorder("Adresse"));
        addressArea.setColumns(20);
        // Gives the address area the text-field font so it matches the other inputs.
        addressArea.setFont(UIManager.getFont("TextField.font"));
        addressArea.setLineWrap(true);
        addressArea.setRows(1);
        addressArea.setWrapStyleWord(true);
        addressScroll.setViewportView(addressArea);
        GroupLayout addressPanelLayout = new GroupLayout(addressPanel);
        addressPanel.setLayout(addressPanelLayout);
        addressPanelLayout.setHorizontalGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addressPanelLayout.createSequentialGroup().addContainerGap().addComponent(addressScroll, GroupLayout.DEFAULT_SIZE, 421, Short.MAX_VALUE)
                .addContainerGap()));
        // The address scroll pane is fixed at 95 pixels high, and the flexible gap below
        // (preferred 275) keeps it at the top of its panel.
        addressPanelLayout.setVerticalGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addressPanelLayout.createSequentialGroup().addContainerGap().addComponent(addressScroll,
                GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE).addContainerGap(275, Short.MAX_VALUE)));
        GroupLayout addressWrapPanelLayout =
            new GroupLayout(addressWrapPanel);
        addressWrapPanel.setLayout(addressWrapPanelLayout);
        addressWrapPanelLayout.setHorizontalGroup(addressWrapPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addressWrapPanelLayout.createSequentialGroup().addContainerGap().addComponent(addressPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        addressWrapPanelLayout.setVerticalGroup(addressWrapPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addressWrapPanelLayout.createSequentialGroup().addContainerGap().addComponent(addressPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
        // Second grid column: the address.
        mainPanel.add(addressWrapPanel);
        contactPanel.setBorder(BorderFactory.createTitledBorder("Kontaktdaten"));
        emailLabel.setText("E-Mail:");
        homepageLabel.setText("Homepage:");
        mobileLabel.setText("Mobil Telefon:");
        phoneLabel.setText("Telefon:");
        faxLabel.setText("Fax:");
        emailField.setText("jTextField6");
        homepageField.setText("jTextField7");
        mobileField.setText("jTextField8");
        phoneField.setText("jTextField9");
        faxField.setText("jTextField10");
        GroupLayout contactPanelLayout = new GroupLayout(contactPanel);
        contactPanel.setLayout(contactPanelLayout);
        contactPanelLayout.setHorizontalGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contactPanelLayout.createSequentialGroup().addContainerGap().addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(faxLabel).addComponent(phoneLabel).addComponent(mobileLabel).addComponent(homepageLabel)
                .addComponent(emailLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(emailField).addComponent(homepageField).addComponent(mobileField)
                    .addComponent(phoneField).addComponent(faxField, GroupLayout.DEFAULT_SIZE, 304, Short.MAX_VALUE))
                .addContainerGap()));
        contactPanelLayout.setVerticalGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contactPanelLayout.createSequentialGroup().addContainerGap().addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(emailLabel).addComponent(emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(homepageLabel).addComponent(homepageField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(mobileLabel).addComponent(mobileField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(phoneLabel).addComponent(phoneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(faxLabel).addComponent(faxField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(204, Short.MAX_VALUE)));
        GroupLayout contactWrapPanelLayout =
            new GroupLayout(contactWrapPanel);
        contactWrapPanel.setLayout(contactWrapPanelLayout);
        contactWrapPanelLayout.setHorizontalGroup(contactWrapPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contactWrapPanelLayout.createSequentialGroup().addContainerGap().addComponent(contactPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        contactWrapPanelLayout.setVerticalGroup(contactWrapPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contactWrapPanelLayout.createSequentialGroup().addContainerGap().addComponent(contactPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
        // Third grid column: contact details; the fourth, the features table, is added further
        // down.
        mainPanel.add(contactWrapPanel);
        featuresPanel.setBorder(BorderFactory.createTitledBorder("Weitere Merkmale"));
        // The icon file name contains a space and must match the resource name exactly.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        addButton.setText("Hinzufügen");
        addButton.setToolTipText("");
        addButton.setName("");
        // initTable adds a second action listener to this button, so a click runs both.
        addButton.addActionListener(new ExperienceAddListener(this));
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new ExperienceDeleteListener(this));
        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText("");
        editButton.addActionListener(new ExperienceEditListener(this));
        // Placeholder model with four empty rows and four columns; initTable passes the table to
        // TmTabelle.setTabMod.
        table.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null,
            null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        table.setRowHeight(20);
        tableScroll.setViewportView(table);
        // Initial count text; initTable and reloadTable replace it with the real row count.
        countLabel.setText("[0]");
        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
        settingsButton.setToolTipText("");
        // The button this listener is on is hidden by applyTranslations.
        settingsButton.addActionListener(new ExperienceSettingsListener(this));
        GroupLayout featuresContentPanelLayout = new GroupLayout(featuresContentPanel);
        featuresContentPanel.setLayout(featuresContentPanelLayout);
        featuresContentPanelLayout.setHorizontalGroup(featuresContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(featuresContentPanelLayout.createSequentialGroup().addContainerGap().addGroup(featuresContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
                .addGroup(featuresContentPanelLayout.createSequentialGroup().addComponent(addButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(countLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        // A 14-pixel top gap, then the button row (33 to 34 pixels high, count label offset by 9),
        // then the table scroll pane, which takes the rest of the height.
        featuresContentPanelLayout.setVerticalGroup(featuresContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, featuresContentPanelLayout.createSequentialGroup().addGap(14, 14, 14).addGroup(featuresContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(featuresContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                    .addGroup(featuresContentPanelLayout.createSequentialGroup().addGap(9, 9, 9).addComponent(countLabel)))
                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE)
                .addContainerGap()));
        GroupLayout featuresPanelLayout = new GroupLayout(featuresPanel);
        featuresPanel.setLayout(featuresPanelLayout);
        featuresPanelLayout.setHorizontalGroup(featuresPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(featuresContentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        featuresPanelLayout.setVerticalGroup(featuresPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(featuresContentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        GroupLayout featuresWrapPanelLayout =
            new GroupLayout(featuresWrapPanel);
        featuresWrapPanel.setLayout(featuresWrapPanelLayout);
        featuresWrapPanelLayout.setHorizontalGroup(featuresWrapPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(featuresWrapPanelLayout.createSequentialGroup().addContainerGap().addComponent(featuresPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
        featuresWrapPanelLayout.setVerticalGroup(featuresWrapPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(featuresWrapPanelLayout.createSequentialGroup().addContainerGap().addComponent(featuresPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
        // Fourth grid column: the features table.
        mainPanel.add(featuresWrapPanel);
        // The panel itself holds only mainPanel, stretched in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

    /**
     * Saves both names whatever choosePhoto returns. After a cancelled dialog they are the
     * unchanged previous values, and the photo button is enabled in either case.
     */
    void onPhotoChosen(ActionEvent evt) {
        choosePhoto();
        // If copyPhoto failed, photoName is "" at this point, and "" is what gets stored.
        saveSetting("27.profil.foto1", photoName);
        saveSetting("27.profil.foto2", previewName);
        photoButton.setEnabled(true);
    }

    /**
     * Redraws the preview area from the current photoName.
     */
    void onPhotoPreview(ActionEvent evt) {
        refreshPhotoPreview();
    }

    void onAdd(ActionEvent evt) {
    }

    final void onDelete(ActionEvent evt) {
    }

    final void onEdit(ActionEvent evt) {
    }

    final void onSettings(ActionEvent evt) {
    }

    /*
     * Laesst ein Foto auswaehlen, kopiert es ins Bildverzeichnis, erzeugt eine Vorschau und
     * merkt sich den gewaehlten Pfad.
     */
    public boolean choosePhoto() {
        // The stored value is the full path of the last chosen file (see the end of this method),
        // used as the dialog's starting location.
        String dir = controller.getData().getEinstellungen().getEinstellung(photoDirSetting);
        File file = TmFileDialog.dialogVerz(controller,
            JFileChooser.OPEN_DIALOG, JFileChooser.FILES_ONLY, dir, "", false, false, true);
        // A null file means the dialog produced no selection; nothing changes, and false is
        // returned.
        if (file == null) {
            return false;
        } else {
            String filenameSource = file.toString();
            // Copy first: copyPhoto creates the image directory with mkdirs, and createPreview
            // writes into that directory without creating it.
            photoName = copyPhoto(filenameSource);
            // Each of the two calls reads its own timestamp, so the preview name's timestamp can
            // differ from the photo name's.
            previewName = createPreview(filenameSource);
            // file.length() is a long, so the division by 1024 truncates before the double
            // conversion. Example: 2,621,440 bytes gives 2560, then 2560 / 1024.0 = 2.5 megabytes.
            double baseSize = file.length() / 1024;
            double size = Math.round(baseSize) / 1024.0;
            // Shows the newly copied photo, not the preview file.
            refreshPhotoPreview();
            // Stores the chosen file's path under photoDirSetting in the controller's settings, so
            // the next dialog starts there.
            controller.getData().getEinstellungen().setEinstellung(photoDirSetting, filenameSource);
        }
        return true;
    }

    /**
     * Returns only the new file name, which callers join with controller.getImageVerz(), or ""
     * after any failure.
     */
    private String copyPhoto(String source) {
        // Spaces become underscores; for example, "my photo.jpg" becomes "my_photo.jpg".
        String filename = new File(source).getName().replaceAll(" ", "_");
        // The timestamp prefix gives the same source file a new target name on each import unless
        // two imports share a timestamp; example result: "<timestamp>_my_photo.jpg".
        String timestamp = TmTimestamp.getCurTimestampVerzname();
        String destName = timestamp + "_" + filename;
        try {
            String targetDir = controller.getImageVerz();
            File targetPath = new File(targetDir);
            // Creates the image directory and any missing parents. When the directory already
            // exists, mkdirs returns false without throwing.
            targetPath.mkdirs();
            String targetFile = targetPath + File.separator + destName;
            // Channels allow a direct file-to-file transfer of the whole source, from position 0
            // to its size.
            FileChannel srcChannel = new FileInputStream(new File(source)).getChannel();
            FileChannel dstChannel = new FileOutputStream(new File(targetFile)).getChannel();
            srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (dstChannel != null) {
                dstChannel.close();
            }
        } catch (Exception ex) {
            // Any failure is logged, reported to the user through the controller, and turned into
            // an empty name.
            TmLog.log(ex.toString());
            controller.showFehler("Error in: copyPhoto.");
            return "";
        }
        // The returned name carries no directory; callers combine it with the image directory.
        return destName;
    }

    /**
     * Writes a scaled copy of the source, bounded by previewWidth and previewHeight, into the
     * image directory and returns its file name.
     */
    private String createPreview(String source) {
        String filename = new File(source).getName().replaceAll(" ", "_");
        String timestamp = TmTimestamp.getCurTimestampVerzname();
        // Same naming scheme as copyPhoto with a "preview_" prefix; for example, "my photo.jpg"
        // becomes "preview_<timestamp>_my_photo.jpg".
        String destName = "preview_" + timestamp + "_" + filename;
        String targetDir = controller.getImageVerz();
        // No mkdirs here: in choosePhoto, copyPhoto runs first and creates the directory.
        File targetPath = new File(targetDir);
        String targetFile = targetPath + File.separator + destName;
        try {
            // Catching Throwable also covers errors, not only exceptions, raised while reading or
            // scaling the image.
            TmImage.makeImportPreview(source, targetFile, previewWidth, previewHeight);
        } catch (Throwable e) {
            // After a failure the name is still returned, so previewName can name a file that was
            // never written.
            TmLog.log(e.toString());
            controller.showFehler("Error in: TmImageResizer.makeImportPreview.");
        }
        // Returned without a directory, like copyPhoto's result.
        return destName;
    }

    /**
     * Replaces the contents of previewPanel with the photo named by photoName, or clears it when
     * there is none; all exceptions are caught at the end.
     */
    private void refreshPhotoPreview() {
        try {
            // Replaces the GroupLayout from initComponents, so the pane added below without a
            // constraint goes to the centre and fills the panel.
            previewPanel.setLayout(new BorderLayout());
            // Removes the previous image before anything else, so an empty photoName leaves a
            // blank area.
            previewPanel.removeAll();
            // The null check covers a value set by code outside this class; values loaded through
            // getDbSetting are never null.
            if (photoName == null || photoName.isEmpty()) {
                previewPanel.repaint();
                previewPanel.updateUI();
                // repaint, updateUI and paintAll together force the panel to redraw at once, not
                // only on the next paint cycle.
                previewPanel.paintAll(previewPanel.getGraphics());
                return;
            }
            // photoName holds only a file name, so the image directory is prepended here.
            String photoPath = controller.getImageVerz() + File.separator + photoName;
            // ImageIO.read throws IOException when the file cannot be read; that case ends in the
            // catch below.
            BufferedImage photo = ImageIO.read(new File(photoPath));
            ScalablePane photoPane = new ScalablePane(photo);
            // A small preferred size, so the image pane does not force the panel to grow and the
            // layout scales it to the available space.
            photoPane.setPreferredSize(new Dimension(30, 100));
            previewPanel.add(photoPane);
            previewPanel.repaint();
            previewPanel.updateUI();
            previewPanel.paintAll(previewPanel.getGraphics());
        } catch (Exception ex) {
            // Failures are only printed to standard error; the preview area stays as removeAll
            // left it.
            ex.printStackTrace();
        }
    }

    /**
     * True only after the constructor has completed all its steps.
     */
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    /**
     * Speichert einen Wert als Datenbank-Einstellung.
     */
    private void saveSetting(String key, String value) {
        // All profile values, including the photo names, are written through this one call.
        controller.setDBEinstellung(key, value);
    }

    /**
     * Saves the current value of the field with the given id under "27.profil.<id>"; for example,
     * id 9 saves phoneField's text as "27.profil.9". Ids outside 0 to 11 match no branch and save
     * nothing.
     */
    public void feldeGeaendert(int id) {
        // The salutation is read through TmUtils.getComboValue, because the editable box can hold
        // typed text as well as a selected entry.
        if (id == 0) {
            saveSetting("27.profil.0", TmUtils.getComboValue(salutationBox));
        } else if (id == 1) {
            saveSetting("27.profil.1", name1Field.getText());
        } else if (id == 2) {
            saveSetting("27.profil.2", name2Field.getText());
        } else if (id == 3) {
            saveSetting("27.profil.3", name3Field.getText());
        } else if (id == 4) {
            saveSetting("27.profil.4", birthDateField.getText());
        } else if (id == 5) {
            saveSetting("27.profil.5", nationalityField.getText());
        } else if (id == 6) {
            saveSetting("27.profil.6", emailField.getText());
        } else if (id == 7) {
            saveSetting("27.profil.7", homepageField.getText());
        } else if (id == 8) {
            saveSetting("27.profil.8", mobileField.getText());
        } else if (id == 9) {
            saveSetting("27.profil.9", phoneField.getText());
        } else if (id == 10) {
            saveSetting("27.profil.10", faxField.getText());
        } else if (id == 11) {
            saveSetting("27.profil.11", addressArea.getText());
        }
    }

    /**
     * Entfernt alle Filterbedingungen und aktualisiert die Tabelle.
     */
    private void resetFilterAndReload(DataboxZeile zeile) {
       // Clears the filter first so that the refresh below runs without any conditions.
       filterPanel.removeAllBedingungen();
       reloadTable(zeile);
    }

    /**
     * Refreshes the rows for the given line, updates the count label and, when exactly one row
     * remains, selects it and moves focus to the table.
     */
    public void reloadTable(DataboxZeile zeile) {
        // Calls made before initTable has assigned tableModel return here without changing
        // anything.
        if (tableModel == null) return;
        // TmTabelle.refreshTabelle receives the model, the line and the table; the count below is
        // read from the table afterwards.
        TmTabelle.refreshTabelle(tableModel, zeile, table);
        // The count is formatted by TmZahl and followed by two spaces; initTable writes the same
        // format without the spaces.
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]  ");
        // A single row is selected so that the edit and delete buttons have a target without a
        // click.
        if(table.getRowCount()==1){
            TmTabelle.selectFirstRow(this.table, 0);
            table.requestFocus();
        }
    }

    private void initTable() {
        // The filter panel must exist before setTabMod below receives it.
        filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
        // tableModel is still null here, so reloadTable returns at once; this call only removes
        // the filter conditions.
        resetFilterAndReload(null);
     // Builds the table model from tableId, tableVariant and the filter panel, and installs it on
     // the table.
     tableModel =
            TmTabelle.setTabMod(controller, tableId, tableVariant, table, filterPanel);
        // Shows the row count of the model that was just installed.
        if (countLabel != null) {
            countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        }
        // These listeners are added on top of the ones attached in initComponents, so each of
        // these buttons then has two action listeners.
        addButton.addActionListener(new ExperienceNewRowListener(this, table));
        deleteButton.addActionListener(new ExperienceDeleteRowsListener(this, table, tableId));
        editButton.addActionListener(new ExperienceEditRowListener(this, table));
        // initEinstPopup is called here and again on the next line; only the second call's result
        // is passed to setButtons_Event.
        TmTabelle.initEinstPopup(
                controller, null, tableId, tableVariant, tableModel, table);
        // Hands the three buttons and their labels to TmTabelle; null is passed in the position
        // that follows the edit button's label, which is where "einstellungen" is given.
        TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(
                controller, null, tableId, tableVariant, tableModel, table), addButton, controller.s("hinzufuegen"), deleteButton, controller.s("loeschen"), editButton, controller.s("aendern"), null, controller.s("einstellungen"));
        // Receives the table together with editButton.
        TmTabelle.setDoppelClick_Event(table, editButton);
    }

    // ----------- Feld-Zugriffe -----------

    String getSalutation() {
        // Reads the box the same way feldeGeaendert does before saving key "27.profil.0".
        return TmUtils.getComboValue(salutationBox);
    }

    /**
     * Returns the field's current text, which can differ from the stored setting only until the
     * field's change listener has saved it.
     */
    String getName1() {
        return name1Field.getText();
    }

    String getName2() {
        return name2Field.getText();
    }

    String getName3() {
        return name3Field.getText();
    }

    String getBirthDate() {
        return birthDateField.getText();
    }

    String getNationality() {
        return nationalityField.getText();
    }

    String getAddress() {
        return addressArea.getText();
    }

    /**
     * Returns the stored file name without its directory, or "" when no photo is set.
     */
    String getPhotoName() {
        return photoName;
    }

    String getEmail() {
        return emailField.getText();
    }

    String getHomepage() {
        return homepageField.getText();
    }

    String getMobile() {
        return mobileField.getText();
    }

    String getPhone() {
        return phoneField.getText();
    }

    String getFax() {
        return faxField.getText();
    }
}
