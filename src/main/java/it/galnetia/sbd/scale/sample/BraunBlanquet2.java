/*
 * Defines a Braun-Blanquet abundance scale in which class 2 has no subdivisions, and converts
 * between its symbols and cover percentages. A static table, filled once when the class loads and
 * shared by all instances, holds each accepted symbol as an ElementoScala with an ordinal code and
 * an optional description. isValid and getElementi read that table. toPercentuale and
 * parsePercentuale work only from the symbol's characters or the given number, not from the table,
 * and parsePercentuale returns base symbols without ".n" suffixes.
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.logging.Logger;

public class BraunBlanquet2 extends ScalaSample {

	/**
	 * Shared by every instance and looked up by full symbol string in isValid; the static block
	 * below is its only writer in this class.
	 */
	private static HashMap<String, ElementoScala> valori = new HashMap<String, ElementoScala>();
	private static final String nome = "braun-blanquet-2";

	static {

		// Codes rise in declaration order, from 5 for "." to 540 for "5.5", and the description is
		// null for every ".n" variant.
		addtoHash(valori, new ElementoScala(".",   5 ,"assente"));
		addtoHash(valori, new ElementoScala("r",  10 ,"specie sporadica con copertura non significativa"));
		addtoHash(valori, new ElementoScala("(r)",20 ,"come \"r\" ma specie rilevata è al difuori dell'area oggetto di rilievo"));
		addtoHash(valori, new ElementoScala("+",  30 ,"copertura inferiore all'1%"));
		addtoHash(valori, new ElementoScala("(+)",40 ,"come \"+\" ma specie rilevata è al difuori dell'area oggetto di rilievo"));
		addtoHash(valori, new ElementoScala("+.2", 50, null));
		addtoHash(valori, new ElementoScala("+.3", 60, null));
		addtoHash(valori, new ElementoScala("1",  70 ,"copertura compresa tra l'1 e il 5%"));
		addtoHash(valori, new ElementoScala("1.1",80, null));
		addtoHash(valori, new ElementoScala("1.2",90, null));
		addtoHash(valori, new ElementoScala("1.3",100, null));
		addtoHash(valori, new ElementoScala("1.4",110, null));
		addtoHash(valori, new ElementoScala("1.5",120, null));
		addtoHash(valori, new ElementoScala("2",  130,"copertura compresa tra 5 e 25%"));	//notare che i valori sono ordinati secondo il significato -> 2=130, x.1=140...x.5=180
		addtoHash(valori, new ElementoScala("2.1",140,null));
		addtoHash(valori, new ElementoScala("2.2",150,null));
		addtoHash(valori, new ElementoScala("2.3",160,null));
		addtoHash(valori, new ElementoScala("2.4",170,null));
		addtoHash(valori, new ElementoScala("2.5",180,null));
		addtoHash(valori, new ElementoScala("3",  370, "copertura compresa tra 25 e 50%"));
		addtoHash(valori, new ElementoScala("3.1",380, null));
		addtoHash(valori, new ElementoScala("3.2",390, null));
		addtoHash(valori, new ElementoScala("3.3",400, null));
		addtoHash(valori, new ElementoScala("3.4",410, null));
		addtoHash(valori, new ElementoScala("3.5",420, null));
		addtoHash(valori, new ElementoScala("4",  430, "copertura compresa tra 50 e 75%"));
		addtoHash(valori, new ElementoScala("4.1",440, null));
		addtoHash(valori, new ElementoScala("4.2",450, null));
		addtoHash(valori, new ElementoScala("4.3",460, null));
		addtoHash(valori, new ElementoScala("4.4",470, null));
		addtoHash(valori, new ElementoScala("4.5",480, null));
		addtoHash(valori, new ElementoScala("5",  490, "copertura compresa tra 75 e 100%"));
		addtoHash(valori, new ElementoScala("5.1",500, null));
		addtoHash(valori, new ElementoScala("5.2",510, null));
		addtoHash(valori, new ElementoScala("5.3",520, null));
		addtoHash(valori, new ElementoScala("5.4",530, null));
		addtoHash(valori, new ElementoScala("5.5",540, null));
	}

	public BraunBlanquet2() {
	}

	public String getNome() {
		return BraunBlanquet2.nome;
	}
	
	public String getDescrizione() {
		return "Scala di Braun-Blanquet {.,r,+,2,3,4,5}";
	}
	
	@Override
	public final ArrayList<ElementoScala> getElementi() {
		// A new list is built on each call, so callers can sort or change it without touching
		// valori; the sort follows ElementoScala's natural ordering.
		ArrayList<ElementoScala> elementi = new ArrayList<ElementoScala>(BraunBlanquet2.valori.values());
		Collections.sort(elementi);
		return elementi;
	}
	
	/**
	 * Controlla se un'abbondanza è valida
	 * @param abbondanza
	 * @return
	 */
	@Override
	public boolean isValid(String abbondanza) {
		// Requires an exact, case-sensitive match of the whole symbol; "2a", "2m" and "2b" are not
		// keys of this scale.
		return valori.containsKey(abbondanza);
	}

	/**
	 * Converte dalla rappresentazione nella scala Braun-Blanquet a percentuale
	 * @param abbondanza
	 * @return 
	 */
	@Override
	public final float toPercentuale(String abbondanza) {
		// Null or empty input counts as absent and yields 0.
		if(abbondanza==null || abbondanza.length()==0)
			return 0;
		
		float valorePercentuale;
		// Only the first character decides the result, plus the second one for '2'; a trailing
		// ".n" is ignored, so "4.2" gives 62.5.
		switch(abbondanza.charAt(0)) {
			case '.':
				valorePercentuale=0;
				break;
			case 'r':
			// Upper-case 'R' is converted although only lower-case "r" is a key of valori.
			case 'R':
				valorePercentuale=0.01f;
				break;
			// Covers both "(r)" and "(+)", which map to 0.
			case '(':
				valorePercentuale=0.0f;					//TODO decidere se usare 0 o 0.01
				break;
			case '+':
				valorePercentuale=0.5f;
				break;
			case '1':
				valorePercentuale=3f;
				break;
			case '2':
				//dopo il 2 è ammesso solo il suffisso "."
				if(abbondanza.length()<2 || abbondanza.charAt(1)=='.') {
					valorePercentuale=15;		//calcolato come la media del range percentuale del 2, cioè (5+25)/2
					break;
				} else {
					// Any other second character, as in "2a" or "2m", is logged and yields NaN.
					Logger.getLogger("it.galnetia.debug").severe("Valore \""+abbondanza+"\" in braun-blanquet non riconosciuto al secondo carattere");
					valorePercentuale=Float.NaN;
					break;
				}
			case '3':
				valorePercentuale=37.5f;		//calcolato come la media del range percentuale del 3, cioè (25+50)/2
				break;
			case '4':
				valorePercentuale=62.5f;		//calcolato come la media del range percentuale del 4, cioè (50+75)/2
				break;
			case '5':
				valorePercentuale=87.5f;		//calcolato come la media del range percentuale del 5, cioè (75+100)/2
				break;
			default:
				// An unrecognised first character is logged and yields NaN, so callers must expect
				// NaN.
				Logger.getLogger("it.galnetia.debug").severe("Valore \""+abbondanza+"\" in braun-blanquet non riconosciuto al primo carattere");
				valorePercentuale=Float.NaN;
				break;
			}
		return valorePercentuale;
	}
	
	/**
	 * Converte da percentuale a valori Braun-Blanquet
	 * @param valore
	 * @return
	 */
	@Override
	public final String parsePercentuale(float valore) {
		// The first matching test wins. Exactly 5 is not below 5, so it gives "2", as does every
		// value up to 25, while 25.01 gives "3". Negative inputs pass the "r" test, and NaN fails
		// every comparison and ends at "5". Plain "2" survives a round trip: toPercentuale gives
		// 15 and 15 comes back as "2".
		if(valore==0)
			return ".";				// assente
		else if(valore<=0.01f)		// r -> < 0,01
			return "r";	
		else if(valore<=1)			// + -> 0,01f-1
			return "+";
		else if(valore<5)			// 1 -> 1-5%
			return "1";
		else if(valore<=25)			// 2 -> 5-25					//Notare nessuna suddivisione sul 2
			return "2";					
		else if(valore<=50)			// 3 -> 25-50
			return "3";
		else if(valore<=75)			// 4 -> 50-75
			return "4";
		else						// 5 -> 75-100
			return "5";
	}
	
	@Override
	public String getAssente() {
		// This is the same symbol that parsePercentuale returns for 0.
		return ".";
	}
	
}
