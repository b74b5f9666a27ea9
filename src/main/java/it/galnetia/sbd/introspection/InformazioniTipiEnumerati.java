package it.galnetia.sbd.introspection;

import java.util.ArrayList;

public class InformazioniTipiEnumerati {
	/**
	 * nome is a simple class name from it.galnetia.sbd.obj followed by a dotted getter path, matched
	 * ignoring case. Without a dot, parti[1] throws. A match without values throws
	 * UnsupportedOperationException; no values found throws TypeNotPresentException.
	 */
	public static ArrayList<ValoreEnumeratoDescritto> getValoriDescritti (String nome, String lingua) throws TypeNotPresentException {
		String[] parti = nome.split("\\.");
		ArrayList<ValoreEnumeratoDescritto> risposta = new ArrayList<ValoreEnumeratoDescritto>();
		boolean trovato = false;
		
		try {
			Class<?> classe = Class.forName("it.galnetia.sbd.obj." + parti[0]);
			String restoDelNome = parti[1];
			for (int i=2; i<parti.length; i++) {
				restoDelNome += "." + parti[i];
			}
			
			for (DescribedPath x : PropertyFinder2.getFieldList(classe)) {
				if (x.getGetterPath().equalsIgnoreCase(restoDelNome)) {
					// Trovato SBD oggetto come da indicazioni
					if (x.valoriAmmissibili == null) throw new UnsupportedOperationException ("Can't find values for \"" + nome + "\" property", null);
					for (ValoreEnumeratoDescritto ved: x.valoriAmmissibili) {
						trovato = true;
						risposta.add(ved);
					}
				}
			}
			
		} catch (ClassNotFoundException e) {
			throw new TypeNotPresentException ("Can't find \"" + nome + "\" property", e);
		}
		if (!trovato) {
			throw new TypeNotPresentException ("Can't find \"" + nome + "\" property", null);
		}
		return risposta;
	}
}
