/*
 * Builds a Publication from a publication element, with id, reference and type taken from
 * attributes. Text children such as title or author are stored by field name through
 * impostaProprieta, and toponym texts are added to a list. Classification children contribute only
 * their id attribute to lists. A directoryInfo child is parsed by a nested SHDirectoryInfo that
 * receives every event until it is complete. Its result is then set on the publication and the
 * nested handler is dropped.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Publication;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * handler relativo all'elemento Publication
 */
public class SHPublication extends SbdHandler {

	/** accumula il cartattere da parsare */
	private StringBuffer stringa;

	/** l'oggetto dove memorizzare la pubblicazione*/
	private Publication pubblicazione;
	
	/** il nome del campo che si sta processando */
	String campoInEsame = null;
	
	/** l'handler usato per parsare i sottoelementi */
	SbdHandler handler;
	
	/** questa versione di Sbd*/
	private String versioneInAnalisi;
	
	/** il tag dell'oggetto*/
	public final static String tag = "publication";
	
	public SHPublication(String ver) throws WrongVersion {
		versioneInAnalisi = ver;
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}
	
	
	/**
	 * ritorna l'oggetto costruito
	 * @return
	 */
	public Publication getPublication() {
		return pubblicazione;
	}

	public void startDocument () throws SAXException {
    	Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per Publication");
		pubblicazione = new Publication();
	}


	public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {

		if (handler != null) {
			handler.startElement(uri,localName,qName,atts);
			return;
		}

		if (qName.equals("publication")) {
			pubblicazione.setId(atts.getValue("id"));
			pubblicazione.setReference(atts.getValue("reference"));
			pubblicazione.setType(atts.getValue("type"));
		}
		else if (qName.equals("citation")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("isbn")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("title")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("author")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("edithor")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("date")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("description")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("toponym")) {
			// A null field name sends the closing tag to the toponym branch, which adds the text
			// to a list instead of setting a single field.
			campoInEsame = null;
			stringa = new StringBuffer();
		}
		else if (qName.equals("argument")) {
			// These children carry no text. Each occurrence adds its id attribute, so repeated
			// elements give several entries.
			pubblicazione.addArgomento(atts.getValue("id"));
		}
		else if (qName.equals("administrativeRegion")) {
			pubblicazione.addRegioneAmministrativa(atts.getValue("id"));
		}
		else if (qName.equals("geographicalRegion")) {
			pubblicazione.addRegioneGeografica(atts.getValue("id"));
		}
		else if (qName.equals("vegetationCategory")) {
			pubblicazione.addCategoriaVegetazione(atts.getValue("id"));
		}
		else if (qName.equals("directoryInfo")) {
			handler = new SHDirectoryInfo(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri,localName,qName,atts);
			}
	}


	public void endElement (String uri, String localName, String qName) throws SAXException {

		if (handler != null) {
			handler.endElement(uri,localName,qName);
			if(!handler.isCompletato()) return;
		}

		// The handler field is typed as the base class, so its result is read through a cast. This
		// branch returns before the completion check, since a closing directoryInfo never ends the
		// publication.
		if (qName.equals("directoryInfo")) {
			handler.endDocument();
			pubblicazione.setDirectoryInfo(((SHDirectoryInfo)handler).getDirectoryInfo());
			handler = null;
			return;
		}
		else if(campoInEsame != null) {
			impostaProprieta(pubblicazione,campoInEsame,stringa.toString());
			stringa = null;
		}
		else if (qName.equals("toponym")) {
			pubblicazione.addToponimo(stringa.toString());
		}
		campoInEsame = null;

		if (qName.equals("publication")) setCompletato(true);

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
