/*
 * Builds a NameList from a nameList element, taking its type from the contains attribute and
 * containedIn from the attribute of that name. Plain name children are added as strings. Each
 * qualifiedName child is parsed by a nested SHQualifiedName that receives every event until it
 * reports completion. Its result is then added to the list and the nested handler is dropped.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.NameList;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * handler relativo all'elemento NameList
 */
public class SHNameList extends SbdHandler {

	/** accumula il cartattere da parsare */
	private StringBuffer stringa;

	/** l'oggetto dove memorizzare la lista*/
	private NameList listaNomi;

	/** questa versione di Sbd*/
	private String versioneInAnalisi;
	
	/** il subhandler per qualifiedName*/
	SHQualifiedName subHandler = null;
	
	/** stringa che indica il tag corrente */
	public final static String tag = "nameList";
	
	public SHNameList(String ver) throws WrongVersion {
		// Stored before the version check, so each nested qualifiedName handler is built with the
		// same version.
		versioneInAnalisi = ver;
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}

	/**
	 * ritorna l'oggetto costruito
	 * @return
	 */
	public NameList getNameList() {
		return listaNomi;
	}

	public void startDocument () throws SAXException {
		Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per NameList");
		listaNomi = new NameList();
	}


	public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {

		if (subHandler != null) {
			subHandler.startElement(uri,localName,qName,atts);
			return;
		}
		
		if (qName.equals("nameList")) {
			listaNomi.setType(atts.getValue("contains"));
			listaNomi.setContainedIn(atts.getValue("containedIn"));
		}
		else if (qName.equals("qualifiedName")) {
			subHandler = new SHQualifiedName(versioneInAnalisi);
			subHandler.startDocument();
			subHandler.startElement(uri,localName,qName,atts);
		}
		else if (qName.equals("name")) {
			// A plain name is collected here and added at its closing tag.
			stringa = new StringBuffer();
		}
	}


	public void endElement (String uri, String localName, String qName) throws SAXException {

		if (subHandler != null) {
			subHandler.endElement(uri,localName,qName);
			// Until the nested handler sees its closing qualifiedName tag, closing tags belong to
			// it and are not applied here.
			if(! subHandler.isCompletato()) return;
		}

		if (qName.equals("qualifiedName")) {
			subHandler.endDocument();
			listaNomi.addQualifiedName(subHandler.getQualifiedName());
			subHandler = null;
		} 
		else if(stringa != null) {
			listaNomi.addName(stringa.toString());
			Logger.getLogger("it.galnetia.debug").finest("nuovo nome: '" + stringa + "'");
			stringa = null;
		}

		// Completion also logs, at finest level, how many elements the list holds.
		if (qName.equals("nameList")) {
			setCompletato(true);
			Logger.getLogger("it.galnetia.debug").finest("elementi nella sequenza: " + listaNomi.size());
		}
	}

	public void characters (char ch[], int start, int length) {

		if (subHandler != null) {
			subHandler.characters(ch,start,length);
			return;
		}

		if(stringa != null) {
			stringa.append(ch,start,length);
		}

	}
}
