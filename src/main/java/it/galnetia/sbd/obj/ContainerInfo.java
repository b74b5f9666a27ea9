/*
 * Holds the description of a container such as a herbarium: an internal name, a public name, an
 * address and what it contains. clone and toXMLString use the helpers inherited from OggettoSBD,
 * as the other model classes do.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Rappresenta le informazioni di un contenitore (ad esempio un erbario).
 */
public final class ContainerInfo extends OggettoSBD implements Serializable {

	private static final long serialVersionUID = 1;
	private String name;
	private String publicName;
	private String address;
	private String contains;

	// Crea una copia.
	public ContainerInfo clone() {
		ContainerInfo clone = new ContainerInfo();
		clonaCampiElementari (this, clone);
		return clone;
	}
	
	public String toString() {
		// With name "H" and contains "x" this gives "H:x"; adding publicName "P" gives "H:x, P". A
		// null name or contains prints as "null".
		return name + ":" + contains + ( (publicName != null) ? ", " + publicName : "");
	}

	public String toXMLString (boolean includiVuoti) {
		StringBuffer out = new StringBuffer ("<containerInfo");
		SET_BUFFER(out);
		// contains is written as an attribute, before the ">" that closes the tag; the other three
		// fields become child elements.
		INSERISCI_ATTRIBUTO (includiVuoti, contains, "contains");
		out.append(">");
		INSERISCI_ELEMENTO (includiVuoti, name, "name");
		INSERISCI_ELEMENTO (includiVuoti, publicName, "publicName");
		INSERISCI_ELEMENTO (includiVuoti, address, "address");
		out.append("</containerInfo>");
		return out.toString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPublicName() {
		return publicName;
	}

	public void setPublicName(String publicName) {
		this.publicName = publicName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContains() {
		return contains;
	}

	public void setContains(String contiene) {
		this.contains = contiene;
	}
}
