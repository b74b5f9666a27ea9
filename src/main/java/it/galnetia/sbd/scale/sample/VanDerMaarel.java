/*
 * Converts between the ten abundance codes "0" to "9" of the Van der Maarel scale and cover
 * percentages. A static table of ElementoScala entries, filled once at class load, backs
 * validation and the element list. toPercentuale and parsePercentuale convert with fixed switch
 * and threshold chains.
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.logging.Logger;

public class VanDerMaarel extends ScalaSample {

	/**
	 * Shared by every instance and keyed by code, so isValid accepts only the exact strings "0" to
	 * "9".
	 */
	private static HashMap<String, ElementoScala> valori = new HashMap<String, ElementoScala>();
	private static final String nome = "vandermaarel";

	static {

		addtoHash(valori, new ElementoScala("0", 2, "assente"));
		addtoHash(valori, new ElementoScala("1", 10, null));
		addtoHash(valori, new ElementoScala("2", 20, null));
		addtoHash(valori, new ElementoScala("3", 30, null));
		addtoHash(valori, new ElementoScala("4", 40, null));
		addtoHash(valori, new ElementoScala("5", 50, null));
		addtoHash(valori, new ElementoScala("6", 60, null));
		addtoHash(valori, new ElementoScala("7", 70, null));
		addtoHash(valori, new ElementoScala("8", 80, null));
		addtoHash(valori, new ElementoScala("9", 90, null));
	}

	public String getNome() {
		return nome;
	}

	public String getDescrizione() {
		return "Scala di Van der Maarel {0,1,2,3,4,5,6,7,8,9}";
	}

	public final ArrayList<ElementoScala> getElementi() {
		// Copies the values into a fresh list and sorts it by ElementoScala's natural order,
		// because HashMap iteration order is unspecified.
		final ArrayList<ElementoScala> elementi = new ArrayList<ElementoScala>(VanDerMaarel.valori.values());
		Collections.sort(elementi);
		return elementi;
	}

	public boolean isValid(final String abbondanza) {
		return VanDerMaarel.valori.containsKey(abbondanza);
	}

	public final float toPercentuale(final String abbondanza) {
		float valorePercentuale;

		// Only the first character is read, so "5x" yields 8.75 like "5". An empty string throws.
		// An unknown first character is logged and yields NaN.
		final char carattere = abbondanza.charAt(0);
		switch (carattere) {
		case '0':
			valorePercentuale = 0f;
			break;
		case '1':
			valorePercentuale = 0.01f;
			break;
		case '2':
			valorePercentuale = 0.5f;
			break;
		case '3':
			valorePercentuale = 3f;
			break;
		case '4':
			valorePercentuale = 5f;
			break;
		case '5':
			valorePercentuale = 8.75f;
			break;
		case '6':
			valorePercentuale = 18.75f;
			break;
		case '7':
			valorePercentuale = 37.50f;
			break;
		case '8':
			valorePercentuale = 62.5f;
			break;
		case '9':
			valorePercentuale = 87.5f;
			break;
		default:
			Logger.getLogger("it.galnetia.debug").severe("Valore \"" + abbondanza + "\" in braun-blanquet non riconosciuto al primo carattere");
			valorePercentuale = Float.NaN;
		}
		return valorePercentuale;
	}

	/**
	 * Prints the code this scale and BraunBlanquet2 each give for 0.001.
	 */
	public static void main(final String[] x) {
		final VanDerMaarel vdm = new VanDerMaarel();
		System.out.println(">>>" + vdm.parsePercentuale(0.001f));
		final BraunBlanquet2 bb = new BraunBlanquet2();
		System.out.println(">>>" + bb.parsePercentuale(0.001f));

	}

	/**
	 * Thresholds are tested in order. For example, 0.001 gives "1", 3 gives "3", exactly 5 gives
	 * "4" and 5.1 gives "5". Negative values give "1", and NaN fails every test and gives "9".
	 */
	public final String parsePercentuale(final float valore) {
		if (valore == 0) {
			return "0";
		} else if (valore <= 0.01f) {
			return "1";
		} else if (valore <= 1f) {
			return "2";
		} else if (valore < 5) {
			return "3";
		} else if (valore == 5) {
			return "4";
		} else if (valore <= 12.5) {
			return "5";
		} else if (valore <= 25f) {
			return "6";
		} else if (valore <= 50f) {
			return "7";
		} else if (valore <= 75f) {
			return "8";
		} else {
			return "9";
		}
	}

	/**
	 * Returns the code whose table entry carries "assente".
	 */
	public String getAssente() {
		return "0";
	}

}
