/*
 * Builds a QualifiedName from a qualifiedName element, taking the qualification from an attribute
 * and the element's own text as the name field. For example, <qualifiedName
 * qualification="q">Abies alba</qualifiedName> sets qualification q. Name Abies alba is stored at
 * the closing tag, which also marks the handler complete. SHNameList forwards events to it and
 * reads the result after completion.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.QualifiedName;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * handler relativo all'elemento QualifiedName
 */
public class SHQualifiedName extends SbdHandler {
	
	/** accumula il cartattere da parsare */
	private String campoInEsame = null;
	private StringBuffer stringa;
		
	/** l'oggetto dove memorizzare il nome*/
	private QualifiedName nome;

	/** il tag dell'oggetto*/
	public final static String tag = "qualifiedName";
	
	public SHQualifiedName(String ver) throws WrongVersion {
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}

	/**
	 * ritorna l'oggetto costruito
	 * @return
	 */
	public QualifiedName getQualifiedName() {
		return nome;
	}
	
	public void startDocument () throws SAXException {
    	Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per QualifiedName");
		nome = new QualifiedName();
	}

	public void startElement (String uri, String localName, String qName, Attributes atts) {

		if (qName.equals("qualifiedName")) {
			nome.setQualification(atts.getValue("qualification"));
			// The field name is fixed here rather than taken from the tag, because the text sits
			// directly inside the root element.
			campoInEsame = "name";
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
	   		impostaProprieta(nome,campoInEsame,stringa.toString());
			stringa = null;
 		}
	   	if (qName.equals("qualifiedName")) setCompletato(true);
	   	campoInEsame = null;

	}

}
