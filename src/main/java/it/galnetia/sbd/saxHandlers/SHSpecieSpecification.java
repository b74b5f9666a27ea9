package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.SpecieSpecification;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds one SpecieSpecification from a specieSpecification element. message, directoryInfo and
 * publicationRef go to a child handler one at a time. A name or author inside a rank element
 * (genus, specie, ..., cultivar) is stored under the rank, e.g. specie/author as specieAuthor;
 * the two names of hibridationData go to hibridationDataName1 and hibridationDataName2 in order.
 */
public class SHSpecieSpecification extends SbdHandler {

	private SpecieSpecification specie;
	private String campoInEsame = null;
	private StringBuffer stringa;
	SbdHandler handler;
	private String versioneInAnalisi;	// la versione di SBD in oggetto

	/** i ranghi che racchiudono name e author */
	private static final List<String> gruppi = Arrays.asList("hibridationData", "genus", "specie",
			"subspecie", "variety", "subvariety", "form", "race", "sublusus", "cultivar");
	/** il rango aperto, null fuori da essi */
	private String gruppo = null;
	/** quanti name di hibridationData sono stati letti */
	private int nomiIbridazione = 0;

	public static final String tag="specieSpecification";

	/**
	 * Only versions starting with '5' are accepted. The version is kept so every child handler is
	 * built with the same one.
	 */
	public SHSpecieSpecification(String ver) throws WrongVersion {
		versioneInAnalisi = ver;
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}

	public SpecieSpecification getSpecieSpecification() {
		return specie;
	}

	@Override
	public void startDocument() throws SAXException {
		Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per SpecieSpecification");
		specie = new SpecieSpecification();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		// While a child handler is active, every nested start tag belongs to it.
		if (handler!=null) {
			handler.startElement(uri, localName, qName, atts);
			return;
		}

		if (qName.equals("specieSpecification")) {
			specie.setId(atts.getValue("id"));
			specie.setUse(atts.getValue("use"));
			specie.setBasionym(atts.getValue("basionym"));
			specie.setHibridAt(atts.getValue("hibridAt"));
			specie.setProParte(atts.getValue("proParte"));
		}
		else if (qName.equals("message")) {
			handler = new SHMessage(versioneInAnalisi);
		}
		else if (qName.equals("directoryInfo")) {
			handler = new SHDirectoryInfo(versioneInAnalisi);
		}
		else if (qName.equals("publicationRef")) {
			handler = new SHPublicationRef(versioneInAnalisi);
		}
		else if (gruppi.contains(qName)) {
			gruppo = qName;
		}
		else if (qName.equals("name") && "hibridationData".equals(gruppo)) {
			nomiIbridazione++;
			campoInEsame = "hibridationDataName" + nomiIbridazione;
			stringa = new StringBuffer();
		}
		else if ((qName.equals("name") || qName.equals("author")) && gruppo != null) {
			campoInEsame = gruppo + (qName.equals("name") ? "Name" : "Author");
			stringa = new StringBuffer();
		}
		else if (!qName.equals("code")) {
			// Every other child is a text field named after its tag, e.g. family or ie3; the
			// codes inside code are named like their properties.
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
			if (handler instanceof SHMessage)
				specie.addMessage(((SHMessage)handler).getMessage());
			else if (handler instanceof SHDirectoryInfo)
				specie.setDirectoryInfo(((SHDirectoryInfo)handler).getDirectoryInfo());
			else if (handler instanceof SHPublicationRef)
				specie.setPublicationRef(((SHPublicationRef)handler).getPublicationRef());
			handler = null;
			return;
		}

		if (campoInEsame!=null) {
			if (campoInEsame.equals("alias"))
				specie.addSinonimo(stringa.toString());
			else
				impostaProprieta(specie, campoInEsame, stringa.toString());
		}
		campoInEsame = null;
		stringa = null;

		if (qName.equals(gruppo)) gruppo = null;
		else if (qName.equals("specieSpecification")) setCompletato(true);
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
