package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Specifica il tipo di classificazione attribuita alla specie.
 */
// +************************************************************************************************+
public class QualifiedName extends OggettoSBD implements Serializable
// +************************************************************************************************+
{
	private static final long serialVersionUID = 1L;
	protected String name, qualification;

    /**
     * setQualification and the constructors accept any string, not only these values, and it is
     * written out unchanged.
     */
    public static String
        QUALIFICATION_EXACT = "exact", // il nome specifico o subspecifico e' stato assegnato in maniera sicura
                                // (attestazione)
        QUALIFICATION_IGNORING_AUTHORS = "ignoringAuthors", // il nome specifico o subspecifico e' stato assegnato
                                                            // ma potrebbe mancare un autore
        QUALIFICATION_SMALL_APPROXIMATION = "smallApproximation", // nome specie o subspecie dubbio, o presente un
                                                                  // "aff."
        QUALIFICATION_BIG_APPROXIMATION = "bigApproximation"; // assegnazione a categoria superiore (p.es. genere)

    // +--------------+
    // | Costruttori |
    // +--------------+
    public QualifiedName()
    {
    }

    public QualifiedName(String n)
    {
        name = n;
    }

    /**
     * Argument order is qualification first, then name; the one-argument constructor sets only the
     * name and leaves qualification null.
     */
    public QualifiedName(String qualification, String name)
    {
        this.qualification = qualification;
        this.name = name;
    }

    // +-----------+
    // | Metodi |
    // +-----------+
    @Override
    public QualifiedName clone()
    {
        QualifiedName out = new QualifiedName();
        // Both fields are strings, so there is no nested object to clone separately.
        clonaCampiElementari(this, out);
        return out;
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    // ...............................................
    {
        // The INSERISCI_* helpers take no buffer argument and write into the one given to
        // SET_BUFFER, so it must be set first. The attribute has to go in before the '>' that
        // closes the start tag; the name becomes the element text.
        final StringBuffer xml = new StringBuffer("<qualifiedName");
        SET_BUFFER(xml);
        INSERISCI_ATTRIBUTO(includiVuoti, qualification, "qualification");
        xml.append(">");
        INSERISCI_TESTO(name);
        xml.append("</qualifiedName>");
        return xml.toString();
    }

    // +---------------+
    // | Setter/Getter |
    // +---------------+
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getQualification()
    {
        return qualification;
    }

    public void setQualification(String qualification)
    {
        this.qualification = qualification;
    }

}
