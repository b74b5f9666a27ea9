/*
 * Holds one classification of a vegetation sample as three strings: a name, a type and a typus.
 * clone hands field copying to the inherited clonaCampiElementari. toXMLString writes type and
 * typus as attributes and the name as the element text. compareTo gives the sort order used when
 * classifications are listed.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.annotations.PropertyDescription;
import it.galnetia.sbd.annotations.Valore;
import it.galnetia.sbd.annotations.ValoriPossibili;

import java.io.Serializable;

/**
 * Rappresenta una classificazione.
 * 
 */

public class Classification extends OggettoSBD implements Serializable, Comparable<Classification> {

	private static final long serialVersionUID = 1L;
	private String name;
	private String type;
	private String typus;

	public Classification clone() {
		Classification clone = new Classification();
		clonaCampiElementari (this, clone);
		return clone;
	}

	public String toXMLString (boolean includiVuoti) {
		// out goes to SET_BUFFER before the INSERISCI calls, which take no buffer argument;
		// attributes must be added before the ">" that closes the opening tag.
		StringBuffer out = new StringBuffer ("<classification");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO (includiVuoti, type, "type");
		INSERISCI_ATTRIBUTO (includiVuoti, typus, "typus");

		out.append (">");
		INSERISCI_TESTO(name);
		out.append("</classification>");
		return out.toString();
	}

	// Da usarsi per ordinare le classificazioni. Prima i nomi "actual" poi i sinonimi.
	public int compareTo (Classification o) {
		// type must not be null on this object. When both types match, name must not be null
		// either, or a NullPointerException is thrown. A null argument sorts after this one.
		int risposta = 0;
		if (o == null) {
			risposta = -1;
		} else if ( this.type.equals(o.type) ) {
			risposta = name.compareTo ( o.name );
		} else if ( type.equals ("actual") ) {
			// Types differ, so "actual" comes first whatever the names: actual "B" against synonym
			// "A" gives -1.
			risposta = -1;
		} else {
			risposta = 1;
		}
		return risposta;
	}

	public String toString() {
		return type + ":" + name + " [" + typus + "]";
	}

	@PropertyDescription(name="name", nome="nome", description="type of the classification (two possible values: actual or synonym)", descrizione="the classification of a vegetation sampling")
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	@PropertyDescription(name="type of the classification", nome="tipo della classificazione", description="type of the classification (two possible values: actual or synonym)", descrizione="tipo della classificazione (due possibili valori: actual o synonym)")
	@ValoriPossibili (valori={
			@Valore(valore="actual",	name="actual name", nome="nome attuale"),
			@Valore(valore="synonym", 	name="synonym", 		nome="sinonimo")})
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	@PropertyDescription(detailLevel="2", name="typus of the relevée", nome="typus del rilievo", description="typus of the relevée (eg: holotype)", descrizione="typus del rilievo (es: holotype)")
	@ValoriPossibili (valori={
			@Valore(valore="void",		name="void", nome="nessuno"),
			@Valore(valore="holotype",	name="holotype", nome="holotipo"),
			@Valore(valore="lectotype", name="lectotype", nome="lectotipo"),
			@Valore(valore="neotype", 	name="neotype", nome="neotipo")
	})
	public String getTypus() {
		return typus;
	}
	public void setTypus(String typus) {
		this.typus = typus;
	}


}
