/*
 * Builds a Link from a link element, mapping child text to link fields by name through
 * impostaProprieta. Two flags track the open from and to containers, so that their shared child
 * tags name and seqNo are stored under distinct field names: fromName and fromSeqNo, or toName and
 * toSeqNo. Text is buffered from a recognised opening tag until the next closing tag.
 * startDocument must run first to create the Link.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Link;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * handler relativo all'elemento Link
 */
public class SHLink extends SbdHandler {

	/** accumula il cartattere da parsare */
	private String campoInEsame = null;
	private StringBuffer stringa;
	
	/** flag che indica che e' aperto il tag from */
	private boolean fromIniziato = false;

	/** flag che indica che e' aperto il tag to */
	private boolean toIniziato = false;
	
	/** l'oggetto dove memorizzare il link*/
	private Link link;
	
	/** il nostro logger*/
	private Logger logger;

	/** il tag dell'oggetto*/
	public final static String tag = "link";
	
	public SHLink(String ver) throws WrongVersion {
		if(ver.charAt(0) != Util.SBD_VERSION_MAJOR) throw new WrongVersion(tag);
	}
	
	/**
	 * ritorna l'oggetto che si e costruito
	 * @return
	 */
	public Link getLink() {
		return link;
	}

	public void startDocument () throws SAXException {
		logger = Logger.getLogger("it.galnetia.debug");
	    logger.fine("Avviato nuovo parser per Link"); 
		link = new Link();
	}

	public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException  {

		if (qName.equals("originalName")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
		else if (qName.equals("from")) {
			fromIniziato = true;
		}
		else if (fromIniziato) {
			if (qName.equals("name")) {
				campoInEsame = "fromName";
				stringa = new StringBuffer();
				return;
			}
			else if (qName.equals("seqNo")) {
				campoInEsame = "fromSeqNo";
				stringa = new StringBuffer();
				return;
			}
		}
		if (qName.equals("to")) {
			toIniziato = true;
		}
		else if (toIniziato) {
			// Example: <to><name>B</name></to> sets toName to B. A name outside both from and to
			// matches nothing and is not stored.
			if (qName.equals("name")) {
				campoInEsame = "toName";
				stringa = new StringBuffer();
				return;
			}
			else if (qName.equals("seqNo")) {
				campoInEsame = "toSeqNo";
				stringa = new StringBuffer();
				return;
			}
		}
		if (qName.equals("url")) {
			campoInEsame = qName;
			stringa = new StringBuffer();
		}
	}

	public void endElement (String uri, String localName, String qName) throws SAXException {

		// Any closing tag stores the open field, so <seqNo>3</seqNo> inside from is stored as
		// fromSeqNo when </seqNo> arrives.
		if(campoInEsame != null) {
			impostaProprieta(link,campoInEsame,stringa.toString());
		}

		campoInEsame = null;
		
		if (qName.equals("from")) {
			fromIniziato = false;
		}
		else if (qName.equals("to")) {
			toIniziato = false;
		}
		else if (qName.equals("link")) setCompletato(true);
	}


	public void characters (char ch[], int start, int length) throws SAXException {
		if(stringa != null) {
			stringa.append(ch,start,length);
		}
	}
}
