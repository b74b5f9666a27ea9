/*
 * Builds a Rights object entirely from the attributes of the rights element: name, container,
 * subContainer, readRights and writeRights. No text buffer is kept, so character data inside the
 * element is not stored.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Rights;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * handler relativo all'elemento Rights
 */
public class SHRights extends SbdHandler {
	
	/** l'oggetto dove memorizzare il diritto*/
	private Rights diritto;
	
	/** il tag dell'oggetto*/
	public final static String tag = "rights";
	
	public SHRights(String ver) throws WrongVersion {
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}
	
	/**
	 * ritorna l'oggetto costruito
	 * @return
	 */
	public Rights getRights() {
		return diritto;
	}
	
	public void startDocument () throws SAXException {
    	Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per Rights");
		diritto = new Rights();
	}
	
	public void startElement (String uri, String localName, String qName, Attributes atts) {

		if (qName.equals("rights")) {
				diritto.setName(atts.getValue("name"));
				diritto.setContainer(atts.getValue("container"));
				diritto.setSubContainer(atts.getValue("subContainer"));
				diritto.setReadRights(atts.getValue("readRights"));
				diritto.setWriteRights(atts.getValue("writeRights"));
		}
	}
	
	public void endElement (String uri, String localName, String qName) {
	   	// Completion is the only effect of a closing tag, since all data arrives with the opening
	   	// one.
	   	if (qName.equals("rights")) setCompletato(true);
	}

}
