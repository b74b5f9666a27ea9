/*
 * Describes one leaf property reached from a root SBD class along a chain of getters. Each label
 * array holds one entry per level: PropertyFinder2 fills the last entry from the property's own
 * method and annotation, then inserisciInTesta adds each parent's first entry at the front. The
 * getters join the levels: names and descriptions with ", ", getter names with ".". Flags, detail
 * level, Java type and allowed values belong to the leaf only.
 */
package it.galnetia.sbd.introspection;

import it.galnetia.sbd.annotations.PropertyDescription;

import java.util.ArrayList;

public class DescribedPath implements Comparable<DescribedPath>{
	private String[] nome = new String[1];
	private String[] name = new String[1];
	private String[] descrizione = new String[1];
	private String[] description = new String[1];
	private String[] getter = new String[1];
	
	public boolean isReadable = false;
	public boolean isWritable = false;
	public int detailLevel = 1;
	public String tipoSBD;
	public ValoreEnumeratoDescritto[] valoriAmmissibili;
	public Class<?> tipoJava = null;
	
	/**
	 * A non-empty nome or name also becomes the matching description, unless the annotation
	 * supplies its own description. A detailLevel that is not a number throws
	 * NumberFormatException.
	 */
	public void setFromPropertyDescription (PropertyDescription pd) {
		if (pd.nome().length() > 0) {
			nome[0] = pd.nome();
			descrizione[0] = nome[0];
		}
		
		if (pd.name().length() > 0) {
			name[0] = pd.name();
			description[0] = name[0];
		}
		
		if (pd.descrizione().length() > 0) {
			descrizione[0] = pd.descrizione();
		}
		
		if (pd.description().length() > 0) {
			description[0] = pd.description();
		}
		
		if (pd.detailLevel().length() > 0) {
			detailLevel = Integer.parseInt(pd.detailLevel());
		}
	}
	
	/**
	 * The getter segment is always overwritten. Labels are filled only where no annotation set
	 * them first.
	 */
	public void setFromDefault (String nome) {
		if (this.nome[0] == null) this.nome[0] = nome;
		if (this.name[0] == null) this.name[0] = nome;
		this.getter[0] = nome;
	}
	
	/**
	 * Only element 0 of testa is used, so testa should still be a one-level path. For example, a
	 * parent with getter "A" before a leaf "B" gives the getter path "A.B".
	 */
	public void inserisciInTesta (DescribedPath testa) {
		nome = prepend (testa.nome[0],nome);
		name = prepend (testa.name[0],name);
		descrizione = prepend (testa.descrizione[0],descrizione);
		description = prepend (testa.description[0],description);
		getter = prepend (testa.getter[0],getter);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(isReadable ? 'r' : "-");
		sb.append(isWritable ? 'w' : "-");
		sb.append(detailLevel);
		sb.append(valoriAmmissibili != null ? 'v' : "-");
		sb.append("] ");
		sb.append(getGetterPath());
		return sb.toString();
	}

	public String getNome() {
		return collassaAL (nome,", ");
	}
	
	public String getName() {
		return collassaAL (name,", ");
	}

	public String getDescrizione() {
		return collassaAL (descrizione,", ");
	}

	public String getDescription() {
		return collassaAL (description,", ");
	}

	public String getGetterPath() {
		return collassaAL (getter,".");
	}
	
	/**
	 * Null entries come out as "N/A", so a level with no label still takes up a slot in the joined
	 * text.
	 */
	private static final String collassaAL (String elenco[], String sep) {
		StringBuilder sb = new StringBuilder();
		for (int i=0; i<elenco.length;i++) {
			if (i > 0) sb.append(sep);
			if (elenco[i] != null) {
				sb.append(elenco[i]);
			} else {
				sb.append("N/A");
			}
		}
		return sb.toString();
	}
	
	private static final String[] prepend (String testa, String[] array) {
		String x[] = new String[array.length + 1];
		x[0] = testa;
		for (int i=0; i<array.length; i++) {
			x[i+1] = array[i];
		}
		return x;
	}
	
	/**
	 * Natural order is alphabetical by dotted getter path. PropertyFinder2 sorts with its own
	 * comparator instead.
	 */
	@Override
	public int compareTo(DescribedPath o) {
		return this.getGetterPath().compareTo(o.getGetterPath());
	}

	public void setValues(ArrayList<ValoreEnumeratoDescritto> v) {
		valoriAmmissibili = new ValoreEnumeratoDescritto[v.size()];
		for (int i=0; i < v.size(); i++) {
			valoriAmmissibili[i] = v.get(i);
		}
	}
}
