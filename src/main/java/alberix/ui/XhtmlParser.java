package alberix.ui;

import java.io.StringReader;

import org.w3c.dom.Document;
import org.xhtmlrenderer.resource.XMLResource;

/** Reads an XHTML text into a document for the print previews. */
public class XhtmlParser {

	public static Document parse(String xhtml) {
		return XMLResource.load(new StringReader(xhtml)).getDocument();
	}
}
