package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.ContainerInfo;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Handler per la classe ContainerInfo.
 *
 */

public
class SHContainerInfo extends SbdHandler {
	private String campoInEsame = null;
	private StringBuffer stringa;
	private ContainerInfo contenitore;
	SbdHandler handler;

	public static final String tag = "containerInfo";

        /** Costruttore della classe.
         Lo handler viene costruito specificando la versione in analisi 
         * @param ver versione del file SBD in analisi
         * @throw WrongVersion in caso di incompatibilità di versioni
         */ 
        public
        SHContainerInfo(String ver) throws WrongVersion {

           // Only the first character of the version is checked.
           if (ver.charAt(0) == Util.SBD_VERSION_MAJOR)
               // C'è compatibilità
                   return;

                else
                        throw new WrongVersion (tag);
        }

	public 
	ContainerInfo getContainerInfo() {
		return contenitore;
	}

	public
	void startDocument() throws SAXException {
		Logger log = Logger.getLogger("it.galnetia.debug");
		log.fine("Avviato nuovo handler per ContainerInfo");

		contenitore = new ContainerInfo();
	}

	public
	void startElement(String uri,
		String localName,
		String qName,
                Attributes atts) throws SAXException {

		// Se e' stato assegnato un handler si attende che questo segnali
		// la fine
		if (handler != null) {

			// Inoltra l'elemento all'handler
			handler.startElement(uri, localName, qName, atts);

			return;
		}

		if (qName.equals("containerInfo")) {
			// Replaces the object made in startDocument, so only what follows the opening
			// containerInfo ends up in the returned object.
			contenitore = new ContainerInfo();
			contenitore.setContains(atts.getValue("contains"));
		} else if (qName.equals("name")) {
			// Text of name, publicName and address is stored using the element name as the key.
			campoInEsame = qName;
			stringa = new StringBuffer();
		} else if (qName.equals("publicName")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		} else if (qName.equals("address")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
	}

	public 
	void characters (char[] ch, int start, int length)
	throws SAXException {

		// Se esiste un sub-handler chiede a questo di gestire il campo dati
		if (handler != null) {
			handler.characters(ch, start, length);
			return;
		}


		// Esecuzione di un handler semplificato
		if (stringa != null)
			stringa.append(ch, start, length);

	}

	public
	void endElement (String uri,
		  String localName,
	      String qName) throws SAXException {

		// Se e' stato assegnato un handler si attende che questo segnali
		// la fine
		if (handler != null) {

			// Inoltra la chiusura dell'elemento all'handler
			handler.endElement(uri, localName, qName);

			if (!handler.isCompletato())
				return;
		}


		// A pending field is stored at the next closing tag, which is normally its own.
		if (campoInEsame != null) {
			// Imposta la proprietà corrispondente al campo
			impostaProprieta(this.contenitore, campoInEsame, stringa.toString());
			// Cleared so that text between fields is not collected.
			stringa = null;
		}

		// Segna il completamento dell'elemento
		if (qName.equals("containerInfo"))
			setCompletato(true);

		// Cleared at every closing tag, containerInfo included.
		campoInEsame = null;
	}
}
