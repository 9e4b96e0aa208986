package tmtemplate.startfenster;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/** The splash window with the start image and the version, shown while the program starts. */
public class StartFenster extends JWindow {

    private static final long serialVersionUID = 1L;

    public StartFenster(String version, ImagePanel panel) {
        setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);
        add(new JLabel(version, SwingConstants.RIGHT), BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public void hideStartFenster() {
        setVisible(false);
        dispose();
    }
}
