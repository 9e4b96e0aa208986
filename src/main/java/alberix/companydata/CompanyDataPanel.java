/*
 * Shows a wizard page where the user enters up to ten lines of their own company address, next to
 * a read-only sample address block, and stores those lines as a new row in data table 10007. The
 * constructor first builds all components with German fallback texts. It then uses the controller
 * to replace most of those texts with localized strings and, if enabled, swaps two fonts. When the
 * wizard calls save(), it picks an unused name, switches the "J" flag in column 4 of every
 * existing row to "N", and adds the new row with "J". Four small listener classes forward action
 * events from single fields to handler methods on this panel.
 */
package alberix.companydata;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.gui.wizard.InterfaceWizardPanel;
import tmtemplate.tmUtils.TmTimestamp;

/** 
 * Adresse des eigenen Unternehmens.
 */
public class CompanyDataPanel extends JPanel implements InterfaceWizardPanel
{
  /**
   * Supplies localized strings through s(key), the optional alternative font and the data table
   * access used by save(). It is null while buildComponents() runs, so nothing in the build step
   * may use it.
   */
  private Controller controller;
  // Variablen nach Aufbaucode:
  private JLabel exampleHeadingLabel;
  /**
   * Labels of the ten editable form rows on the right side. Their texts come from the keys
   * "zeile_1" to "zeile_10" plus a colon.
   */
  private JLabel formLabel1;
  private JLabel formLabel2;
  private JLabel formLabel3;
  private JLabel formLabel4;
  private JLabel formLabel5;
  private JLabel formLabel6;
  private JLabel formLabel7;
  private JLabel formLabel8;
  private JLabel formLabel9;
  private JLabel formLabel10;
  /**
   * Labels of the ten rows in the sample block on the left. They use the same keys as the form
   * labels, so both columns read alike.
   */
  private JLabel infoLabel1;
  private JLabel infoLabel2;
  private JLabel infoLabel3;
  private JLabel infoLabel4;
  private JLabel infoLabel5;
  private JLabel infoLabel6;
  private JLabel infoLabel7;
  private JLabel infoLabel8;
  private JLabel infoLabel9;
  private JLabel infoLabel10;
  private JPanel formPanel;
  private JPanel infoPanel;
  private JPanel outerPanel;
  private JScrollPane scrollPane;
  private JTextArea introTextArea;
  /**
   * addressField, cityField, companyField, countryField, vatIdField, phoneInfoField, emailField
   * and websiteField belong to the read-only sample block, together with infoField5 and
   * infoField7. None of them is read by save().
   */
  private JTextField addressField;
  private JTextField cityField;
  private JTextField companyField;
  /**
   * companyNameField, streetField, postalCityField, taxNumberField, contactField, phoneField and
   * faxField are the editable form rows 1, 2, 3, 5, 7, 8 and 9. Whatever they hold when save()
   * runs is stored in columns 6, 7, 8, 10, 12, 13 and 14.
   */
  private JTextField companyNameField;
  private JTextField contactField;
  private JTextField countryField;
  private JTextField emailField;
  private JTextField faxField;
  /**
   * formField4, formField6 and formField10 are editable form rows 4, 6 and 10. They get no preset
   * text, so they start empty and are saved to columns 9, 11 and 15 as typed.
   */
  private JTextField formField10;
  private JTextField formField4;
  private JTextField formField6;
  /**
   * infoField5 and infoField7 are sample rows 5 and 7. No text is ever set on them, so they show
   * empty.
   */
  private JTextField infoField5;
  private JTextField infoField7;
  private JTextField phoneField;
  private JTextField phoneInfoField;
  private JTextField postalCityField;
  private JTextField streetField;
  private JTextField taxNumberField;
  private JTextField vatIdField;
  private JTextField websiteField;

  /**
   * Takes the controller that provides texts, fonts and data for the whole page.
   */
  public CompanyDataPanel(Controller controller)
  {
    // Must run first, because fillDefaultTexts() dereferences every component and would throw a
    // NullPointerException on unbuilt fields.
    buildComponents();
    // Assigned only after the build step and before fillDefaultTexts(), which is the first code
    // here that calls the controller.
    this.controller = controller;
    // Overwrites the German literals set in buildComponents() with localized texts.
    fillDefaultTexts();
  } // ()
 
  /**
   * Sets each label and field from a controller lookup, e.g. key "zeile_3" yields that text
   * followed by ":". websiteField and emailField are not touched here, so they keep the texts set
   * during the build.
   */
  private void fillDefaultTexts()
  {
    exampleHeadingLabel.setText(controller.s("beispiel")+":");
    infoLabel1.setText(controller.s("zeile_1")+":");
    infoLabel2.setText(controller.s("zeile_2")+":");
    infoLabel3.setText(controller.s("zeile_3")+":");
    infoLabel4.setText(controller.s("zeile_4")+":");
    infoLabel5.setText(controller.s("zeile_5")+":");
    infoLabel6.setText(controller.s("zeile_6")+":");
    infoLabel7.setText(controller.s("zeile_7")+":");
    infoLabel8.setText(controller.s("zeile_8")+":");
    infoLabel9.setText(controller.s("zeile_9")+":");
    infoLabel10.setText(controller.s("zeile_10")+":");
    formLabel1.setText(controller.s("zeile_1")+":");
    formLabel2.setText(controller.s("zeile_2")+":");
    formLabel3.setText(controller.s("zeile_3")+":");
    formLabel4.setText(controller.s("zeile_4")+":");
    formLabel5.setText(controller.s("zeile_5")+":");
    formLabel6.setText(controller.s("zeile_6")+":");
    formLabel7.setText(controller.s("zeile_7")+":");
    formLabel8.setText(controller.s("zeile_8")+":");
    formLabel9.setText(controller.s("zeile_9")+":");
    formLabel10.setText(controller.s("zeile_10")+":");
    // The intro area gets a colon appended like the labels, so the build-time literal that already
    // ends in ":" is replaced, not extended.
    introTextArea.setText(controller.s("bitte_geben_sie_ihre_firmendaten_an")+":");
    companyField.setText(controller.s("dummy_firma"));
    addressField.setText(controller.s("dummy_str"));
    cityField.setText(controller.s("dummy_plt_ort"));
    countryField.setText(controller.s("dummy_land"));
    vatIdField.setText(controller.s("dummy_ustid"));
    // Only the word for "phone" is localized. The number after it is a fixed literal, giving e.g.
    // the localized word followed by " 0 (89) 555 55 55".
    phoneInfoField.setText(controller.s("telefon")+" 0 (89) 555 55 55");
    // The editable form rows start with hint texts. These stay in the fields and are saved as they
    // are unless the user overwrites them.
    companyNameField.setText(controller.s("ihr_firmenname/name"));
    streetField.setText(controller.s("ihre_strasse/hausnummer"));
    postalCityField.setText(controller.s("ihre_plz/ort"));
    taxNumberField.setText(controller.s("ihre_steuernummer"));
    contactField.setText(controller.s("ihre_kontaktdaten"));
    // The phone and fax rows combine a localized word with a fixed sample number, in the same way
    // as the sample phone row.
    phoneField.setText(controller.s("telefon")+" 0 (89) 111 11 11");
    faxField.setText(controller.s("fax")+" 0 (89) 111 11 12");
    // When the controller requests alternative fonts, only the heading and the intro text change.
    // The 18-point italic and 13-point plain fonts set in buildComponents() are replaced, so their
    // size and style follow whatever getOtherFont() returns.
    if (controller.showOtherFonts())
    {
      exampleHeadingLabel.setFont(controller.getOtherFont());
      introTextArea.setFont(controller.getOtherFont());
    } // if (...
  } // ()

  /**
   * Creates every component, gives it a German fallback text and nests three GroupLayouts.
   * formPanel holds the editable rows, infoPanel sits inside the bordered outerPanel, and this
   * panel combines outerPanel, formPanel and the intro scroll pane. The method runs before the
   * controller field is set and uses no localization.
   */
  private void buildComponents()
  {
    formPanel = new JPanel();
    formLabel1 = new JLabel();
    formLabel2 = new JLabel();
    formLabel3 = new JLabel();
    formLabel4 = new JLabel();
    formLabel5 = new JLabel();
    formLabel6 = new JLabel();
    formLabel7 = new JLabel();
    formLabel8 = new JLabel();
    formLabel9 = new JLabel();
    formLabel10 = new JLabel();
    formField10 = new JTextField();
    faxField = new JTextField();
    phoneField = new JTextField();
    contactField = new JTextField();
    formField6 = new JTextField();
    taxNumberField = new JTextField();
    formField4 = new JTextField();
    postalCityField = new JTextField();
    streetField = new JTextField();
    companyNameField = new JTextField();
    outerPanel = new JPanel();
    infoPanel = new JPanel();
    infoLabel1 = new JLabel();
    infoLabel2 = new JLabel();
    infoLabel3 = new JLabel();
    infoLabel4 = new JLabel();
    infoLabel5 = new JLabel();
    infoLabel6 = new JLabel();
    infoLabel7 = new JLabel();
    infoLabel8 = new JLabel();
    infoLabel9 = new JLabel();
    infoLabel10 = new JLabel();
    websiteField = new JTextField();
    emailField = new JTextField();
    phoneInfoField = new JTextField();
    infoField7 = new JTextField();
    vatIdField = new JTextField();
    infoField5 = new JTextField();
    countryField = new JTextField();
    cityField = new JTextField();
    addressField = new JTextField();
    companyField = new JTextField();
    exampleHeadingLabel = new JLabel();
    scrollPane = new JScrollPane();
    introTextArea = new JTextArea();

    // Minimum, maximum and preferred size are all 710 by 400, which fixes the page size for any
    // layout that honours these sizes.
    setMaximumSize(new Dimension(710, 400));
    setMinimumSize(new Dimension(710, 400));
    setPreferredSize(new Dimension(710, 400));

    //---- formLabel1 ----
    formLabel1.setText("Zeile 1:");

    //---- formLabel2 ----
    formLabel2.setText("Zeile 2:");

    //---- formLabel3 ----
    formLabel3.setText("Zeile 3:");

    //---- formLabel4 ----
    formLabel4.setText("Zeile 4:");

    //---- formLabel5 ----
    formLabel5.setText("Zeile 5:");

    //---- formLabel6 ----
    formLabel6.setText("Zeile 6:");

    //---- formLabel7 ----
    formLabel7.setText("Zeile 7:");

    //---- formLabel8 ----
    formLabel8.setText("Zeile 8:");

    //---- formLabel9 ----
    formLabel9.setText("Zeile 9:");

    //---- formLabel10 ----
    formLabel10.setText("Zeile 10:");

    //---- faxField ----
    faxField.setText("Fax 0 (89) 111 11 12");

    //---- phoneField ----
    phoneField.setText("Telefon 0 (89) 111 11 11");

    //---- contactField ----
    contactField.setText("Ihre Kontaktdaten");

    //---- taxNumberField ----
    taxNumberField.setText("Ihre Steuernummer");
    // A JTextField fires an ActionEvent when Enter is pressed. TaxNumberActionListener passes that
    // event on to onTaxNumberAction().
    taxNumberField.addActionListener(new TaxNumberActionListener(this));

    //---- postalCityField ----
    postalCityField.setText("Ihre PLZ/Ort");

    //---- streetField ----
    streetField.setText("Ihre Stra\u00dfe/Hausnummer");

    //---- companyNameField ----
    companyNameField.setText("Ihr Firmenname/Name");
    // Enter in the company name field reaches onCompanyNameAction() through
    // CompanyNameActionListener.
    companyNameField.addActionListener(new CompanyNameActionListener(this));

    // Lays out the ten editable rows, each made of a label, a gap and a field, from top to bottom.
    GroupLayout formLayout = new GroupLayout(formPanel);
    formPanel.setLayout(formLayout);
    // Each row is a sequential group of label, unrelated gap and field, and all ten rows share one
    // parallel group between container gaps. streetField alone gets an explicit preferred width of
    // 246 pixels with no upper limit.
    formLayout.setHorizontalGroup(
      formLayout.createParallelGroup()
        .addGroup(formLayout.createSequentialGroup()
          .addContainerGap()
          .addGroup(formLayout.createParallelGroup()
            .addGroup(formLayout.createSequentialGroup()
              .addComponent(formLabel1)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(companyNameField))
            .addGroup(formLayout.createSequentialGroup()
              .addComponent(formLabel2)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(streetField, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE))
            .addGroup(formLayout.createSequentialGroup()
              .addComponent(formLabel3)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(postalCityField))
            .addGroup(formLayout.createSequentialGroup()
              .addComponent(formLabel4)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(formField4))
            .addGroup(formLayout.createSequentialGroup()
              .addComponent(formLabel5)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(taxNumberField))
            .addGroup(formLayout.createSequentialGroup()
              .addComponent(formLabel6)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(formField6))
            .addGroup(formLayout.createSequentialGroup()
              .addComponent(formLabel7)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(contactField))
            .addGroup(formLayout.createSequentialGroup()
              .addComponent(formLabel8)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(phoneField))
            .addGroup(formLayout.createSequentialGroup()
              .addComponent(formLabel9)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(faxField))
            .addGroup(formLayout.createSequentialGroup()
              .addComponent(formLabel10)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(formField10)))
          .addContainerGap())
    );
    // Each row is a BASELINE group, so the label text lines up with the field text. PREFERRED_SIZE
    // pins each field to its natural height. The closing gap can grow up to Short.MAX_VALUE and
    // takes any extra height, which keeps the rows packed at the top.
    formLayout.setVerticalGroup(
      formLayout.createParallelGroup()
        .addGroup(formLayout.createSequentialGroup()
          .addContainerGap()
          .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(formLabel1)
            .addComponent(companyNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(formLabel2)
            .addComponent(streetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(formLabel3)
            .addComponent(postalCityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(formLabel4)
            .addComponent(formField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(formLabel5)
            .addComponent(taxNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(formLabel6)
            .addComponent(formField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(formLabel7)
            .addComponent(contactField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(formLabel8)
            .addComponent(phoneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(formLabel9)
            .addComponent(faxField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(formLabel10)
            .addComponent(formField10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    //======== outerPanel ========
    {
      // The etched border frames the heading and the sample block as one unit, apart from the
      // input form.
      outerPanel.setBorder(BorderFactory.createEtchedBorder());

      //======== infoPanel ========
      {

        //---- infoLabel1 ----
        infoLabel1.setText("Zeile 1:");

        //---- infoLabel2 ----
        infoLabel2.setText("Zeile 2:");

        //---- infoLabel3 ----
        infoLabel3.setText("Zeile 3:");

        //---- infoLabel4 ----
        infoLabel4.setText("Zeile 4:");

        //---- infoLabel5 ----
        infoLabel5.setText("Zeile 5:");

        //---- infoLabel6 ----
        infoLabel6.setText("Zeile 6:");

        //---- infoLabel7 ----
        infoLabel7.setText("Zeile 7:");

        //---- infoLabel8 ----
        infoLabel8.setText("Zeile 8:");

        //---- infoLabel9 ----
        infoLabel9.setText("Zeile 9:");

        //---- infoLabel10 ----
        infoLabel10.setText("Zeile 10:");

        //---- websiteField ----
        websiteField.setEditable(false);
        // The website and email samples are never overwritten by fillDefaultTexts(), so they show
        // these literals whatever language the controller uses.
        websiteField.setText("www.firma.example");

        //---- emailField ----
        emailField.setEditable(false);
        emailField.setText("info@firma.example");
        // Action events from emailField are forwarded to onEmailAction() through
        // EmailActionListener.
        emailField.addActionListener(new EmailActionListener(this));

        //---- phoneInfoField ----
        phoneInfoField.setEditable(false);
        phoneInfoField.setText("Telefon 0 (89) 555 55 55");

        //---- infoField7 ----
        infoField7.setEditable(false);

        //---- vatIdField ----
        vatIdField.setEditable(false);
        vatIdField.setText("USt-Id: DE 111 111");

        //---- infoField5 ----
        infoField5.setEditable(false);
        // infoField5 is wired to ContactActionListener, which calls onContactAction().
        infoField5.addActionListener(new ContactActionListener(this));

        //---- countryField ----
        countryField.setEditable(false);
        countryField.setText("Deutschland");

        //---- cityField ----
        cityField.setEditable(false);
        cityField.setText("80333 M\u00fcnchen");

        //---- addressField ----
        addressField.setEditable(false);
        addressField.setText("Roselinestr. 128");

        //---- companyField ----
        companyField.setEditable(false);
        companyField.setText("Firma Mustermann Finanzen");

        // Uses the same row structure as formLayout, but every sample field is given a preferred
        // width of 242 pixels that can grow without limit.
        GroupLayout infoLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoLayout);
        infoLayout.setHorizontalGroup(
          infoLayout.createParallelGroup()
            .addGroup(infoLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(infoLayout.createParallelGroup()
                .addGroup(infoLayout.createSequentialGroup()
                  .addComponent(infoLabel1)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(companyField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGroup(infoLayout.createSequentialGroup()
                  .addComponent(infoLabel2)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(addressField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGroup(infoLayout.createSequentialGroup()
                  .addComponent(infoLabel3)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(cityField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGroup(infoLayout.createSequentialGroup()
                  .addComponent(infoLabel4)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(countryField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGroup(infoLayout.createSequentialGroup()
                  .addComponent(infoLabel5)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(infoField5, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGroup(infoLayout.createSequentialGroup()
                  .addComponent(infoLabel6)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(vatIdField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGroup(infoLayout.createSequentialGroup()
                  .addComponent(infoLabel7)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(infoField7, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGroup(infoLayout.createSequentialGroup()
                  .addComponent(infoLabel8)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(phoneInfoField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGroup(infoLayout.createSequentialGroup()
                  .addComponent(infoLabel9)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(emailField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGroup(infoLayout.createSequentialGroup()
                  .addComponent(infoLabel10)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(websiteField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)))
              .addContainerGap())
        );
        // Vertical layout as in formLayout: baseline-aligned rows at fixed height, with a growing
        // gap at the bottom.
        infoLayout.setVerticalGroup(
          infoLayout.createParallelGroup()
            .addGroup(infoLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(infoLabel1)
                .addComponent(companyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(infoLabel2)
                .addComponent(addressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(infoLabel3)
                .addComponent(cityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(infoLabel4)
                .addComponent(countryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(infoLabel5)
                .addComponent(infoField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(infoLabel6)
                .addComponent(vatIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(infoLabel7)
                .addComponent(infoField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(infoLabel8)
                .addComponent(phoneInfoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(infoLabel9)
                .addComponent(emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(infoLabel10)
                .addComponent(websiteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
      }

      //---- exampleHeadingLabel ----
      exampleHeadingLabel.setFont(new Font("Tahoma", Font.ITALIC, 18));
      // A grey, centered heading sets the sample block apart from the editable form.
      exampleHeadingLabel.setForeground(new Color(153, 153, 153));
      exampleHeadingLabel.setHorizontalAlignment(SwingConstants.CENTER);
      exampleHeadingLabel.setText("Beispiel:");

      // Places the heading above infoPanel inside the bordered outerPanel.
      GroupLayout outerLayout = new GroupLayout(outerPanel);
      outerPanel.setLayout(outerLayout);
      // In the TRAILING group a flexible leading gap pushes infoPanel against the right edge. The
      // heading is fixed at 321 pixels wide and starts at the left container gap.
      outerLayout.setHorizontalGroup(
        outerLayout.createParallelGroup()
          .addGroup(GroupLayout.Alignment.TRAILING, outerLayout.createSequentialGroup()
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
          .addGroup(outerLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(exampleHeadingLabel, GroupLayout.PREFERRED_SIZE, 321, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );
      // The flexible gap at the top pushes the heading and infoPanel to the bottom of outerPanel,
      // with a fixed 18-pixel gap between them.
      outerLayout.setVerticalGroup(
        outerLayout.createParallelGroup()
          .addGroup(outerLayout.createSequentialGroup()
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(exampleHeadingLabel)
            .addGap(18, 18, 18)
            .addComponent(infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      );
    }

    //======== scrollPane ========
    {
      // Without a border on the scroll pane and on the text area, the intro reads as plain text
      // instead of an input box.
      scrollPane.setBorder(null);

      //---- introTextArea ----
      introTextArea.setEditable(false);
      // The read-only text area takes the look-and-feel's panel background so it blends into the
      // page.
      introTextArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
      // Twenty columns and two rows set the preferred size. Line wrap with word wrap breaks longer
      // localized intro texts at word boundaries.
      introTextArea.setColumns(20);
      introTextArea.setFont(new Font("Tahoma", Font.PLAIN, 13));
      introTextArea.setLineWrap(true);
      introTextArea.setRows(2);
      introTextArea.setText("Bitte geben Sie Ihre Firmendaten an:");
      introTextArea.setWrapStyleWord(true);
      introTextArea.setBorder(null);
      // The text area is shown through the scroll pane, so text beyond two rows stays reachable.
      scrollPane.setViewportView(introTextArea);
    }

    // Top-level layout: outerPanel on the left, and the intro text above formPanel on the right.
    GroupLayout panelLayout = new GroupLayout(this);
    setLayout(panelLayout);
    // outerPanel keeps its preferred width. formPanel may grow to Short.MAX_VALUE and so takes up
    // the remaining width, and the scroll pane shares that right column.
    panelLayout.setHorizontalGroup(
      panelLayout.createParallelGroup()
        .addGroup(panelLayout.createSequentialGroup()
          .addContainerGap()
          .addComponent(outerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
          .addGroup(panelLayout.createParallelGroup()
            .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(scrollPane))
          .addContainerGap())
    );
    // The TRAILING group aligns the bottom of the right column (intro above form) with the bottom
    // of outerPanel. The final gap is at least 21 pixels and can grow.
    panelLayout.setVerticalGroup(
      panelLayout.createParallelGroup()
        .addGroup(panelLayout.createSequentialGroup()
          .addContainerGap()
          .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(panelLayout.createSequentialGroup()
              .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addComponent(outerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
          .addContainerGap(21, Short.MAX_VALUE))
    );
  } // ()

  //-----------------------------------------------------------------------
  // Aktionen:
  void onTaxNumberAction(ActionEvent actionEvent)
  {
  } // ()

  /**
   * Receives Enter events forwarded from companyNameField by CompanyNameActionListener.
   */
  final void onCompanyNameAction(ActionEvent actionEvent)
  {
  } // ()

  /**
   * Receives events forwarded from emailField by EmailActionListener.
   */
  final void onEmailAction(ActionEvent actionEvent)
  {
  } // ()

  /**
   * Receives events forwarded from infoField5 by ContactActionListener.
   */
  final void onContactAction(ActionEvent actionEvent)
  {
  } // ()

  //-----------------------------------------------------------------------
  @Override
  public String getTitel()
  {
    // The wizard title is looked up with the key "eigene_adresse" each time this is called.
    return controller.s("eigene_adresse");
  } // getTitel()

  /**
   * Texts are set once in the constructor, and this method leaves them as they are.
   */
  @Override
  public void refreshLang()
  {

  } // refreshLang()

  /**
   * The page itself is the JPanel the wizard displays.
   */
  @Override
  public JPanel getPanel()
  {
    // Returns this instance, so the wizard shows the same components whose texts save() later
    // reads.
    return this;
  } // getPanel()

  /**
   * The dialog is ignored, and no reference to it is kept.
   */
  @Override
  public void setWizard(DialogWizard dialog)
  {

  } // setWizard()
  
  /**
   * Builds and stores one new row from the current form texts. Each call adds another row with the
   * next free name, even if the texts are unchanged.
   */
  @Override
  public void save()
  {
    // Besten neuen Namen finden 
    // (ist "Standard" noch frei jetzt nicht mehr, dann bekommt Standard ein laufende Nummer in Klammern)
    String defaultName = controller.s("standard");
    String newName = defaultName;
    // The counter starts at 1 and is incremented before it is used, so the first suffix tried is "
    // (2)".
    int number = 1;
    // Example: if "Standard" and "Standard (2)" already exist, the loop tries "Standard (2)" and
    // then "Standard (3)", which is free. Each check rescans the whole table through
    // isNameTaken().
    while (isNameTaken(newName))
    {
      number++;
      newName = defaultName + " (" + number + ")";
    } // while (...)
    // Altes Standard erstmal auf nicht-Standard setzen
    for (DataboxZeile dto : controller.getData().getTabelle(
        10007, 0).getZeilen())
    {
      // Every row returned with "J" in column 4 is switched to "N". This runs before the new row
      // is added, so the new row's own "J" is not reset by this loop.
      if (dto.get(4).equals("J"))
      {
        dto.set(4, "N");
        // Each changed row is written back to the table at once.
        controller.getData().updateTabelle(10007,
            dto);
      } // if (...)
    } // for (...)
    // Neuen DTO anlegen und hinzufuegen
    DataboxZeile dto = controller.newDto();
    // Columns 0 and 2 each receive a current timestamp from two separate calls.
    dto.set(0, TmTimestamp.getCurTimeStamp());
    dto.set(2, TmTimestamp.getCurTimeStamp());
    // After the loop above, the new row is the only one just written with "J" in column 4.
    dto.set(4, "J");
    // Column 5 holds the unique name chosen above. isNameTaken() compares against this column.
    dto.set(5, newName);
    // Formularzeilen 1 bis 10 in die Spalten 6 bis 15
    dto.set(6, companyNameField.getText());
    dto.set(7, streetField.getText());
    dto.set(8, postalCityField.getText());
    dto.set(9, formField4.getText());
    dto.set(10, taxNumberField.getText());
    dto.set(11, formField6.getText());
    dto.set(12, contactField.getText());
    dto.set(13, phoneField.getText());
    dto.set(14, faxField.getText());
    dto.set(15, formField10.getText());
    // Column 16 joins the first three form rows. For example, "Muster GmbH", "Hauptstr. 1" and
    // "12345 Ort" become "Muster GmbH - Hauptstr. 1 - 12345 Ort". It reads back the values just
    // set, so it must stay after them.
    dto.set(16, dto.get(6) + " - " + dto.get(7) + " - " + dto.get(8));
    // The row is added only after all columns are filled, so the table never receives a partly
    // filled row.
    controller.getData().add(10007, dto);
  } // save()
  
  /**
   * Scans every row of table 10007 and compares column 5 with equals, which is exact and
   * case-sensitive.
   */
  private boolean isNameTaken(String name)
  {
    // Pruefen, ob der angegebene Name bereits existiert
    for (DataboxZeile dto : controller.getData().getTabelle(10007, 0).getZeilen())
    {
      // Returns on the first match, so duplicates already in the table do not change the result.
      if (dto.get(5).equals(name))
        return true;
    } // for (...)
    // An empty table or no match yields false, and the base name is then used without a suffix.
    return false;
  } // isNameTaken()

} // class CompanyDataPanel extends JPanel
