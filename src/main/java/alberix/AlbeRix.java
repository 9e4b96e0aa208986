/*
 * Starts the desktop application. It sets the shared TmTemplate options from the arguments, picks
 * the language list, and shows a splash window with a logo for the chosen language. It then builds
 * a BeweController and registers table layouts, combo box lists, colour status lists and PDF
 * templates in it before constructing the main BewerbungFrame. Registration is split between
 * initDatenbankTabellen and initVorlagen2; initDatenbankTabellen chains into initFarbStatus,
 * initWeitereTabellen and initKaufTabellen. After the frame is shown and the splash hidden,
 * checkTestVersion may end the process based on a timestamp kept as a database setting.
 */
package alberix;

import java.awt.Image;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import alberix.tabellen.KontaktTabellen;
import alberix.tabellen.NotizTabellen;
import alberix.tabellen.VermittlungsTabellen;
import alberix.tabellen.ArbeitgeberTabellen;
import alberix.tabellen.StellenTabellen;
import alberix.tabellen.AnsprechpartnerTabellen;
import alberix.tabellen.TerminTabellen;
import alberix.tabellen.DokumentTabellen;
import alberix.tabellen.KommentarTabellen;
import alberix.tabellen.AbsageTabellen;
import alberix.tabellen.ErinnerungTabellen;
import alberix.tabellen.ReferenzTabellen;
import alberix.tabellen.BriefTabellen;
import alberix.tabellen.SprachTabellen;
import alberix.tabellen.KenntnisTabellen;
import alberix.tabellen.FahrtTabellen;
import alberix.tabellen.VertragTabellen;
import alberix.tabellen.GehaltTabellen;
import alberix.tabellen.EinsatzTabellen;
import alberix.tabellen.kauf.KaufVerkaufTabellen;
import alberix.ui.BewerbungFrame;

import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.startfenster.ImagePanel;
import tmtemplate.startfenster.StartFenster;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;

public class AlbeRix {

    /**
     * Base directory handed to TmTemplate.parseArgs; File.separator joins the two parts with the
     * platform's separator, so it reads Vendor\bewe on Windows and Vendor/bewe elsewhere.
     */
    private static final String   baseDirectory        = "Vendor" + File.separator + "bewe";
    private static String         applicationProFile   = null;
    
	/** Start. */
	public static void main(String[] args) {
	    TmTemplate.DEMO_PRO = "demo";
	    
	    if (new Date().after(new Date(114, 8, 15))) {
	    }
	    
	    // Arguments are parsed before initStandard runs and before TmTemplate.ARGS_LANG is read to
	    // build the logo path below.
	    TmTemplate.parseArgs(args, baseDirectory);

		TmTemplate.initStandard("bewe");
				
		// Language codes offered for selection. Only on macOS or a UWP start is selectLang called
		// with them; on any other platform the variable is set to null, so BewerbungFrame receives
		// null instead of the list.
		List<String> newLangs = Arrays.asList("en", "de", "ru", "fr", "es", "it");

		if (BeweController.isMacOs()) {
		    TmTemplate.selectLang(newLangs);
		}
		else if (TmTemplate.isUwpStart()) {
            TmTemplate.selectLang(newLangs);
		} else {
		    newLangs = null;
		}

		// The resource name is built from TmTemplate.ARGS_LANG; for example "de" gives
		// /start/start_logo_de.png. Each language that can end up in ARGS_LANG therefore needs a
		// matching image on the classpath.
		Image cardLogo = new ImageIcon(AlbeRix.class.getResource("/start/start_logo_" + TmTemplate.ARGS_LANG + ".png")).getImage();
		
		ImagePanel contentPanel = new ImagePanel(cardLogo);

		// The splash window stays up while the controller, tables and templates are set up. It is
		// hidden only after the attempt to build the main frame, whether or not that attempt
		// succeeded. The version literal here is the same one given to the controller, so both
		// must be changed together.
		StartFenster sf = new StartFenster("V2.01.09", contentPanel);
		
		// All table and template registration happens on this controller before BewerbungFrame is
		// constructed, so the frame receives a controller that already holds them.
		BeweController controller = new BeweController("tm27_bewe", "V2.01.09");
		initDatenbankTabellen(controller);
	    initVorlagen2(controller);

	    BewerbungFrame mf = null;
	    
		// If building the frame fails, the error is shown through the controller and logged, and
		// mf stays null so nothing is made visible. The splash is still hidden afterwards and the
		// test-version check still runs.
		try {
		    mf = new BewerbungFrame(controller, newLangs);
		} catch (Exception e) {
		    controller.showFehler(e);
            TmLog.log("MainFrame Exception!!! " + e);
		}

		if (mf != null) {
		    mf.setVisible(true);
		}
		
		sf.hideStartFenster();
		
		TmLog.log("Start created.");
		
		checkTestVersion(controller);
	}

    // Test version: stores the first start and exits once the test period has passed.
    private static void checkTestVersion(BeweController controller) {
        boolean isTest = TmTemplate.istTestVersion(controller);
		
		if (isTest) {
            String esDt = "es_dt";
            // The setting es_dt holds the first-start moment as text in the yyyy.MM.dd HH:mm:ss
            // pattern; a null value means no start has been recorded yet.
            String esDtValue = controller.getDBEinstellung(esDt);
    
            if (esDtValue == null) {
                Calendar cal = Calendar.getInstance();
                
                // The current time is written with the same pattern that the else branch uses to
                // parse it back, so the two pattern strings must stay identical.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                controller.setDBEinstellung(esDt, sdf.format(cal.getTime()));
            }
            else {
                Date endDt = TmTimestamp.getDateFromTimeStamp(esDtValue, "yyyy.MM.dd HH:mm:ss");
                
                // The stored moment is compared with the date returned by
                // TmDatum.getDatum_Plus(new Date(), 2, -1). Once that date lies after the stored
                // one, an error dialog built from controller.s("demo_v") is shown and the JVM
                // exits with status 0.
                if (TmDatum.getDatum_Plus(new Date(), 2, -1).after(endDt)) {
                    String message = controller.s("demo_v") + ":\n\nhttp://vendor.example";
                    JOptionPane.showMessageDialog(controller.getGui(), message, controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
                    System.exit(0);
                }
            }
		}
	}

	/**
	 * Registers layouts by table number, calling each helper once per variant number it supports;
	 * for example, table 3700 gets variants 0 and 1 and table 3710 gets 0, 1 and 2. Each combo
	 * call passes a version string and either a preset entry list or null.
	 */
	private static void initDatenbankTabellen(BeweController controller) {
	    AufgabenTabellen.initTabelle(controller, 3700, 0);
	    AufgabenTabellen.initTabelle(controller, 3700, 1);
        Databox_Combobox.initTabelleCombo(controller, 3701, 0, "1.10", null);

        StellenangebotTabellen.initTabelle(controller, 3710, 0);
        StellenangebotTabellen.initTabelle(controller, 3710, 1);
        StellenangebotTabellen.initTabelle(controller, 3710, 2);
        TableLayoutV106.ensureTableSetup(controller, 3711, 0);

        // The colour status lists for table 3712 are registered between the 3710/3711 tables and
        // the combo lists 3713 to 3715.
        initFarbStatus(controller);
        Databox_Combobox.initTabelleCombo(controller, 3713, 0, "1.01", 
                Arrays.asList("unbefristet", "befristet"));
        Databox_Combobox.initTabelleCombo(controller, 3714, 0, "1.01", 
                Arrays.asList("teilzeitarbeit", "vollzeitarbeit"));
        Databox_Combobox.initTabelleCombo(controller, 3715, 0, "1.01", null);

        CompanyTableLayout.ensureTableSetup(controller, 3750, 0);
        CompanyTableLayout.ensureTableSetup(controller, 3750, 1);
        Databox_Combobox.initTabelleCombo(controller, 3751, 0, "1.20", null);
        
        Databox_Combobox.initTabelleCombo(controller, 3752, 0, "1.02",
                Arrays.asList("automobilhandel", "banken/finanzdienstleistungen", "dienstleistungen", 
                        "forschung", "handwerk", "land-/forstwirtschaft", "medizin", "oeffentlicher_dienst",
                        "sonstiges", "telekommunikation", "werbung"));

        Databox_Combobox.initTabelleCombo(controller, 3753, 0, "1.01",
                Arrays.asList(""));
        
        LocationTableLayout.ensureTableSetup(controller, 3755, 0);
        LocationTableLayout.ensureTableSetup(controller, 3755, 1);
        LocationTableLayout.ensureTableSetup(controller, 3755, 2);
        
        EmployeeCountTableLayout.ensureTableSetup(controller, 3756, 0);
        TurnoverTableLayout.ensureTableSetup(controller, 3757, 0);

        ContactTableLayout.ensureTableSetup(controller, 3770, 0);
        ContactTableLayout.ensureTableSetup(controller, 3770, 1);
        ContactTableLayout.ensureTableSetup(controller, 3770, 2);

        Databox_Combobox.initTabelleCombo(controller, 3771, 0, "1.01", null);

        FirmenTabellen.initTables(controller, 3775, 0);
        FirmenTabellen.initTables(controller, 3775, 1);
        AusbildungTabellen.initTables(controller, 3781, 0);
        AusbildungTabellen.initTables(controller, 3782, 0);
        AusbildungTabellen.initTables(controller, 3783, 0);
        AusbildungTabellen.initTables(controller, 3784, 0);
        BerufserfahrungTabellen.initTables(controller, 3785, 0);
        BerufserfahrungTabellen.initTables(controller, 3786, 0);
        BerufserfahrungTabellen.initTables(controller, 3787, 0);
        MerkmalTabellen.initTables(controller, 3788, 0);
        KompetenzTabellen.initTables(controller, 3789, 0);
        
        SpracheTabellen.initTables(controller, 3790, 0);
        KompetenzTabellen.initTables(controller, 3791, 0);
        
        Databox_Combobox.initTabelleCombo(controller, 3792, 0, "1.02", Arrays.asList(
                "keine_kenntnisse", "grundkenntnisse", "expertenkenntnisse", "erweiterte_kenntnisse"));
        
        AnschreibenTabellen.initTables(controller, 3793, 0);
        AnschreibenTabellen.initTables(controller, 3793, 1);
        GrunddatenTabellen.initTables(controller, 3794, 0);
        Databox_Combobox.initTabelleCombo(controller, 3796, 0, "1.02", Arrays.asList(
                "sehr_geehrter_herr", "sehr_geehrte_frau", "sehr_geehrte_damen_und_herren"));

        Databox_Combobox.initTabelleCombo(controller, 1014, 0, "1.02", Arrays.asList(
                "internet", "internetseite", "telefon"));

        Databox_Combobox.initTabelleCombo(controller, 1040, 0, "1.02", Arrays.asList(
                "arabisch", "deutsch", "englisch", "spanisch", "franzoesisch", 
                "italienisch", "indisch", "japanisch", 
                "koreanisch", "polnisch", "portugiesisch", "russisch", "chinesisch"));

        Databox_Combobox.initTabelleCombo(controller, 10014, 0, "1.02", Arrays.asList(
                "deutschland", "oesterreich", "schweiz", "russland", "frankreich", "polen", "china", 
                "england", "spanien"));

        Databox_Combobox.initTabelleCombo(controller, 10015, 0, "1.02", Arrays.asList(
                "herr", "frau"));
        
        // The tables from alberix.tabellen and the purchase tables are registered last, still
        // before the main frame exists.
        initWeitereTabellen(controller);
        initKaufTabellen(controller);
	}

    private static void initWeitereTabellen(BeweController controller) {
        VermittlungsTabellen.initTabelle(controller, 10000, 0);
        VermittlungsTabellen.initTabelle(controller, 10000, 1);
        VermittlungsTabellen.initTabelle(controller, 10000, 2);
        
        KontaktTabellen.initTabelle(controller, 10001, 0);
        
        ArbeitgeberTabellen.initTabelle(controller, 10005, 0);
        ArbeitgeberTabellen.initTabelle(controller, 10005, 1);
        
        StellenTabellen.initTabelle(controller, 10006, 0);
        
        AnsprechpartnerTabellen.initTabelle(controller, 10007, 0);
        AnsprechpartnerTabellen.initTabelle(controller, 10007, 1);
        
        TerminTabellen.initTabelle(controller, 10008, 0);
        TerminTabellen.initTabelle(controller, 10008, 1);
        
        DokumentTabellen.initTabelle(controller, 10009, 0);
        DokumentTabellen.initTabelle(controller, 10009, 1);

        KommentarTabellen.initTabelle(controller, 10010, 0);
        KommentarTabellen.initTabelle(controller, 10010, 1);
        
        AbsageTabellen.initTabelle(controller, 10011, 0);
        AbsageTabellen.initTabelle(controller, 10011, 1);

        ErinnerungTabellen.initTabelle(controller, 10012, 0);
        ErinnerungTabellen.initTabelle(controller, 10012, 1);
    
        ReferenzTabellen.initTabelle(controller, 10016, 0);
        ReferenzTabellen.initTabelle(controller, 10016, 1);

        BriefTabellen.initTabelle(controller, 10017, 0);
        BriefTabellen.initTabelle(controller, 10017, 1);
        
        SprachTabellen.initTabelle(controller, 10020, 0);
        KenntnisTabellen.initTabelle(controller, 10021, 0);
        
        FahrtTabellen.initTabelle(controller, 10022, 0);
        FahrtTabellen.initTabelle(controller, 10022, 1);
        
        VertragTabellen.initTabelle(controller, 10030, 0);
        VertragTabellen.initTabelle(controller, 10030, 1);

        GehaltTabellen.initTabelle(controller, 10031, 0);
        GehaltTabellen.initTabelle(controller, 10031, 1);
        
        EinsatzTabellen.initTabelle(controller, 10032, 0);
        
        NotizTabellen.initTabelle(controller, 10033, 0);
        NotizTabellen.initTabelle(controller, 10033, 1);
}

    /**
     * Builds two status entries, each made of a name, a hex colour, a J or N value and a numeric
     * string. The same list is registered for variants 0 and 1 of table 3712, so both variants are
     * given identical statuses.
     */
    private static void initFarbStatus(BeweController controller) {
        List<TmString> eintraege = new ArrayList<>();
        
        TmString esStatus = new TmString("versendet", "#B22222", "J", "10");
        eintraege.add(esStatus);

        TmString esStatus2 = new TmString("abgeschlossen", "#32CD32", "N", "40");
        eintraege.add(esStatus2);

        Databox_FarbStatus.init(controller, 3712, 0, eintraege);
        Databox_FarbStatus.init(controller, 3712, 1, eintraege);
    } 
    
    /**
     * Combo 1551 with the entries kaeufer and verkaeufer is registered before both variants of
     * table 1550.
     */
    private static void initKaufTabellen(BeweController controller) {
        Databox_Combobox.initTabelleCombo(controller, 1551, 0, "1.11",
                Arrays.asList("kaeufer", "verkaeufer"));

        KaufVerkaufTabellen.initTabelle(controller, 1550, 0);
        KaufVerkaufTabellen.initTabelle(controller, 1550, 1);
        
    }    

	private static void initVorlagen2(BeweController controller) {
		TmLog.log("setDataVorlagen");
		// Copies the ARIALUNI.TTF font from the classpath folder /start/nach_data/ into the data
		// directory; the log lines on either side mark the start and end of this step.
		Data.kopieDatei_nach_DataVerz(AlbeRix.class, "/start/nach_data/", "ARIALUNI.TTF");
		TmLog.log("setDataVorlagen updated.");
	    
        // Three templates are registered under fixed keys: delivery holds the HTML page from
        // PdfTemplates, delivery_screen the screen stylesheet and delivery_file the print
        // stylesheet.
        List<TmString> vorlagen = new ArrayList<>();
        vorlagen.add(new TmString("delivery", PdfTemplates.htmlPage()));
        vorlagen.add(new TmString("delivery_screen", PdfTemplates.cssScreen()));
        vorlagen.add(new TmString("delivery_file", PdfTemplates.cssPrint()));
        
        controller.getData().getDataVorlagen().initVorlagen(controller, vorlagen);
	}
}
