package it.galnetia.sbd.obj;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
* Classe generica da cui derivano gli oggetti del modello, che contiene
* alcuni metodi per rendere piu' semplici alcune attivita',
* con particolare riguardo alla trasformazione dell'oggetto in XML, ma
* anche per operazioni piu' generiche quali il recupero di tutti i campi
* String di una qualsiasi classe e la sostituzione dei nulli con stringhe
* vuote
*/
public abstract class OggettoSBD implements Cloneable {
	
	// <editor-fold defaultstate="collapsed" desc="XML Formatting Utility Function">
	StringBuffer buffer;
	
	/**
	 * Rimuove tutti i white char dall'inizio e dalla fine di <b>tutte</b> le
	 * stringhe dell'oggetto accessibili tramite una coppia di metodi
	 * get/set pubblici
	 */
	public void trim () {
		// The only properties affected are public getters named get* that return String and take
		// no arguments, and that have a public set*(String).
		elaboraStringhe (this, false, true);
	}
	
	/**
	 * Effettua la trasformazione in valori vuoti di tutti i valori nulli
	 */
	public void nullToEmpty () {
		elaboraStringhe (this, true, false);
	}
	
	/**
	 * Ritorna l'oggetto sotto forma di stringa formattata in XML, seguendo
	 * il tracciato inserito nel DTD. La scelta del contenuto da trasferire
	 * in formato stringa viene effettuata sulla base dell'importanza,
	 * piuttosto che per motivi di spazio. Tipicamente tutti i campi vengono
	 * formattati
	 * 
	 * @param tutti <code>true</code> per formattare tutti i campi;
	 * <code>false</code> per ottenere la formattazione dei soli campi
	 * significativi. Che cosa si intenda per campi significativi dipende
	 * dalla classe in questione	 
	 * @return Oggetto sotto forma di stringa in formato XML
	 */
	abstract public String toXMLString (boolean tutti);

	/**
	 * Effettua la clonazione dell'oggetto. Le sottoclassi possono usare
	 * clonaCampiElementari, che mediante le API di reflection copia i
	 * campi elementari; il contenuto che va al di la' di questi campi
	 * deve essere clonato esplicitamente.
	 */
	@Override
	abstract public OggettoSBD clone ();
	
	/**
	 * Verifica se due oggetti sono uguali, ossia se sono istanze della stessa
	 * classe e se il toXMLString di entrambi restituisce la stessa stringa
	 * 
	 * @param obj L'oggetto con cui confrontare l'oggetto corrente
	 */
	@Override
	public boolean equals (Object obj) {
		
		if (obj == null) {
			return false;
		}
		// The classes must match exactly, so a subclass instance never equals its parent. Equality
		// goes through the full XML, so every field that toXMLString writes counts.
		if (obj.getClass() != this.getClass()) {
			return false;
		}
		
		return (this.toXMLString(true).equals(((OggettoSBD)obj).toXMLString(true)));
	}
	
	/**
	 * Consistent with equals: objects with the same full XML get the same hash.
	 */
	@Override
	public int hashCode () {
		return toXMLString(true).hashCode();
	}
	
	/**
	 * Every toXMLString must call this before the INSERISCI_* helpers, which all write into this
	 * field. The field is per object, so two concurrent toXMLString calls on the same object mix
	 * their output.
	 */
	protected void SET_BUFFER (StringBuffer out) {
		buffer = out;
	}
	
	protected final void INSERISCI_ELEMENTO (boolean ancheVuoto, String testo,
	String nome) {
		
		// null is always skipped, and an empty string only when ancheVuoto is false. Example: ""
		// with ancheVuoto true gives "<nome></nome>".
		if (testo != null && (ancheVuoto || testo.length() > 0)) {
			
			buffer.append ('<');
			buffer.append (nome);
			buffer.append ('>');
			
			INSERISCI_TESTO (testo);
			
			buffer.append ("</");
			buffer.append (nome);
			buffer.append ('>');
		}
	}
	
	protected final void INSERISCI_ELEMENTO (boolean ancheVuoto,
	OggettoSBD oggetto) {
		
		// The nested object writes into its own buffer and returns its XML, which is appended
		// here.
		if (oggetto != null) {
			buffer.append (oggetto.toXMLString (ancheVuoto));
		}
	}
	
	protected final void INSERISCI_ATTRIBUTO (boolean ancheVuoto,
	String testo, String descrizione) {
		
		// The same null and empty rule applies as for elements. The value is wrapped in double
		// quotes.
		if (testo != null && (ancheVuoto || testo.length() > 0)) {
			
			buffer.append (' ');
			buffer.append (descrizione);
			buffer.append ("=\"");
			
			INSERISCI_TESTO (testo);
			
			buffer.append ("\"");
		}
	}
	
	protected final void INSERISCI_TESTO (String testo) {
		
		// Escapes &, <, > and ", but leaves the apostrophe as it is. The output therefore fits
		// only element text or double-quoted attributes. Example: a<b "c" becomes a&lt;b
		// &quot;c&quot;.
		if (testo != null) {
			for (int i = 0; i < testo.length(); i++) {
				
				char attuale = testo.charAt(i);
				switch (attuale) {
					
					case '&':
						buffer.append ("&amp;");
						break;
						
					case '<':
						buffer.append ("&lt;");
						break;
						
					case '>':
						buffer.append ("&gt;");
						break;
						
					case '"':
						buffer.append ("&quot;");
						break;
						
					default:
						buffer.append (attuale);
				}
			}
		}
	}
	
	/**
	 * Uses the same condition as INSERISCI_ELEMENTO and INSERISCI_ATTRIBUTO, for callers that wrap
	 * several elements in one block.
	 */
	static final boolean TEST (boolean ancheVuoto, String testo) {
		return (testo != null && (ancheVuoto || testo.length() > 0));
	}
	// </editor-fold>
	
	private static final void elaboraStringhe (Object oggetto,
	boolean daNullAVuoto, boolean trim) {
		
		// getMethods returns public methods only, inherited ones included. Names containing "Fake"
		// are left alone.
		Method[] metodo = oggetto.getClass().getMethods();
		
		Class<?>[] tipiSetter = { String.class };
		Object[] datiSetter = new Object[1];
		
		for (int i = 0; i < metodo.length; i++) {
			
			try {
				String nomeGetter = metodo[i].getName();
				if (nomeGetter.startsWith ("get") &&
				!nomeGetter.equals ("getClass") &&
				nomeGetter.indexOf ("Fake") == -1) {
					
					Type tipoRitornato = metodo[i].getReturnType();
					if (tipoRitornato == String.class) {
						
						if (metodo[i].getParameterTypes().length == 0) {
							
							try {
								// Exceptions other than IllegalArgumentException, such as a
								// missing setter or a setter that throws, are swallowed. The
								// remaining properties are still processed.
								datiSetter[0] = metodo[i].invoke(oggetto, (Object[])null);
								String nomeSetter = "set" + nomeGetter.substring(3);
								
								Method setter = oggetto.getClass().getMethod(nomeSetter, tipiSetter);
								
								if (daNullAVuoto) {
									if (datiSetter[0] == null) {
										datiSetter[0] = "";
									}
								}
								
								if (trim) {
									if (datiSetter[0] != null) {
										datiSetter[0] = ((String)datiSetter[0]).trim();
									}
								}
								
								// The setter is called even when the value is unchanged.
								setter.invoke(oggetto, datiSetter);
								
							} catch (IllegalArgumentException ex) {
								
								System.err.println ("Numero di argomenti illegale in " + metodo[i]);
								ex.printStackTrace ();								
								
							} catch (Exception e) {    // Non fa niente, e' ammesso che qualcuno letto non corrisponda
							}

						}
					}
				}
				
			} catch (Exception ex) {
				ex.printStackTrace ();
			}
		}
	}
	
	/**
	 * Copia, tramite reflection, i valori String, int, double e boolean
	 * letti dai getter della sorgente nei setter corrispondenti della
	 * destinazione
	 */
	protected static final void clonaCampiElementari (Object sorgente,
	Object destinazione) {
		
		// Getters named is* serve boolean properties, and their setter name drops two letters, so
		// isActive maps to setActive.
		Method[] metodo = sorgente.getClass().getMethods();
		
		Class<?>[] tipiSetter = new Class[1];
		Object[] datiSetter = new Object[1];
		
		for (int i = 0; i < metodo.length; i++) {
			
			try {
				String nomeGetter = metodo[i].getName ();				
				if (
					(nomeGetter.startsWith ("get") || nomeGetter.startsWith ("is"))
					&& !nomeGetter.equals ("getClass")
					&& nomeGetter.indexOf ("Fake") == -1)
				{
					Type tipoRitornato = metodo[i].getReturnType ();
					if (tipoRitornato == String.class ||
						tipoRitornato == int.class ||
						tipoRitornato == double.class ||
						tipoRitornato == boolean.class) {
						
						try {
							datiSetter[0] = metodo[i].invoke (sorgente, (Object[]) null);
							String nomeSetter = "set" + nomeGetter.substring (
								(tipoRitornato == boolean.class) ? 2 : 3);
							
							// The setter signature comes from the runtime value, so a null can
							// only be copied into a setter taking String.
							if (datiSetter[0] != null) {
								tipiSetter[0] = datiSetter[0].getClass ();
							} else {
								tipiSetter[0] = String.class;
							}
							
							// invoke returns wrappers, which are mapped back to primitives.
							// Example: an int getter yields an Integer, so setX(int) is looked up.
							if (tipiSetter[0] == Integer.class) {
								tipiSetter[0] = int.class;
							}
							if (tipiSetter[0] == Boolean.class) {
								tipiSetter[0] = boolean.class;
							}
							if (tipiSetter[0] == Double.class) {
								tipiSetter[0] = double.class;
							}
							
							// Destination setters must be public and match exactly, or the
							// property is silently skipped. Errors raised by the getter itself
							// reach the outer catch and are printed.
							Method setter = destinazione.getClass ().getMethod (nomeSetter, tipiSetter);
							setter.invoke (destinazione, datiSetter);
						
						} catch (NoSuchMethodException | IllegalArgumentException e) {    // Non fa niente, e' ammesso che qualcuno letto non corrisponda
						}
					}
				}
				
			} catch (Exception ex) {
				ex.printStackTrace ();
			}
		}
	}
}
