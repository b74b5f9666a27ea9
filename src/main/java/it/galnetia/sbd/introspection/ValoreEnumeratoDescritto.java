/*
 * Holds an enumerated value with Italian and English labels; toString shows only the value and the
 * Italian labels.
 */
package it.galnetia.sbd.introspection;

import it.galnetia.sbd.annotations.Valore;

/**
 * Contiene un valore enumerato con descrizioni in forma breve e lunga.
 */
public class ValoreEnumeratoDescritto {

	public String enumerato;
	public String nome;
	public String descrizione;
	public String name;
	public String description;

	/**
	 * A null descrizione falls back to nome; name and description stay null here.
	 */
	public ValoreEnumeratoDescritto(String enumerato, String nome, String descrizione) {
		this.enumerato = enumerato;
		this.nome = nome;
		this.descrizione = descrizione == null ? nome : descrizione;
	}

	/**
	 * Empty strings cascade: nome falls back to valore and descrizione to nome, and name and
	 * description fall back the same way.
	 */
	public ValoreEnumeratoDescritto(Valore v) {
		enumerato = v.valore();
		nome = v.nome().length() == 0 ? enumerato : v.nome();
		descrizione = v.descrizione().length() == 0 ? nome : v.descrizione();
		name = v.name().length() == 0 ? enumerato : v.name();
		description = v.description().length() == 0 ? name : v.description();
	}
	
	@Override public String toString() {
		return enumerato + ": " + nome + " [" + descrizione + "]";
	}

}
