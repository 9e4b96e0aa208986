package alberix.company;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Dialog um eine Anzahl der Mitarbeiter anzulegen oder zu ändern
 *
 */
@SuppressWarnings("serial")
public class EintragEditDialog extends BookingEditDialog
{

    public EintragEditDialog(Controller controller, DataboxZeile dto, IListener listener, int parentId)
    {
        // Fixes the table to MerkmalePanel.tabelleIdMitarbeiter and hands "anzahl_der_mitarbeiter"
        // on to BookingEditDialog.
        super(controller, dto, listener, parentId, MerkmalePanel.tabelleIdMitarbeiter, "anzahl_der_mitarbeiter");
    }
}
