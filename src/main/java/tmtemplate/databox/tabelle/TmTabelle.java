/*
 * Connects Swing tables to the store's tables: setTabMod builds a TabellenModell, installs it and
 * applies the stored column widths and renderers, and refreshTabelle reloads it later. The
 * settings popup is refilled from the stored layout and sort each time it opens, and its items
 * save the changed layout or sort before refreshing the model. Other helpers add a context menu
 * that mirrors the add, edit, delete and settings buttons, plus double-click and Enter actions,
 * selection access and deletion of the selected rows.
 */
package tmtemplate.databox.tabelle;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;

/** Wires a JTable to a table of the store: model, settings popup, context menu, double-click. */
public class TmTabelle {

    /** Builds the model of table nr in layout variant over the rows that pass the filter and puts it on the table. */
    public static TabellenModell setTabMod(Controller c, int nr, int variante, JTable table,
            PanelEinstellungListe_Filter_BenDef filter) {
        // The constructor already loads rows and columns, so the model is complete before it
        // reaches the table.
        TabellenModell model = new TabellenModell(c, nr, variante, table, filter);
        table.setModel(model);
        setStyle(table);
        // This must follow setModel, because installing a model makes JTable create fresh columns
        // with default widths and renderers.
        spaltenAnwenden(model);
        return model;
    }

    /** Applies widths and renderers of the layout to the table's columns. */
    static void spaltenAnwenden(TabellenModell model) {
        JTable table = model.table;
        List<TabellenColumns.Spalte> spalten = model.getSpalten();
        // Both bounds guard against a layout and a column model of different lengths.
        for (int i = 0; i < spalten.size() && i < table.getColumnModel().getColumnCount(); i++) {
            TabellenColumns.Spalte s = spalten.get(i);
            TableColumn tc = table.getColumnModel().getColumn(i);
            tc.setPreferredWidth(s.breite);
            // Type 6 columns, which sort by their digits, are right-aligned.
            if (s.typ == 6) {
                DefaultTableCellRenderer r = new DefaultTableCellRenderer();
                r.setHorizontalAlignment(SwingConstants.RIGHT);
                tc.setCellRenderer(r);
            } else if (s.typ == 8) {
                tc.setCellRenderer(new DefaultTableCellRenderer() {
                    private static final long serialVersionUID = 1L;

                    @Override
                    public Component getTableCellRendererComponent(JTable t, Object value, boolean sel, boolean focus,
                            int row, int col) {
                        // The cell shows no text, only its background.
                        super.getTableCellRendererComponent(t, "", sel, focus, row, col);
                        try {
                            // Color.decode takes text such as "#FF0000" or "0xFF0000"; text it
                            // cannot parse leaves the table's own background.
                            setBackground(Color.decode(String.valueOf(value)));
                        } catch (NumberFormatException e) {
                            setBackground(t.getBackground());
                        }
                        return this;
                    }
                });
            }
        }
    }

    /** Reads rows and conditions anew and selects the given row (optional). */
    public static void refreshTabelle(TabellenModell model, DataboxZeile selectAfter, JTable table) {
        // When the visible columns changed, a structure event makes JTable rebuild its columns,
        // which loses widths and renderers, so they are applied again; otherwise a data event
        // keeps the existing columns.
        if (model.laden()) {
            model.fireTableStructureChanged();
            spaltenAnwenden(model);
        } else {
            model.fireTableDataChanged();
        }
        if (selectAfter != null) {
            // The row is looked up by id in the reloaded rows; a row the filter now hides gives
            // -1, and this call then selects nothing.
            int i = model.getIndex(selectAfter);
            if (i >= 0) {
                table.setRowSelectionInterval(i, i);
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
            }
        }
    }

    /** The table-settings menu: columns shown and sort. Attached to the button when there is one. */
    public static JPopupMenu initEinstPopup(Controller c, JButton button, int nr, int variante, TabellenModell model,
            JTable table) {
        JPopupMenu popup = new JPopupMenu();
        popup.addPopupMenuListener(new PopupMenuListener() {
            // Filling the menu on every show makes it reflect the layout and sort as they are
            // stored at that moment.
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                fuelleEinstPopup(c, popup, nr, variante, model, table);
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        if (button != null) {
            // Opens the popup just below the button's lower edge.
            button.addActionListener(e -> popup.show(button, 0, button.getHeight()));
        }
        return popup;
    }

    static void fuelleEinstPopup(Controller c, JPopupMenu popup, int nr, int variante, TabellenModell model,
            JTable table) {
        // Clears the items of the last show, which would otherwise pile up.
        popup.removeAll();
        TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, variante);
        if (cols == null) {
            // Without a stored layout the popup stays empty.
            return;
        }
        JMenu spaltenMenu = new JMenu(c.s("spalten"));
        JMenu sortMenu = new JMenu(c.s("sortierung"));
        TabellenSortierung sort = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(nr, variante);
        // Only the first key marks a radio item; -1 means there is no sort, so no item is
        // selected.
        int sortFeld = sort == null || sort.getFelder().length == 0 ? -1 : sort.getFelder()[0].getFeld();
        // Without a stored sort the direction defaults to ascending.
        boolean aufsteigend = sort == null || sort.isAufsteigend();
        ButtonGroup group = new ButtonGroup();
        List<Integer> felder = new ArrayList<>();
        for (TabellenColumns.Spalte s : cols.getSpalten()) {
            // The item is checked when the column is shown; toggling it saves the layout and
            // refreshes, and laden then reports the column change.
            JCheckBoxMenuItem item = new JCheckBoxMenuItem(TabellenModell.spaltenName(c, s.name), s.pos >= 0);
            item.addActionListener(e -> {
                cols.setSichtbar(s, item.isSelected());
                c.getData().getTabellenSpalten().set(cols);
                refreshTabelle(model, null, table);
            });
            spaltenMenu.add(item);
            // Several columns on one field give a single sort item, labelled and typed by the
            // first of those columns.
            if (!felder.contains(s.feld)) {
                felder.add(s.feld);
                JRadioButtonMenuItem r = new JRadioButtonMenuItem(TabellenModell.spaltenName(c, s.name),
                        s.feld == sortFeld);
                group.add(r);
                // Uses the direction read when the popup was filled; the field's type decides how
                // the values compare.
                r.addActionListener(e -> sortiere(c, nr, variante, sort, new TabellenSortierungsFeld(s.feld, s.typ),
                        aufsteigend, model, table));
                sortMenu.add(r);
            }
        }
        sortMenu.addSeparator();
        JCheckBoxMenuItem auf = new JCheckBoxMenuItem(c.s("aufsteigend"), aufsteigend);
        // Keeps the current first key and only flips the direction; when there is no sort yet, it
        // sorts by the first column's field as text, type 0.
        auf.addActionListener(e -> sortiere(c, nr, variante, sort,
                sort == null || sort.getFelder().length == 0 ? new TabellenSortierungsFeld(cols.getSpalten().get(0).feld, 0)
                        : sort.getFelder()[0],
                auf.isSelected(), model, table));
        sortMenu.add(auf);
        popup.add(spaltenMenu);
        popup.add(sortMenu);
    }

    private static void sortiere(Controller c, int nr, int variante, TabellenSortierung sort,
            TabellenSortierungsFeld feld, boolean aufsteigend, TabellenModell model, JTable table) {
        // With no stored sort, a new one is made with an empty version; an existing sort is
        // changed in place and stored again under its key.
        TabellenSortierung s = sort != null ? sort
                : new TabellenSortierung(nr, variante, "", aufsteigend, new TabellenSortierungsFeld[] { feld });
        // After this there is exactly one key, even when the stored sort had several.
        s.setSortierung(feld, aufsteigend);
        c.getData().getTabellenSortierungen().set(s);
        refreshTabelle(model, null, table);
    }

    /** Context menu on the table that mirrors the buttons; the settings entry opens the settings popup. */
    public static void setButtons_Event(JTable table, JPopupMenu einstPopup, JButton add, String addTxt, JButton del,
            String delTxt, JButton edit, String editTxt, JButton einst, String einstTxt) {
        // The popup trigger comes on press on some platforms and on release on others, so both
        // events are checked.
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                zeige(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                zeige(e);
            }

            private void zeige(MouseEvent e) {
                if (!e.isPopupTrigger()) {
                    return;
                }
                int row = table.rowAtPoint(e.getPoint());
                // A right click on an unselected row selects just that row; on a row that is
                // already selected, a multi-row selection stays in place for the menu actions.
                if (row >= 0 && !table.isRowSelected(row)) {
                    table.setRowSelectionInterval(row, row);
                }
                // The menu is built anew on each trigger, so its items follow the buttons' current
                // state.
                JPopupMenu menu = new JPopupMenu();
                eintrag(menu, add, addTxt);
                eintrag(menu, edit, editTxt);
                eintrag(menu, del, delTxt);
                if (einstPopup != null) {
                    JMenuItem item = new JMenuItem(einstTxt);
                    // The settings popup opens at the point of the original right click.
                    item.addActionListener(a -> einstPopup.show(table, e.getX(), e.getY()));
                    menu.addSeparator();
                    menu.add(item);
                }
                menu.show(table, e.getX(), e.getY());
            }
        });
    }

    private static void eintrag(JPopupMenu menu, JButton button, String text) {
        // Only buttons that are present and visible get an entry; the entry takes the button's
        // icon and enabled state and triggers its listeners through doClick.
        if (button != null && button.isVisible()) {
            JMenuItem item = new JMenuItem(text, button.getIcon());
            item.setEnabled(button.isEnabled());
            item.addActionListener(e -> button.doClick());
            menu.add(item);
        }
    }

    /** A double-click on a row presses the button. */
    public static MouseListener setDoppelClick_Event(JTable table, JButton button) {
        MouseListener l = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only a left double-click on a row counts; clicks below the last row are ignored,
                // and so is a disabled button.
                if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1 && button.isEnabled()
                        && table.rowAtPoint(e.getPoint()) >= 0) {
                    button.doClick();
                }
            }
        };
        table.addMouseListener(l);
        return l;
    }

    /** A double-click on a row chooses it in the selection dialog. */
    public static MouseListener setDoppelClick_Event(JTable table, DialogSelectAusDict dialog) {
        MouseListener l = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Unlike the button variant, this checks no enabled state.
                if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1
                        && table.rowAtPoint(e.getPoint()) >= 0) {
                    dialog.auswaehlen();
                }
            }
        };
        table.addMouseListener(l);
        return l;
    }

    /** Enter in the table chooses the selected row in the selection dialog. */
    public static void setEnterButton_Event(JTable table, DialogSelectAusDict dialog) {
        // The binding goes in the map used when focus is in the table or inside it, where it
        // replaces JTable's own Enter action, which moves to the next row.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "tmAuswahl");
        table.getActionMap().put("tmAuswahl", new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                dialog.auswaehlen();
            }
        });
    }

    public static void selectFirstRow(JTable table, int row) {
        // Rows outside the table are ignored, for example row 0 of an empty table.
        if (row >= 0 && row < table.getRowCount()) {
            table.setRowSelectionInterval(row, row);
        }
    }

    /** The selected row, the list of rows when several are selected, or null. */
    public static Object getCurrentEintrag(JTable table, TabellenModell model) {
        // Returns a DataboxZeile for one row and a List of them for several, so callers must check
        // the type; for example, selected rows 1 and 4 give a list of two.
        int[] rows = table.getSelectedRows();
        if (model == null || rows.length == 0) {
            return null;
        }
        if (rows.length == 1) {
            return model.getObjNachIndex(rows[0]);
        }
        List<DataboxZeile> l = new ArrayList<>();
        for (int r : rows) {
            l.add(model.getObjNachIndex(r));
        }
        return l;
    }


    public static boolean isEineZeileSelektiert(JTable table) {
        return table.getSelectedRowCount() > 0;
    }

    /** Deletes the selected rows from the store and, when asked, shows the table anew. */
    public static void loescheDatenSatzInTableUndDb(int nr, Controller c, JTable table, boolean refresh) {
        // Assumes the table holds a TabellenModell, as set up by setTabMod.
        TabellenModell model = (TabellenModell) table.getModel();
        // The model's row list is not reloaded during the loop, so each selected index still
        // points at the row the table showed.
        for (int r : table.getSelectedRows()) {
            DataboxZeile z = model.getObjNachIndex(r);
            if (z != null) {
                c.getData().remove(nr, z);
            }
        }
        // Without refresh the table keeps listing the removed rows until a later refreshTabelle.
        if (refresh) {
            refreshTabelle(model, null, table);
        }
    }

    public static void setStyle(JTable table) {
        table.setRowHeight(20);
        // Filling the viewport lets clicks below the last row reach the table's mouse listeners.
        table.setFillsViewportHeight(true);
        // With auto-resize off, the stored column widths hold and the table scrolls horizontally
        // instead.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }
}
