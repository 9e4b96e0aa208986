package tmtemplate.vorlagen.listeDia.interfaces;

import java.awt.Dimension;

/** A list panel that can stand in a selection dialog. */
public interface InterfaceFuerDict {

    Dimension getDialogSize();

    void setFocus();

    void setParentDialog(DialogSelectAusDict dialog);

    void setSelectionMode(int selectionMode);
}
