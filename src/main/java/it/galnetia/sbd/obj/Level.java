package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * un livello di un rilievo, contiene la copertura, l'altezza, una lista di
 * specie ed un commento
 */
public class Level extends OggettoSBD implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String coverage;
    private String height;
    private String heightMin;
    private String heightMax;
    private String note;

    /**
     * Starts as an empty list, and clone, toXMLString, trim and the count and lookup methods use
     * it with no null check. setSpecie must therefore not be given null.
     */
    private ArrayList<SurveyedSpecie> specie = new ArrayList<SurveyedSpecie>();

    @Override
    public Level clone() {
        Level clone = new Level();
        clonaCampiElementari(this, clone);
        // Species are added one by one as clones, in the same order.
        for (SurveyedSpecie x : this.specie) {
            clone.addSurveyedSpecie(x.clone());
        }
        return clone;
    }

    /**
     * Aggiunge una SurveyedSpecie al livello del rilievo
     *
     * @param s la SurveyedSpecie da aggiungere
     */
    public void addSurveyedSpecie(SurveyedSpecie s) {
        specie.add(s);
    }

    /**
     * Rimuove le SurveyedSpecie che corrispondono alla specie di riferimento
     *
     * @param s SurveyedSpecie di riferimento
     */
    public void removeSurveyedSpecie(SurveyedSpecie s) {
        for (int i = 0; i < specie.size(); i++) {
            // Every matching entry is removed, not just the first. i is stepped back because
            // remove shifts later entries left. With matches at 2 and 3, removing 2 moves the
            // second match to index 2, which the loop would otherwise skip.
            if (specie.get(i).sameSurveyedSpecie(s)) {
                specie.remove(i);
                i--;
            }
        }
    }

    /**
     * Rimuove tutte le SurveyedSpecie
     */
    public void removeAllSurveyedSpecie() {
        while (specie.size() > 0) {
            // Removing from the end shifts no entries, so each removal is constant time.
            specie.remove(specie.size() - 1);
        }
    }

    /**
     * Restituisce il numero di SurveyedSpecie all'interno di un livello in un
     * rilievo
     *
     * @return numero di SurveyedSpecie
     */
    public int getSurveyedSpecieCount() {
        return specie.size();
    }

    /**
     * Restituisce la SurveyedSpecie in posizione n all'interno di un livello
     * in un rilievo
     *
     * @param n numero della SurveyedSpecie
     * @return SurveyedSpecie richiesta
     */
    public SurveyedSpecie getSurveyedSpecie(int n) {
        // n must be in 0..getSurveyedSpecieCount()-1, or ArrayList throws
        // IndexOutOfBoundsException.
        return specie.get(n);
    }

    /**
     * Restituisce un vettore con le SurveyedSpecie all'interno del livello
     *
     * @return vettore di SurveyedSpecie
     */
    public SurveyedSpecie[] getSurveyedSpecie() {
        // A new array is built on each call, so replacing its slots leaves the level unchanged.
        // The SurveyedSpecie objects themselves are shared.
        SurveyedSpecie[] sp = new SurveyedSpecie[specie.size()];
        for (int i = 0; i < specie.size(); i++) {
            sp[i] = specie.get(i);
        }
        return sp;
    }

    /**
     * lista delle SurveyedSpecie
     *
     * @return lista delle SurveyedSpecie
     */
    public ArrayList<SurveyedSpecie> getSurveyedSpecieList() {
        // Returns the live list, the same one getSpecie returns, so changes act on this level.
        return specie;
    }

    @Override
    public String toString() {
        return id + "-" + name + " cop:" + coverage + " alt:" + height;
    }

    /**
     * Crea un oggetto XML
     *
     * @param includiVuoti include i valori vuoti
     * @return stringa XML con l'oggetto
     */
    @Override
    public String toXMLString(boolean includiVuoti) {
        StringBuffer out = new StringBuffer("<level");
        SET_BUFFER(out);
        INSERISCI_ATTRIBUTO(includiVuoti, id, "id");
        out.append(">");
        INSERISCI_ELEMENTO(includiVuoti, name, "name");
        INSERISCI_ELEMENTO(includiVuoti, coverage, "coverage");
        INSERISCI_ELEMENTO(includiVuoti, height, "height");
        INSERISCI_ELEMENTO(includiVuoti, heightMin, "heightMin");
        INSERISCI_ELEMENTO(includiVuoti, heightMax, "heightMax");
        INSERISCI_ELEMENTO(includiVuoti, note, "note");
        for (int i = 0; i < specie.size(); i++) {
            // Species are always written with false, so their empty values are left out whatever
            // includiVuoti says for the level.
            out.append(specie.get(i).toXMLString(false));
        }
        out.append("</level>");
        return out.toString();
    }

    /**
     * Toglie eventuali spazi in eccesso sul valore della stringa. Gestisce
     * anche eventuali oggetti interni.
     */
    @Override
    public void trim() {
        super.trim();
        // After the level's own values, each species is trimmed too.
        for (int i = 0; i < specie.size(); i++) {
            specie.get(i).trim();
        }
    }

    /**
     * identificativo
     *
     * @return identificativo
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * estensione in percentuale
     *
     * @return estensione in percentuale
     */
    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    /**
     * altezza in metri
     *
     * @return altezza in metri
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ArrayList<SurveyedSpecie> getSpecie() {
        return specie;
    }

    public void setSpecie(ArrayList<SurveyedSpecie> specie) {
        this.specie = specie;
    }

    public String getHeightMin() {
        return heightMin;
    }

    public void setHeightMin(String heightMin) {
        this.heightMin = heightMin;
    }

    public String getHeightMax() {
        return heightMax;
    }

    public void setHeightMax(String heightMax) {
        this.heightMax = heightMax;
    }

}
