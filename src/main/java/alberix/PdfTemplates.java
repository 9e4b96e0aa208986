/*
 * Builds three text templates for document rendering: an XHTML page skeleton and two stylesheets,
 * one for screen and one for print. Each is returned as a plain string with literal markers left
 * in it: #doc# in the page body, and #ARIALUNI# as the embedded font URL in both stylesheets. The
 * page links its stylesheets by the relative names R0_vorlage.css (media print) and
 * R0_vorlage_html.css (media screen), so they resolve only if files with those names sit beside
 * the page. The two stylesheets share most rules and differ mainly in page setup, the footer, the
 * font size and minimum heights.
 */
package alberix;

public class PdfTemplates {
	public static String htmlPage() {
		String s = "";
		s +="<html xmlns=\"http://www.w3.org/1999/xhtml\">\n";
		s +="<head>\n";
		s +="<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n";
		s +="<title>document</title>\n";
		s +="<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>\n";
		s +="<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>\n";
		// This inline style comes after the linked sheets, so for equal specificity it wins; it
		// gives every table, th and td a single collapsed one-pixel border with horizontal
		// padding.
		s +="<style>\n";
		s +="table, th, td {\n";
		s +="   border: 1px solid black;\n";
		s +="   border-collapse: collapse;\n";
		s +="   padding-left:5px;\n";
		s +="   padding-right:5px;\n";
		s +="}\n";
		s +="</style>\n";
		s +="</head>\n";
		s +="<body>\n";
		// A literal marker left in the body for the document content; nothing here replaces it.
		s +="#doc#\n";
		s +="</body>\n";
		s +="</html>";
		return s;
	}

	public static String cssScreen(){
		StringBuilder sb = new StringBuilder();
		sb.append("@font-face {\n");
		sb.append("    font-family: Arial Unicode MS;\n");
		// The font source is the #ARIALUNI# marker, not a usable URL, until it is substituted; the
		// -fs- properties below are renderer-specific extensions that ordinary browsers ignore.
		sb.append("    src: url(#ARIALUNI#);\n");
		sb.append("    -fs-pdf-font-embed: embed;\n");
		sb.append("    -fs-pdf-font-encoding: Identity-H;\n");
		sb.append("}\n");
		sb.append("\n\n");
		
		sb.append("div.header {\n\tdisplay: block; \n\tposition: running(header);\n}\n");
		// On screen the footer keeps its running position but is hidden with zero height, so it
		// takes no visible space.
		sb.append("div.footer {\n\tdisplay: block; \n\twidth: 8in;\n\tposition: running(footer);\n");
		sb.append("\theight:0px;\n");
		sb.append("\tvisibility:hidden;\n"); //versteckt
		sb.append("}\n");
		// Forces a page break after every div.content block.
		sb.append("div.content {\n\tpage-break-after: always;\n}\n");
		sb.append("\n");
		sb.append("\n");
		
		sb.append("html {\n");
		sb.append("/*background-color: #339;*/\n");
		sb.append("}\n");
		sb.append("\n");
		sb.append("body {\n");
		sb.append("\tmargin: 25px;\n");
		sb.append("\tpadding: 0px;\n");
		sb.append("\tbackground-color: white;\n");
		sb.append("\tfont-family:Arial Unicode MS,Verdana;\n");
		sb.append("\tfont-size: 9pt;\n");
		sb.append("}\n");
		
		sb.append("b {font-family:Arial, Helvetica, sans-serif;}\n");
		sb.append("h2 {font-family:Arial, Helvetica, sans-serif;}\n");
		sb.append("\n");
		sb.append("\n");
		
		
		sb.append("#logoDiv {\n");
		sb.append("\theight:100px;\n");
		sb.append("\twidth:400px;\n");
		sb.append("}\n");
		sb.append("\n");
		// A second #logoDiv block with no declarations, so the size comes only from the block
		// above.
		sb.append("#logoDiv {\n");
		sb.append("\t\n");
		sb.append("}\n");
		
		sb.append("\n");
		sb.append(".footerhtml {\n");
		sb.append("\twidth: 100%;\n");
		sb.append("\n");
		sb.append("}\n"); 
		sb.append("div.vorlagentext2{\n");
		sb.append("\tmin-height: 200px;\n");
		sb.append("}\n");
		sb.append("\n");
		
		// On screen this block is kept at least 750px tall; the print sheet sets the same class to
		// 0px.
		sb.append("div.body_html_min{\n");
		sb.append("\tmin-height:750px;\n");
		sb.append("}\n");
		
		sb.append(".divTabPos{\n");
		sb.append("\twidth: 100%;\n");
		sb.append("}\n");
		sb.append(".tabPos{\n");
		sb.append("\twidth:100%;\n");
		sb.append("\tborder:thin solid black;\n");
		sb.append("\tborder-spacing:inherit;\n");
		sb.append("}\n");
		sb.append(".tabPos td{\n");
		sb.append("\tpadding: 3px;\n");
		sb.append("}\n");
		sb.append(".tabPos th{\n");
		sb.append("\tpadding: 3px;\n");
		sb.append("}");
		
		
		return sb.toString();
	}
	
	public static String cssPrint(){
		StringBuilder sb = new StringBuilder();
		
		sb.append("@font-face {\n");
		sb.append("    font-family: Arial Unicode MS;\n");
		sb.append("    src: url(#ARIALUNI#);\n");
		sb.append("    -fs-pdf-font-embed: embed;\n");
		sb.append("    -fs-pdf-font-encoding: Identity-H;\n");
		sb.append("}\n");
		sb.append("\n");
		sb.append("@page { \n");
		// The page margin applies on all sides, and the bottom margin is then raised to 1.2in so
		// that the running footer has room at the bottom.
		sb.append("size: 8.27in 11.69in;\n"); // A4
		
		sb.append("margin: 0.25in; \n");
		sb.append("margin-bottom: 1.2in;\n");
		// These flow names, together with running(header), running(footer) and element(...) below,
		// must use the same identifiers, or the header and footer will not be placed in the page
		// margins.
		sb.append("-fs-flow-top: \"header\";\n");
		sb.append("-fs-flow-bottom: \"footer\";\n");
		sb.append("-fs-flow-left: \"left\";\n");
		sb.append("-fs-flow-right: \"right\";\n");
		
		sb.append("/*border: thin solid black;*/\n");
		sb.append("padding: 1em;\n");
		sb.append("}\n");
		sb.append("");
		
		sb.append("\n");
		
		sb.append("div.header {\n\tdisplay: block; \n\tposition: running(header);\n}\n");
		sb.append("div.footer {\n\tdisplay: block; \n\twidth: 8in;\n\tposition: running(footer);\n}\n");
		
		sb.append("div.content {\n\tpage-break-after: always;\n}\n");
		// The header element taken out of the flow by running(header) is drawn in the top-center
		// page margin box; the next rule does the same for the footer at bottom-center.
		sb.append("@page { \n\t@top-center { \n\t\tcontent: element(header) \n\t}\n}\n");
		sb.append("@page { \n\t@bottom-center { \n\t\tcontent: element(footer) \n\t}\n}\n");
		sb.append("\n");
		sb.append("\n");
		
		sb.append("html {\n");
		sb.append("/*background-color: #339;*/\n");
		sb.append("}\n");
		sb.append("\n");
		sb.append("body {\n");
		sb.append("\tmargin: 0px;\n");
		sb.append("\tpadding: 0px;\n");
		sb.append("\tbackground-color: white;\n");
		sb.append("\tfont-family:Arial Unicode MS,Verdana;\n");
		sb.append("\tfont-size: 11pt;\n");
		sb.append("}\n");
		sb.append("\n");	
		// The b and h2 rules are written inside a CSS comment, so in print they have no effect.
		sb.append("/*b {font-family:Arial, Helvetica, sans-serif;}\n");
		sb.append("h2 {font-family:Arial, Helvetica, sans-serif;}\n");
		sb.append("*/\n");
		sb.append("\n");	
		sb.append("#logoDiv {\n");
		sb.append("\theight:100px;\n");
		sb.append("\twidth:400px; /*300*/\n");
		sb.append("}\n");
		
		sb.append("\n");
		// In print the screen-only footer block is hidden, while the running div.footer supplies
		// the page footer instead.
		sb.append(".footerhtml {\n");
		sb.append("\tvisibility:hidden;\n");
		sb.append("\n");
		sb.append("}\n"); 
		sb.append("div.vorlagentext2{\n");
		sb.append("\t\n");
		sb.append("}\n");
		
		sb.append("div.body_html_min{\n");
		sb.append("\tmin-height:0px;\n");
		sb.append("}\n");
		
		
		sb.append(".divTabPos{\n");
		sb.append("\twidth: 100%;\n");
		sb.append("}\n");
		sb.append(".tabPos{\n");
		sb.append("\twidth:100%;\n");
		sb.append("\tborder:thin solid black;\n");
		sb.append("\tborder-spacing:inherit;\n");
		sb.append("}\n");
		sb.append(".tabPos td{\n");
		sb.append("\tpadding: 3px;\n");
		sb.append("}\n");
		sb.append(".tabPos th{\n");
		sb.append("\tpadding: 3px;\n");
		sb.append("}\n");
		
		sb.append("\n");
		sb.append("\n");
		sb.append("\n");
		// Two pairs of floated 45% columns, each with a right-aligned column followed by a
		// left-aligned one. The right-aligned column gets a 10px gap before its neighbour. Pairs 1
		// and 2 have identical rules.
		sb.append(".spalte1a{\n");
		sb.append("\tfloat:left;width:45%;text-align:right;padding-right:10px;\n");
		sb.append("}\n");
		sb.append(".spalte1b{\n");
		sb.append("\tfloat:left;width:45%;text-align:left;\n");
		sb.append("}\n");
		sb.append(".spalte2a{\n");
		sb.append("\tfloat:left;width:45%;text-align:right;padding-right:10px;\n");
		sb.append("}\n");
		sb.append(".spalte2b{\n");
		sb.append("\tfloat:left;width:45%;text-align:left;\n");
		sb.append("}");
		
		
		return sb.toString();
	}
}
