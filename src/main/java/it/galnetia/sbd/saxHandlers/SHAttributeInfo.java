/*
 * Builds an AttributeInfo from the five attributes of one attributeInfo element. The constructor
 * rejects a version whose first character differs from Util.SBD_VERSION_MAJOR. startDocument must
 * run before startElement to create the target, which getAttributeInfo then returns.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.AttributeInfo;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Handler per la gestione dell'elemento attributeInfo.
 *
 */

public
class SHAttributeInfo extends SbdHandler {
	private AttributeInfo attributeInfo;

	public static final String tag = "attributeInfo";

        /** Costruttore della classe.
         Lo handler viene costruito specificando la versione in analisi 
         * @param ver versione del file SBD in analisi
         */ 
        public
        SHAttributeInfo(String ver) throws WrongVersion {

           // Only the first character of ver is compared, so any version starting with the major
           // digit passes; an empty ver throws StringIndexOutOfBoundsException.
           if (ver.charAt(0) == Util.SBD_VERSION_MAJOR)
               // C'è compatibilità
                   return;

                else
                        throw new WrongVersion (tag);
        }


	public
	AttributeInfo getAttributeInfo() {
		return this.attributeInfo;
	}

	public
	void startDocument() throws SAXException {

		Logger log = Logger.getLogger("it.galnetia.debug");
		log.fine("Avviato nuovo handler per AttributeInfo");

		this.attributeInfo = new AttributeInfo();
	}


	public
	void startElement(String uri,
				String localName,
                String qName,
                Attributes atts) {

		// Other element names are ignored; a missing attribute reaches its setter as the null that
		// Attributes.getValue returns.
		if (qName.equals("attributeInfo"))
			{
			attributeInfo.setName(atts.getValue("name"));
			attributeInfo.setType(atts.getValue("type"));
			attributeInfo.setValidValues(atts.getValue("validValues"));
			attributeInfo.setValidIn(atts.getValue("validIn"));
			attributeInfo.setDescription(atts.getValue("description"));
			}


	}

}
