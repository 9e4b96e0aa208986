/*
 * Delegates entirely to NummerBezeichnungTabellen, so this table view gets the same column and
 * sort layout.
 */
package alberix.tabellen;

import tmtemplate.Controller;

/** Plain nummer/bezeichnung layout (see NummerBezeichnungTabellen). */
public class DokumentTabellen {

	public static void initTabelle(Controller controller, int tabNr, int art) {
		NummerBezeichnungTabellen.initTabelle(controller, tabNr, art);
	}
}
