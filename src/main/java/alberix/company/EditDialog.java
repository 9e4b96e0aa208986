/*
 * Modal dialog over the Controller's frame that creates a new address row or edits a given one in
 * the AdressenPanel table. The constructor builds nine labelled text fields, fixes the row id and
 * creation stamp and copies row columns 4 to 12 into the fields. Saving is reached from the save
 * button through AddressSaveListener or from Enter in a field through feldeGeaendert(0); it fills
 * the row, adds or updates it in the table, passes it to the caller's IListener and hides the
 * dialog. Cancel only hides it and writes nothing.
 */
package alberix.company;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Dialog um eine Adresse (Standort) eines Arbeitgebers anzulegen oder zu ändern
 *
 */
@SuppressWarnings("serial")
public class EditDialog extends JDialog implements TmListenersInterface
{

    // Spalten 4 bis 12 der Adressen
    private static String[] feldNamen = {"standort", "empfaenger1", "empfaenger2", "strasse", "hausnummer", "plz", "ort", "provinz", "land"};

    private Controller controller;

    private int id;

    private String createdAt;

    private IListener listener;

    private DataboxZeile entry;

    private int parentId;

    private boolean initialized = false;

    public EditDialog(Controller controller, DataboxZeile dto, IListener listener, int parentId)
    {
        super(controller.getGui(), true);
        this.controller = controller;
        this.entry = dto;
        this.listener = listener;
        this.parentId = parentId;

        initComponents();

        // Escape Listener(Dialog ist immer relativ zum Gui)
        TmDialog.setEscListener(this);

        // Dialog positionieren
        TmDialog.setDialogPosition(this);

        // Titel
        this.setTitle(controller.s(entry == null ? "anlegen" : "aendern"));

        // Daten laden
        createdAt = TmTimestamp.getCurTimeStamp();
        // A new address takes its id from the data store here, so every save of this dialog uses
        // the same id.
        id = entry == null ? controller.newDto().getId() : entry.getId();
        // The creation stamp of an existing row is kept; a new row, or one whose column 0 is
        // empty, gets the current time.
        if (entry != null && !entry.get(0).isEmpty())
        {
            createdAt = entry.get(0);
        }
        for (int i = 0; i < fields.length; i++)
        {
            // Field i maps to row column 4 + i, so standort is column 4 and land, at i = 8, is
            // column 12.
            fields[i].setText(entry == null ? "" : entry.get(4 + i));
            TmTextEdit.addKontextmenu(controller, fields[i]);
            // The 0 passed here is the art value that feldeGeaendert treats as a save request.
            TmListeners.initEnterListener(this, fields[i], 0);
        }

        // Form ist nun initialisiert
        this.initialized = true;
    }

    private void initComponents()
    {
        // Nine rows of two cells each: the translated label, then its text field.
        JPanel formPanel = new JPanel(new GridLayout(feldNamen.length, 2, 5, 5));
        for (int i = 0; i < feldNamen.length; i++)
        {
            fields[i] = new JTextField(25);
            formPanel.add(new JLabel(controller.s(feldNamen[i]) + ":"));
            formPanel.add(fields[i]);
        }

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText(controller.s("speichern"));
        saveButton.addActionListener(new AddressSaveListener(this));

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText(controller.s("abbrechen"));
        cancelButton.addActionListener(new AddressCancelListener(this));

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(saveButton);
        buttonPanel.add(cancelButton);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout(10, 10));
        getContentPane().add(formPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Only hides the dialog; the row, the table and the listener are left untouched.
     */
    final void onCancel(java.awt.event.ActionEvent evt)
    {
        this.setVisible(false);
    }

    final void onSave(java.awt.event.ActionEvent evt)
    {
        saveEntry();
    }

    /**
     * Turns true only at the end of the constructor, after the fields have been filled, so it is
     * false while loading.
     */
    public boolean isFormInitialisiert()
    {
        return initialized;
    }

    /**
     * Enter in einem Eingabefeld speichert.
     */
    public void feldeGeaendert(int art)
    {
        // Any art other than 0 is ignored.
        if (art == 0)
        {
            saveEntry();
        }
    }

    private void saveEntry()
    {
        // Decided before entry is replaced below, so it still tells whether to add or update the
        // row.
        boolean neu = entry == null;
        if (neu)
        {
            entry = controller.newDto();
            entry.setId(this.id);
        }

        // jDto mit Guiwerten füllen
        entry.set(0, createdAt);
        // Column 2 takes the creation stamp while it is empty and the current time otherwise, so
        // it differs from column 0 only after a row that already has a value in column 2 is saved
        // again.
        entry.set(2, entry.get(2).isEmpty() ? createdAt : TmTimestamp.getCurTimeStamp());
        for (int i = 0; i < fields.length; i++)
        {
            entry.set(4 + i, fields[i].getText());
        }
        // Column 15 links the address to the parent record given to the constructor.
        entry.set(15, parentId);

        // Eintrag in Tabelle
        if (neu)
        {
            // Data.add and Data.updateTabelle each write the whole store after changing the table.
            controller.getData().add(AdressenPanel.tableId, entry);
        }
        else
        {
            controller.getData().updateTabelle(AdressenPanel.tableId, entry);
        }

        // Info dem Sender mitteilen
        listener.updateListener(entry);

        // Dialog ist fertig
        setVisible(false);
    }

    /**
     * Instance initializers run before the constructor body, so these exist when initComponents
     * fills them; the array length follows feldNamen.
     */
    private JTextField[] fields = new JTextField[feldNamen.length];
    private javax.swing.JButton saveButton = new javax.swing.JButton();
    private javax.swing.JButton cancelButton = new javax.swing.JButton();
}
