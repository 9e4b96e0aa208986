package alberix.dialog.listeners;

/**
 * Tabelle der Arbeitgeber, die der FirmendatenDialog bearbeitet
 */
class FirmenTabelle
{
    /**
     * These statics are not final, so any class in this package can change them for all users.
     */
    static int tabellenId = 3750;
    static int spalteNummer = 4;
}
