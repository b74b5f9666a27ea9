/*
 * Publication models a bibliographic entry as text fields, five String lists (argomento, toponimo,
 * regioneAmministrativa, regioneGeografica, categoriaVegetazione) and an optional DirectoryInfo.
 * The lists are filled by add methods or by array setters that append, and they are read back as
 * fresh array copies. toXMLString writes the scalars through the inherited helpers and the lists
 * through two private static builders. clone copies the scalars with the inherited helper, clones
 * the DirectoryInfo and re-adds every list entry. trim cleans through the superclass first and
 * then trims each list entry.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Una pubblicazione bibliografica.
 */
public final class Publication extends OggettoSBD implements Serializable {

	/**
	 * Fixed serial version: changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String id; // identificativo della pubblicazione

	private String reference;
	private String type; // tipo di pubblicazione
	private String isbn; // isbn

	private String title; // titolo
	private String author; // autori
	private String edithor; // casa editrice
	private String date; // data di pubblicazione

	private String description; // descrizione

	private String citation; // citazione

	// dati di sistema correlati alla pubblicazione
	DirectoryInfo systemRelated;

	// lista degli argomenti correlati
	private ArrayList<String> argomento = new ArrayList<String>();
	// lista dei toponimi
	private ArrayList<String> toponimo = new ArrayList<String>();

	// regione amministrativa
	private ArrayList<String> regioneAmministrativa = new ArrayList<String>();
	// regione geografica
	private ArrayList<String> regioneGeografica = new ArrayList<String>();

	// categoria vegetazionale
	private ArrayList<String> categoriaVegetazione = new ArrayList<String>();

	/**
	 * The clone gets its own ArrayLists, filled entry by entry, so adding to one object's lists
	 * never affects the other; the immutable String entries are shared.
	 */
	@Override
	public Publication clone() {
		Publication clone = new Publication();
		OggettoSBD.clonaCampiElementari(this, clone);

		// A null DirectoryInfo stays null in the clone; otherwise the clone gets a copy of it, not
		// the same instance.
		if (systemRelated != null) {
			clone.systemRelated = systemRelated.clone();
		}

		// argomento
		for (String x : argomento) {
			clone.addArgomento(x);
		}

		// toponimo
		for (String x : toponimo) {
			clone.addToponimo(x);
		}

		for (String x : regioneAmministrativa) {
			clone.addRegioneAmministrativa(x);
		}

		for (String x : regioneGeografica) {
			clone.addRegioneGeografica(x);
		}

		for (String x : categoriaVegetazione) {
			clone.addCategoriaVegetazione(x);
		}

		return clone;
	}

	// Argomento
	public void addArgomento(String ra) {
		this.argomento.add(ra);
	}

	/**
	 * Returns a new array on each call, so changing it leaves the internal list untouched; an
	 * empty list gives a zero-length array.
	 */
	public String[] getArgomento() {
		String[] res = new String[argomento.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = argomento.get(i);
		}

		return res;
	}

	/**
	 * Appends instead of replacing: setting [a] and then [b] leaves [a, b]. A null array throws
	 * NullPointerException at v.length.
	 */
	public void setArgomento(String[] v) {
		for (int i = 0; i < v.length; i++) {
			this.argomento.add(v[i]);
		}
	}

	// Toponimo
	public void addToponimo(String ra) {
		this.toponimo.add(ra);
	}

	public String[] getToponimo() {
		String[] res = new String[toponimo.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = toponimo.get(i);
		}

		return res;
	}

	/**
	 * Appends like setArgomento, so repeated calls accumulate entries.
	 */
	public void setToponimo(String[] v) {
		for (int i = 0; i < v.length; i++) {
			this.toponimo.add(v[i]);
		}
	}

	// addRegioneAmministrativa
	public void addRegioneAmministrativa(String ra) {
		this.regioneAmministrativa.add(ra);
	}

	public String[] getRegioneAmministrativa() {
		String[] res = new String[regioneAmministrativa.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = regioneAmministrativa.get(i);
		}

		return res;
	}

	public void setRegioneAmministrativa(String[] v) {
		for (int i = 0; i < v.length; i++) {
			this.regioneAmministrativa.add(v[i]);
		}
	}

	// addRegioneGeografica
	public void addRegioneGeografica(String ra) {
		this.regioneGeografica.add(ra);
	}

	public String[] getRegioneGeografica() {
		String[] res = new String[regioneGeografica.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = regioneGeografica.get(i);
		}

		return res;
	}

	public void setRegioneGeografica(String[] v) {
		for (int i = 0; i < v.length; i++) {
			this.regioneGeografica.add(v[i]);
		}
	}

	// addCategoriaVegetazione
	public void addCategoriaVegetazione(String ra) {
		this.categoriaVegetazione.add(ra);
	}

	public String[] getCategoriaVegetazione() {
		String[] res = new String[categoriaVegetazione.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = categoriaVegetazione.get(i);
		}

		return res;
	}

	public void setCategoriaVegetazione(String[] v) {
		for (int i = 0; i < v.length; i++) {
			this.categoriaVegetazione.add(v[i]);
		}
	}

	/**
	 * Accessor for the systemRelated field, which toXMLString writes as the first child element.
	 */
	public DirectoryInfo getDirectoryInfo() {
		return systemRelated;
	}

	public void setDirectoryInfo(DirectoryInfo systemRelated) {
		this.systemRelated = systemRelated;
	}

	@Override
	public String toString() {
		// Defaults to the long form.
		return toString(false);
	}

	/**
	 * forma breve (riferimento o titolo-autore) oppure estesa
	 */
	public String toString(boolean corto) {
		// Unless both title and author are set, both forms return an empty string.
		if (title != null && author != null) {
			if (corto) {
				// The short form prefers reference; title T and author A with no reference give
				// T-A.
				return reference != null ? reference
						: (title + "-" + author);
			} else {
				// A title over 20 characters is cut to its first 19 plus ..., and then the closing
				// quote and space are left out; the title Flora gives "Flora" followed by a space.
				// Author follows the same 20/19 rule, and a null date prints as null.
				return "\""
						+ (title.length() > 20 ? title.substring(0, 19)
								+ "..." : (title + "\" ")) // titolo
						+ (author.length() > 20 ? author.substring(0, 19)
								+ "..." : ("" + author)) // autore
						+ ", " + date; // data
			}
		} else {
			return "";
		}
	}

	/**
	 * ritorna un xml generico che rappresenta la pubblicazione.
	 */
	@Override
	public String toXMLString(boolean includiVuoti) {

		// id, reference and type must be inserted before the > appended below closes the start
		// tag.
		StringBuffer out = new StringBuffer("<publication");

		SET_BUFFER(out);

		INSERISCI_ATTRIBUTO(includiVuoti, id, "id");
		INSERISCI_ATTRIBUTO(includiVuoti,
				reference, "reference");
		INSERISCI_ATTRIBUTO(includiVuoti, type, "type");
		out.append(">");

		INSERISCI_ELEMENTO(includiVuoti, systemRelated);
		INSERISCI_ELEMENTO(includiVuoti, citation,
				"citation");
		INSERISCI_ELEMENTO(includiVuoti, isbn, "isbn");
		INSERISCI_ELEMENTO(includiVuoti, title, "title");
		INSERISCI_ELEMENTO(includiVuoti, author, "author");
		INSERISCI_ELEMENTO(includiVuoti, edithor, "edithor");
		INSERISCI_ELEMENTO(includiVuoti, date, "date");
		INSERISCI_ELEMENTO(includiVuoti, description,
				"description");

		// Each list is written only when non-empty. toponimo becomes text elements, and the other
		// four lists become self-closing elements with an id attribute.
		if (argomento.size() > 0)
			out.append(Publication.concatenaAttr("argument", "id",
					argomento));
		if (toponimo.size() > 0)
			out.append(Publication.concatena("toponym", toponimo));

		if (regioneAmministrativa.size() > 0)
			out.append(
					Publication.concatenaAttr("administrativeRegion", "id",
							regioneAmministrativa));
		if (regioneGeografica.size() > 0)
			out.append(
					Publication.concatenaAttr("geographicalRegion", "id",
							regioneGeografica));
		if (categoriaVegetazione.size() > 0)
			out.append(
					Publication.concatenaAttr("vegetationCategory", "id",
							categoriaVegetazione));

		out.append("</publication>");

		// Unlike Place, an entry with no content still returns the full publication wrapper.
		return out.toString();
	}

	/**
	 * Wraps each value in its own element: nome toponym with [x, y] gives
	 * <toponym>x</toponym><toponym>y</toponym>, and an empty list gives an empty string.
	 */
	private static String concatena(String nome, ArrayList<String> v) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < v.size(); i++) {
			sb.append("<" + nome + ">");
			sb.append(v.get(i));
			sb.append("</" + nome + ">");
		}
		return sb.toString();
	}

	/**
	 * Writes one empty element per value, holding the value as an attribute: argument/id with [a,
	 * b] gives <argument id="a"/><argument id="b"/>.
	 */
	private static String concatenaAttr(String elemento, String attributo,
			ArrayList<String> v) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < v.size(); i++) {
			sb.append("<" + elemento + " " + attributo + "=\"");
			sb.append(v.get(i));
			sb.append("\"/>");
		}
		return sb.toString();
	}

	/**
	 * elimina gli spazi iniziali e finali
	 */
	@Override
	public void trim() {
		// super.trim runs first, then DirectoryInfo if present, then each list entry is replaced
		// by its trimmed form in place; a null entry in any list throws NullPointerException.
		super.trim();
		if (systemRelated != null)
			systemRelated.trim();
		int i;
		for (i = 0; i < argomento.size(); i++)
			argomento.set(i, argomento.get(i).trim());
		for (i = 0; i < toponimo.size(); i++)
			toponimo.set(i, toponimo.get(i).trim());
		for (i = 0; i < regioneAmministrativa
				.size(); i++)
			regioneAmministrativa.set(i, regioneAmministrativa.get(i).trim());
		for (i = 0; i < regioneGeografica.size(); i++)
			regioneGeografica.set(i, regioneGeografica.get(i).trim());
		for (i = 0; i < categoriaVegetazione.size(); i++)
			categoriaVegetazione.set(i, categoriaVegetazione.get(i).trim());
	}

	/**
	 * Written as the id attribute of the publication start tag.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIsbn() {
		return isbn;
	}

	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getEdithor() {
		return edithor;
	}

	public void setEdithor(String edithor) {
		this.edithor = edithor;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCitation() {
		return citation;
	}

	public void setCitation(String citation) {
		this.citation = citation;
	}

}
