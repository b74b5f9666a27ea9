/*
 * Builds a Message from a message element whose type, code and param come from attributes, with
 * the type looked up through MessageType.byDescription. Each text child becomes its own Text
 * carrying its xml:lang value. That Text is filled from the characters between its tags and added
 * to the message when it closes, so a message can hold one text per language.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Message;
import it.galnetia.sbd.obj.MessageType;
import it.galnetia.sbd.obj.Text;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * handler relativo all'elemento Message
 */
public class SHMessage extends SbdHandler {

	/** accumula il cartattere da parsare */
	private StringBuffer stringa;

	/** l'oggetto dove memorizzare il messaggio*/
	private Message messaggio;
	
	/** oggetto dove svuotare il testo letto*/
	private Text testo;
	
	/** il tag dell'oggetto*/
	public final static String tag = "message";
	
	public SHMessage(String ver) throws WrongVersion {
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}

	/**
	 * ritorna l'oggetto costruito
	 * @return
	 */
	public Message getMessage() {
		return messaggio;
	}
	
	public void startDocument () throws SAXException {
    	Logger.getLogger("it.galnetia.debug").fine("Avviato nuovo handler per Message");
		messaggio = new Message();
	}


	public void startElement (String uri, String localName, String qName, Attributes atts) {
		if (qName.equals("message")) {
			messaggio.setType(MessageType.byDescription(atts.getValue("type")));
			messaggio.setCode(atts.getValue("code"));
			messaggio.setParam(atts.getValue("param"));

		}
		else if (qName.equals("text")) {
			testo = new Text();
			testo.setLang(atts.getValue("xml:lang"));
			stringa = new StringBuffer();
				
		}
	}


	public void endElement (String uri, String localName, String qName) {
		if (qName.equals("text")) {
			// The buffer is cleared after use, so characters outside a text element are dropped
			// and each Text is added only once.
			if(stringa != null) {
				testo.setText(stringa.toString());
				messaggio.addText(testo);
				stringa = null;
			}
		}
		if (qName.equals("message")) {
			setCompletato(true);
		}

	}

	public void characters (char ch[], int start, int length) {
		if(stringa != null) {
			stringa.append(ch,start,length);
		}
	}
}
