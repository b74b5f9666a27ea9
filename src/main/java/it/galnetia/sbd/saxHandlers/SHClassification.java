package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Classification;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** Handler per la classe Classification
 *
 */

public
class SHClassification extends SbdHandler {

	private StringBuffer stringa;
	private Classification classification;

	public static final String tag = "classification";

        /** Costruttore della classe.
         Lo handler viene costruito specificando la versione in analisi 
         * @param ver versione del file SBD in analisi
         * @throw WrongVersion in caso di incompatibilità di versioni
         */ 
        public
        SHClassification(String ver) throws WrongVersion {

           // Only the first character of the version is checked.
           if (ver.charAt(0) == Util.SBD_VERSION_MAJOR)
               // C'è compatibilità
                   return;

                else
                        throw new WrongVersion (tag);
        }

	public
	Classification getClassification() {
		return classification;
	}

	public
	void startDocument() throws SAXException {
		Logger log = Logger.getLogger("it.galnetia.debug");
		log.fine("Avviato nuovo handler per SpecieRef");

		classification = new Classification();
	}

	public
	void startElement(String uri,
		String localName,
		String qName,
                Attributes atts) {

		if (qName.equals("classification")) {
			classification.setType(atts.getValue("type"));
			classification.setTypus(atts.getValue("typus"));
			// The buffer starts only at the classification element, so characters before it are
			// ignored. Text of any nested element is appended too.
			stringa = new StringBuffer();
		}

	}

	public 
	void characters (char[] ch, int start, int length) {

		if (stringa != null)
			stringa.append(ch, start, length);

	}

	public
	void endElement (String uri,
		  String localName,
	      String qName) {

		// The whole collected text becomes the name, and an empty element gives an empty name.
		// Closing classification is the only completion signal.
		if (qName.equals("classification")) {

			// Imposta il nome della classificazione
			classification.setName(stringa.toString());

			// Indica il completamento dell'oggetto
			setCompletato(true);
		}
	}
}
