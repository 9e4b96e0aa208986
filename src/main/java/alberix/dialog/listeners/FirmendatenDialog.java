/*
 * A modal Swing form for creating or editing one row of the table with id
 * FirmenTabelle.tabellenId. It covers master data (number, name, two combo choices, a five-star
 * rating, a web address), login data and a free-text remark. The constructor builds the
 * components, sets all texts through controller.s and resets every field. loadData then fills the
 * fields from the passed row or, when there is no row, proposes the next free number and reserves
 * an id. Saving, by button or by Enter in a text field, validates with checkInput, copies the
 * fields into the row with storeData, adds or updates the row in the controller's data, and passes
 * it to the IListener before hiding the dialog.
 */
package alberix.dialog.listeners;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import alberix.ui.StarRating;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * The TmListenersInterface methods isFormInitialisiert and feldeGeaendert are the hooks offered to
 * TmListeners.initEnterListener, which receives this dialog in initEnterListeners.
 */
public class FirmendatenDialog   extends javax.swing.JDialog implements TmListenersInterface
{
    /**
     * Supplies texts (s), DB settings, table data, new DTOs and the parent window. It is assigned
     * in the constructor before fillTexts, which already reads texts through it.
     */
    private Controller controller;
    /**
     * The row being edited. Null means a new entry until saveRecord replaces it with a fresh DTO;
     * fillTexts chooses the title and loadData chooses its branch by this null check.
     */
    private DataboxZeile dataRow;  
    /**
     * Id of the edited row, or for a new entry the id taken from a DTO in loadData. isNummerUsed
     * skips rows with this id, and saveRecord sets it on the DTO it creates, so the duplicate
     * check and the stored row refer to the same id.
     */
    private int rowId;
    /**
     * Counter value behind the proposed number. It stays 0 when an existing row is edited, and
     * storeData writes it to the nummerKey setting only when it is non-zero.
     */
    private int lastNummer;
    /**
     * Receives the saved row at the end of saveRecord; it is not called when the dialog is
     * cancelled.
     */
    private IListener listener;
    
    /**
     * Settings key for the text placed before generated numbers, built from the table id; it is
     * read only in generateNummer.
     */
    public static String praefixKey = "num.praefix." + FirmenTabelle.tabellenId;
    /**
     * Settings key for the last issued number. generateNummer reads it and storeData writes it
     * back.
     */
    public static String nummerKey = "num.nummer." + FirmenTabelle.tabellenId;
    
    /**
     * Creation timestamp string, shown in the labels and written to column 0. It defaults to the
     * time the dialog opened, set in fillTexts. updateTs is only shown; storeData computes column
     * 2 on its own and never reads it.
     */
    private String createTs;          // 0  
    private String updateTs;          // 2
    
    /**
     * False while the constructor runs and true once data and enter listeners are set up;
     * isFormInitialisiert returns it.
     */
    boolean formInitialized = false;
    
    /**
     * Drives the five star buttons. It is created in the constructor before loadData, because
     * loadData sets the rating from column 12.
     */
    private StarRating starRating;
            
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton copyPasswordButton;
    private javax.swing.JButton openInternetButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JButton kategorieFolderButton;
    private javax.swing.JButton brancheFolderButton;
    private javax.swing.JButton openLoginButton;
    private javax.swing.JButton copyLoginButton;
    private javax.swing.JButton starButton1;
    private javax.swing.JButton starButton2;
    private javax.swing.JButton starButton3;
    private javax.swing.JButton starButton4;
    private javax.swing.JButton starButton5;
    /**
     * Left package-private, unlike the other components, so classes in this package, such as the
     * update listeners built in the folder handlers, can reach the two combos.
     */
    javax.swing.JComboBox kategorieCombo;
    javax.swing.JComboBox brancheCombo;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JLabel bezeichnungLabel;
    private javax.swing.JLabel kategorieLabel;
    private javax.swing.JLabel brancheLabel;
    private javax.swing.JLabel loginLinkLabel;
    private javax.swing.JLabel loginLabel;
    private javax.swing.JLabel updatedLabel;
    private javax.swing.JLabel passwordLabel;
    private javax.swing.JLabel prioritaetLabel;
    private javax.swing.JLabel internetseiteLabel;
    private javax.swing.JLabel createDateLabel;
    private javax.swing.JLabel createTimeLabel;
    private javax.swing.JLabel updateDateLabel;
    private javax.swing.JLabel updateTimeLabel;
    private javax.swing.JLabel nummerLabel;
    private javax.swing.JPanel stammdatenPanel;
    private javax.swing.JPanel bemerkungPanel;
    private javax.swing.JPanel starPanel;
    private javax.swing.JPanel anmeldedatenPanel;
    private javax.swing.JScrollPane bemerkungScroll;
    private javax.swing.JTextArea bemerkungArea;
    private javax.swing.JTextField nummerField;
    private javax.swing.JTextField bezeichnungField;
    private javax.swing.JTextField internetField;
    private javax.swing.JTextField loginLinkField;
    private javax.swing.JTextField loginField;
    private javax.swing.JTextField passwordField;
    // End of variables declaration//GEN-END:variables

    
    /** Konstruktor
     * dataRow: wenn null, wird ein neuer Eintrag angelegt, ansonsten wird
     *          die Datenzeile bearbeitet
     */
    public FirmendatenDialog(Controller controller, DataboxZeile dataRow, IListener listener)
    {
        // A modal dialog owned by the controller's main window, so a caller's setVisible(true)
        // blocks until onCancel or saveRecord hides it.
        super(controller.getGui(), true);
        
        // The components must exist before anything below touches them. The fields are assigned
        // only afterwards, which works because initComponents uses neither controller nor dataRow.
        initComponents();
        
        this.controller = controller;
        this.dataRow = dataRow;
        this.listener = listener;
        
        // Listener
        TmDialog.setEscListener(this);
        // Called after initComponents has packed the dialog to its preferred size.
        TmDialog.setDialogPosition(this);
        
        // Needs controller and dataRow already assigned: it reads texts through the controller and
        // picks the title by whether dataRow is null. It also resets every field, so it must run
        // before loadData.
        fillTexts();
        // Built from the buttons created in initComponents, and before loadData, which calls
        // setRatingFromText on it.
        this.starRating = new StarRating(starButton1, starButton2,
                        starButton3, starButton4, starButton5);
        loadData();
        
        initEnterListeners();
        // Puts the cursor in the name field, the only field checkInput requires.
        bezeichnungField.requestFocus();
        // Set last, so isFormInitialisiert answers false throughout the setup above.
        formInitialized = true;
    }
    
    /** Texte ausgeben */
    private void fillTexts()
    {        
        ((javax.swing.border.TitledBorder) stammdatenPanel.getBorder())
                .setTitle(controller.s("stammdaten"));
        
        // Each label gets its caption from controller.s plus a colon, overwriting the German texts
        // set in initComponents.
        createdLabel.setText(controller.s("createdt")+":");
        updatedLabel.setText(controller.s("geaendert")+":");
        
        nummerLabel.setText(controller.s("nummer")+":");
        bezeichnungLabel.setText(controller.s("bezeichnung")+":");
        kategorieLabel.setText(controller.s("kategorie")+":");
        brancheLabel.setText(controller.s("branche")+":");
        prioritaetLabel.setText(controller.s("prioritaet")+":");
        internetseiteLabel.setText(controller.s("internetseite")+":");
        
        ((javax.swing.border.TitledBorder) anmeldedatenPanel.getBorder())
                .setTitle(controller.s("anmeldedaten"));
        
        // The login-link label reuses the internetseite text, replacing the "Login-Link:" text
        // from initComponents.
        loginLinkLabel.setText(controller.s("internetseite")+":");
        loginLabel.setText(controller.s("login")+":");
        passwordLabel.setText(controller.s("password")+":");
        
        openInternetButton.setToolTipText(controller.s("im_browser_oeffnen"));
        copyLoginButton.setToolTipText(controller.s("kopieren_in_buffer"));
        copyPasswordButton.setToolTipText(controller.s("kopieren_in_buffer"));
        openLoginButton.setToolTipText(controller.s("im_browser_oeffnen"));
        
        ((javax.swing.border.TitledBorder) bemerkungPanel.getBorder())
                .setTitle(controller.s("bemerkung"));
        
        cancelButton.setText(controller.s("abbrechen"));
        saveButton.setText(controller.s("speichern"));
        
        // dataRow is still the constructor argument here, so null selects the create title and any
        // row selects the edit title.
        if (dataRow == null)
            setTitle(controller.s("anlegen"));
        else
            setTitle(controller.s("aendern"));
        
        // A new entry shows the current time for both creation and update. loadData overwrites
        // either value when the edited row carries a non-empty timestamp.
        createTs = TmTimestamp.getCurTimeStamp();
        updateTs = createTs;
        
        // Must come after the timestamps are set, since all four date and time labels are derived
        // from createTs and updateTs.
        updateDateLabels();
        nummerField.setText("");
        bezeichnungField.setText("");
        // Fills the two combos from databoxes 3751 and 3752 with the same trailing arguments.
        // loadData then selects the stored values in them, and the folder handlers open editors on
        // the same ids.
        Databox_Combobox.fillComboAusDatabox(controller, kategorieCombo, 3751, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, brancheCombo, 3752, 0, 2);
        internetField.setText("");
        loginLinkField.setText("");        
        loginField.setText("");
        passwordField.setText("");
        
        bemerkungArea.setText("");
        // The remark area is the only multi-line field and gets no enter listener in
        // initEnterListeners, so Enter there does not save.
        TmTextArea.turnOffTabs(bemerkungArea);
    }
    
    /** Daten laden */
    private void loadData()
    {
        // New entry: propose a number and reserve an id, leaving the other fields as fillTexts
        // reset them.
        if (dataRow == null)
        {
            // generateNummer also sets lastNummer, which storeData later persists as the new
            // counter.
            nummerField.setText(generateNummer());
            // This DTO is used only for its id; saveRecord creates another DTO and sets this id on
            // it.
            rowId = controller.newDto().getId();
            return;
        }
        
        // For an edited row, rowId lets isNummerUsed ignore the row itself when checking numbers.
        rowId = dataRow.getId();
        // Empty timestamp columns keep the current time set by fillTexts. For example, a row with
        // a blank column 2 shows its update time as the moment the dialog opened.
        if(!dataRow.get(0).isEmpty())
            createTs = dataRow.get(0);
        if(!dataRow.get(2).isEmpty())
            updateTs = dataRow.get(2);
        updateDateLabels();
        // Column layout shared with storeData: 4 number, 5 name, 7 and 8 the combo values, 12
        // rating, 13 web address, and 14 to 17 login link, login, password and remark. Columns 1,
        // 3, 6, 9, 10 and 11 are neither read nor written here.
        nummerField.setText(dataRow.get(4));
        bezeichnungField.setText(dataRow.get(5));
        // The combos were already filled in fillTexts, so the stored values can be selected here.
        TmUtils.setComboItem(dataRow.get(7), kategorieCombo);
        TmUtils.setComboItem(dataRow.get(8), brancheCombo);
        starRating.setRatingFromText(dataRow.get(12));
        internetField.setText(dataRow.get(13));
        loginLinkField.setText(dataRow.get(14));
        loginField.setText(dataRow.get(15));
        passwordField.setText(dataRow.get(16));
        bemerkungArea.setText(dataRow.get(17));
    }
    
    /** Daten ins DTO schreiben */
    private void storeData()
    {
        // lastNummer is non-zero only after generateNummer ran, so the counter advances only for
        // new entries. The generated value is written even if the user typed a different number,
        // e.g. 42 is stored although "X-7" was entered.
        if (lastNummer != 0)
            controller.setDBEinstellung(nummerKey,""+lastNummer);
        
        // Column 0 gets createTs: the loaded value, or the time the dialog opened when the column
        // was empty or the row is new.
        dataRow.set(0, createTs);
        // If column 2 is still empty, the update time is set equal to the creation time; otherwise
        // it is stamped with the current time on every save.
        if (dataRow.get(2).isEmpty())
            dataRow.set(2, createTs);
        else
            dataRow.set(2, TmTimestamp.getCurTimeStamp());
        // Text fields are stored exactly as typed; checkInput only guarantees that the name is
        // non-empty.
        dataRow.set(4, nummerField.getText());
        dataRow.set(5, bezeichnungField.getText());
        dataRow.set(7, TmUtils.getComboValue(kategorieCombo));
        dataRow.set(8, TmUtils.getComboValue(brancheCombo));
        // Column 12 round-trips through StarRating: getRating writes what setRatingFromText reads
        // back in loadData.
        dataRow.set(12, starRating.getRating());
        dataRow.set(13, internetField.getText());
        dataRow.set(14, loginLinkField.getText());
        dataRow.set(15, loginField.getText());
        dataRow.set(16, passwordField.getText());
        dataRow.set(17, bemerkungArea.getText());
    }
    
    /** Prüft die Eingabefelder und gibt true bei einem fehlerfreien Dialog
     *  zurück.
     */
    private boolean checkInput()
    {
        // Collects field errors in a FehlerMeldungController and shows them together. Only the
        // name is checked, and a name of spaces passes because isEmpty does not trim.
        FehlerMeldungController fmc = new FehlerMeldungController(controller);
        if (bezeichnungField.getText().isEmpty())
            fmc.addFehlerLeeresFeld(controller.s("bezeichnung"));
        
        // On failure the message is shown and saveRecord returns without touching the row, so the
        // dialog stays open.
        if (fmc.istFehlerhaft())
        {
            fmc.showFehlermeldung();
            return false;
        }
        else
            return true;
    }
    
    /** Initialisiert die Enter-Listener der Eingabefelder */
    private void initEnterListeners()
    {
        // Every single-line text field is registered with field index 0, which feldeGeaendert maps
        // to saveRecord, so Enter in any of them attempts a save. The combos and the remark area
        // are not registered.
        TmListeners.initEnterListener(this, nummerField, 0);
        TmListeners.initEnterListener(this, bezeichnungField, 0);
        TmListeners.initEnterListener(this, internetField, 0);
        TmListeners.initEnterListener(this, loginLinkField, 0);
        TmListeners.initEnterListener(this, loginField, 0);
        TmListeners.initEnterListener(this, passwordField, 0);
    }
    
    
    /*******************************************************************/
    // -------------------------------------------------- Initialisierungen
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        stammdatenPanel = new javax.swing.JPanel();
        createdLabel = new javax.swing.JLabel();
        updatedLabel = new javax.swing.JLabel();
        createTimeLabel = new javax.swing.JLabel();
        updateDateLabel = new javax.swing.JLabel();
        updateTimeLabel = new javax.swing.JLabel();
        createDateLabel = new javax.swing.JLabel();
        nummerLabel = new javax.swing.JLabel();
        nummerField = new javax.swing.JTextField();
        bezeichnungField = new javax.swing.JTextField();
        kategorieCombo = new javax.swing.JComboBox<>();
        kategorieFolderButton = new javax.swing.JButton();
        brancheCombo = new javax.swing.JComboBox<>();
        brancheFolderButton = new javax.swing.JButton();
        bezeichnungLabel = new javax.swing.JLabel();
        kategorieLabel = new javax.swing.JLabel();
        brancheLabel = new javax.swing.JLabel();
        prioritaetLabel = new javax.swing.JLabel();
        starPanel = new javax.swing.JPanel();
        starButton1 = new javax.swing.JButton();
        starButton2 = new javax.swing.JButton();
        starButton3 = new javax.swing.JButton();
        starButton4 = new javax.swing.JButton();
        starButton5 = new javax.swing.JButton();
        internetField = new javax.swing.JTextField();
        openInternetButton = new javax.swing.JButton();
        internetseiteLabel = new javax.swing.JLabel();
        anmeldedatenPanel = new javax.swing.JPanel();
        loginLinkLabel = new javax.swing.JLabel();
        loginLabel = new javax.swing.JLabel();
        passwordLabel = new javax.swing.JLabel();
        loginLinkField = new javax.swing.JTextField();
        loginField = new javax.swing.JTextField();
        passwordField = new javax.swing.JTextField();
        openLoginButton = new javax.swing.JButton();
        copyLoginButton = new javax.swing.JButton();
        copyPasswordButton = new javax.swing.JButton();
        bemerkungPanel = new javax.swing.JPanel();
        bemerkungScroll = new javax.swing.JScrollPane();
        bemerkungArea = new javax.swing.JTextArea();

        // Closing with the window control disposes the dialog without saving, while the two
        // buttons only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // Each listener object receives this dialog; the package-private on* methods further down
        // are the handlers reachable from them.
        cancelButton.addActionListener(new CancelActionListener(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveActionListener(this));

        stammdatenPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Stammdaten"));

        createdLabel.setText("createdt:");

        updatedLabel.setText("updatedt:");

        // These four initial texts are replaced by updateDateLabels, which fillTexts calls.
        createDateLabel.setText("jLabel3");

        createTimeLabel.setText("jLabel4");

        updateDateLabel.setText("jLabel5");

        updateTimeLabel.setText("jLabel6");

        nummerLabel.setText("Nummer:");

        // fillTexts clears this text, and loadData then sets either a generated number or the
        // stored one.
        nummerField.setText("jTextField1");

        // fillTexts calls fillComboAusDatabox on this combo before loadData selects a value.
        kategorieCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        kategorieFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        kategorieFolderButton.addActionListener(new KategorieFolderListener(this));

        brancheCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        brancheFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        brancheFolderButton.addActionListener(new BrancheFolderListener(this));

        bezeichnungLabel.setText("Bezeichnung:");

        kategorieLabel.setText("Kategorie:");

        brancheLabel.setText("Branche:");

        prioritaetLabel.setText("Priorität:");

        // One row of five equal cells, one per star button. The layout below gives the panel a
        // preferred width of 165 and a height of 33 pixels.
        starPanel.setLayout(new java.awt.GridLayout(1, 5));

        starButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        starButton1.setBorder(null);
        starButton1.setBorderPainted(false);
        starButton1.setContentAreaFilled(false);
        starButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        starButton1.setFocusPainted(false);
        // Each star button gets its own hover listener; the matching onStarN handlers further down
        // have empty bodies.
        starButton1.addMouseListener(new Star1HoverListener(this));
        starPanel.add(starButton1);

        starButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        starButton2.setBorder(null);
        starButton2.setBorderPainted(false);
        starButton2.setContentAreaFilled(false);
        starButton2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        starButton2.setFocusPainted(false);
        starButton2.addMouseListener(new Star2HoverListener(this));
        starPanel.add(starButton2);

        starButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        starButton3.setBorder(null);
        starButton3.setBorderPainted(false);
        starButton3.setContentAreaFilled(false);
        starButton3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        starButton3.setFocusPainted(false);
        starButton3.addMouseListener(new Star3HoverListener(this));
        starPanel.add(starButton3);

        starButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        starButton4.setBorder(null);
        starButton4.setBorderPainted(false);
        starButton4.setContentAreaFilled(false);
        starButton4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        starButton4.setFocusPainted(false);
        starButton4.addMouseListener(new Star4HoverListener(this));
        starPanel.add(starButton4);

        starButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        starButton5.setBorder(null);
        starButton5.setBorderPainted(false);
        starButton5.setContentAreaFilled(false);
        starButton5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        starButton5.setFocusPainted(false);
        starButton5.addMouseListener(new Star5HoverListener(this));
        starPanel.add(starButton5);

        openInternetButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        openInternetButton.addActionListener(new OpenInternetListener(this));

        internetseiteLabel.setText("Internetseite:");

        javax.swing.GroupLayout stammdatenPanelLayout = new javax.swing.GroupLayout(stammdatenPanel);
        stammdatenPanel.setLayout(stammdatenPanelLayout);
        stammdatenPanelLayout.setHorizontalGroup(
            stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(prioritaetLabel)
                    .addComponent(nummerLabel)
                    .addComponent(updatedLabel)
                    .addComponent(createdLabel)
                    .addComponent(bezeichnungLabel)
                    .addComponent(kategorieLabel)
                    .addComponent(brancheLabel)
                    .addComponent(internetseiteLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(stammdatenPanelLayout.createSequentialGroup()
                        .addComponent(internetField)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(openInternetButton, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(stammdatenPanelLayout.createSequentialGroup()
                        .addComponent(brancheCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(brancheFolderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(stammdatenPanelLayout.createSequentialGroup()
                        .addComponent(kategorieCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(kategorieFolderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(bezeichnungField)
                    .addGroup(stammdatenPanelLayout.createSequentialGroup()
                        .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                                .addComponent(createDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createTimeLabel))
                            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                                .addComponent(updateDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updateTimeLabel))
                            .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(starPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 165, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 197, Short.MAX_VALUE)))
                .addContainerGap())
        );
        stammdatenPanelLayout.setVerticalGroup(
            stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(createdLabel)
                    .addComponent(createDateLabel)
                    .addComponent(createTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(updatedLabel)
                    .addComponent(updateDateLabel)
                    .addComponent(updateTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bezeichnungField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bezeichnungLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(kategorieFolderButton)
                    .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(kategorieCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(kategorieLabel)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(brancheCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(brancheLabel))
                    .addComponent(brancheFolderButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(prioritaetLabel)
                    .addComponent(starPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(internetField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(internetseiteLabel))
                    .addComponent(openInternetButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        anmeldedatenPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Anmeldedaten"));

        loginLinkLabel.setText("Login-Link:");

        loginLabel.setText("Login:");

        passwordLabel.setText("Password:");

        openLoginButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        openLoginButton.addActionListener(new OpenLoginListener(this));

        copyLoginButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/Document_16_16.png"))); // NOI18N
        copyLoginButton.addActionListener(new CopyLoginListener(this));

        copyPasswordButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/Document_16_16.png"))); // NOI18N
        copyPasswordButton.addActionListener(new CopyPasswordListener(this));

        javax.swing.GroupLayout anmeldedatenPanelLayout = new javax.swing.GroupLayout(anmeldedatenPanel);
        anmeldedatenPanel.setLayout(anmeldedatenPanelLayout);
        anmeldedatenPanelLayout.setHorizontalGroup(
            anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(anmeldedatenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(passwordLabel)
                    .addComponent(loginLabel)
                    .addComponent(loginLinkLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(passwordField)
                    .addComponent(loginField, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(loginLinkField, javax.swing.GroupLayout.Alignment.TRAILING))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(openLoginButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(copyLoginButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(copyPasswordButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        anmeldedatenPanelLayout.setVerticalGroup(
            anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(anmeldedatenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(anmeldedatenPanelLayout.createSequentialGroup()
                        .addGroup(anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(loginLinkLabel)
                                .addComponent(loginLinkField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(openLoginButton))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(loginLabel)
                            .addComponent(loginField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(copyLoginButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(anmeldedatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(passwordLabel)
                        .addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(copyPasswordButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        bemerkungPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Bemerkung"));

        bemerkungArea.setColumns(20);
        // Uses the text field font so the remark looks like the single-line fields. Word-wise line
        // wrapping means lines wrap instead of scrolling sideways.
        bemerkungArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        bemerkungArea.setLineWrap(true);
        bemerkungArea.setRows(1);
        bemerkungArea.setWrapStyleWord(true);
        bemerkungScroll.setViewportView(bemerkungArea);

        javax.swing.GroupLayout bemerkungPanelLayout = new javax.swing.GroupLayout(bemerkungPanel);
        bemerkungPanel.setLayout(bemerkungPanelLayout);
        bemerkungPanelLayout.setHorizontalGroup(
            bemerkungPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bemerkungPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bemerkungScroll)
                .addContainerGap())
        );
        // The scroll pane prefers 111 pixels and may grow without limit. In the content layout
        // only the remark panel stretches vertically, so any extra window height goes to it.
        bemerkungPanelLayout.setVerticalGroup(
            bemerkungPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bemerkungPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bemerkungScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anmeldedatenPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(stammdatenPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bemerkungPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(stammdatenPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(anmeldedatenPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bemerkungPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes of the layouts above before the constructor
        // positions it.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    /*******************************************************************/
    
    /** Ermittelt eine noch nicht verwendete Nummer */
    private String generateNummer()
    {
        // A missing prefix becomes empty, so numbers then consist of digits only.
        String praefix = controller.getDBEinstellung(FirmendatenDialog.praefixKey);
        
        if (praefix == null)
            praefix = "";
        
        // Starts one past the stored counter and skips numbers held by other rows. Example: prefix
        // "F-", stored 41, rows holding "F-42" and "F-43": 42 and 43 are taken and 44 is free, so
        // the field shows "F-44" and lastNummer is 44.
        lastNummer = controller.getDBEinstellungInt(FirmendatenDialog.nummerKey);
        lastNummer++;
        
        // Each candidate scans the whole table again through isNummerUsed.
        while (isNummerUsed(praefix+lastNummer))
            lastNummer++;
        
        return praefix+lastNummer;
    }
    
    /** True, wenn Nummer schon belegt */
    private boolean isNummerUsed(String nummer)
    {
        // Compares the full string in column spalteNummer exactly and case-sensitively. Rows with
        // rowId are skipped so a row never collides with itself.
        for (DataboxZeile zeile : controller.getData().getTabelle(FirmenTabelle.tabellenId,0).getZeilen())
            if (zeile.get(FirmenTabelle.spalteNummer).equals(nummer) && zeile.getId() != rowId)
                return true;
            
        return false;
    }
    
    /** Setzt die Datum-Labels auf den aktuellen String */
    private void updateDateLabels()
    {
        // Date and time go into separate labels, each formatted from the same timestamp string
        // with the controller's settings.
        createDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTs));
        createTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(),createTs));
        
        updateDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updateTs));
        updateTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(),updateTs));
    }
    
    /** Abbrechen-Button gedrückt */
    void onCancel(java.awt.event.ActionEvent evt)
    {
        // Only hides the dialog. Nothing is written to the row, the data or the counter setting,
        // the listener is not called, and a proposed number stays unused.
        setVisible(false);
    }
    
    /** Speichern-Button */
    void onSave(java.awt.event.ActionEvent evt)
    {
        // Takes the same path as Enter in a registered text field.
        saveRecord();
    }
    
    /** Kategorie-Anlegen-Button gedrückt */
    void onKategorieFolder(java.awt.event.ActionEvent evt)
    {
        // Opens a settings dialog on databox 3751, the one fillTexts loads into kategorieCombo,
        // with the detail panel hidden and a size of 550 by 600.
        InterfacePanelEinstellungen_Detail einstellung = new PE_TAB_Dict_Combo_Detail
            (controller, controller.s("kategorie"), 3751, 0, null);

        PanelEinstellungListeConfig config = einstellung.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550,600));

        // KategorieComboUpdateListener is given this dialog, whose kategorieCombo is
        // package-private and so reachable from that listener.
        DialogEinstellungenDict dialog = new DialogEinstellungenDict
            (controller,
            new PE_TAB(controller, einstellung, null),
            new KategorieComboUpdateListener(this));   
        
        dialog.setVisible(true);
    }
    
    /** Branche-Anlegen-Button gedrückt */
    void onBrancheFolder(java.awt.event.ActionEvent evt)
    {
        // Same steps as onKategorieFolder, but for databox 3752 and brancheCombo.
        InterfacePanelEinstellungen_Detail branchenEinstellung = 
                new PE_TAB_Dict_Combo_Detail
            (controller, controller.s("branche"), 3752, 0, null);
       
        PanelEinstellungListeConfig config = branchenEinstellung.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550,600));
        
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, 
                new PE_TAB(controller, branchenEinstellung, null),
                new BrancheComboUpdateListener(this));
        
        dialog.setVisible(true);
    }
    
    /** Internetseite öffnen */
    void onOpenInternet(java.awt.event.ActionEvent evt)
    {
        String url = internetField.getText();
        if (!url.toUpperCase().startsWith("HTTP"))
            url = "http://"+url;
                
        controller.openUrlInBrowser(url);
    }

    /** Sternbuttons */
    void onStar1MouseEntered(java.awt.event.MouseEvent evt){}
    void onStar2MouseEntered(java.awt.event.MouseEvent evt){}
    void onStar3MouseEntered(java.awt.event.MouseEvent evt){}
    void onStar4MouseEntered(java.awt.event.MouseEvent evt){}
    void onStar5MouseEntered(java.awt.event.MouseEvent evt){}
    
    // Buttons
    void onStar1MouseExited(java.awt.event.MouseEvent evt) {}
    
    void onStar2MouseExited(java.awt.event.MouseEvent evt) {}

    void onStar3MouseExited(java.awt.event.MouseEvent evt) {}

    final void onStar4MouseExited(java.awt.event.MouseEvent evt) {}

    final void onStar5MouseExited(java.awt.event.MouseEvent evt) {}
    
    /** Login-Link öffnen */
    void onOpenLogin(java.awt.event.ActionEvent evt)
    {
        // Same scheme rule as onOpenInternet, applied to the login link field.
        String url = loginLinkField.getText();
        if (!url.toUpperCase().startsWith("HTTP"))
            url = "http://"+url;
                
        controller.openUrlInBrowser(url);
    }
    
    /** Login-String kopieren */
    void onCopyLogin(java.awt.event.ActionEvent evt)
    {
        // Puts the login text on the system clipboard; the null owner means no callback when other
        // content later replaces it.
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        cb.setContents(new StringSelection(loginField.getText()), null);
    }
    
    /** Password-String kopieren */
    void onCopyPassword(java.awt.event.ActionEvent evt)
    {
        // Same as onCopyLogin, but for the password field.
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        cb.setContents(new StringSelection(passwordField.getText()), null);
    }
    
    /*******************************************************************/
    // TmListenersInterface
    
    /** Liefert true, wenn das Form initialisiert ist */
    public boolean isFormInitialisiert()
    {
        // Stays false until the constructor's last step.
        return formInitialized;
    }
    
    /** Reagiert auf Enter in den Eingabefeldern (Feld-Index 0) */
    public void feldeGeaendert(int feldIndex)
    {
        // Index 0 is the only index registered in initEnterListeners; any other index does
        // nothing.
        if (feldIndex == 0)
            saveRecord();
    }    

    /** Speichert die Daten */
    private void saveRecord()
    {
        // Invalid input leaves the dialog open with the error message shown.
        if (!checkInput())
            return;
        
        // A null dataRow means the dialog was opened for a new entry that has not been saved yet.
        if (dataRow == null)
        {
            // The fresh DTO gets the id reserved in loadData, keeping the duplicate check and the
            // stored row on the same id. From here on dataRow is non-null.
            dataRow = controller.newDto();
            dataRow.setId(rowId);
            // storeData runs before add, so the row enters the table already filled.
            storeData();
                        
            controller.getData().add(FirmenTabelle.tabellenId, dataRow);
        }
        else
        {
            storeData();
            // The existing row is written first, then updateTabelle is told about the change.
            controller.getData().updateTabelle(FirmenTabelle.tabellenId, dataRow);
        }
        
        // The listener gets the same row object that was stored, and the dialog then hides itself.
        listener.updateListener(dataRow);
        setVisible(false);
    }

}
