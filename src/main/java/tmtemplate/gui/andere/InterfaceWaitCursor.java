package tmtemplate.gui.andere;

/** Shows and hides the busy cursor. */
public interface InterfaceWaitCursor {

    void setCursorWait();

    void setCursorDefault();
}
