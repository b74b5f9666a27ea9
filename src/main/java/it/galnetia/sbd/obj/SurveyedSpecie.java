/*
 * Records one species entry of a survey list, together with a determination qualifier, abundance,
 * sample id and note. The entry is identified either by a species-reference id or by a name plus
 * alias. sameSurveyedSpecie decides whether two entries match and prefers the ids when both sides
 * have one. hashCode follows the same split: it is numeric from the id when one is present and
 * built from characters otherwise. compareTo orders entries by name and alias, and toXMLString
 * writes the qualifiers as attributes and the species reference as a nested element.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.annotations.PropertyDescription;
import it.galnetia.sbd.annotations.Valore;
import it.galnetia.sbd.annotations.ValoriPossibili;

import java.io.Serializable;

/**
 * Specie rilevata in un elenco rilevato
 * 
 */
public class SurveyedSpecie extends OggettoSBD implements
        Comparable<SurveyedSpecie>, Cloneable, Serializable {

    private static final long serialVersionUID = 1L;

    private String specieRefName;
    private String specieRefAliasOf;
    private String specieRefId;
    private String determination;
    private String locked;
    private String abundance;
    private String sampleId;
    private String note;

    private String juvenile;
    private String incidence;

    public SurveyedSpecie() {
    }

    /**
     * Copy constructor that fills this instance from s through the same field-copy helper that
     * clone uses.
     */
    public SurveyedSpecie(SurveyedSpecie s) {
        super();
        OggettoSBD.clonaCampiElementari(s, this);
    }

    @Override
    public SurveyedSpecie clone() {
        SurveyedSpecie clone = new SurveyedSpecie();
        clonaCampiElementari(this, clone);
        return clone;
    }

    public String toString() {
        // For example, name "Rosa canina", alias "Rosa" and abundance "3" give "Rosa canina (Rosa)
        // val:3". A null name prints as "null", and a null alias or abundance drops its part.
        return specieRefName
                + (specieRefAliasOf != null ? " (" + specieRefAliasOf + ")" : "")
                + (abundance != null ? " val:" + abundance : "");
    }

    public String toXMLString(boolean iv) {
        StringBuffer out = new StringBuffer("<surveyedSpecie");
        SET_BUFFER(out);
        INSERISCI_ATTRIBUTO(iv, locked, "locked");
        INSERISCI_ATTRIBUTO(iv, determination, "determination");
        INSERISCI_ATTRIBUTO(iv, juvenile, "juvenile");
        INSERISCI_ATTRIBUTO(iv, incidence, "incidence");
        out.append(">");
        // The specieRef element appears only when the name passes TEST. The id becomes its
        // attribute only when the id passes TEST as well, and the alias is written as a child
        // inside it.
        if (TEST(iv, specieRefName)) {
            if (TEST(iv, specieRefId))
                out.append("<specieRef id=\"" + specieRefId + "\">");
            else
                out.append("<specieRef>");
            INSERISCI_ELEMENTO(iv, specieRefName, "name");
            INSERISCI_ELEMENTO(iv, specieRefAliasOf, "aliasOf");
            out.append("</specieRef>");
        }
        INSERISCI_ELEMENTO(iv, abundance, "abundance");
        INSERISCI_ELEMENTO(iv, sampleId, "sampleId");
        INSERISCI_ELEMENTO(iv, note, "note");
        out.append("</surveyedSpecie>");
        return out.toString();
    }

    /**
     * A null name sorts first, and two null names compare equal. When names are equal, the alias
     * decides only if both sides have one; otherwise the two compare as equal.
     */
    public int compareTo(SurveyedSpecie altro) {
        if (specieRefName == null)
            return altro.specieRefName == null ? 0 : -1;
        if (altro.specieRefName == null)
            return 1;
        int comparazione = specieRefName.compareTo(altro.specieRefName);
        if (comparazione != 0)
            return comparazione;
        else
            return (specieRefAliasOf == null || altro.specieRefAliasOf == null ? 0
                    : specieRefAliasOf.compareTo(altro.specieRefAliasOf));
    }

    /**
     * Two entries match when their determinations are equal, with null equal to null. If both
     * carry a specieRefId, the ids must also be equal. If either id is missing, name and alias
     * must match instead under the same null rule. For example, ids "12" and "12" with
     * determinations "group" and null do not match.
     */
    public boolean sameSurveyedSpecie(SurveyedSpecie altra) {
        boolean risposta;
        if (specieRefId == null || altra.specieRefId == null)
            risposta = ((specieRefName == null && altra.specieRefName == null) || (specieRefName != null
                    && altra.specieRefName != null && specieRefName
                    .equals(altra.specieRefName)))
                    && ((specieRefAliasOf == null && altra.specieRefAliasOf == null) || (specieRefAliasOf != null
                            && altra.specieRefAliasOf != null && specieRefAliasOf
                            .equals(altra.specieRefAliasOf)))
                    && ((determination == null && altra.determination == null) || (determination != null
                            && altra.determination != null && determination
                            .equals(altra.determination)));
        else
            risposta =
                    specieRefId.equals(altra.specieRefId)
                            && ((determination == null && altra.determination == null) || (determination != null
                                    && altra.determination != null && determination
                                    .equals(altra.determination)));
        return risposta;
    }

    public int hashCode() {
        // A non-empty id must parse as an int, otherwise parseInt throws NumberFormatException.
        // The id is multiplied by 10 and the determination adds 1 to 7, so id "42" with
        // "only-genus" gives 422. "sure", null or any unlisted value leaves 420.
        if (specieRefId != null && specieRefId.length() > 0) {
            int val = Integer.parseInt(specieRefId) * 10;
            if (determination != null)
                if (determination.equals("group"))
                    val++;
                else if (determination.equals("only-genus"))
                    val += 2;
                else if (determination.equals("dubt-specie"))
                    val += 3;
                else if (determination.equals("only-specie"))
                    val += 4;
                else if (determination.equals("dubt-subspecie"))
                    val += 5;
                else if (determination.equals("only-subspecie"))
                    val += 6;
                else if (determination.equals("dubt-variety"))
                    val += 7;
            return val;
        } else {
            // Without an id, the three strings are concatenated and hashed from their characters,
            // and a null field contributes the text "null".
            char[] perHash =
                    (specieRefName + specieRefAliasOf + determination)
                            .toCharArray();
            int ris = 0;
            // Only the first half of the characters is added in. Each one is shifted left by 16
            // plus the character found at twice its index. Java uses only the low five bits of an
            // int shift distance, so larger distances wrap around.
            for (int i = 0; i < perHash.length / 2; i++)
                ris += perHash[i] << (16 + perHash[i * 2]);
            return ris;
        }
    }

    public String getSpecieRefName() {
        return specieRefName;
    }

    public void setSpecieRefName(String specieRefName) {
        this.specieRefName = specieRefName;
    }

    public String getSpecieRefAliasOf() {
        return specieRefAliasOf;
    }

    public void setSpecieRefAliasOf(String specieRefAliasOf) {
        this.specieRefAliasOf = specieRefAliasOf;
    }

    public String getSpecieRefId() {
        return specieRefId;
    }

    public void setSpecieRefId(String specieRefId) {
        this.specieRefId = specieRefId;
    }

    @PropertyDescription(name = "determination", nome = "determinazione")
    @ValoriPossibili(valori = { @Valore(valore = "sure", name = "sure", nome = "sicura"),
            @Valore(valore = "group", name = "group", nome = "gruppo"),
            @Valore(valore = "only-genus", name = "only genus", nome = "solo genere"),
            @Valore(valore = "dubt-specie", name = "dubt specie", nome = "specie dubbia"),
            @Valore(valore = "only-specie", name = "only specie", nome = "solo specie"),
            @Valore(valore = "dubt-subspecie", name = "dubt subspecie", nome = "sottospecie dubbia"),
            @Valore(valore = "only-subspecie", name = "only subspecie", nome = "solo sottospecie"),
            @Valore(valore = "dubt-variety", name = "dubt variety", nome = "varietà dubbia"), })
    public String getDetermination() {
        return determination;
    }

    public void setDetermination(String determination) {
        this.determination = determination;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getAbundance() {
        return abundance;
    }

    public void setAbundance(String abundance) {
        this.abundance = abundance;
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getJuvenile() {
        return juvenile;
    }

    public void setJuvenile(String juvenile) {
        this.juvenile = juvenile;
    }

    @PropertyDescription(name = "incidence", nome = "incidenza")
    @ValoriPossibili(valori = { @Valore(valore = "unknown", name = "unknown", nome = "sconosciuta"),
            @Valore(valore = "covering", name = "covering", nome = "coprente"),
            @Valore(valore = "rooted", name = "rooted", nome = "radicata") })
    public String getIncidence() {
        return incidence;
    }

    public void setIncidence(String incidence) {
        this.incidence = incidence;
    }

}
