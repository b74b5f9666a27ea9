/*
 * Describes one attribute by name, type, valid values, validIn and description, all held as
 * strings, and writes them as a self-closing attributeInfo XML element; annotations on the getters
 * label the fields and list the allowed type values.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.annotations.PropertyDescription;
import it.galnetia.sbd.annotations.Valore;
import it.galnetia.sbd.annotations.ValoriPossibili;

import java.io.Serializable;

public class AttributeInfo extends OggettoSBD implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String type;
	private String validValues;
	private String validIn;
	private String description;

	@Override
	public String toXMLString(boolean iv) {
		// The buffer goes to SET_BUFFER before any INSERISCI_ATTRIBUTO call, since those calls
		// take no buffer argument; iv is passed to each, and the five attributes appear in this
		// fixed order.
		StringBuffer out = new StringBuffer("<attributeInfo");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(iv,name, "name");
		INSERISCI_ATTRIBUTO(iv,type, "type");
		INSERISCI_ATTRIBUTO(iv,validValues, "validValues");
		INSERISCI_ATTRIBUTO(iv,validIn, "validIn");
		INSERISCI_ATTRIBUTO(iv,description, "description");
		out.append(	"/>");
		return out.toString();
	}

	/**
	 * Every field is a String, so clonaCampiElementari is the only copying step here, unlike Blob,
	 * which also copies its array and nested object.
	 */
	@Override public AttributeInfo clone() {
		AttributeInfo clone = new AttributeInfo();
		clonaCampiElementari(this, clone);
		return clone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The accepted type values are number, boolean, text and enum, each with an English and an
	 * Italian label.
	 */
	@PropertyDescription(detailLevel = "2", name = "attribute type", nome = "il tipo dell'attributo", description = "a list of acceptable values(useful only for enumerated types)", descrizione = "un elenco di possibili valori separati da virgola (utile nel solo caso di tipi enumerati)")
	@ValoriPossibili(valori = { @Valore(valore = "number", name = "a number", nome = "un numero"),
			@Valore(valore = "boolean", name = "boolean", nome = "booleano"),
			@Valore(valore = "text", name = "text", nome = "testo"),
			@Valore(valore = "enum", name = "enumeration", nome = "enumerato") })
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@PropertyDescription(detailLevel = "2", name = "attribute type", nome = "il tipo dell'attributo")
	public String getValidValues() {
		return validValues;
	}

	public void setValidValues(String validValues) {
		this.validValues = validValues;
	}

	public String getValidIn() {
		return validIn;
	}

	public void setValidIn(String validIn) {
		this.validIn = validIn;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	

}
