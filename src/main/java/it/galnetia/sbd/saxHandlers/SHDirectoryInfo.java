package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.DirectoryInfo;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**Handler per la classe DirectoryInfo.
 *
 */

public class SHDirectoryInfo extends SbdHandler {

	private StringBuffer stringa;
	private DirectoryInfo directoryInfo;

	// Utilizzato per l'impostazione dei dati immessi tramite il metodo characters
	String campoInEsame = null;

	// Utilizzati per la lettura delle informazioni su di un container
	private boolean containerIniziato = false;
	/**
	 * These flags route name, seqNo and externalId to the container or subContainer keys. Each
	 * flag is cleared when its element closes.
	 */
	private boolean subContainerIniziato = false;

	// Memorizza il riferimento all'handler per la lettura tramite handler ausiliario
	SHAttribute handler=null;

        // Tiene traccia della versione alla quale appartiene l'handler
        private String versioneInAnalisi;


	public static final String tag = "directoryInfo";

        /** Costruttore della classe.
         Lo handler viene costruito specificando la versione in analisi 
         * @param ver versione del file SBD in analisi
         * @throw WrongVersion in caso di incompatibilità di versioni
         */ 
        public
        SHDirectoryInfo(String ver) throws WrongVersion {

           // Memorizza la versione
           this.versioneInAnalisi = ver;

           // Only the first character of the version is checked.
           if (ver.charAt(0) == Util.SBD_VERSION_MAJOR)
               // C'è compatibilità
                   return;

                else
                        throw new WrongVersion (tag);
        }

	public 
	DirectoryInfo getDirectoryInfo() {
		return directoryInfo;
	}

	public
	void startDocument() throws SAXException {
		Logger log = Logger.getLogger("it.galnetia.debug");
		log.fine("Avviato nuovo handler per directoryInfo");

		directoryInfo = new DirectoryInfo();
	}

	public
	void startElement(String uri,
		String localName,
		String qName,
                Attributes atts) throws SAXException {

		// Riceve un nuovo documento di tipo directoryInfo
		if (qName.equals("directoryInfo")) {
			// Rights are stored as the raw attribute strings; absent ones are null.
			directoryInfo.setOwnerReadRights(atts.getValue("ownerReadRights"));
			directoryInfo.setOwnerWriteRights(atts.getValue("ownerWriteRights"));
			directoryInfo.setContainerReadRights(atts.getValue("containerReadRights"));
			directoryInfo.setContainerWriteRights(atts.getValue("containerWriteRights"));
			directoryInfo.setOthersReadRights(atts.getValue("othersReadRights"));
			directoryInfo.setOthersWriteRights(atts.getValue("othersWriteRights"));

		// Riceve in input un tag attribute
		} else if (qName.equals("attribute")) {
		}
		// An attribute is read entirely at its opening tag. Its end and text events are not
		// forwarded.
		if (qName.equals("attribute")) {

			// One SHAttribute is created on first use and reused for every attribute element.
			if (this.handler == null) 
				// Genera un nuovo handler per la gestione dell'attributo
				this.handler = new SHAttribute(this.versioneInAnalisi);


			// startDocument must come first because it makes a fresh Attribute. That keeps each
			// added entry a separate object, and startElement never writes into one already added.
			this.handler.startDocument();
			this.handler.startElement(uri, localName, qName, atts);

			// Aggiunge l'attributo letto

			this.directoryInfo.addAttribute(this.handler.getAttribute());

		} else if (qName.equals("container")) {
			// Indica che si sta leggendo la cella del container
			containerIniziato = true;

		} else if (containerIniziato) {

			// Container checks come first, so while both flags are set these three names go to the
			// container keys. The returns skip the checks below.
			if (qName.equals("name")) {
				// Indica la lettura del nome del container
				campoInEsame = "containerName";
				stringa = new StringBuffer();
				return;

			} else if (qName.equals("seqNo")) {
				// Indica la lettura del sequence number di un contianer
				campoInEsame = "containerSeqNo";
				stringa = new StringBuffer();
				return;

			} else if (qName.equals("externalId")) {
				// Identificativo esterno di un container
				campoInEsame = "containerExternalId";
				stringa = new StringBuffer();
				return;

			}

		}

		if (qName.equals("subContainer")) {
			// Indica che si sta leggendo la cella del sub-container
			subContainerIniziato = true;

		} else if (subContainerIniziato) {

			if (qName.equals("name")) {
				// Indica la lettura del nome del sub-container
				campoInEsame = "subContainerName";
				stringa = new StringBuffer();
				return;

			} else if (qName.equals("seqNo")) {
				// Indica la lettura del sequence number di un sub-container
				campoInEsame = "subContainerSeqNo";
				stringa = new StringBuffer();
				return;

			} else if (qName.equals("externalId")) {
				// Identificativo esterno di un sub-container
				campoInEsame = "subContainerExternalId";
				stringa = new StringBuffer();
				return;

			}

		}

		// insertion and lastUpdate carry their data only in attributes.
		if (qName.equals("insertion")) {
			directoryInfo.setInsertionName(atts.getValue("name"));
			directoryInfo.setInsertionTimeStamp(atts.getValue("timeStamp"));

		} if (qName.equals("lastUpdate")) {
			directoryInfo.setLastUpdateName(atts.getValue("name"));
			directoryInfo.setLastUpdateTimeStamp(atts.getValue("timeStamp"));

		} else if (qName.equals("note")) {
			campoInEsame = "note";
			stringa = new StringBuffer();
			return;
		}
	}

	public 
	void characters (char[] ch, int start, int length) {

		// Esecuzione di un handler semplificato
		if (stringa != null)
			stringa.append(ch, start, length);

	}

	public
	void endElement (String uri,
		  String localName,
	      String qName) {

		// A pending field is stored at the next closing tag and the buffer is dropped, so text
		// outside fields is ignored.
		if (campoInEsame != null) {
			// Imposta la proprietà corrispondente al campo
			impostaProprieta(this.directoryInfo, campoInEsame, stringa.toString());
			stringa = null;
		}

		// Se questo elemento termina si interrompe qualsiasi sotto-azione
		if (qName.equals("container")) {
			// Once a container closes, name, seqNo and externalId match nothing until a new
			// container or subContainer opens. The field's own closing tag has already stored it.
			containerIniziato = false;
			return;
		} else if (qName.equals("subContainer")) {
			subContainerIniziato = false;
			return;
		} else if (qName.equals("directoryInfo")) {
			// Only closing directoryInfo marks this handler complete.
			setCompletato(true);
		}

		campoInEsame = null;
	}
}
