/*
 * Builds one SurveyedSpecie from a surveyedSpecie element without child handlers. Attributes of
 * surveyedSpecie and the id of specieRef are read as the tags open. The text of name, aliasOf,
 * abundance, sampleId and note is collected and stored when the element closes. Closing
 * surveyedSpecie marks the handler complete, so its parent stops forwarding events.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.SurveyedSpecie;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * handler relativo all'elemento SurveyedSpecie. Il specieRef contenuto viene
 * appiattito nei campi specieRefId, specieRefName e specieRefAliasOf.
 */
public class SHSurveyedSpecie extends SbdHandler {

	/** accumula il cartattere da parsare */
	private String campoInEsame = null;
	private StringBuffer stringa;

	/** l'oggetto dove memorizzare la specie rilevata */
	private SurveyedSpecie specie;

	/** il tag dell'oggetto*/
	public final static String tag = "surveyedSpecie";

	/**
	 * Only versions starting with '5' are accepted.
	 */
	public SHSurveyedSpecie(String ver) throws WrongVersion {
		// An empty version string makes charAt(0) throw StringIndexOutOfBoundsException instead of
		// WrongVersion.
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}

	/**
	 * ritorna l'oggetto costruito
	 * @return
	 */
	public SurveyedSpecie getSurveyedSpecie() {
		return specie;
	}

	public void startDocument () throws SAXException {
		Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per SurveyedSpecie");
		// startDocument has to run before startElement, since every setter call works on this new
		// object.
		specie = new SurveyedSpecie();
	}

	public void startElement (String uri, String localName, String qName, Attributes atts) {

		if (qName.equals("surveyedSpecie")) {
			specie.setLocked(atts.getValue("locked"));
			specie.setDetermination(atts.getValue("determination"));
			specie.setJuvenile(atts.getValue("juvenile"));
			specie.setIncidence(atts.getValue("incidence"));
		}
		else if (qName.equals("specieRef")) {
			specie.setSpecieRefId(atts.getValue("id"));
		}
		else if (qName.equals("name")) {
			// Any name or aliasOf tag fills the flattened specieRef fields, whatever its parent
			// element is.
			campoInEsame = "specieRefName";
			stringa = new StringBuffer();
		}
		else if (qName.equals("aliasOf")) {
			campoInEsame = "specieRefAliasOf";
			stringa = new StringBuffer();
		}
		else if (qName.equals("abundance") || qName.equals("sampleId") || qName.equals("note")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
	}

	public void endElement (String uri, String localName, String qName) {

		if(campoInEsame != null) {
			// For example <abundance>2a</abundance> becomes impostaProprieta(specie, "abundance",
			// "2a"); tags with no field leave stringa null and are skipped.
			impostaProprieta(specie,campoInEsame,stringa.toString());
			stringa = null;
		}

		if (qName.equals("surveyedSpecie")) setCompletato(true);

		campoInEsame = null;
	}

	public void characters (char ch[], int start, int length) {
		if(stringa != null) {
			// Text may arrive in several chunks, so it is appended rather than replaced.
			stringa.append(ch,start,length);
		}
	}
}
