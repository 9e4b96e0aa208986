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

    public EintragEditDialog(Controller controller, DataboxZeile dto, IListener listener, int kind)
    {
        super(controller, dto, listener, kind, MerkmalePanel.tabelleIdMitarbeiter, "anzahl_der_mitarbeiter");
    }
}
