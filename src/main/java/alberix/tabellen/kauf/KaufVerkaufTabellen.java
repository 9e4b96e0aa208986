/*
 * Delegates entirely to NummerBezeichnungTabellen, so this table number and art get the same
 * column and sort layout.
 */
package alberix.tabellen.kauf;

import alberix.tabellen.NummerBezeichnungTabellen;

import tmtemplate.Controller;

/** Plain nummer/bezeichnung layout (see NummerBezeichnungTabellen). */
public class KaufVerkaufTabellen {

	public static void initTabelle(Controller controller, int tabNr, int art) {
		NummerBezeichnungTabellen.initTabelle(controller, tabNr, art);
	}
}
