/*
 * Starts the real program through AlbeRix.main and checks its windows, menus, function keys and
 * stored data. The expired-trial and Beenden cases run in a child JVM through KindStart instead.
 * starte returns the showing BewerbungFrame once main has returned. menue and taste find menu
 * items by text or by F-key accelerator using KindStart.menuePunkt. Each test points user.home at
 * its temp directory through TestHilfe.datenVerz, and the @AfterEach disposes every window, so no
 * frame of an earlier test is still showing when starte scans the frames.
 */
package alberix;

import static alberix.TestHilfe.drücke;
import static alberix.TestHilfe.finde;
import static alberix.TestHilfe.merkeMeldung;
import static alberix.TestHilfe.mitDialogen;
import static alberix.TestHilfe.waehleDatei;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alberix.bewerbung.dialog.BewerbungDialog;
import alberix.contact.ContactDialog;
import alberix.ui.BewerbungFrame;
import alberix.ui.settings.EinstellungenPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.startfenster.StartFenster;

/** The program's start, its menus and the trial end, through AlbeRix.main. */
class StartTest {

    @TempDir
    Path tmp;

    @AfterEach
    void zu() {
        // Frames left displayable would be found by starte in the next test, so all windows are
        // disposed.
        TestHilfe.schliesseFenster();
    }

    /** Starts AlbeRix.main; on a new store the wizard opens and is finished. */
    static BewerbungFrame starte(boolean neu) {
        if (neu) {
            // mitDialogen runs main through invokeAndWait, so main stays blocked on the modal
            // wizard until the handler thread presses "fertig".
            mitDialogen(() -> AlbeRix.main(new String[0]), drücke("fertig"));
        } else {
            // An existing store opens no wizard, so main can simply run on the event thread.
            TestHilfe.aufEdt(() -> AlbeRix.main(new String[0]));
        }
        // Only a showing BewerbungFrame counts; if none is found the start failed and an
        // AssertionError is thrown.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof BewerbungFrame && f.isShowing()) {
                return (BewerbungFrame) f;
            }
        }
        throw new AssertionError("kein Hauptfenster");
    }

    static JMenuItem menue(BewerbungFrame f, String text) {
        return KindStart.menuePunkt(f.getJMenuBar(), m -> text.equals(m.getText()));
    }

    @Test
    void ersterUndZweiterStart() {
        TestHilfe.datenVerz(tmp);
        BewerbungFrame f = starte(true);
        assertEquals(8, finde(f.getContentPane(), JTabbedPane.class, t -> true).getTabCount());
        assertTrue(f.getTitle().contains("V2.01.09"));
        for (Window w : Window.getWindows()) {
            assertFalse(w instanceof StartFenster && w.isShowing(), "Startfenster noch offen");
        }
        // user.home still points at tmp, so a new controller reads what main wrote; es_dt must
        // have been stored by the first start.
        BeweController c = new BeweController("tm27_bewe", "V2.01.09");
        String start = c.getDBEinstellung("es_dt");
        assertNotNull(start);
        assertEquals(1, c.getData().getTabelle(10007, 0).getZeilen().size());
        f.dispose();

        // the second start reads the data and shows no wizard
        BewerbungFrame f2 = starte(false);
        // A second start must keep the same es_dt and must not add a second row to table 10007.
        assertEquals(start, new BeweController("tm27_bewe", "V2.01.09").getDBEinstellung("es_dt"));
        assertEquals(1, new BeweController("tm27_bewe", "V2.01.09").getData().getTabelle(10007, 0).getZeilen().size());
        assertTrue(f2.isShowing());
    }

    @Test
    void menuesSicherungAnlegenScreenshotProgrammUndEinstellungen() throws Exception {
        TestHilfe.datenVerz(tmp);
        BewerbungFrame f = starte(true);
        JTabbedPane tabs = finde(f.getContentPane(), JTabbedPane.class, t -> true);

        // backup: a copy a new Controller opens
        File sicherung = tmp.resolve("sicherung").toFile();
        List<String> meldungen = new ArrayList<>();
        // The handlers answer dialogs in the order they open: first the file chooser, then the
        // message, whose text is recorded.
        mitDialogen(() -> menue(f, "sicherung").doClick(), waehleDatei(sicherung), merkeMeldung(meldungen));
        assertTrue(meldungen.get(0).contains("die_sicherung_wurde_erstellt"));
        Path anderes = tmp.resolve("anderes");
        // The backup is copied to the path datenVerz and the controller name give under another
        // home. A controller there then finds the same one row, which shows the single file is a
        // complete store. user.home is switched back afterwards.
        Files.createDirectories(anderes.resolve("Vendor/bewe"));
        Files.copy(sicherung.toPath(), anderes.resolve("Vendor/bewe/tm27_bewe"));
        TestHilfe.datenVerz(anderes);
        assertEquals(1, new BeweController("tm27_bewe", "V2.01.09").getData().getTabelle(10007, 0).getZeilen().size());
        TestHilfe.datenVerz(tmp);

        // F5 to F8 open the new entries
        List<Object> dialoge = new ArrayList<>();
        // F5 opens a modal dialog, so it goes through mitDialogen; the handler records the dialog
        // and disposes it.
        mitDialogen(() -> taste(f, KeyEvent.VK_F5).doClick(), d -> {
            dialoge.add(d);
            d.dispose();
        });
        assertTrue(dialoge.get(0) instanceof BewerbungDialog);
        assertEquals(0, tabs.getSelectedIndex());
        // F6 and F7 open no dialog; they only switch the main tab, so a plain invokeAndWait
        // suffices.
        TestHilfe.aufEdt(() -> taste(f, KeyEvent.VK_F6).doClick());
        assertEquals(1, tabs.getSelectedIndex());
        assertEquals(2, finde((java.awt.Container) tabs.getSelectedComponent(), JTabbedPane.class, t -> true).getTabCount());
        TestHilfe.aufEdt(() -> taste(f, KeyEvent.VK_F7).doClick());
        assertEquals(2, tabs.getSelectedIndex());
        assertEquals(2, finde((java.awt.Container) tabs.getSelectedComponent(), JTabbedPane.class, t -> true).getTabCount());
        // F8 again opens a modal dialog, which is expected to be a ContactDialog, and selects tab
        // 3.
        mitDialogen(() -> taste(f, KeyEvent.VK_F8).doClick(), d -> {
            dialoge.add(d);
            d.dispose();
        });
        assertTrue(dialoge.get(1) instanceof ContactDialog);
        assertEquals(3, tabs.getSelectedIndex());

        // screenshot of the main window
        File png = tmp.resolve("bild.png").toFile();
        mitDialogen(() -> menue(f, "screenshot").doClick(), waehleDatei(png));
        BufferedImage bild = ImageIO.read(png);
        // The saved image is expected to be as wide as the root pane.
        assertEquals(f.getRootPane().getWidth(), bild.getWidth());

        // the program menu selects the tabs, the settings menu opens a settings page
        TestHilfe.aufEdt(() -> menue(f, tabs.getTitleAt(4)).doClick());
        assertEquals(4, tabs.getSelectedIndex());
        TestHilfe.aufEdt(() -> menue(f, "anrede").doClick());
        assertTrue(tabs.getSelectedComponent() instanceof EinstellungenPanel);
    }

    @Test
    void aufgabeOeffnetIhreBewerbungImHauptfenster() {
        TestHilfe.datenVerz(tmp);
        BewerbungFrame f = starte(true);
        // The frame's private field "app" is read by reflection, so rows added here go into the
        // store the window shows.
        BeweController c = TestHilfe.feld(f, "app");
        DataboxZeile bewerbung = c.newDto();
        bewerbung.set(4, "7");
        bewerbung.set(5, "Entwickler");
        c.getData().add(3710, bewerbung);
        DataboxZeile aufgabe = c.newDto();
        aufgabe.set(4, "Anrufen");
        aufgabe.set(7, "N");
        // Column 8 of the task holds the application's id, which links the task to it.
        aufgabe.set(8, bewerbung.getId());
        c.getData().add(3700, aufgabe);

        JTabbedPane tabs = finde(f.getContentPane(), JTabbedPane.class, t -> true);
        java.awt.Container termine = (java.awt.Container) tabs.getComponentAt(0);
        // The list is refreshed before selecting, since the task was added behind the panel's
        // back. Row 0 is then the only row.
        TestHilfe.aufEdt(() -> {
            TestHilfe.knopf(termine, "aktualisieren").doClick();
            finde(termine, javax.swing.JTable.class, t -> true).setRowSelectionInterval(0, 0);
        });
        // "aendern" opens a modal dialog; pressing its "27_bewerbung" button is expected to switch
        // to tab 1, with the application open as a second inner tab.
        mitDialogen(() -> TestHilfe.knopf(termine, "aendern").doClick(), drücke("27_bewerbung"));
        assertEquals(1, tabs.getSelectedIndex());
        JTabbedPane bewerbungen = finde((java.awt.Container) tabs.getSelectedComponent(), JTabbedPane.class, t -> true);
        assertEquals(2, bewerbungen.getTabCount());
        assertEquals(1, bewerbungen.getSelectedIndex());
    }

    /**
     * Matches items whose accelerator is the bare key with no modifiers.
     */
    static JMenuItem taste(BewerbungFrame f, int taste) {
        return KindStart.menuePunkt(f.getJMenuBar(), m -> KeyStroke.getKeyStroke(taste, 0).equals(m.getAccelerator()));
    }

    /** Runs AlbeRix in a child JVM on the data directory; returns its output once it has ended. */
    String kind(String modus) throws Exception {
        // The output goes to a file rather than a pipe, so the child cannot stall on a full pipe
        // buffer that nobody reads.
        File log = tmp.resolve(modus + ".log").toFile();
        // The same java binary and class path are used, with user.home set to tmp, so the child
        // reads the store this test prepared.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Duser.home=" + tmp, "-cp", System.getProperty("java.class.path"), KindStart.class.getName(), modus)
                        .redirectErrorStream(true).redirectOutput(log).start();
        // The log is read before destroyForcibly, which ends a child that is still running after
        // 60 s; then the test fails with the output. A child that ended must have exit code 0.
        boolean beendet = p.waitFor(60, TimeUnit.SECONDS);
        String ausgabe = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        p.destroyForcibly();
        assertTrue(beendet, "Programm endet nicht: " + ausgabe);
        assertEquals(0, p.exitValue());
        return ausgabe;
    }

    @Test
    void abgelaufeneTestversionUndBeendenEndenDasProgramm() throws Exception {
        BeweController c = TestHilfe.neuerController(tmp);
        Calendar vor = Calendar.getInstance();
        // With es_dt 20 days back the program still starts. KindStart's "beenden" mode then quits
        // through the menu, and the log must show the main window was built.
        vor.add(Calendar.DAY_OF_MONTH, -20);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        c.setDBEinstellung("es_dt", sdf.format(vor.getTime()));
        assertTrue(kind("beenden").contains("PanelExtras created."));

        // Going back one month more is expected to make the program show a message box and end.
        // KindStart prints that message with the prefix "MELDUNG: ".
        vor.add(Calendar.MONTH, -1);
        c.setDBEinstellung("es_dt", sdf.format(vor.getTime()));
        assertTrue(kind("meldung").contains("MELDUNG: demo_v"));
    }
}
