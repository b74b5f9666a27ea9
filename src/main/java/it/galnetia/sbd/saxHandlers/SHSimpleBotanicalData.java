/*
 * Top-level SAX handler that turns a whole simpleBotanicalData document into one
 * SimpleBotanicalData object. The root element supplies the version and id. Each recognised child
 * element gets a sub-handler built with that version, and the sub-handler receives all further
 * events until it reports completion. Its result is then added to the object and the sub-handler
 * is dropped; attributeInfo is the exception, handled from its opening tag alone. Parser errors
 * and warnings are only printed to standard error, and the result is read with
 * getSimpleBotanicalData after parsing.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.obj.SimpleBotanicalData;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class SHSimpleBotanicalData extends DefaultHandler {
	private SimpleBotanicalData sbd;
	private Logger logger;		// Logger per il debug
	/**
	 * Sub-handler currently receiving events, or null between top-level children.
	 */
	SbdHandler handler;
	/**
	 * Children created before the root opens, or under a root without a version attribute, get
	 * null here. The SHSample and SHSpecieRef constructors then throw NullPointerException from
	 * charAt.
	 */
	String versioneInAnalisi; 			// è la versione dell'sbd che sto esaminando!!!
									// dovra essere impostto all'apertura del tag SBD,
									// quindi apparirà in seguito!!
	
	/**
	 * Riciclaggio dell'handler SHSpecimen tra un elemento specimen e l'altro
	 */
	private SbdHandler riciclaggioSHSpecimen = null;
	public SimpleBotanicalData getSimpleBotanicalData() {
		return sbd;
	}

	
	
	
	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startDocument()
	 */
	@Override
	public void startDocument() throws SAXException {
		logger = Logger.getLogger("it.galnetia.debug");
		logger.fine("Avviato nuovo parser per simpleBotanicalData");
		// A fresh result is made on each parse; getSimpleBotanicalData returns null before
		// startDocument runs.
		sbd = new SimpleBotanicalData();
	}

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		// Delegation comes first, so the element names below only start a new child at the top
		// level; for example, a place inside a sample goes to the sample's handler, not to the
		// place branch here.
		if (handler!=null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}
		
		if (qName.equals("simpleBotanicalData")) {
			versioneInAnalisi = atts.getValue("version");
			sbd.setVersion(versioneInAnalisi);							// propongo al sbd di auto-impostare quel campo
			sbd.setId(atts.getValue("id"));
		}

		// identity
		if (qName.equals("identity")) {
			// Each child is built with the version, initialised by startDocument, then fed its own
			// opening tag so it can read its attributes; the branches below follow the same order.
			handler = new SHIdentity(versioneInAnalisi);		// Setto l'handler in corso
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);	// lo inizializza
		}

		// message
		if (qName.equals("message")) {
			handler = new SHMessage(versioneInAnalisi);		// Setto l'handler in corso
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);	// lo inizializza
		}
		
		// rights
		if (qName.equals("rights")) {
			handler = new SHRights(versioneInAnalisi);		// Setto l'handler in corso
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);	// lo inizializza
		}
		
		
		// *** namelist
		if (qName.equals("nameList")) {
			handler = new SHNameList(versioneInAnalisi);		// Setto l'handler in corso
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);	// lo inizializza
		}

		
		// *** AttributeInfo
		if (qName.equals("attributeInfo")) {
			handler = new SHAttributeInfo(versioneInAnalisi);		// Setto l'handler in corso
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);	// lo inizializza
			// The result is taken right after the opening tag and the handler is cleared at once,
			// so only that tag's attributes are read. Nested elements and text are never forwarded
			// to it, and its closing tag matches no branch in endElement.
			sbd.addAttributeInfo(((SHAttributeInfo)handler).getAttributeInfo());
			handler = null;
		}

		// *** ContainerInfo
		if (qName.equals("containerInfo")) {
			handler = new SHContainerInfo(versioneInAnalisi);		// Setto l'handler in corso
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);	// lo inizializza
		}

		// *** SpecieSpecification
		if (qName.equals("specieSpecification")) {
			handler = new SHSpecieSpecification(versioneInAnalisi);		// Setto l'handler in corso
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);	// lo inizializza
		}


		// SpecieRef
		if (qName.equals("specieRef")) {
			handler = new SHSpecieRef(versioneInAnalisi);		// Setto l'handler in corso
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);	// lo inizializza
		}

		
		// specimen
		if (qName.equals("specimen")) {
			// One SHSpecimen is kept for the whole document and reused for every specimen.
			// startDocument is called on it again before each one, and riciclaggioSHSpecimen keeps
			// the instance after handler is cleared.
			if (riciclaggioSHSpecimen==null) {
				handler= new SHSpecimen(versioneInAnalisi);
				riciclaggioSHSpecimen = handler;
			} else { 
				handler = riciclaggioSHSpecimen;
			}
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);	// lo inizializza
		}

		

		if (qName.equals("sample")) {
			// Unlike specimen, each sample gets a new handler.
			handler = new SHSample(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
		
		// Publication
		if (qName.equals("publication")) {
			handler = new SHPublication(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
		
		
		// place
		if (qName.equals("place")) {
			handler = new SHPlace(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
		
		// blob
		if (qName.equals("blob")) {
			handler = new SHBlob(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}

		// link
		if (qName.equals("link")) {
			handler = new SHLink(versioneInAnalisi);
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
		
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// A child stays active until it reports completion, so inner closing tags, such as a place
		// inside a sample, stop here after being forwarded.
		if (handler!=null) {
			handler.endElement(uri, localName, qName);
			if (!handler.isCompletato()) { 
				return;
			}
		}
		
		// These branches have no return, but once one clears handler the instanceof tests below
		// are false for null, so at most one branch runs per closing tag. Example: </identity>
		// from a completed SHIdentity stores the identity and leaves handler null, and every later
		// check is skipped.
		if (qName.equals("identity") && (handler instanceof SHIdentity)) {
			handler.endDocument();
			sbd.setIdentity(((SHIdentity) handler).getIdentity());
			handler = null;
		}

		if (qName.equals("message") && (handler instanceof SHMessage)) {
			handler.endDocument();
			sbd.addMessage(((SHMessage)handler).getMessage());
			handler = null;
		}

		
		if (qName.equals("rights") && (handler instanceof SHRights)) {
			handler.endDocument();
			sbd.addRights(((SHRights)handler).getRights());
			handler = null;
		}
		
		if (qName.equals("nameList") && (handler instanceof SHNameList)) {
			handler.endDocument();
			sbd.addNameList(((SHNameList)handler).getNameList());
			handler = null;
		}

		if (qName.equals("containerInfo") && (handler instanceof SHContainerInfo)) {
			handler.endDocument();
			sbd.addContainerInfo(((SHContainerInfo)handler).getContainerInfo());
			handler = null;
		}

		if (qName.equals("specieSpecification") && (handler instanceof SHSpecieSpecification)) {
			handler.endDocument();
			sbd.addSpecieSpecification(((SHSpecieSpecification)handler).getSpecieSpecification());
			handler = null;
		}

		if (qName.equals("specimen") && (handler instanceof SHSpecimen)) {
			handler.endDocument();
			// The specimen is read here, before the next specimen element starts the same
			// SHSpecimen instance again.
			sbd.addSpecimen(((SHSpecimen)handler).getSpecimen());
			handler = null;
		}

		
		if (qName.equals("sample") && (handler instanceof SHSample)) {
			handler.endDocument();
			sbd.addSample(((SHSample)handler).getSample());
			handler = null;
		}
		
		if (qName.equals("publication") && (handler instanceof SHPublication)) {
			handler.endDocument();
			sbd.addPublication(((SHPublication)handler).getPublication());
			handler = null;
		}

		if (qName.equals("specieRef") && (handler instanceof SHSpecieRef)) {
			handler.endDocument();
			sbd.addSpecieRef(((SHSpecieRef)handler).getSpecieRef());
			handler = null;
		}

		if (qName.equals("place") && (handler instanceof SHPlace)) {
			handler.endDocument();
			sbd.addPlace(((SHPlace)handler).getPlace());
			handler = null;
		}

		if (qName.equals("blob") && (handler instanceof SHBlob)) {
			handler.endDocument();
			sbd.addBlob(((SHBlob)handler).getBlob());
			handler = null;
		}

		
		if (qName.equals("link") && (handler instanceof SHLink)) {
			handler.endDocument();
			sbd.addLink(((SHLink)handler).getLink());
			handler = null;
		}
			
	}

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text outside any child, such as whitespace between top-level elements, is discarded.
		if (handler!=null) {
			handler.characters(ch, start, length);
			return;
		}
		
	}
	
    /** Ricezione di una notifica di un errore recuperabile. */
    @Override
    public void error(SAXParseException exception) {
        // The error is only printed and nothing is thrown, so parsing goes on as far as the parser
        // allows.
        System.err.println("Notification of a recoverable error: "+exception.getMessage());
    }

    /** Ricezione di una notifica di un errore non recuperabile. */
    @Override
    public void fatalError(SAXParseException exception) {
        // DefaultHandler's own version throws the exception here; this one only prints it, so
        // whether parsing stops is left to the parser.
        System.err.println("Notification of a non-recoverable error: "+exception.getMessage());
    }

    /** Ricezione di una notifica di un warning. */
    @Override
    public void warning(SAXParseException exception) {
        // Warnings are printed and otherwise ignored.
        System.err.println("Notification of a warning: "+exception.getMessage());
    }
	
}
