package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Specimen;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds one Specimen from a specimen element. directoryInfo, specieRef and place go to a child
 * handler one at a time; plain text fields are collected in stringa and applied when they close.
 * The same instance is reused for every specimen, so startDocument resets all of its state.
 */
public class SHSpecimen extends SbdHandler {

	private Specimen specimen;
	private String campoInEsame = null;
	private StringBuffer stringa;
	SbdHandler handler;
	private String versioneInAnalisi;	// la versione di SBD in oggetto

	/** indicano che sono dentro legit o determinavit */
	private boolean legitIniziato = false;
	private boolean determinavitIniziato = false;

	public static final String tag="specimen";

	/**
	 * Only versions starting with '5' are accepted. The version is kept so every child handler is
	 * built with the same one.
	 */
	public SHSpecimen(String ver) throws WrongVersion {
		versioneInAnalisi = ver;
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}

	public Specimen getSpecimen() {
		return specimen;
	}

	@Override
	public void startDocument() throws SAXException {
		Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per Specimen");
		specimen = new Specimen();
		campoInEsame = null;
		stringa = null;
		handler = null;
		legitIniziato = false;
		determinavitIniziato = false;
		setCompletato(false);
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		// While a child handler is active, every nested start tag belongs to it.
		if (handler!=null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}

		if (qName.equals("specimen")) {
			specimen.setNewSign(atts.getValue("newSign"));
			specimen.setLocked(atts.getValue("locked"));
			specimen.setTypus(atts.getValue("typus"));
			specimen.setSpecieAssignedBy(atts.getValue("specieAssignedBy"));
			specimen.setLegitType(atts.getValue("legitType"));
			specimen.setId(atts.getValue("id"));
			specimen.setAdmitLoan(atts.getValue("admitLoan"));
		}
		else if (qName.equals("directoryInfo")) {
			handler = new SHDirectoryInfo(versioneInAnalisi);
		}
		else if (qName.equals("specieRef")) {
			handler = new SHSpecieRef(versioneInAnalisi);
		}
		else if (qName.equals("place")) {
			handler = new SHPlace(versioneInAnalisi);
		}
		else if (qName.equals("legit")) {
			legitIniziato = true;
		}
		else if (qName.equals("determinavit")) {
			determinavitIniziato = true;
		}
		else if (qName.equals("name") || qName.equals("date")) {
			// name and date belong to the legit or determinavit block that is open.
			String nome = qName.equals("name") ? "Name" : "Date";
			if (legitIniziato) campoInEsame = "legit" + nome;
			else if (determinavitIniziato) campoInEsame = "determinavit" + nome;
			stringa = new StringBuffer();
		}
		else if (qName.equals("origin") || qName.equals("possession")) {
			impostaProprieta(specimen, qName + "Mode", atts.getValue("mode"));
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else {
			// Every other child is a text field named after its tag, e.g. history or note.
			campoInEsame = qName;
			stringa = new StringBuffer();
		}

		// The child also gets the opening tag itself so it can read that element's attributes.
		if (handler!=null) {
			handler.startDocument();
			handler.startElement(uri, localName, qName, atts);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (handler!=null) {
			handler.endElement(uri, localName, qName);
			if (!handler.isCompletato()) {
				return;
			}
			handler.endDocument();
			if (handler instanceof SHDirectoryInfo)
				specimen.setDirectoryInfo(((SHDirectoryInfo)handler).getDirectoryInfo());
			else if (handler instanceof SHSpecieRef)
				specimen.setSpecieRef(((SHSpecieRef)handler).getSpecieRef());
			else if (handler instanceof SHPlace)
				specimen.setPlace(((SHPlace)handler).getPlace());
			handler = null;
			return;
		}

		if (campoInEsame!=null)
			impostaProprieta(specimen, campoInEsame, stringa.toString());
		campoInEsame = null;
		stringa = null;

		if (qName.equals("legit")) legitIniziato = false;
		else if (qName.equals("determinavit")) determinavitIniziato = false;
		else if (qName.equals("specimen")) setCompletato(true);
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (handler!=null) {
			handler.characters(ch, start, length);
			return;
		}
		if (stringa!=null)
			stringa.append(ch,start,length);
	}
}
