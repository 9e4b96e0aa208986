/*
 * Calls the print preview panel's resize handler whenever the watched component is shown; other
 * component events use ComponentAdapter's empty methods.
 */
package alberix.experience;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ErfahrungVisibilityListener extends ComponentAdapter {
    final PrintPreviewPanel panel;

    ErfahrungVisibilityListener(PrintPreviewPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public void componentShown(ComponentEvent ce)
    {
        panel.onResized(ce);
    }
}
