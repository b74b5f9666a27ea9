/*
 * Streams SBD objects as one XML document: the constructor writes the XML declaration and the
 * opening simpleBotanicalData element, print appends each object's XML, and close writes the
 * closing tag. When a second stream is given, every write is repeated on it in UTF-8. Calls must
 * go in the order constructor, print any number of times, close.
 */
package it.galnetia.sbd;

import it.galnetia.sbd.obj.OggettoSBD;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * L'oggetto che permette di scrivere oggetti SBD su uno stream.
 */
public class SimpleBotanicalDataPrinter {
	OutputStream os;
	OutputStreamWriter osw;
	OutputStream osCopia;
	OutputStreamWriter oswCopia;
	boolean includiVuoti;
	
	private static final String header = 
		"<?xml version=\"1.0\" encoding=\"utf-8\"?>"+
		"<simpleBotanicalData xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
		"xsi:noNamespaceSchemaLocation=\"" + Util.NAMESPACE + "\" version=\"" + Util.SBD_VERSION + "\">";
	
	/**
	 * The header stays in the writer's buffer; nothing reaches os until close flushes it.
	 */
	public SimpleBotanicalDataPrinter (OutputStream os, OutputStream copia, boolean includiVuoti) throws IOException {
		this.os = os;
		osw = new OutputStreamWriter(os, "UTF-8");
		this.includiVuoti = includiVuoti;
		osw.write(header);
		if (copia != null) {
			osCopia = copia;
			oswCopia = new OutputStreamWriter (osCopia, "UTF-8");
			this.includiVuoti = includiVuoti;
			oswCopia.write(header);
		}
	}
	
	public void close() throws IOException {
		osw.write("</simpleBotanicalData>");
		osw.close();
		os.close();
		if (oswCopia != null) {
			oswCopia.write("</simpleBotanicalData>");
			oswCopia.close();
			osCopia.close();
		}
	}

	public void print (OggettoSBD oggetto) throws IOException {
		// toXMLString is called again for the copy instead of reusing the first string.
		osw.write(oggetto.toXMLString(includiVuoti));
		if (oswCopia != null) {
			oswCopia.write(oggetto.toXMLString(includiVuoti));
		}
	}
}
