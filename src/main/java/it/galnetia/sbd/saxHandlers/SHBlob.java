package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Blob;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.Base64;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** Handler per la gestione dell'elemento Blob.
 * Questa classe si occupa della gestione dell'elemento BLOB.
 */

public
class SHBlob extends SbdHandler {

	private StringBuilder stringa;
	private String campoInEsame = null;
	private Exception erroreDuranteLaLetturaDelloStream;
	private Blob blob;
	/**
	 * Sub-handler for directoryInfo. While it is set, every start, end and characters event goes
	 * to it first.
	 */
	SbdHandler handler;

        // Tiene traccia della versione alla quale appartiene l'handler
        private String versioneInAnalisi;

	// Lettura dei dati contenuti nel blocco di informazioni del blob
	private StringBuilder datiInIngresso;


	public static final String tag = "blob";

        /** Costruttore della classe.
         Lo handler viene costruito specificando la versione in analisi 
         * @param ver versione del file SBD in analisi
         * @throw WrongVersion in caso di incompatibilità di versioni
         */ 
        public
        SHBlob(String ver) throws WrongVersion {

           // Memorizza la versione
           this.versioneInAnalisi = ver;

	   // Inizializza l'eventuale eccezione passata
	   erroreDuranteLaLetturaDelloStream = null;

	   /* Inizializza la variabile di memoria relativa alla lettura delle
	    stream di dati che la pone a null */
	   this.datiInIngresso = null;


           // Only the first character of the version is checked.
           if (ver.charAt(0) == Util.SBD_VERSION_MAJOR)
               // C'è compatibilità
                   return;

                else
                        throw new WrongVersion (tag);
        }


	public
	Blob getBlob() {
		return this.blob;
	}

	/**
	 * Restituisce la prima eccezione che si e' verificata durante la lettura dei dati.
	 * Questo metodo e' di "emergenza" e consente di accedere all'eventuale parsing
	 * incompleto della stream di dati di un blob.
	 * Se tutto è andato a buon fine l'eccezione restituite e' null.
	 *
         * @return l'eventuale prima eccezione avvenuta nella lettura del blob.
	 */
	public
	Exception getPrimaEccezione() {

		// Null when decoding succeeded or when no dataStream was read.
		return this.erroreDuranteLaLetturaDelloStream;
	}

	public
	void startDocument() throws SAXException {
		Logger log = Logger.getLogger("it.galnetia.debug");
		log.fine("Avviato nuovo handler per Blob");

		this.blob = new Blob();
	}


	public
	void startElement(String uri,
                        String localName,
			String qName,
			Attributes atts)
	throws SAXException {

		// Se c'è un sotto-handler attivo gli inoltra l'elemento
		if (handler != null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}

		// Attributi di "blob"
		if (qName.equals("blob")) {
			blob.setId(atts.getValue("id"));
			blob.setMimeType(atts.getValue("mimeType"));
			blob.setSize(atts.getValue("size"));
			blob.setContent(atts.getValue("content"));

		} else if (qName.equals("directoryInfo")) {
			// The sub-handler is started and then fed the opening element itself, so it reads the
			// directoryInfo attributes.
			this.handler = new SHDirectoryInfo(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);

		} else if (qName.equals("name") || qName.equals("description") ||
			qName.equals("author") || qName.equals("date") ) {
			// Mantiene traccia del campo
			campoInEsame = qName;
			// Text of name, description, author or date collects here. It is stored under the
			// element name at the next closing tag.
			stringa = new StringBuilder();
		} else if (qName.equals("dataStream")) {
			// Inizializza la memoria dove riversare la stream di dati
			datiInIngresso = new StringBuilder();
		}

	}

	public
	void endElement (String uri,
			  String localName,
		      String qName)
	throws SAXException {

		// Verifica se c'e' un handler personalizzato
		if (handler != null) {
			// The closing tag belongs to the sub-handler and is not processed here until the
			// sub-handler reports completion.
			handler.endElement(uri, localName, qName);

			// Verifica se si deve completare
			if (!handler.isCompletato())
				return;
		}

		// Once a dataStream has opened, decoding is attempted at the next closing tag that reaches
		// this point, its own; the stream then ends, so later text is not added to it.
		if (this.datiInIngresso != null) {

			/* Se è avvenuto un errore durante la precedente lettura del
			 blocco di dati non lo memorizza  */
			if (this.erroreDuranteLaLetturaDelloStream == null) {
				try {
					// The MIME Base64 decoder skips line breaks and indentation. The failure is
					// kept rather than thrown.
					this.blob.setBloccoDati(Base64.getMimeDecoder().decode(this.datiInIngresso.toString()));
				} catch (Exception e) {
					erroreDuranteLaLetturaDelloStream = e;
				}
			}
			this.datiInIngresso = null;
		}

		if (qName.equals("directoryInfo")) {
			this.handler.endDocument();


			// Inserisce il nuovo oggetto Directory
			this.blob.setDirectoryInfo(((SHDirectoryInfo) this.handler).getDirectoryInfo());

			// Resetta l'Handler
			this.handler = null;

		} else {

			// Modifica di un campo normale
			if (this.campoInEsame != null) {
				// Imposta la proprietà corrispondente al campo
				impostaProprieta(this.blob, this.campoInEsame, this.stringa.toString());
				// Cleared so a later closing tag does not store the field a second time.
				this.campoInEsame = null;
			}

			if (qName.equals("blob")) {
				// Only the closing blob tag marks this handler complete for its parent.
				this.setCompletato(true);
			}
		}
	}

	public 
	void characters (char[] ch, int start, int length)
	throws SAXException {

		// Verifica se c'è un handler specifico
		if (handler != null) {
			handler.characters(ch, start, length);
			return;
		}

		// Mantiene traccia di tutto il campo di dati
		if (this.stringa != null) {
			stringa.append(ch, start, length);
		}

		// E' stato dichiarato che saranno mantenuti i dati all'interno della stream
		// e nessun errore e' avvenuto.
		if (this.datiInIngresso != null && this.erroreDuranteLaLetturaDelloStream == null) {
			// Both buffers can receive the same characters. Appending here stops at the end of the
			// dataStream.
			datiInIngresso.append(ch, start, length);
		}

	}

}
