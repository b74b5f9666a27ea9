/*
 * Holds one specimen record as plain strings plus three sub-objects: a Place, a SpecieRef and a
 * DirectoryInfo. It renders the record to XML in a full form and a short form. The three
 * sub-objects start null. buildSubObjects creates empty ones, and check needs the place and
 * species reference to exist before it is called. Both XML methods write every attribute first,
 * then the child elements, and hand each sub-object to its own toXMLString. clone copies the
 * elementary fields through a shared helper and then clones each non-null sub-object, while
 * ordering between specimens follows their species references.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.annotations.PropertyDescription;
import it.galnetia.sbd.annotations.PropertyPreferredOrder;
import it.galnetia.sbd.annotations.Valore;
import it.galnetia.sbd.annotations.ValoriPossibili;

import java.io.Serializable;

/**
 * Cartellino
 * 
 */
@PropertyPreferredOrder(names = { "SpecieRef.Name",
        "Place.Name", "Place.Town", "DirectoryInfo.ContainerName",
        "DirectoryInfo.ContainerSeqNo", "DirectoryInfo.SubContainerName",
        "DirectoryInfo.SubContainerSeqNo" })
public class Specimen extends OggettoSBD implements Serializable, Identifiable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String originalName;
    private String legitName;
    private String legitDate;
    private String legitType; // valori possibili: legit, legitEtDeterminavit
    private String specieAssignedBy;
    private String determinavitName;
    private String determinavitDate;
    private String history;
    private String conservationStatus;
    private String numberOfSheets;
    private String origin;
    private String originMode; // collected, exchange, purchase, gift
    private String possession;
    private String possessionMode; // herbaria, loan, exchange, sold, given-up
    private String characteristics;
    private String inAssociationWith;
    private String collocation;
    private String originalNote;
    private String note;
    private String countrysideReference;

    // newSign, admitLoan, locked and typus are kept as strings, and the annotations on their
    // getters describe the accepted values, such as "true"/"false" for locked. toXMLString writes
    // all four as attributes of the specimen element, not as child elements.
    private String newSign;
    private String admitLoan;
    private String locked;
    private String typus;

    private String project;

    // Exposed as getPlace/setPlace, it stays null until buildSubObjects or setPlace fills it, and
    // check dereferences it without a null test.
    private Place localita = null;
    private SpecieRef specieRef;

    // When present, directoryInfo decides what toString returns, and it is the first child element
    // in both XML forms.
    private DirectoryInfo directoryInfo = null;

    public Specimen() {
        super();
        // specieRef starts null like the other two sub-objects, so a new Specimen has no place,
        // species or directory info until buildSubObjects or the setters supply them.
        specieRef = null;
    }

    // Replaces any existing sub-objects with new empty ones, which check needs before it can run
    // without a null dereference.
    public void buildSubObjects() {
        localita = new Place();
        specieRef = new SpecieRef();
        directoryInfo = new DirectoryInfo();
    }

    @Override
    public Specimen clone() {
        // The copy starts with all three sub-objects null. The helper receives the source and the
        // copy, and then each sub-object present in the source is replaced in the copy by the
        // result of that sub-object's own clone().
        Specimen clone = new Specimen();
        OggettoSBD.clonaCampiElementari(this, clone);
        if (localita != null)
            clone.localita = localita.clone();
        if (specieRef != null)
            clone.specieRef = specieRef.clone();
        if (directoryInfo != null)
            clone.directoryInfo = directoryInfo.clone();
        return clone;
    }

    public DirectoryInfo getDirectoryInfo() {
        return directoryInfo;
    }

    public void setDirectoryInfo(DirectoryInfo directoryInfo) {
        this.directoryInfo = directoryInfo;
    }

    @PropertyDescription(name = "place", nome = "località", description = "a complete description of characteristics regarding a place", descrizione = "descrizione completa delle caratteristiche che si riferiscono a una località", detailLevel = "0")
    public Place getPlace() {
        return localita;
    }

    public void setPlace(Place loc) {
        localita = loc;
    }

    @PropertyDescription(name = "specie", nome = "specie", description = "name and valid name of the specie", descrizione = "nome  enomi valido della specie", detailLevel = "0")
    public SpecieRef getSpecieRef() {
        return specieRef;
    }

    public void setSpecieRef(SpecieRef spe) {
        specieRef = spe;
    }

    public String toString() {
        // With no directoryInfo the text is "ID: " followed by id, which reads "ID: null" when id
        // is unset.
        return (directoryInfo != null ? directoryInfo.toString() : "ID: " + id);
    }

    public String toXMLString(boolean iv) {
        // Every attribute call must come before out.append(">"), because after it the opening tag
        // is closed and anything appended lands in the element body.
        StringBuffer out = new StringBuffer("<specimen");
        // The INSERISCI_ and TEST helpers take no buffer argument, so out is handed over here
        // before any of them runs.
        SET_BUFFER(out);
        INSERISCI_ATTRIBUTO(iv, newSign, "newSign");
        INSERISCI_ATTRIBUTO(iv, locked, "locked");
        INSERISCI_ATTRIBUTO(iv, typus, "typus");
        INSERISCI_ATTRIBUTO(iv, specieAssignedBy, "specieAssignedBy");
        INSERISCI_ATTRIBUTO(iv, legitType, "legitType");
        INSERISCI_ATTRIBUTO(iv, id, "id");
        INSERISCI_ATTRIBUTO(iv, admitLoan, "admitLoan");
        out.append(">");
        // Children follow a fixed order: directory info, original name, species reference, legit
        // and determinavit blocks, descriptive texts, origin, possession, place, then association
        // and notes.
        INSERISCI_ELEMENTO(iv, directoryInfo);
        INSERISCI_ELEMENTO(iv, originalName, "originalName");
        if (specieRef != null)
            out.append(specieRef.toXMLString(iv));
        // The whole legit wrapper, date included, is written only when TEST passes on legitName,
        // so a legitDate without a name is left out.
        if (TEST(iv, legitName)) {
            out.append("<legit>");
            INSERISCI_ELEMENTO(iv, legitName, "name");
            INSERISCI_ELEMENTO(iv, legitDate, "date");
            out.append("</legit>");
        }
        // The same rule applies to the determinavit block, where determinavitDate appears only
        // alongside a determinavitName that passes TEST.
        if (TEST(iv, determinavitName)) {
            out.append("<determinavit>");
            INSERISCI_ELEMENTO(iv, determinavitName, "name");
            INSERISCI_ELEMENTO(iv, determinavitDate, "date");
            out.append("</determinavit>");
        }
        INSERISCI_ELEMENTO(iv, project, "project");
        INSERISCI_ELEMENTO(iv, history, "history");
        INSERISCI_ELEMENTO(iv, conservationStatus, "conservationStatus");
        INSERISCI_ELEMENTO(iv, numberOfSheets, "numberOfSheets");
        INSERISCI_ELEMENTO(iv, characteristics, "characteristics");
        // The origin element appears only when origin passes TEST, its mode attribute only when
        // originMode does.
        if (TEST(iv, origin)) {
            // originMode goes out as the mode attribute, so it has to be inserted before the ">"
            // that closes the opening origin tag.
            out.append("<origin");
            INSERISCI_ATTRIBUTO(iv, originMode, "mode");
            out.append(">");
            if (TEST(iv, origin))
                INSERISCI_TESTO(origin);
            out.append("</origin>");
        }
        // The possession element appears only when possession passes TEST, its mode attribute only
        // when possessionMode does.
        if (TEST(iv, possession)) {
            out.append("<possession");
            INSERISCI_ATTRIBUTO(iv, possessionMode, "mode");
            out.append(">");
            if (TEST(iv, possession))
                INSERISCI_TESTO(possession);
            out.append("</possession>");
        }
        // The place comes after possession and before the association and note elements, and a
        // null localita simply omits it.
        if (localita != null)
            out.append(localita.toXMLString(iv));
        INSERISCI_ELEMENTO(iv, inAssociationWith, "inAssociationWith");
        INSERISCI_ELEMENTO(iv, collocation, "collocation");
        INSERISCI_ELEMENTO(iv, originalNote, "originalNote");
        INSERISCI_ELEMENTO(iv, note, "note");
        INSERISCI_ELEMENTO(iv, countrysideReference, "countrysideReference");
        out.append("</specimen>");
        return out.toString();
    }

    // This compact variant writes the same attributes, but its only children are directory info,
    // species reference, legit, determinavit and project. Original name, descriptive texts,
    // origin, possession, place and notes are left out.
    public String toXMLShortString(boolean iv) {
        StringBuffer out = new StringBuffer("<specimen");
        SET_BUFFER(out);
        INSERISCI_ATTRIBUTO(iv, newSign, "newSign");
        INSERISCI_ATTRIBUTO(iv, locked, "locked");
        INSERISCI_ATTRIBUTO(iv, typus, "typus");
        INSERISCI_ATTRIBUTO(iv, specieAssignedBy, "specieAssignedBy");
        INSERISCI_ATTRIBUTO(iv, legitType, "legitType");
        INSERISCI_ATTRIBUTO(iv, id, "id");
        INSERISCI_ATTRIBUTO(iv, admitLoan, "admitLoan");
        out.append(">");
        // Unlike the full form, the directory info is appended here directly through its own
        // toXMLString, and only when it is not null.
        if (directoryInfo != null)
            out.append(directoryInfo.toXMLString(iv));
        if (specieRef != null)
            out.append(specieRef.toXMLString(iv));
        if (TEST(iv, legitName)) {
            out.append("<legit>");
            INSERISCI_ELEMENTO(iv, legitName, "name");
            INSERISCI_ELEMENTO(iv, legitDate, "date");
            out.append("</legit>");
        }
        if (TEST(iv, determinavitName)) {
            out.append("<determinavit>");
            INSERISCI_ELEMENTO(iv, determinavitName, "name");
            INSERISCI_ELEMENTO(iv, determinavitDate, "date");
            out.append("</determinavit>");
        }
        INSERISCI_ELEMENTO(iv, project, "project");
        out.append("</specimen>");
        return out.toString();
    }

    // Merges the place and species-reference check messages through Util.coalesce with the
    // separator ", ". Then it merges "manca il legit" into that result the same way when the legit
    // name is missing.
    public String check() {
        String risultato = null;
        // Both sub-objects are dereferenced here, so buildSubObjects or the two setters must have
        // supplied them first.
        risultato = Util.coalesce(localita.check(), specieRef.check(), ", ");

        // Both null and an empty string count as a missing legit name.
        if (legitName == null || legitName.length() == 0)
            risultato = Util.coalesce(risultato, "manca il legit", ", ");
        return risultato;
    }

    @PropertyDescription(name = "id", nome = "id", description = "id of the object inside the system", descrizione = "identificativo dell'oggetto nel sistema")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        // id is written as an attribute of the specimen element, and it is also what toString
        // shows when directoryInfo is null.
        this.id = id;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    // IMPOSTAZIONI SPECIFICHE DEL CAMPIONE
    @PropertyDescription(name = "legit name", nome = "nome del legit", description = "the name of the person who collected the specimen", descrizione = "il mome della persona che ha raccolto il campione")
    public String getLegitName() {
        return legitName;
    }

    public void setLegitName(String legitName) {
        // legitName decides whether the legit block is written in both XML forms and whether check
        // reports a missing legit.
        this.legitName = legitName;
    }

    @PropertyDescription(name = "collection date", nome = "data raccolta", description = "the date of collection of the specimen", descrizione = "la data di raccolta del campione")
    public String getLegitDate() {
        return legitDate;
    }

    public void setLegitDate(String legitDate) {
        this.legitDate = legitDate;
    }

    @PropertyDescription(name = "legit type", nome = "tipo del legit", description = "can be legit or legitEtDeterminavit", descrizione = "può essere legit o legitEtDeterminavit")
    @ValoriPossibili(valori = {
            @Valore(valore = "legit", name = "Legit", nome = "Legit"),
            @Valore(valore = "legitEtDeterminavit", name = "Leg et Det", nome = "Leg et Det") })
    public String getLegitType() {
        return legitType;
    }

    public void setLegitType(String legitType) {
        this.legitType = legitType;
    }

    @PropertyDescription(name = "name assigner", nome = "assegnatore del nome", description = "can be determinavit or revidit", descrizione = "può essere determinavit o revidit")
    @ValoriPossibili(valori = { @Valore(valore = "determinavit"),
            @Valore(valore = "revidit") })
    public String getSpecieAssignedBy() {
        return specieAssignedBy;
    }

    public void setSpecieAssignedBy(String specieAssignedBy) {
        this.specieAssignedBy = specieAssignedBy;
    }

    @PropertyDescription(name = "name", nome = "nome", description = "the name of the determinavit (who assigned the current species name to the specimen)", descrizione = "il nome del determinavit (chi ha assegnato l'attuale nome di specie al cartellino)")
    public String getDeterminavitName() {
        return determinavitName;
    }

    public void setDeterminavitName(String determinavitName) {
        // determinavitName gates the determinavit block in both XML forms.
        this.determinavitName = determinavitName;
    }

    @PropertyDescription(name = "determination date", nome = "data determinazione")
    public String getDeterminavitDate() {
        return determinavitDate;
    }

    public void setDeterminavitDate(String determinavitDate) {
        this.determinavitDate = determinavitDate;
    }

    @PropertyDescription(name = "history", nome = "storia", description = "names previously assigned to the specimen", descrizione = "nomi assegnati al campione in precedenza")
    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getConservationStatus() {
        return conservationStatus;
    }

    public void setConservationStatus(String conservationStatus) {
        this.conservationStatus = conservationStatus;
    }

    @PropertyDescription(name = "number of sheets", nome = "numero di pieghi", description = "number of sheets containing this specimen", descrizione = "numero di fogli che contengono questo campione")
    public String getNumberOfSheets() {
        return numberOfSheets;
    }

    public void setNumberOfSheets(String numberOfSheets) {
        this.numberOfSheets = numberOfSheets;
    }

    @PropertyDescription(name = "number of sheets", nome = "numero di pieghi", description = "number of sheets containing this specimen", descrizione = "numero di fogli che contengono questo campione")
    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        // origin gates the origin element, so an originMode set without an origin is never written
        // by either XML method.
        this.origin = origin;
    }

    @PropertyDescription(name = "origin mode", nome = "modalità provenienza", description = "the way in which the specimen came into possession of the owner", descrizione = "modo con cui si è venuto in possesso del cartellino")
    @ValoriPossibili(valori = {
            @Valore(valore = "collected", name = "collected", nome = "collezionato"),
            @Valore(valore = "exchange", name = "exchange", nome = "scambiato"),
            @Valore(valore = "purchase", name = "purchase", nome = "acquistato"),
            @Valore(valore = "gift", name = "gift", nome = "donato") })
    public String getOriginMode() {
        return originMode;
    }

    public void setOriginMode(String originMode) {
        this.originMode = originMode;
    }

    @PropertyDescription(name = "possession", nome = "possesso", description = "name of the current owner of the specimen", descrizione = "nome dell'attuale proprietario del cartellino")
    public String getPossession() {
        return possession;
    }

    public void setPossession(String possession) {
        // The same holds for possession: possessionMode is written only as the mode attribute of a
        // possession element, and only by the full form.
        this.possession = possession;
    }

    @PropertyDescription(name = "possession mode", nome = "modalità possesso", description = "current ownership status of the specimen (eg: in herbarium or transferred ...)", descrizione = "stato di proprietà attuale del cartellino(es: in erbario o ceduto...)")
    @ValoriPossibili(valori = {
            @Valore(valore = "herbaria", name = "herbaria", nome = "erbario"),
            @Valore(valore = "loan", name = "loan", nome = "prestato"),
            @Valore(valore = "exchange", name = "exchange", nome = "scambiato"),
            @Valore(valore = "sold", name = "sold", nome = "venduto"),
            @Valore(valore = "given-up", name = "given up", nome = "ceduto") })
    public String getPossessionMode() {
        return possessionMode;
    }

    public void setPossessionMode(String possessionMode) {
        this.possessionMode = possessionMode;
    }

    public String getCharacteristics() {
        return characteristics;
    }

    public void setCharacteristics(String characteristics) {
        this.characteristics = characteristics;
    }

    @PropertyDescription(name = "in association with", nome = "in associazione con", description = "other species present near this at the place of collection", descrizione = "altre specie presenti vicino questa nel luogo di raccolta", detailLevel = "2")
    public String getInAssociationWith() {
        return inAssociationWith;
    }

    public void setInAssociationWith(String inAssociationWith) {
        this.inAssociationWith = inAssociationWith;
    }

    @PropertyDescription(name = "collocation", nome = "collocazione", description = "where the sample is placed in the herbarium", descrizione = "dove è collocato il campione in erbario")
    public String getCollocation() {
        return collocation;
    }

    public void setCollocation(String collocation) {
        this.collocation = collocation;
    }

    public String getOriginalNote() {
        return originalNote;
    }

    public void setOriginalNote(String originalNote) {
        this.originalNote = originalNote;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCountrysideReference() {
        return countrysideReference;
    }

    public void setCountrysideReference(String countrysideReference) {
        this.countrysideReference = countrysideReference;
    }

    @PropertyDescription(name = "new sign", nome = "nuova segnalazione", description = "true if the specimen represents a new signalation for the species, false otherwise", descrizione = "true se il campione rappresenta una nuova segnalazione per la specie, false altrimenti", detailLevel = "2")
    public String getNewSign() {
        return newSign;
    }

    public void setNewSign(String newSign) {
        this.newSign = newSign;
    }

    @PropertyDescription(name = "can be loaned", nome = "può essere prestato", description = "true if the specimen can be loaned, false otherwise", descrizione = "true se il campione può essere prestato altrimenti false", detailLevel = "2")
    public String getAdmitLoan() {
        return admitLoan;
    }

    public void setAdmitLoan(String admitLoan) {
        this.admitLoan = admitLoan;
    }

    @PropertyDescription(name = "locked", nome = "bloccato", description = "if this attribute is set to \"false\" and the checklist administrator changes the original name of the species the name of the species also changes in the specimen", descrizione = "se questo attributo è impostato a \"false\" e l'amministratore della check-list cambia il nome originale della specie cambia anche il nome della specie nel cartellino", detailLevel = "2")
    @ValoriPossibili(valori = { @Valore(valore = "true"), @Valore(valore = "false") })
    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    @PropertyDescription(name = "typus", nome = "typus", detailLevel = "2")
    @ValoriPossibili(valori = {
            @Valore(valore = "void", name = "void", nome = "nessuno"),
            @Valore(valore = "holotype", name = "holotype", nome = "holotipo"),
            @Valore(valore = "isotype", name = "isotype", nome = "isotipo"),
            @Valore(valore = "syntype", name = "syntype", nome = "syntipo"),
            @Valore(valore = "lectotype", name = "lectotype", nome = "lectotipo"),
            @Valore(valore = "neotype", name = "neotype", nome = "neotipo") })
    public String getTypus() {
        return typus;
    }

    public void setTypus(String typus) {
        this.typus = typus;
    }

    @PropertyDescription(name = "project", nome = "progetto", description = "name of a project in which the specimen was collected", descrizione = "nome di un progetto all'interno" +
    " del quale è stato raccolto il campione")
    public String getProject() {
        // project is written as a child element by both the full and the short XML form.
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public int compareTo(Identifiable altro) {
        // altro is cast to Specimen, so any other Identifiable throws ClassCastException. When
        // either side lacks a species reference the result is 0, so such a specimen ties with
        // every other specimen.
        if (getSpecieRef() == null || ((Specimen) altro).getSpecieRef() == null)
            return 0;
        return getSpecieRef().compareTo(((Specimen) altro).getSpecieRef());
    }

}
