/*
 * PublicationRef holds a citation, table and number strings and an optional reference, and renders
 * them as a publicationRef XML fragment. The reference becomes an attribute only when it is
 * non-null, and the other three are written as child elements. clone leaves all copying to the
 * inherited clonaCampiElementari.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.annotations.PropertiesDescription;
import it.galnetia.sbd.annotations.PropertyDescription;

import java.io.Serializable;

public final class PublicationRef extends OggettoSBD implements Serializable {

	private static final long serialVersionUID = 1L;

	private String reference;
	private String citation;
	private String table;
	private String number;

	@Override
	public PublicationRef clone() {
		PublicationRef clone = new PublicationRef();
		OggettoSBD.clonaCampiElementari(this, clone);
		return clone;
	}

	@Override
	public String toString() {
		// Citation and reference are joined with no separator; a null citation shows as null, and
		// a null reference adds nothing.
		return (citation
				+ ((reference != null) ? "" + reference : ""));
	}

	@Override
	public String toXMLString(boolean includiVuoti) {
		StringBuffer out = new StringBuffer("<publicationRef");
		SET_BUFFER(out);

		// The true flag forces the attribute whenever reference is non-null; a null reference is
		// skipped whatever includiVuoti says.
		if (this.reference != null) {
			INSERISCI_ATTRIBUTO(true, reference, "reference");
		}

		// The start tag is closed only after the optional attribute.
		out.append(">");

		INSERISCI_ELEMENTO(includiVuoti,
				citation, "citation");
		INSERISCI_ELEMENTO(includiVuoti, table, "table");
		INSERISCI_ELEMENTO(includiVuoti, number, "number");

		out.append("</publicationRef>");

		return out.toString();
	}

	@PropertyDescription(detailLevel = "2", name = "reference", nome = "riferimento", description = "unused", descrizione = "non usato, non c'è db pubblicazioni")
	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	@PropertyDescription(detailLevel = "2", name = "citation", nome = "citazione", description = "the citation of the publication", descrizione = "la citazione della pubblicazione")
	public String getCitation() {
		return citation;
	}

	public void setCitation(String citation) {
		this.citation = citation;
	}

	@PropertyDescription(detailLevel = "2", name = "table number", nome = "numero della tabella")
	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	/**
	 * Carries two descriptions for the same property, one for target Sample and one for target
	 * SpecieSpecification.
	 */
	@PropertiesDescription({
			@PropertyDescription(detailLevel = "2", target = "Sample", name = "number", nome = "numero", description = "the sample number in the table", descrizione = "il numero del rilievo nella tabella"),
			@PropertyDescription(detailLevel = "2", target = "SpecieSpecification", name = "number", nome = "numero", description = "the specie number in the table", descrizione = "il numero della specie nella tabella") })
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

}
