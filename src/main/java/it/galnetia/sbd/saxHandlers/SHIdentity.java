package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Identity;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Handler per la gestione dell'elemento identity
 */

public
class SHIdentity extends SbdHandler {

	private StringBuffer stringa;
	private Identity identita;
	String campoInEsame = null;

	public static final String tag = "identity";

        /** Costruttore della classe.
         Lo handler viene costruito specificando la versione in analisi 
         * @param ver versione del file SBD in analisi
         * @throw WrongVersion in caso di incompatibilità di versioni
         */ 
        public
        SHIdentity(String ver) throws WrongVersion {

           // Only the first character of the version is checked.
           if (ver.charAt(0) == Util.SBD_VERSION_MAJOR)
               // C'è compatibilità
                   return;

                else
                        throw new WrongVersion (tag);
        }

	public
	Identity getIdentity() {
		return this.identita;
	}

	public
	void startDocument() throws SAXException {
		Logger log = Logger.getLogger("it.galnetia.debug");
		log.fine("Avviato nuovo handler per Identity");

		this.identita = new Identity();
	}

	public
	void startElement(String uri,
		String localName,
		String qName,
                Attributes atts) {

		// No attributes are read from the identity element itself.
		if (qName.equals("identity")) {
	
		} else if (qName.equals("name")) {
			// Text of name and password is stored using the element name as the key.
			campoInEsame = qName;
			stringa = new StringBuffer();

		} else if (qName.equals("password")) {
			campoInEsame = qName;
			stringa = new StringBuffer();

		} else if (qName.equals("software")) {
			// software carries only attributes; missing ones are stored as null.
			identita.setSoftwareName(atts.getValue("name"));
			identita.setSoftwareVersion(atts.getValue("version"));
		}

	}

	public
	void endElement (String uri,
		  String localName,
	      String qName) {

		// A pending field is stored at the next closing tag and the buffer is dropped, so text
		// outside name and password is ignored.
		if (campoInEsame != null) {
			// Imposta la proprietà corrispondente al campo
			impostaProprieta(this.identita, campoInEsame, stringa.toString());
			stringa = null;
		}

		// Segna il completamento dell'elemento
		if (qName.equals("identity")) {
			// Only closing identity marks completion.
			setCompletato(true);
		}

		campoInEsame = null;
	}

	public 
	void characters (char[] ch, int start, int length) {

		// Esecuzione di un handler semplificato
		if (stringa != null)
			stringa.append(ch, start, length);

	}

}
