package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmListenersInterface;

/** An edit form that lives in a closable tab (see TmTabReiter). */
public interface InterfacePanel_Edit extends TmListenersInterface {

    String getPanelTitelEdit();

    String getPanelTitelNew();

    /** Builds and fills the form for the row (null: a new one). */
    void setObjToGui(DataboxZeile zeile);

    /**
     * Counterpart of setObjToGui: writes the form's entries into the row.
     */
    void setGuiToObj(DataboxZeile zeile);

    boolean sindEingabenKorrekt();

    JPanel getPanel();

    /** True when the tab may close without asking. */
    boolean tabEscFragen();

    /**
     * Title and text of the question asked when tabEscFragen returns false.
     */
    String tabFrageTitle();

    String tabFrageMess();

    /** "Yes, save": false keeps the tab open. */
    boolean tabEscClickSave();

    /**
     * Called for the "No" answer of that question.
     */
    void tabEscClickCancel();

    /** Told after its tab was closed. */
    void tabClose(int tabIndex);

    /**
     * The row the form currently edits.
     */
    DataboxZeile getObj();

    void setEnterKeyListener(IListener listener);
}
