/*
 * Models one survey sample: plain string fields, optional nested objects (place, publication
 * reference, main cell, directory info) and an ordered list of classifications that the
 * constructor creates. clone deep-copies each nested object that is present and every
 * classification, while toXMLString and trim walk the same parts and skip nested objects that are
 * null. compareTo orders samples by a primary SortBy key and falls back to a secondary one. The
 * static parseClassificazioneTesto splits a syntaxon classification text into fixed slots by
 * prefix, and the getters near the end derive a "useful" classification and a synonym list from
 * the classification list.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.annotations.PropertyDescription;
import it.galnetia.sbd.annotations.Valore;
import it.galnetia.sbd.annotations.ValoriPossibili;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Classe rappresentante il singolo campione di SBD. Un sample contiene i dati relativi, quali identificativo,
 * specie, localita' e classificazione.
 */
// +************************************************************************************************+
public class Sample extends OggettoSBD implements Serializable, Identifiable
// +************************************************************************************************+
{
	private static final long serialVersionUID = 1L;

	//@formatter:off
	public String id, pattern, keywords, surveyer, date, community,  arrivalTime, startTime, stopTime, originalNote, note;
	//@formatter:on

    protected Place localita;
    protected PublicationRef riferimentoPubblicazione;
    /**
     * Null until setCell or buildSubObjects is called; check, trim and clone all skip it when it
     * is null.
     */
    private Cell cellaPrincipale = null;
    /**
     * Package-private, unlike the other nested objects; when it is null, sorting on either
     * directory key treats the samples as equal and toString shows only the id.
     */
    DirectoryInfo directoryInfo = null;
    /**
     * Created empty by the constructor and replaced only by buildSubObjects; clone, trim and
     * toXMLString loop over it without a null check, and getClassificationList hands out this same
     * list.
     */
    private ArrayList<Classification> classificazione;

    /**
     * Tipi di ordinamento disponibili, utilizzati per definire l'ordinamento principale e quello secondario.
     */
    public static enum SortBy {
        /**
         * Each description is a readable label; NONE makes confronta return 0, so that key never
         * separates two samples.
         */
        NONE("none"),
        DIRECORYINFO_CONTAINER_SEQNO("serial number"),
        DATA("date"),
        PLACE("place (town, place name)"),
        DIRECTORY_INFOCONTAINER_NAME("project name");

        private final String description;

        SortBy(String description)
        {
            this.description = description;
        }

        public String getDescription()
        {
            return this.description;
        }
    }

    /**
     * Serialized with the sample, so a deserialized Sample keeps its keys and can be sorted. By
     * default both keys are the same, so the secondary adds nothing.
     */
    private SortBy ordinamentoPrincipale = SortBy.DIRECORYINFO_CONTAINER_SEQNO;
    /**
     * Consulted only when the primary key gives 0, as compareTo shows.
     */
    private SortBy ordinamentoSecondario = SortBy.DIRECORYINFO_CONTAINER_SEQNO;

    // +--------------+
    // | Costruttori |
    // +--------------+
    public Sample()
    {
        // le istanze dei sottooggetti vengono lasciate a 'null' nel costruttore e vengono
        // create al momento necessario
        this.classificazione = new ArrayList<>();
    }

    // crea tutti i sottooggetti vuoti, con una classificazione
    public void buildSubObjects()
    {
        // Replaces any nested objects already present and discards the existing classifications,
        // so calling it on a filled sample loses that data; afterwards the list holds exactly one
        // empty Classification.
        this.localita = new Place();
        this.directoryInfo = new DirectoryInfo();
        this.riferimentoPubblicazione = new PublicationRef();
        this.cellaPrincipale = new Cell();
        this.classificazione = new ArrayList<>();
        this.classificazione.add(new Classification());
    }

    @Override
    public Sample clone()
    {
        // The new Sample already has its own empty list, so classifications are copied by adding
        // clones rather than by assigning the list, which keeps the copy's list separate from this
        // one.
        Sample clone = new Sample();

        clonaCampiElementari(this, clone);

        // Each nested object is cloned only when present, so a null here stays null in the copy.
        if (this.localita != null) {
            clone.localita = this.localita.clone();
        }

        if (this.riferimentoPubblicazione != null) {
            clone.riferimentoPubblicazione = this.riferimentoPubblicazione.clone();
        }

        if (this.cellaPrincipale != null) {
            clone.cellaPrincipale = this.cellaPrincipale.clone();
        }

        if (this.directoryInfo != null) {
            clone.directoryInfo = this.directoryInfo.clone();
        }

        for (Classification x : this.classificazione) {
            clone.addClassification(x.clone());
        }

        return clone;
    }

    // ---------------------
    // | Metodi publici |
    // ---------------------
    @PropertyDescription(
        name = "SpecieContainer",
        description = "Surveyed area, dimension and species")
    public Cell getCell()
    {
        return this.cellaPrincipale;
    }

    public void setCell(Cell cp)
    {
        this.cellaPrincipale = cp;
    }

    @PropertyDescription(
        name = "Directory",
        description = "Data related to catalog information")
    public DirectoryInfo getDirectoryInfo()
    {
        return this.directoryInfo;
    }

    public void setDirectoryInfo(DirectoryInfo directoryInfo)
    {
        this.directoryInfo = directoryInfo;
    }

    @PropertyDescription(
        name = "Geography",
        description = "Date related to place, coordinates and similar")
    public Place getPlace()
    {
        return this.localita;
    }

    public void setPlace(Place loc)
    {
        this.localita = loc;
    }

    @PropertyDescription(name = "publication")
    public PublicationRef getPublicationRef()
    {
        return riferimentoPubblicazione;
    }

    public void setPublicationRef(PublicationRef pr)
    {
        this.riferimentoPubblicazione = pr;
    }

    /**
     * Accepts duplicates and null; a null entry later makes clone, trim and toXMLString throw
     * NullPointerException, since they call methods on every entry.
     */
    public void addClassification(Classification c)
    {
        this.classificazione.add(c);
    }

    public void removeClassification(Classification c)
    {
        // Entries are matched with Classification.equals. i is stepped back after a removal,
        // because remove shifts the next entry into the freed slot.
        for (int i = 0; i < this.classificazione.size(); i++) {
            // Every equal entry is removed, not only the first: with equal entries at indexes 1
            // and 2, both go.
            if (this.classificazione.get(i).equals(c)) {
                this.classificazione.remove(i);
                i--;
            }
        }
    }

    public void removeAllClassification()
    {
        // Empties the list in place, working from the end so no element shifts, which means a list
        // obtained earlier from getClassificationList is emptied too.
        while (this.classificazione.size() > 0) {
            this.classificazione.remove(this.classificazione.size() - 1);
        }
    }

    public int getClassificationCount()
    {
        return this.classificazione.size();
    }

    public Classification getClassification(int n)
    {
        // The index must lie between 0 and getClassificationCount() - 1, otherwise ArrayList
        // throws IndexOutOfBoundsException.
        return this.classificazione.get(n);
    }

    public Classification[] getClassification()
    {
        // The entries go into a new array of the current size, so changing the array does not
        // touch the sample, but its elements are the same Classification objects.
        Classification[] cl = new Classification[this.classificazione.size()];
        for (int i = 0; i < this.classificazione.size(); i++) {
            cl[i] = this.classificazione.get(i);
        }
        return cl;
    }

    public ArrayList<Classification> getClassificationList()
    {
        // Returns the live list, not a copy: adding or removing through it changes this sample.
        return this.classificazione;
    }

    // ...............................................
    @Override
    public String toXMLString(boolean iv)
    // ...............................................
    {
        // Children follow a fixed order: directory info, publication reference, keywords, date,
        // surveyer, community, every classification in list order, place, the three times, the two
        // notes, and the cell last. Only id and pattern become attributes of sample, and iv is
        // handed unchanged to every helper and to every nested toXMLString.
        final StringBuffer out = new StringBuffer("<sample");
        // Attributes
        SET_BUFFER(out);
        INSERISCI_ATTRIBUTO(iv, id, "id");
        INSERISCI_ATTRIBUTO(iv, pattern, "pattern");
        out.append(">");

        // A null nested object is left out entirely rather than written as an empty element.
        if (this.directoryInfo != null) {
            out.append(this.directoryInfo.toXMLString(iv));
        }
        if (this.riferimentoPubblicazione != null) {
            out.append(this.riferimentoPubblicazione.toXMLString(iv));
        }
        INSERISCI_ELEMENTO(iv, keywords, "keywords");
        INSERISCI_ELEMENTO(iv, date, "date");
        INSERISCI_ELEMENTO(iv, surveyer, "surveyer");
        INSERISCI_ELEMENTO(iv, community, "community");
        if (this.classificazione.size() > 0) {
            for (Classification c : this.classificazione) {
                out.append(c.toXMLString(iv));
            }
        }

        if (this.localita != null) {
            out.append(this.localita.toXMLString(iv));
        }
        INSERISCI_ELEMENTO(iv, arrivalTime, "arrivalTime");
        INSERISCI_ELEMENTO(iv, startTime, "startTime");
        INSERISCI_ELEMENTO(iv, stopTime, "stopTime");
        INSERISCI_ELEMENTO(iv, originalNote, "originalNote");
        INSERISCI_ELEMENTO(iv, note, "note");

        INSERISCI_ELEMENTO(iv, cellaPrincipale);

        out.append("</sample>");
        return out.toString();
    }

    @Override
    // ...............................................
    public String toString()
    // ...............................................
    {
        // The text of directoryInfo follows the id directly with no separator, and is omitted when
        // directoryInfo is null.
        return "ID=" + id + (this.directoryInfo != null ? this.directoryInfo.toString() : "");
    }

    @Override
    public void trim()
    {
        // The superclass part runs first, then each nested object that is present and every
        // classification is trimmed in place.
        super.trim();
        if (this.localita != null) {
            this.localita.trim();
        }
        if (this.riferimentoPubblicazione != null) {
            this.riferimentoPubblicazione.trim();
        }
        if (cellaPrincipale != null) {
            cellaPrincipale.trim();
        }
        if (directoryInfo != null) {
            directoryInfo.trim();
        }
        for (Classification c : classificazione) {
            c.trim();
        }
    }

    /**
     * Verifica validita' della sub-classe place, del rilevatore, della data e della cella
     */
    public String check()
    {
        // Calls localita without a null check, so check needs a place, for example one set by
        // buildSubObjects or setPlace; each further problem found is merged into the result
        // through Util.coalesce with ", " as the separator.
        String risultato = localita.check();

        // A null value and an empty value both count as missing.
        if ((surveyer == null) || (surveyer.length() == 0)) {
            risultato = Util.coalesce(risultato, "manca il rilevatore", ", ");
        }

        if ((date == null) || (date.length() == 0)) {
            risultato = Util.coalesce(risultato, "manca la data", ", ");
        }

        // The cell is checked only when present, so a missing cell adds no message.
        if (cellaPrincipale != null) {
            risultato = Util.coalesce(risultato, cellaPrincipale.check(), ", ");
        }

        return risultato;
    }

    // ------------------------------------------------------------
    // Interfaccia Identifiable
    // ------------------------------------------------------------
    @Override
    public int compareTo(Identifiable o)
    {
        // The argument is cast to Sample, so comparing with any other Identifiable type throws
        // ClassCastException. Example: with primary DATA and secondary PLACE, two samples with
        // equal dates are ordered by town, then by place name.
        int risposta = 0;

        // a parita' sull'ordinamento principale si usa quello secondario
        risposta = confronta(ordinamentoPrincipale, (Sample) o);
        if (risposta == 0) {
            risposta = confronta(ordinamentoSecondario, (Sample) o);
        }

        return risposta;
    }

    /**
     * The keys always come from this sample, because the other sample's ordering fields are never
     * read; a null key set through the setters makes the switch throw NullPointerException.
     */
    private final int confronta(SortBy campo, Sample o)
    {
        int risposta = 0;

        switch (campo) {
            case NONE:
                risposta = 0;
                break;
            case DIRECORYINFO_CONTAINER_SEQNO:
                // If either sample lacks directoryInfo, the pair counts as equal on this key, so
                // the secondary key decides.
                if ((directoryInfo == null) || (o.directoryInfo == null)) {
                    risposta = 0;
                } else {
                    risposta = Util.confronta(directoryInfo.getContainerSeqNo(), o.directoryInfo.getContainerSeqNo());
                }
                break;
            case DATA:
                // This key has no null guard, so null dates go straight to Util.confronta.
                risposta = Util.confronta(date, o.date);
                break;
            case DIRECTORY_INFOCONTAINER_NAME:
                if ((directoryInfo == null) || (o.directoryInfo == null)) {
                    risposta = 0;
                } else {
                    risposta = Util.confronta(directoryInfo.getContainerName(), o.directoryInfo.getContainerName());
                }
                break;
            case PLACE:
                if ((localita == null) || (o.localita == null)) {
                    risposta = 0;
                } else {
                    // Town decides first and the place name breaks ties, so two samples in the
                    // same town sort by name.
                    risposta = Util.confronta(localita.getTown(), o.localita.getTown());
                    if (risposta == 0) {
                        risposta = Util.confronta(localita.getName(), o.localita.getName());
                    }
                }
                break;
        }

        return risposta;
    }

    // ---------------------------------------------------------------------------------------------
    // getter e setter delle classi
    // ---------------------------------------------------------------------------------------------

    /**
     * L'ID e' l'identificativo del campione nel sistema.
     */
    @Override
    @PropertyDescription(
        name = "id",
        nome = "id",
        description = "id of the object inside the system",
        descrizione = "identificativo dell'oggetto nel sistema")
    public String getId()
    {
        return id;
    }

    @Override
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Indica il tipo di campionamento seguito (rilievo, plot)
     */
    @PropertyDescription(
        name = "pattern",
        nome = "schema",
        description = "the path followed in sample making",
        descrizione = "lo schema seguito nell'effettuare il campionamento")
    @ValoriPossibili(valori = { @Valore(valore = "relevée", name = "relevée", nome = "rilievo"),
        @Valore(valore = "plot", name = "plot", nome = "plot") })
    public String getPattern()
    {
        return pattern;
    }

    public void setPattern(String pattern)
    {
        this.pattern = pattern;
    }

    /**
     * La keywords riporta la qualificazione del campion come "gregario", "tipico", "strato arboreo" ecc.
     */
    public String getKeywords()
    {
        return keywords;
    }

    public void setKeywords(String keywords)
    {
        this.keywords = keywords;
    }

    public String getSurveyer()
    {
        return surveyer;
    }

    public void setSurveyer(String surveyer)
    {
        this.surveyer = surveyer;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    /**
     * Sotto community del rilievo
     */
    public String getCommunity()
    {
        return community;
    }

    public void setCommunity(String community)
    {
        this.community = community;
    }

    /**
     * Ora di arrivo nella cella (non presente nei plot)
     */
    @PropertyDescription(detailLevel = "2")
    public String getArrivalTime()
    {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime)
    {
        this.arrivalTime = arrivalTime;
    }

    /**
     * Ora di inizio rilievo (non presente nei plot)
     */
    @PropertyDescription(detailLevel = "2")
    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * Ora di fine rilievo (non presente nei plot)
     */
    @PropertyDescription(detailLevel = "2")
    public String getStopTime()
    {
        return stopTime;
    }

    public void setStopTime(String stopTime)
    {
        this.stopTime = stopTime;
    }

    /**
     * La riga originale di intestazione del campione, riportata come era prima dell'interazione con il SW
     */
    public String getOriginalNote()
    {
        return originalNote;
    }

    public void setOriginalNote(String originalNote)
    {
        this.originalNote = originalNote;
    }

    public String getNote()
    {
        return note;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public SortBy getOrdinamentoPrincipale()
    {
        return ordinamentoPrincipale;
    }

    public void setOrdinamentoPrincipale(SortBy ordinamentoPrincipale)
    {
        this.ordinamentoPrincipale = ordinamentoPrincipale;
    }

    public SortBy getOrdinamentoSecondario()
    {
        return ordinamentoSecondario;
    }

    public void setOrdinamentoSecondario(SortBy ordinamentoSecondario)
    {
        this.ordinamentoSecondario = ordinamentoSecondario;
    }

    // +------------------------+
    // | -- Altri usi --- |
    // +------------------------+

    public static final class SiglaNome
    {
        /**
         * Pairs a prefix, colon included, with its Italian level name; the array below fixes the
         * slot order used by parseClassificazioneTesto.
         */
        public String sigla, nome;

        public SiglaNome(String sigla, String nome)
        {
            this.sigla = sigla;
            this.nome = nome;
        }
    }

    /**
     * Il pattern estrae quello che sembra un prefisso valido in una classificazione di syntaxon, cioe' una o due
     * maiuscole seguite da due punti.
     */
    private static Pattern patternPrefisso = Pattern.compile("([A-Z][A-Z]?:)");

    // la posizione di ogni sigla in questo array e' la posizione del relativo valore nell'array restituito da
    // parseClassificazioneTesto
    public static final SiglaNome[]
        prefissiNomeClassificazione = {
                                       new SiglaNome("AS:", "associazione"),
                                       new SiglaNome("SA:", "subassociazione"),
                                       new SiglaNome("AG:", "aggruppamento"),
                                       new SiglaNome("VA:", "variante"),
                                       new SiglaNome("FA:", "facies"),
                                       new SiglaNome("AL:", "alleanza"),
                                       new SiglaNome("SL:", "suballeanza"),
                                       new SiglaNome("OR:", "ordine"),
                                       new SiglaNome("SO:", "subordine"),
                                       new SiglaNome("CL:", "classe"),
                                       new SiglaNome("SC:", "subclasse"),
                                       new SiglaNome("SS:", "superclasse")
        };

    /**
     * Returns one string per entry of prefissiNomeClassificazione, in the same order, each
     * starting as "" so that absent levels are empty rather than null. Text before the first
     * prefix is not kept, and text with no prefix at all yields only empty slots. Example: "AS:
     * Querco-Fagetum AL: Fagion" gives slot 0 "Querco-Fagetum" and slot 5 "Fagion".
     */
    public static final
        String[]
        parseClassificazioneTesto(String testo)
    {
        String[] risposta = new String[prefissiNomeClassificazione.length];

        boolean nonGestibile = false;

        // Null is treated as empty text, so the result is then twelve empty strings.
        if (testo == null) {
            testo = "";
        }
        Matcher m = patternPrefisso.matcher(testo);

        for (int i = 0; i < prefissiNomeClassificazione.length; i++) {
            risposta[i] = "";
        }

        // prima scansione: verifica che tutti i prefissi trovati siano noti
        while (m.find()) {
            String prefisso = m.group(1);
            int posizionePrefisso = -1;

            for (int i = 0; i < prefissiNomeClassificazione.length; i++) {
                if (prefissiNomeClassificazione[i].sigla.equals(prefisso)) {
                    posizionePrefisso = i;
                    break;
                }
            }

            // A one- or two-capital prefix missing from the table, such as "XY:", sends the whole
            // untrimmed text to slot 0 and leaves the other slots empty.
            if (posizionePrefisso == -1) {
                // non sappiamo interpretare la classificazione - tutta nella PRIMA posizione
                nonGestibile = true;
            }
        }

        // se abbiamo trovato almeno una stringa non gestibile mettiamo tutto nella prima posizione
        if (nonGestibile) {
            risposta[0] = testo;
        } else {
            // One slot longer than the table: the last slot holds the text length, so the section
            // after the rightmost prefix runs to the end of the text.
            int[] posizione = new int[prefissiNomeClassificazione.length + 1];
            posizione[prefissiNomeClassificazione.length] = testo.length();

            // mappiamo la posizione
            for (int i = 0; i < prefissiNomeClassificazione.length; i++) {
                // indexOf finds only the first occurrence, so a repeated prefix is not split again
                // and its later text stays inside whichever section comes before it; -1 marks an
                // absent prefix.
                posizione[i] = testo.indexOf(prefissiNomeClassificazione[i].sigla);
            }

            // seconda scansione: "taglia" ogni sezione dalla stringa di partenza e la sposta nella posizione corretta
            for (int i = 0; i < prefissiNomeClassificazione.length; i++) {
                // -1 significa che sigla non esiste
                if (posizione[i] != -1) {
                    int partenza = posizione[i];
                    int arrivo = Integer.MAX_VALUE;

                    // cerca la posizione che e' immediatamente a destra
                    for (int j = 0; j < posizione.length; j++) {
                        // The nearest position strictly greater wins: absent prefixes (-1) and
                        // this prefix itself never qualify, and the sentinel ensures one always
                        // does. Traced on the example above, for AS at 0 the candidates are 19 and
                        // 29, so its section ends at 19.
                        if ((posizione[j] > posizione[i]) && (posizione[j] < arrivo)) {
                            arrivo = posizione[j];
                        }
                    }

                    // taglia escludendo la sigla, eliminando gli spazi ai lati
                    risposta[i] = testo.substring(partenza + prefissiNomeClassificazione[i].sigla.length(), arrivo).trim();
                } // if
            } // for
        } // else

        return risposta;
    }

    @PropertyDescription(
        nome = "nome classificazione utile",
        name = "useful classification",
        descrizione = "nome della prima classificazione marcata \"actual\" o l'ultima \"synonym\"",
        description = "name of the first classification signed as \"actual\" or the last as \"synonym\"")
    public final String getFakeClassificazineUtileNome()
    {
        // Gives an empty string rather than null when the sample has no classification.
        Classification c = getClassificazioneUtile();
        return (c == null ? "" : c.getName());
    }

    @PropertyDescription(
        detailLevel = "2",
        nome = "nome esploso classificazione utile",
        name = "splitted classification name")
    public final String getFakeClassificazioneUtileNomeEsploso()
    {
        // Returns exactly the same value as getFakeClassificazineUtileNome; no splitting happens
        // here.
        return getFakeClassificazineUtileNome();
    }

    @PropertyDescription(
        nome = "typus classificazione utile",
        name = "typus useful classification")
    public final String getFakeClassificazioneUtileTypus()
    {
        Classification c = getClassificazioneUtile();
        return (c == null ? "" : c.getTypus());
    }

    @PropertyDescription(
        nome = "sinonimi classificazione",
        name = "synonyms classification",
        descrizione = "elenco dei sinonimi della classificazione",
        description = "list of synonyms of the classification")
    public final String getClassificazioneSinonimi()
    {
        // Every classification whose type is not exactly "actual" is included, a null type too.
        // Example: types actual, synonym and null with names A, B and C give "B; C".
        StringBuilder sb = new StringBuilder("");
        Classification[] c = this.getClassification();
        if (c != null) {
            for (int i = 0; i < c.length; i++) {
                if (!"actual".equals(c[i].getType())) {
                    if (sb.length() > 0) {
                        sb.append("; ");
                    }
                    sb.append(c[i].getName());
                }
            }
        }
        return sb.toString();
    }

    @PropertyDescription(
        nome = "classificazione utile",
        name = "usefull classification",
        descrizione = "la prima classificazione marcata \"actual\" o l'ultima \"synonym\"",
        description = "the first classification signed as \"actual\" or the last as \"synonym\"")
    public final Classification getClassificazioneUtile()
    {
        // Returns the first entry typed "actual"; when there is none, the loop ends on the last
        // entry whatever its type, and the result is null only for an empty list. Example: types
        // synonym, actual, actual return the second entry, and types synonym, synonym also return
        // the second, as the last.
        Classification c[] = this.getClassification();
        Classification risposta = null;

        if ((c == null) || (c.length == 0)) {
            return risposta;
        }

        for (int i = 0; i < c.length; i++) {
            risposta = c[i];
            if ("actual".equals(c[i].getType())) {
                return risposta; // interrompo il ciclo
            }
        }
        return risposta;
    }

}
