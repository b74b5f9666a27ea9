package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Attribute;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** Handler per la gestione dell'elemento Attribute.
 * Questa classe si occupa della gestione dell'elemento attribute.
 */

public 
class SHAttribute extends SbdHandler {

	private Attribute attribute;


	public static final String tag = "attribute";

        /** Costruttore della classe.
         Lo handler viene costruito specificando la versione in analisi 
         * @param ver versione del file SBD in analisi
         */ 
	public
	SHAttribute(String ver) throws WrongVersion {
           // Only the first character is checked, so "5" and "5.2" both pass. An empty string
           // throws StringIndexOutOfBoundsException.
           if (ver.charAt(0) == Util.SBD_VERSION_MAJOR)
               // C'è compatibilità
                   return;

                else
                        throw new WrongVersion (tag);

	}

	
	public
	Attribute getAttribute() {
		return this.attribute;
	}

	public
	void startDocument() throws SAXException {

		Logger log = Logger.getLogger("it.galnetia.debug");
		log.fine("Avviato nuovo handler per Attribute");

		// Each startDocument call makes a new Attribute, so reusing the handler does not overwrite
		// an object already handed out.
		this.attribute = new Attribute();
	}

	public
	void startElement(String uri,
				String localName,
                String qName,
                Attributes atts) {

		if (qName.equals("attribute")) {
			// Absent attributes are stored as null.
			attribute.setName(atts.getValue("name"));
			attribute.setValue(atts.getValue("value"));
		}


	}

}
