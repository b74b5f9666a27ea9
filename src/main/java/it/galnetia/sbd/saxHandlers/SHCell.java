package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Cell;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** Handler per la gestione della cella di uno SbdFile.
 * Se rileva la presenza di una nidificazione di cella costruisce un sotto-handler
 * a cui inoltra gli eventi fino alla chiusura della sotto-cella, in modo che
 * startElement e endElement siano applicati alla sola classe che effettivamente
 * gestisce l'elemento.
 *
 */

public
class SHCell extends SbdHandler {

	private String campoInEsame = null;
	private StringBuffer stringa;
	private Cell cella;

	// Utilizzato per le nidificazioni
	SbdHandler subHandler = null;

	// Tiene traccia della versione in analisi
	private String versioneInAnalisi;

	// Segnala che è già stato analizzato il primo elemento cella
	boolean principaleAnalizzato = false;

	// Mantiene traccia se si e' in un contenitore di un elemento shape
	private boolean shapeIniziato = false;
	/**
	 * The first dimension element goes to shapeDimension1; every later one goes to
	 * shapeDimension2.
	 */
	private int dimensioniLette = 0;


	public static final String tag = "cell";

        /** Costruttore della classe.
         Lo handler viene costruito specificando la versione in analisi 
         * @param ver versione del file SBD in analisi
         * @throw WrongVersion in caso di incompatibilità di versioni
         */ 
        public
        SHCell(String ver) throws WrongVersion {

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
	Cell getCell() {
		return this.cella;
	}

	public
	void startDocument() throws SAXException {
		Logger log = Logger.getLogger("it.galnetia.debug");
		log.fine("Avviato nuovo handler per Cella");

		cella = new Cell();
	}

	/** Avvia un handler specificando la cella padre.
	 * Si utilizza per l'innestamento delle celle figlie.
	 */
	public
	void startDocument(Cell padre) {
		Logger log = Logger.getLogger("it.galnetia.debug");
		log.fine("Avviato nuovo handler per Cella");

		cella = new Cell();
		// Used for nested cells. The parent is set again when the child completes.
		cella.setPadre(padre);
	}


	public
	void startElement(String uri,
		String localName,
		String qName,
                Attributes atts) throws SAXException {


		/* Se c'è già un sub-handler attivo si disinteressa dei
		 singoli elementi */
		if (subHandler != null) {
			// Events for a nested cell or a level go only to the sub-handler until it completes.
			subHandler.startElement(uri, localName, qName, atts);
			return;
		}

		if (qName.equals("cell")) {
	
			/* Da notare che nella struttura del SBD la cella è ricorsiva.
			Ciò significa che un elemento <cell> può appartenere al nodo
			in esame oppure ad una sotto-cella. Se la cella principale è
			già stata letta l'elemento viene inoltrato ad un nuovo handler. */
			if (!principaleAnalizzato) {
				// Imposta i valori della cella corrente
				cella.setType(atts.getValue("type"));
				// Attribute values are stored as strings; missing ones are stored as null.
				cella.setNumberOfRows(atts.getValue("numberOfRows"));
				cella.setNumberOfColumns(atts.getValue("numberOfColumns"));
				cella.setRow(atts.getValue("row"));
				cella.setColumn(atts.getValue("column"));
				cella.setAbundanceScale(atts.getValue("abundance-scale"));
        			cella.setModelOfTheLevels(atts.getValue("model-of-the-levels"));

				// Ora verranno gestite le sottocelle
				principaleAnalizzato = true;

				// Infine crea lo spazio per i figli
				cella.creaSpazioFigli();
			} else {
				// Inoltra l'elemento ad un nuovo handler
				this.subHandler = new SHCell(this.versioneInAnalisi);
				((SHCell) this.subHandler).startDocument(cella);
				// The nested handler receives its own opening cell as its first, so those
				// attributes land on the child object.
				subHandler.startElement(uri, localName, qName, atts);
			}

		} else if (qName.equals("workTime")) {
			// Predispone la variabile per la lettura del worktime
			campoInEsame = qName;
			stringa = new StringBuffer();

		} else if (qName.equals("note")) {
			// Mantiene traccia che deve catturare il valore
			campoInEsame = qName;
			stringa = new StringBuffer();

		} else if (qName.equals("shape")) {
			// Segna che il pacchetto shape e' stato iniziato
			shapeIniziato = true;

			// Imposta il nome della forma
			cella.setShapeName(atts.getValue("name"));

		} else if (shapeIniziato) {
			// area, orientation and dimension are read only after a shape has opened. The flag
			// stays set for the rest of this handler.
			if (qName.equals("area")) {
				// Indica la lettura dell'area della cella
				campoInEsame = "shapeArea";
				stringa = new StringBuffer();
				// The return skips the totalCovering and level checks below.
				return;

			} else if (qName.equals("orientation")) {
				// Indica la lettura dell'orientamento della cella
				campoInEsame = "shapeOrientation";
				stringa = new StringBuffer();
				return;

			} else if (qName.equals("dimension")) {
				if (dimensioniLette == 0) {
					campoInEsame = "shapeDimension1";
					stringa = new StringBuffer();
					dimensioniLette = 1;
				} else {
					campoInEsame = "shapeDimension2";
					stringa = new StringBuffer();
				}
				return;

			}

		}

		if (qName.equals("totalCovering")) {
			// Mantiene traccia delle informazioni sul covering
			campoInEsame = qName;
			stringa = new StringBuffer();

		} else if (qName.equals("level")) {
			// Genera un sotto-handler che si preoccuperà di gestire il
			// livello
			subHandler = new SHLevel(this.versioneInAnalisi);
			// Started and then fed the opening level element, so the level handler reads its
			// attributes.
			subHandler.startDocument();
			subHandler.startElement(uri, localName, qName, atts);

		}

	}

	public
	void endElement (String uri,
		  String localName,
	      String qName) throws SAXException {

		if (subHandler != null) {
			// The closing tag is handled below only once the sub-handler reports completion;
			// otherwise it belongs to the nested element.
			subHandler.endElement(uri, localName, qName);

			// Verifica se il sub-handler ha segnalato il termine di una conversione
			if (!subHandler.isCompletato()) {
				return;
			}
		} 

		if (qName.equals("cell")) {
			// A sub-handler still present here means a nested cell just closed. With none, this
			// cell itself is closing.
			if (subHandler != null) {
				/* Questo significa che si è terminato di
				  gestire un sotto-elemento. Si utilizza il
				  metodo endDocument per poter segnalare al
				  sotto-handler di memorizzare le informazioni */
				subHandler.endDocument();

				// Reperisce il sotto-blocco
				Cell subCella = ((SHCell) subHandler).getCell();

				// Imposta il padre della cella;
				subCella.setPadre(cella);

				// Calcola la posizione nella griglia e inserisce il figlio nell'oggetto cella
				try {
					// A missing or non-numeric row or column makes parseInt throw
					// NumberFormatException, and the child is dropped without error. Example:
					// row="2" and column="0" call setFiglio(2, 0, child).
					int riga = Integer.parseInt(subCella.getRow());
					int colonna = Integer.parseInt(subCella.getColumn());
					cella.setFiglio(riga, colonna, subCella);
				} catch (NumberFormatException nfe) {
					// Il figlio non viene inserito se la sua posizione non e' valida
				}
	

				// Riconduce gli handler al normale utilizzo
				this.subHandler = null;

			} else {
				// Usa un normale completamento di elemento
				setCompletato(true);
			}
		} else if (qName.equals("level") && subHandler instanceof SHLevel) {
			// Inserisce i dati aggiornati
			this.subHandler.endDocument();

			// Gestisce il completamento di un elemento level
			// e lo aggiunge all'elemento padre
			cella.addLevel(((SHLevel) subHandler).getLevel());

			// Resetta l'hanlder
			subHandler = null;
		} else {
			// Modifica di un campo normale
			if (campoInEsame != null) {
				// Imposta la proprietà corrispondente al campo
				impostaProprieta(cella, campoInEsame, stringa.toString());
				// Cleared so that characters outside a field are not collected.
				stringa = null;
			}
			campoInEsame = null;
		}
	}

	public 
	void characters (char[] ch, int start, int length)
	throws SAXException {

		if (subHandler != null) {
			// Text inside a nested cell or level goes to that handler only.
			subHandler.characters(ch, start, length);
			return;
		}

		// Mantiene traccia di tutto il campo di dati
		if (stringa != null)
			stringa.append(ch, start, length);

	}
}
