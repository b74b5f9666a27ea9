/*
 * Carries a binary payload with its metadata (MIME type, size, name, description, author, date,
 * id, content kind and an optional DirectoryInfo) and renders it as a blob XML element with the
 * raw bytes embedded as Base64. The file-based constructor fills in the metadata but no bytes;
 * setBloccoDati supplies those separately. clone copies the byte array and the DirectoryInfo, so
 * the copy shares neither with the original.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.annotations.PropertyDescription;
import it.galnetia.sbd.annotations.Valore;
import it.galnetia.sbd.annotations.ValoriPossibili;

import java.io.File;
import java.io.Serializable;
import java.util.Base64;

public class Blob extends OggettoSBD implements Serializable, Identifiable {
	private static final long serialVersionUID = 1L;
	// own fields
	private String mimeType;
	/**
	 * The constructor stores file.length() in bytes as decimal text, e.g. a 2048-byte file gives
	 * "2048"; a null file leaves it null.
	 */
	private String size; // long ma in stringa
	private DirectoryInfo directoryInfo;

	private String name;
	private String description;
	private String author;
	private String date;
	private String id;
	private String content;

	private byte[] bloccoDati;
	private Exception eccezione;

	public Blob() {
		directoryInfo = null;
		bloccoDati = null;
		eccezione = null;
	}

	/**
	 * Copying the array and the DirectoryInfo keeps later edits to the original from reaching the
	 * clone; eccezione is reset to null rather than carried over.
	 */
	@Override public Blob clone() {
		Blob clone = new Blob();
		clonaCampiElementari(this, clone);
		if (bloccoDati != null)
			clone.bloccoDati = bloccoDati.clone();
		if (directoryInfo != null)
			clone.directoryInfo = directoryInfo.clone();
		clone.eccezione = null; // l'eccezione non viene clonata
		return clone;
	}

	/**
	 * author, date, content and directoryInfo are left null here and must be set through their
	 * setters.
	 */
	public Blob(String nome, String descrizione, String tipoMime, String id, File file) {
		bloccoDati = null;
		this.name = nome;
		this.description = descrizione;

		this.mimeType = tipoMime;
		if (file != null)
			this.size = "" + file.length();
		this.id = id;

	}

	/**
	 * Stores the caller's array reference, so any later change the caller makes to it shows up in
	 * the toXMLString output.
	 */
	public void setBloccoDati(byte[] dati) {
		this.bloccoDati = dati;
	}

	public byte[] getBloccoDati() {
		return this.bloccoDati;
	}

	@Override
	public String toXMLString(boolean includiVuoti) {
		StringBuffer out = new StringBuffer();
		out.append("<blob");
		// out goes to SET_BUFFER before the INSERISCI calls, which take no buffer; attributes go
		// on the opening tag, and child elements come after the closing >.
		SET_BUFFER(out);

		INSERISCI_ATTRIBUTO(includiVuoti, id, "id");
		INSERISCI_ATTRIBUTO(includiVuoti, mimeType, "mimeType");
		INSERISCI_ATTRIBUTO(includiVuoti, size, "size");
		INSERISCI_ATTRIBUTO(includiVuoti, content, "content");

		out.append(	">");
		
		INSERISCI_ELEMENTO(includiVuoti, directoryInfo);
		INSERISCI_ELEMENTO(includiVuoti, name, "name");
		INSERISCI_ELEMENTO(includiVuoti, description, "description");
		INSERISCI_ELEMENTO(includiVuoti, author, "author");
		INSERISCI_ELEMENTO(includiVuoti, date, "date");

		// The payload element is written only when bytes are present; e.g. the bytes {1, 2, 3}
		// encode to "AQID".
		if(bloccoDati!=null) {
			out.append("<dataStream>");
			out.append(Base64.getEncoder().encodeToString(bloccoDati));
			out.append("</dataStream>");
		}
		
		out.append("</blob>");
		return out.toString();
	}

	public Exception getEccezione() {
		return eccezione;
	}

	public DirectoryInfo getDirectoryInfo() {
		return directoryInfo;
	}

	public void setDirectoryInfo(DirectoryInfo directoryInfo) {
		this.directoryInfo = directoryInfo;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String nome) {
		this.name = nome;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String descrizione) {
		this.description = descrizione;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String tipoMime) {
		this.mimeType = tipoMime;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getAuthor() {
		return author;
	}

	public String getDate() {
		return date;
	}

	public void setAuthor(String autore) {
		this.author = autore;
	}

	public void setDate(String data) {
		this.date = data;
	}

	/**
	 * content is either full or thumbnail, telling whether the payload is complete or a miniature.
	 */
	@PropertyDescription(name = "content", nome = "contenuto", description = "indicates whether the data provided is complete or a miniature", descrizione = "indica se il dato fornito è completo o una miniatura")
	@ValoriPossibili(valori = { @Valore(valore = "full", name = "full size", nome = "dimensione piena"),
			@Valore(valore = "thumbnail", name = "thumbnail", nome = "miniatura") })
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public int compareTo(Identifiable altro) {
		return 0;
	}

}
