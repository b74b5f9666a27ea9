/*
 * Holds one name/value pair and writes it as a self-closing attribute element whose name and value
 * attributes come from the two fields.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Attributo libero (coppia nome/valore) contenuto in un directoryInfo.
 */
public class Attribute extends OggettoSBD implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	@Override
	public String toXMLString(boolean iv) {
		StringBuffer out = new StringBuffer("<attribute");
		// SET_BUFFER comes first because the INSERISCI_ATTRIBUTO calls take no buffer and must add
		// to the one built here.
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(iv, name, "name");
		INSERISCI_ATTRIBUTO(iv, value, "value");
		out.append("/>");
		return out.toString();
	}

	@Override
	public Attribute clone() {
		Attribute clone = new Attribute();
		clonaCampiElementari(this, clone);
		return clone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
