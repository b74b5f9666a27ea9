/*
 * Builds a Place from a place element by mapping each recognised child tag to a field name and
 * storing its text through impostaProprieta at the next closing tag. A protectedArea flag decides
 * whether a name child is the place name or the protected area name. Attributes carry the
 * protected area type and the point source and EPSG code. Latitude, longitude and precision are
 * text fields, with precision stored under pointPrecision. Every opening tag is logged at fine
 * level.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Place;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * handler relativo all'elemento Place
 */
public class SHPlace extends SbdHandler {

	/** accumula il cartattere da parsare */
	private String campoInEsame = null;
	private StringBuffer stringa;
		
	/** l'oggetto dove memorizzare il place */
	private Place localita;
	
	/** indica che sono dentro una reagione protetta*/
	private boolean areaProtetta = false;

	/** il tag dell'oggetto*/
	public final static String tag = "place";
	
	public SHPlace(String ver) throws WrongVersion {
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}

	/**
	 * ritorna l'oggetto costruito
	 * @return
	 */
	public Place getPlace() {
		return localita;
	}
	
	public void startDocument () throws SAXException {
    	Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per Place");
		localita = new Place();
	}

	public void startElement (String uri, String localName, String qName, Attributes atts) {

		Logger.getLogger("it.galnetia.debug").fine(qName);
		
		// The root tag is matched here so that it falls into none of the field branches; it has
		// nothing to store.
		if (qName.equals("place")) {
		} 
		else if (qName.equals("name") && ! areaProtetta) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("town")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("province")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("region")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("country")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("macroPlace")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("protectedArea")) {
			localita.setProtectedAreaType(atts.getValue("type"));
			areaProtetta = true;
		}
		else if (qName.equals("name") && areaProtetta) {
			campoInEsame = "protectedAreaName";
			stringa = new StringBuffer();
		}
		else if (qName.equals("mainGrid")) {
			campoInEsame = "mainGrid";
			stringa = new StringBuffer();
		}
		else if (qName.equals("secondaryGrid")) {
			campoInEsame = "secondaryGrid";
			stringa = new StringBuffer();
		}
		else if (qName.equals("idInfc")) {
			campoInEsame = "idInfc";
			stringa = new StringBuffer();
		}
		else if (qName.equals("point")) {
			localita.setPointSource(atts.getValue("source"));
			localita.setPointEpsg(atts.getValue("epsg"));
		}
		else if (qName.equals("latitude")) {
			campoInEsame = "latitude";
			stringa = new StringBuffer();
		}
		else if (qName.equals("longitude")) {
			campoInEsame = "longitude";
			stringa = new StringBuffer();
		}
		else if (qName.equals("precision")) {
			campoInEsame = "pointPrecision";
			stringa = new StringBuffer();
		}
		else if (qName.equals("elevation")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("exposition")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("inclination")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("substratum")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("habitat")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
	}


	public void endElement (String uri, String localName, String qName) {

	   	if(campoInEsame != null) {
	   		impostaProprieta(localita,campoInEsame,stringa.toString());
			// Clearing the buffer stops characters between elements from being appended to a field
			// that is already stored.
			stringa = null;
 		}

	   	if (qName.equals("protectedArea")) {
	   		// Reset at the closing protectedArea tag, so later name children are again the place
	   		// name.
	   		areaProtetta = false;
	   	}

	   	if (qName.equals("place")) setCompletato(true);

	   	campoInEsame = null;

	}


	public void characters (char ch[], int start, int length) {
		if(stringa != null) {
			stringa.append(ch,start,length);
		}
	}
}
