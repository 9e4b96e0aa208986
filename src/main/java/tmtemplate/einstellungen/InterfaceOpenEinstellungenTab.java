package tmtemplate.einstellungen;

/** Opens page i of the settings tab. */
public interface InterfaceOpenEinstellungenTab {

    /**
     * tab is the page index, in the same order as the settings tree and menu.
     */
    void showEinstellungenTab(int tab);
}
