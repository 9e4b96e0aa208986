package alberix.ui;

import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;
import org.w3c.dom.Document;

/** Reads an (X)HTML text as HTML into a document for the print previews, so a stray "&" or "<" is text. */
public class XhtmlParser {

	public static Document parse(String xhtml) {
		return new W3CDom().fromJsoup(Jsoup.parse(xhtml));
	}
}
