package it.galnetia.sbd.obj;

import jakarta.xml.bind.annotation.XmlElement;

import java.io.Serializable;
import java.util.ArrayList;

/**
* Lista di nomi/classificazioni di oggetti.
*/
public class NameList extends OggettoSBD implements Serializable {

    public static final String CONTENT_FAMILY = "family";
    public static final String CONTENT_COROLOGICALTYPE = "corologicalType";
    public static final String CONTENT_LIFEFORM = "lifeForm";
    public static final String CONTENT_SPECIENAME = "specieName";
    public static final String CONTENT_LEGIT = "legit";
    public static final String CONTENT_DETERMINAVIT = "determinavit";
    public static final String CONTENT_SUBCONTAINER = "subContainer";
    
    private static final long serialVersionUID = 1L;
	
	/**
	 * Che tipo di elementi contiene (ad es. uno dei valori CONTENT_*)
	 */
	private String type;
	/**
	 * Container che contiene gli oggetti di questa lista
	 */
	private String containedIn;
	
	/**
	 * setQualifiedName_ can replace this list and stores the caller's list as it is, so both then
	 * share it.
	 */
	ArrayList<QualifiedName> elenco = new ArrayList<QualifiedName> ();
	
	public NameList () {
	}
	
	@Override
	public NameList clone () {
		
		NameList clone = new NameList ();
		// Reflection copies type and containedIn. The list is not an elementary value, so it is
		// rebuilt below.
		clonaCampiElementari (this, clone);
		
        for (QualifiedName x : elenco) {
            // addQualifiedName clones each element, so the copy shares no QualifiedName with this
            // list.
            clone.addQualifiedName (x);
        }
		
		return clone;
	}
    
    @XmlElement (name = "contains")
    public String getType () {
        return type;
    }
    
    public void setType (String t) {
        type = t;
    }
    
    public String getContainedIn () {    
        return containedIn;
    }
    
    public void setContainedIn (String c) {
        containedIn = c;
    }
	
	/**
	 * Aggiunge un nome alla coda della lista
	 * @param nome Nome da aggiungere alla lista
	 */
	public void addName (String nome) {
		elenco.add (new QualifiedName (nome));
	}
	
	/**
	 * Aggiunge un nome qualificato alla coda della lista
	 * @param nome Nome da aggiungere alla lista
	 */
	public void addQualifiedName (QualifiedName nome) {
		// A clone is stored, so later changes to the argument do not reach the list.
		elenco.add (nome.clone ());
	}
	
	/**
	 * Ritorna il numero di elementi contenuti nella lista
	 * @return Numero di elementi contenuti nella lista
	 */
	public int size () {
		return elenco.size ();
	}
	
	/**
	 * Ritorna il nome in posizione n della lista
	 * @param n Posizione del nome da ritornare
	 * @return Nome in posizione <code>n</code>
	 */
	public String getName (int n) {
		
        // Throws IndexOutOfBoundsException when n is outside 0..size()-1.
		return elenco.get(n).name;
	}
	
	/**
	 * Ritorna il nome qualificato in posizione n della lista
	 * @param n Posizione del nome da ritornare
	 * @return Nome in posizione <code>n</code>
	 */
	public QualifiedName getQualifiedName (int n) {
		return elenco.get(n);
	}
    
    @XmlElement (name = "names")
    public ArrayList<QualifiedName> getQualifiedName_ () {
        return elenco;
    }
    
    public void setQualifiedName_ (ArrayList<QualifiedName> elenco) {
        this.elenco = elenco;
    }
	
	/**
	 * @see OggettoSBD#toXMLString(boolean)
	 */
	@Override
	public String toXMLString (boolean includiVuoti) {
		
		StringBuffer out = new StringBuffer ("<nameList contains=\"");
		SET_BUFFER (out);
		// The contains attribute is always written, and a null type comes out as the text "null".
		INSERISCI_TESTO (String.valueOf (type));
		out.append ("\"");
		// Unlike contains, containedIn is omitted when null, or when empty with includiVuoti
		// false.
		INSERISCI_ATTRIBUTO (includiVuoti, containedIn, "containedIn");
		out.append (">");
		
		for (int i = 0; i < elenco.size(); i++) {
			out.append (elenco.get(i).toXMLString (includiVuoti));
		}
		
		out.append ("</nameList>");
		return out.toString();
	}
    
    @Override
	public void trim () {
    
        // super.trim handles the String get/set pairs, type and containedIn. The elements are
        // trimmed here because reflection does not reach into the list.
        super.trim ();
        
        for (int i = 0; i < elenco.size(); i++) {
            elenco.get(i).trim();
        }
    }
}
