/*
 * Uses reflection to list every property that can be reached from an SBD class as a DescribedPath.
 * The private getFieldList merges getters and setters of the same name into one entry. It descends
 * into properties whose type is a direct subclass of OggettoSBD and puts the parent in front of
 * each child's path, so only String leaves remain. The public getFieldList then sorts the
 * flattened list for display.
 */
package it.galnetia.sbd.introspection;

import it.galnetia.sbd.annotations.PropertyDescription;
import it.galnetia.sbd.annotations.PropertyPreferredOrder;
import it.galnetia.sbd.annotations.ValoriPossibili;
import it.galnetia.sbd.obj.OggettoSBD;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

public class PropertyFinder2 {
	/**
	 * The root class's simple name is passed down the recursion, so annotations aimed at that root
	 * are picked up at every depth.
	 */
	public static final DescribedPath[] getFieldList (Class<? extends Object> classe) {
		String nomeClasse = classe.getSimpleName();
		ArrayList<DescribedPath> risposta = getFieldList (nomeClasse, classe);
		
		// Reorder the list if required
		PropertyPreferredOrder annotazioneOrdinamento = classe.getAnnotation(PropertyPreferredOrder.class);
		
		List<String> ordine = (annotazioneOrdinamento == null) ?
			new ArrayList<String>()
		:
			Arrays.asList((annotazioneOrdinamento).names());
		
		// Order by detail level, then by preferred order or getter path
		Comparator<DescribedPath> comparatore = new Comparator<DescribedPath>() {
			// Lower detailLevel comes first. Within a level, paths named in PropertyPreferredOrder
			// are compared by their index written as two digits ("00", "01", and so on). Because
			// digits sort before letters in String.compareTo, these come ahead of unlisted paths,
			// which keep alphabetical getter-path order.
			public int compare(DescribedPath o1, DescribedPath o2) {
				if (o1.detailLevel != o2.detailLevel) {
					return (o1.detailLevel - o2.detailLevel);
				}

				// Extract name from getter to order
				int p1 = ordine.indexOf(o1.getGetterPath());
				int p2 = ordine.indexOf(o2.getGetterPath());
				
				String nome1 = (p1 >= 0) ? String.format("%02d", p1) : o1.getGetterPath();
				String nome2 = (p2 >= 0) ? String.format("%02d", p2) : o2.getGetterPath();

				return (nome1.compareTo(nome2));
			}
		};
		Collections.sort(risposta, comparatore);
		
		return risposta.toArray (new DescribedPath[0]);
	}
	
 	/**
 	 * Returns the leaves in no set order, since Hashtable.values has none.
 	 */
 	private static final ArrayList<DescribedPath> getFieldList (String nomeClassePrincipale, Class<? extends Object> classe) {
		Hashtable<String,DescribedPath> describedPathHashtable = new Hashtable<String, DescribedPath>();
		ArrayList<DescribedPath> risposta = new ArrayList<DescribedPath>();
		
		// Retrieve all distinct properties (String and SBD objects, excluding recursion)
		for (Method metodo : classe.getDeclaredMethods()) {
			// Check property
			boolean esisteGet = metodo.getName().startsWith("get");
			boolean esisteSet = metodo.getName().startsWith("set");
			
			// Retrive a single PropertyDescription if exists
			PropertyDescription annotazioneProprieta = metodo.getAnnotation(PropertyDescription.class);
			
			// A repeated PropertyDescription is stored in its container annotation, so
			// getAnnotation finds nothing here. Of the repeated entries, only one whose target
			// equals the root class name is used; otherwise none is.
			if (annotazioneProprieta == null) {
				// Check for multiple description, take the right one
				PropertyDescription[] elencoAnnotazioni = metodo.getAnnotationsByType(PropertyDescription.class);
				if (elencoAnnotazioni != null && elencoAnnotazioni.length > 0) {
					// Try to find the right one
					for (PropertyDescription annotazioneCandidata : elencoAnnotazioni) {
						if (annotazioneCandidata.target().equals(nomeClassePrincipale)) {
							annotazioneProprieta = annotazioneCandidata;
							break;
						}
					}
				}
			}
			
			if (esisteGet || esisteSet) {
				// Calcolo nome proprieta'
 				String nomeProprieta = metodo.getName().substring(3);
				
				// Valido e configurabile unicamente metodi che abbiano un parametro oppure un ritorno che siano "oggetto SBD o String"
				boolean getterSbd = esisteGet && (metodo.getParameterTypes().length == 0) && (metodo.getReturnType().getSuperclass() == OggettoSBD.class) && (metodo.getReturnType() != classe);
				boolean setterSBD = (!esisteGet) && (metodo.getParameterTypes().length == 1) && (metodo.getParameterTypes()[0].getSuperclass() == OggettoSBD.class) && (metodo.getParameterTypes()[0] != classe); 
				boolean getterStringa = esisteGet && (metodo.getParameterTypes().length == 0) && (metodo.getReturnType() == String.class);
				boolean setterStringa = (!esisteGet) && (metodo.getParameterTypes().length == 1) && (metodo.getParameterTypes()[0] == String.class);
				
				if (getterSbd || setterSBD || getterStringa || setterStringa) {
					// Getters and setters of the same property, such as getX and setX, share one
					// entry keyed by the name after the first three letters.
					DescribedPath describedPath = describedPathHashtable.get(nomeProprieta);
					
					if (describedPath == null) {
						describedPath = new DescribedPath();
						describedPathHashtable.put(nomeProprieta, describedPath);
					}

					describedPath.setFromDefault(nomeProprieta);
					if (annotazioneProprieta != null) {
						describedPath.setFromPropertyDescription(annotazioneProprieta);
					}

					if (getterSbd) {
						describedPath.isReadable = true;
						describedPath.tipoJava = metodo.getReturnType();
					}
					
					// A setter's parameter type is kept only when no getter has set tipoJava, and
					// a later getter overwrites it, so the getter's type always wins.
					if (setterSBD || setterStringa) {
						describedPath.isWritable = true;
						if (describedPath.tipoJava == null) describedPath.tipoJava = metodo.getParameterTypes()[0];
					}
					
					if (getterStringa) {
						describedPath.isReadable = true;
						describedPath.tipoJava = String.class;
					}
					
					// Ricerca possibili valori
					ValoriPossibili annotazioneValori = metodo.getAnnotation(ValoriPossibili.class);
					if (annotazioneValori != null) {
						describedPath.valoriAmmissibili = new ValoreEnumeratoDescritto[annotazioneValori.valori().length];
						for (int i=0; i<annotazioneValori.valori().length; i++) {
							describedPath.valoriAmmissibili[i] = new ValoreEnumeratoDescritto (annotazioneValori.valori()[i]);
						}
					}
				}
			}
		}
		
		DescribedPath[] nomiProprieta = describedPathHashtable.values().toArray(new DescribedPath[0]);
		for (int i = 0; i< nomiProprieta.length; i++) {
			DescribedPath x = nomiProprieta[i];
			
			// If this is an SBD object, explore its sub fields
			if ((x.tipoJava != null) && (x.tipoJava.getSuperclass() == OggettoSBD.class)) {
				for (DescribedPath figlio : PropertyFinder2.getFieldList (nomeClassePrincipale, x.tipoJava)) {
					// Traccia il percorso fino alla radice
					figlio.inserisciInTesta(x);
					risposta.add(figlio);
				}
			} else {
				risposta.add(x);
			}
		}
		
		return risposta;
	}
}
