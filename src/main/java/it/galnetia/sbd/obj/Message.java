package it.galnetia.sbd.obj;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;

/**
* Rappresentazione di un messaggio. Contiene un tipo, un codice ed una o
* piu' descrizioni nelle varie lingue
*/
@XmlRootElement
@XmlType (propOrder = { "type", "code", "param", "texts" })
public class Message extends OggettoSBD implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
	private MessageType type;
	private String code;
	// The list is created here and never replaced, so it is never null. getTexts hands out this
	// live list.
	private ArrayList<Text> testi = new ArrayList<Text> ();
	private String param;
	
	/**
	 * Costruisce un nuovo messaggio vuoto di tipo INFO
	 */
	public Message () {
		type = MessageType.INFO;
	}
	
	/**
	 * Costruisce un nuovo messaggio di un certo tipo senza testo. Il
	 * testo puo' essere aggiunto piu' tardi
	 * @param type Tipo del messaggio
	 */
	public Message (MessageType type) {
		this.type = type;
	}
	
	/**
	 * Costruisce un nuovo messaggio ad un testo
	 * @param type Tipo di messaggio
	 * @param t Testo
	 */
	public Message (MessageType type, Text t) {
		
		this.type = type;
		addText(t);
	}
	
	// Each entry is written as a "text" element, while propOrder names the property "texts".
	@XmlElement (name = "text")
	public ArrayList<Text> getTexts () {
		return testi;
	}
	
	@Override
	public Message clone () {
		
		Message clone = new Message ();		
		// The type is copied by hand because clonaCampiElementari copies only String, int, double
		// and boolean values. code and param are copied through it.
		clone.type = type;
		clonaCampiElementari (this, clone);
		
		// Each Text is cloned, so the copy shares no Text with the original.
		for (Text x : testi) {
			clone.addText (x.clone());
		}
		
		return clone;
	}
	
	/**
	 * Recupera un certo testo del messaggio
	 * @param n Numero del testo
	 * @return Testo del messaggio
	 */
	public Text getText (int n) {
		return testi.get(n);
	}
	
	/**
	 * Aggiunge un testo alla fine del messaggio
	 * @param t Testo da aggiungere
	 */
	public void addText (Text t) {
		testi.add(t);
	}
	
	/**
	 * @return Numero di testi presenti nel messaggio
	 */
	public int getTextSize () {
		return testi.size ();
	}
	
	@XmlAttribute
	public MessageType getType () {
		return type;
	}
	
	public void setType (MessageType t) {
		type = t;
	}
	
	@XmlAttribute
	public String getCode () {
		return code;
	}
	
	public void setCode (String c) {
		code = c;
	}
	
	@XmlAttribute
	public String getParam () {
		return param;
	}
	
	public void setParam (String p) {
		param = p;
	}
	
	@Override
    public String toString() {
		
		StringBuffer sb = new StringBuffer ("[" + type + "]");
		// The code is shown only when non-empty, and the texts follow with no separator. Example:
		// type ERROR, code "E1" and one text "it"/"Errore" give "[ERROR]E1: it:Errore".
		if (code != null && code.length() > 0) {
			
			sb.append(code);
			sb.append(": ");
		}
		
		for (int i = 0; i < testi.size(); i++) {
			sb.append(getText(i).getLang() + ":" + getText(i).getText());
		}
		
		return sb.toString();
	}
	
	/**
	 * @see OggettoSBD#toXMLString(boolean)
	 */
	@Override
	public String toXMLString (boolean includiVuoti) {

		StringBuffer out = new StringBuffer ("<message");
		SET_BUFFER (out);
		
		// A null type throws NullPointerException here, and so also in equals.
		INSERISCI_ATTRIBUTO (includiVuoti, type.getDescription(), "type");
		INSERISCI_ATTRIBUTO (includiVuoti, code, "code");
		INSERISCI_ATTRIBUTO (includiVuoti, param, "param");
		
		out.append (">");
		for (int i = 0; i < testi.size(); i++) {
			out.append(getText(i).toXMLString(includiVuoti));
		}
		
		out.append ("</message>");
		return out.toString();
	}
	
	@Override
	public boolean equals (Object obj) {
		
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof Message)) {
			return false;
		}
		
		// Unlike the base equals, a Message subclass can equal a Message that has the same full
		// XML.
		return (this.toXMLString(true).equals(((Message)obj).toXMLString(true)));
	}
	
	// Only the texts are trimmed. super.trim is not called, so code and param keep their
	// surrounding spaces.
	@Override
	public void trim () {
		
	    for (int i = 0; i < testi.size(); i++) {
	    	testi.get(i).trim();
	    }        
	}
}
