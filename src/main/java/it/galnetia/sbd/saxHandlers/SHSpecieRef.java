/*
 * Reads one specieRef element into a SpecieRef. The id attribute is set when the element opens,
 * and the text of the name and aliasOf children is buffered and stored under the element's name
 * when each one closes. Closing specieRef marks the handler complete, which is the signal the
 * parent waits for before calling getSpecieRef.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.SpecieRef;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SHSpecieRef extends SbdHandler {
	// per la gestione
	private String campoInEsame=null;
	private StringBuffer stringa;			// dove accumulerò la stringa in arrivo
	
	private SpecieRef specie;	// dove memorizzo l'elemento

	public static final String tag="specieRef";
	
	/**
	 * The version is only checked, not kept; its first character must equal the supported major
	 * version.
	 */
	public SHSpecieRef(String ver) throws WrongVersion {
		if (ver.charAt(0)==Util.SBD_VERSION_MAJOR)
			return;
		else
			throw new WrongVersion(tag);
	}

	

	public SpecieRef getSpecieRef() {
		return specie;
	}
	

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startDocument()
	 */
	@Override
	public void startDocument() throws SAXException {
		Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per SpecieRef");
		// startDocument must run before startElement, which writes to this object.
		specie = new SpecieRef();
	}

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts)  {

		if (qName.equals("specieRef")) {
			specie.setId(atts.getValue("id"));
		} 

		// name
		if (qName.equals("name")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		// aliasOf
		if (qName.equals("aliasOf")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}


	}



	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length)  {
		// Text arriving while no field is open is dropped, because the buffer is null then. Text
		// split across several calls is joined in order.
		if (stringa!=null)
			stringa.append(ch,start,length);
		
	}


	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName)  {

		/** Gestione comune dei caratteri accumulati */
		if (campoInEsame!=null) {
			// Example: <name>Abies alba</name> sets campoInEsame to "name" and collects "Abies
			// alba"; here both are passed to the inherited impostaProprieta. The buffer is then
			// set to null so that text after the tag is not collected.
			impostaProprieta(specie, campoInEsame,stringa.toString());
			stringa=null;
		}
		
		if (qName.equals("specieRef")) {
			// This is checked after the field step, which finds campoInEsame already null when
			// specieRef closes right after a field.
			setCompletato(true);
		} 
		
		campoInEsame=null;

	}



}
