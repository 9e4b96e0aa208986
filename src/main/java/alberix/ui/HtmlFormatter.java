/*
 * Builds HTML fragments as plain strings: a centered heading, a subheading, a spacer that clears
 * floats, and tables made from a list of TmString pairs or from a JTable. Only escape changes its
 * input; every other method inserts text exactly as given.
 */
package alberix.ui;

import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;

import tmtemplate.tmUtils.TmString;

public class HtmlFormatter {

	public static String heading(String s) {
		String ret ="<div style=\"text-align:center;padding-top:50px;\">\n";
		ret +="<h1>"+s+"</h1>\n";
		ret +="</div>";
		return ret;
	}

	/** The text with "&", "<" and ">" escaped, so it shows as typed. */
	public static String escape(String text) {
		// & has to be replaced first, or the &lt; made from "a<b" would turn into &amp;lt;; here
		// "a<b" gives "a&lt;b".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static String clearFloat() {
		return "<div style=\"clear:both;padding-top:40px;\"></div> ";
	}

	public static String subheading(String title) {
		String ret ="<div style=\"padding-top:20px;\">\n";
		ret +="<h3>"+title+"</h3>\n";
		ret +="</div>";
		return ret;
	}

	public static String tableFromList(List tabEntries) {
		String html = "<table width=\"100%\">";
		boolean first=true;
		for (Iterator iterator = tabEntries.iterator(); iterator.hasNext();) {
			// Each list element must be a TmString, or the cast throws ClassCastException.
			TmString tmString = (TmString) iterator.next();
			html += "<tr>";
			// Only the first row's header cell gets width 33%, which sets the label column for the
			// whole table; an empty list yields just the opening and closing table tags.
			if (first) {
				html += "<th width=\"33%\">";
				first=false;
			}
			else
				html += "<th>";
			html += tmString.getString1();
			html += "</th>";
			html += "<td>";
			html += tmString.getString2();
			html += "</td>";
			html += "</tr>";
		}
		html += "</table>";
		return html;
	}

	public static String tableFromJTable(JTable tbl) {
		String html = "<table width=\"100%\">";
		
		html += "<tr>";
		for(int i=0;i<tbl.getColumnCount();i++){
			// Concatenating with "" turns a null header or cell value into the text null.
			String s = ""+tbl.getColumnModel().getColumn(i).getHeaderValue();
			html += "<th>";
			html += s;
			html += "</th>";
		}
		html += "</tr>";
		
		for(int i=0;i<tbl.getRowCount();i++){
			html += "<tr>";
			for(int ii=0;ii<tbl.getColumnCount();ii++){
				html += "<td>";
				String s = ""+tbl.getValueAt(i,ii);
				html += s;
				html += "</td>";
			}
			html += "</tr>";
		}
		
		html += "</table>";
		return html;
	}

}
