/*
 * Builds a Level object from a level element read through SAX events, taking its id from the
 * attribute and its text fields from child elements through impostaProprieta. Each surveyedSpecie
 * child goes to a nested SHSurveyedSpecie. While that handler is set, every start, end and
 * character event is forwarded to it. Once it reports completion, its result is added to the level
 * and the handler is dropped. startDocument must run before any element, because it creates the
 * Level that the other methods write into.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Level;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SHLevel extends SbdHandler {

	/** accumula il cartattere da parsare */
	private String campoInEsame = null;
	/**
	 * Text of the current simple field; it is null when no field is open, so characters between
	 * fields are dropped.
	 */
	private StringBuffer stringa;
	
	/** l'oggetto dove memorizzare il livello*/
	private Level livello;
	
	/** suhandler per SurveyedSpecie */
	SHSurveyedSpecie handler = null;
	
	/** questa versione di Sbd*/
	private String versioneInAnalisi;
	
	/** il tag dell'oggetto*/
	public final static String tag = "level";
	
	public SHLevel(String ver) throws WrongVersion {
		versioneInAnalisi = ver;
		// The version is kept before the check so that nested handlers get the same value. Only
		// its first character is compared with the major version, and an empty string makes charAt
		// throw before any comparison.
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}
	
	/**
	 * ritorna l'oggetto che si sta costruendo
	 * @return
	 */
	public Level getLevel() {
		return livello;
	}

	public void startDocument () throws SAXException {
   		Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per Level");
		livello = new Level();
	}

	public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {

	   	if (handler != null) {
	   		handler.startElement(uri,localName,qName,atts);
	   		return;
	   	}

		if (qName.equals("level")) {
			livello.setId(atts.getValue("id"));
		} 
		else if (qName.equals("name")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("coverage")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("height")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("heightMin")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("heightMax")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("note")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("surveyedSpecie")) {
			
			// The nested handler is started and then given this same opening tag, so it sees the
			// whole surveyedSpecie element, attributes included.
			handler = new SHSurveyedSpecie(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri,localName,qName,atts);
		}
		
	}

	public void endElement (String uri, String localName, String qName) throws SAXException {

	   	if (handler != null) {
	   		handler.endElement(uri,localName,qName);
	   		// Returning here keeps closing tags inside the specie, such as its own children, from
	   		// being applied to the level.
	   		if (! handler.isCompletato()) return;
	   	}

	   	if (qName.equals("surveyedSpecie")) {
			handler.endDocument();
   			livello.addSurveyedSpecie(handler.getSurveyedSpecie());
			handler = null;
		}
		else {
			if(campoInEsame != null) {
				impostaProprieta(livello,campoInEsame,stringa.toString());
				stringa = null;
			}
			
			// For example, <level id="L1"><name>A</name></level> sets id L1, stores name A at
			// </name>, and marks the handler complete at </level>.
			if (qName.equals("level")) setCompletato(true);
			campoInEsame = null;
		}
	}

	public void characters (char ch[], int start, int length) throws SAXException {

	   	if (handler != null) {
	   		handler.characters(ch,start,length);
	   		return;
	   	}
	
		if(stringa != null) {
			stringa.append(ch,start,length);
		}
		
	}
	
}
