/*
 * Builds a PublicationRef from a publicationRef element. The reference attribute of the root is
 * set directly. Every other child element is treated as a field named after its tag, so
 * <title>T</title> calls impostaProprieta with field title and value T at the next closing tag.
 * The field name is then cleared until another child opens.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.PublicationRef;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * handler relativo all'elemento PublicationRef
 */
public class SHPublicationRef extends SbdHandler {
	
	/** accumula il cartattere da parsare */
	private String campoInEsame = null;
	private StringBuffer stringa;
		
	/** l'oggetto dove memorizzare il riferimento*/
	private PublicationRef riferimentoPubblicazione;
	
	/** il tag dell'oggetto*/
	public final static String tag = "publicationRef";
	
	public SHPublicationRef(String ver) throws WrongVersion {
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}

	/**
	 * ritorna l'oggetto costruito
	 * @return
	 */
	public PublicationRef getPublicationRef() {
		return riferimentoPubblicazione;
	}
	
	public void startDocument () throws SAXException {
    	Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per PublicationRef");
		riferimentoPubblicazione = new PublicationRef();
	}

	public void startElement (String uri, String localName, String qName, Attributes atts) {

		if (qName.equals("publicationRef")) {
			riferimentoPubblicazione.setReference(atts.getValue("reference"));
		} 
		else {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

	}

	public void characters (char ch[], int start, int length) {
		if(stringa != null) {
			stringa.append(ch,start,length);
		}
	}

	public void endElement (String uri, String localName, String qName) {

	   	if(campoInEsame != null) {
	   		impostaProprieta(riferimentoPubblicazione,campoInEsame,stringa.toString());
			stringa = null;
 		}
	   	if (qName.equals("publicationRef")) setCompletato(true);
	   	campoInEsame = null;

	}

}
