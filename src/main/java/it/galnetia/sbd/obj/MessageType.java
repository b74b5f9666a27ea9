package it.galnetia.sbd.obj;

/**
* Tipi di messaggi disponibili sulla piattaforma
* <ul>
* <li>INFO = funzione riuscita correttamente</li>
* <li>WARNING = funzione riuscita parzialmente</li>
* <li>ERROR = funzione non riuscita</li>
* </ul>
* @see Message
*/
public enum MessageType {
	
	INFO ("info"),
	WARNING ("warning"),
	ERROR ("error");
	
	private final String description;
	
	MessageType (String description) {
		this.description = description;
	}
	
	public String getDescription () {
		return description;
	}
	
	/**
	 * Any description other than "info" or "warning", unknown ones included, maps to ERROR. A null
	 * description throws NullPointerException.
	 */
	public static MessageType byDescription (String d) {
		
		if (d.equals("info")) {
			return INFO;
		}
		if (d.equals("warning")) {
			return WARNING;
		}
		return ERROR;
	}
	
	/**
	 * Returns the more severe type, with ERROR over WARNING over INFO. A null argument yields the
	 * other one, and two nulls yield null.
	 */
	public static MessageType max (MessageType uno, MessageType due) {
		
		if (uno == null) {
			return due;
		}
		if (due == null) {
			return uno;
		}
		
		if (uno == ERROR || due == ERROR) {
			return ERROR;
		}
		if (uno == WARNING || due == WARNING) {
			return WARNING;
		}
		
		return INFO;
	}
}
