/*
 * Builds one Sample object from a sample XML element, as a SAX sub-handler driven by its parent
 * handler. Plain text children such as keywords, date or note are gathered into a buffer and
 * stored when they close. Structured children such as place, level, cell or classification are
 * each handed to a fresh child handler, which receives every event until it reports itself
 * complete. At that point the child's result is copied into the sample and the child reference is
 * cleared, so at most one child is active at a time. The parent must call startDocument before the
 * first startElement, and closing the sample element marks this handler complete.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Cell;
import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SHSample extends SbdHandler {
	
	private Sample sample;
	/**
	 * Name of the plain text element now open, or null when no text is being stored; it decides
	 * which property the buffered text goes to.
	 */
	private String campoInEsame = null;
	private Logger logger;		// Logger per il debug
	/**
	 * Text buffer for the current plain element; it stays null until the first such element opens,
	 * so any text before that is dropped.
	 */
	private StringBuffer stringa;
	/**
	 * Active child handler for a structured element, or null while this handler processes events
	 * itself.
	 */
	SbdHandler handler;
	/**
	 * Passed on unchanged to every child handler so each one runs its own version check.
	 */
	private String versioneInAnalisi;	// la versione di SBD in oggetto
	public static final String tag="sample";
	
	/**
	 * 
	 * Costruttore e basta
	 */
	public SHSample(String ver) throws WrongVersion {
		versioneInAnalisi = ver;
		// Only the first character is compared; for example "2.1" passes exactly when
		// Util.SBD_VERSION_MAJOR is '2'. A null version throws NullPointerException, and an empty
		// one throws StringIndexOutOfBoundsException, before the comparison can decide.
		if (ver.charAt(0)==Util.SBD_VERSION_MAJOR)
			return;
		else
			throw new WrongVersion(tag);
	}

	public Sample getSample() {
		return sample;
	}

	
	
	
	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startDocument()
	 */
	@Override
	public void startDocument() throws SAXException {
		logger = Logger.getLogger("it.galnetia.debug");
		logger.fine("Avviato nuovo parser per Sample");
		// A new Sample is made on each call, so getSample returns null until this runs and each
		// call discards the previous result.
		sample = new Sample();
	}
	
	

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		// While a child is active every opening tag belongs to it, so a level nested inside a cell
		// reaches the cell's handler and not the level branch below.
		if (handler!=null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		
		if (qName.equals("sample")) {
			// Absent attributes reach the setters as null, which is what Attributes.getValue
			// returns for them.
			sample.setId(atts.getValue("id"));
			sample.setPattern(atts.getValue("pattern"));
		}
		
		// semplici
		if (qName.equals("keywords")) {
			// Each plain field starts a fresh buffer, so text from an earlier field cannot leak
			// into this one.
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		if (qName.equals("date")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		if (qName.equals("surveyer")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		if (qName.equals("community")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		if (qName.equals("arrivalTime")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		if (qName.equals("startTime")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		if (qName.equals("stopTime")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		// Place
		if (qName.equals("place")) {
			// The opening tag is forwarded after startDocument so the child sees its own root
			// element and can read its attributes; every structured branch below uses the same
			// three steps.
			handler = new SHPlace(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
		
		// Level
		if (qName.equals("level")) {
			handler = new SHLevel(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}

		// cell
		if (qName.equals("cell")) {
			handler = new SHCell(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}

		// directoryInfo
		if (qName.equals("directoryInfo")) {
			handler = new SHDirectoryInfo(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}

		// publicationRef
		if (qName.equals("publicationRef")) {
			handler = new SHPublicationRef(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}

		// Classification 
		if (qName.equals("classification")) {
			handler = new SHClassification(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}

		// note
		if (qName.equals("note")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		
		// originalNote
		if (qName.equals("originalNote")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Closing tags go to the child first, and it stays active until it reports completion.
		// This lets inner elements whose names match a branch below, such as a level inside a
		// cell, close without ending the child.
		if (handler!=null) {
			// l'elemento viene passato all'handler figlio; finché
			// non ha completato il proprio elemento non si fa altro
			handler.endElement(uri, localName, qName);
			if (!handler.isCompletato()) { 
				return;
			}
		}

		// quando l'handler ha chiuso il proprio elemento
		// gestisco il travaso di contenuto verso il parent
		if (qName.equals("cell") && (handler instanceof SHCell)) {
			handler.endDocument();									// Dico al figlio che se ne può andare
			// The result is taken before handler is cleared; the next structured element then gets
			// a brand-new child.
			sample.setCell(((SHCell) handler).getCell());
			handler = null;
			return;
		}

		// Both the closing name and the child's class must match before the child's result is
		// taken, so a child is only harvested by the branch for its own element.
		if (qName.equals("place") && (handler instanceof SHPlace)) {
			handler.endDocument();
			sample.setPlace(((SHPlace)handler).getPlace());
			handler = null;
			return;
		}
		
		if (qName.equals("directoryInfo") && (handler instanceof SHDirectoryInfo)) {
			handler.endDocument();
			sample.setDirectoryInfo(((SHDirectoryInfo)handler).getDirectoryInfo());
			handler = null;
			return;
		}
		
		if (qName.equals("publicationRef") && (handler instanceof SHPublicationRef)) {
			handler.endDocument();
			sample.setPublicationRef(((SHPublicationRef)handler).getPublicationRef());
			handler = null;
			return;
		}

		if (qName.equals("level") && (handler instanceof SHLevel)) {
			// A level outside a cell goes to the sample's main cell, created if missing.
			handler.endDocument();
			// Example: <sample><level/><level/></sample> creates one Cell at the first level and
			// adds both levels to it; a cell read earlier receives them instead.
			if (sample.getCell() == null) sample.setCell(new Cell());
			sample.getCell().addLevel(((SHLevel)handler).getLevel());
			handler = null;
			return;
		}

		if (qName.equals("classification") && (handler instanceof SHClassification)) {
			handler.endDocument();
			sample.addClassification(((SHClassification)handler).getClassification()	);
			handler = null;
			return;
		}

		/** Gestione comune dei caratteri accumulati */
		if (campoInEsame!=null)
			impostaProprieta(sample, campoInEsame,stringa.toString());
		
		// The buffer is not cleared here; the next plain field replaces it. Because campoInEsame
		// is now null, text arriving in between is appended but never stored.
		campoInEsame = null;
		// Caso particolare: chiusura di Sample!
		if (qName.equals("sample")) {
			// The parent checks completion after forwarding each closing tag, so this is its
			// signal that the whole sample has been read.
			setCompletato(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text inside a structured child goes only to that child.
		if (handler!=null) {
			handler.characters(ch, start, length);
			return;
		}
		
		if (stringa!=null)
			stringa.append(ch,start,length);

	}



}
