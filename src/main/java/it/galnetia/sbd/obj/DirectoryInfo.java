package it.galnetia.sbd.obj;

import it.galnetia.sbd.annotations.PropertiesDescription;
import it.galnetia.sbd.annotations.PropertyDescription;
import it.galnetia.sbd.annotations.Valore;
import it.galnetia.sbd.annotations.ValoriPossibili;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * informazioni aggiuntive degli oggetti dello SBD, riguardano la collocazione
 * fisica, l'inserimento, note, regole di acesso
 */
public class DirectoryInfo extends OggettoSBD implements Serializable, Comparable<DirectoryInfo> {

    private static final long serialVersionUID = 1L;

    private String containerName;
    private String containerSeqNo;
    private String containerExternalId;
    private String subContainerName;
    private String subContainerSeqNo;
    private String subContainerExternalId;
    private String insertionName;
    private String insertionTimeStamp;
    private String lastUpdateName;
    private String lastUpdateTimeStamp;
    private String note;
    /**
     * The six rights fields are expected to hold none, limited or full, as listed in the
     * ValoriPossibili annotations on their getters.
     */
    private String ownerReadRights;
    private String ownerWriteRights;
    private String containerReadRights;
    private String containerWriteRights;
    private String othersReadRights;
    private String othersWriteRights;
    /**
     * Stays null until the first addAttribute or a setAttribute call. Null and an empty list both
     * produce no attribute elements.
     */
    private ArrayList<Attribute> attribute;

    @Override
    public DirectoryInfo clone() {
        DirectoryInfo clone = new DirectoryInfo();
        clonaCampiElementari(this, clone);
        // Attributes are cloned one by one and added through addAttribute, so the copy's list
        // holds the clones rather than the original entries. With a null list no attribute is
        // added.
        if (this.attribute != null) {
            for (int i = 0; i < this.attribute.size(); i++) {
                clone.addAttribute(this.attribute.get(i).clone());
            }
        }
        return clone;
    }

    /**
     * Crea un oggetto XML
     *
     * @param includiVuoti include i valori vuoti
     * @return stringa XML con l'oggetto
     */
    @Override
    public String toXMLString(boolean includiVuoti) {
        StringBuffer out = new StringBuffer("<directoryInfo");
        // Must come before the INSERISCI_ATTRIBUTO, INSERISCI_ELEMENTO and TEST calls below, which
        // take no buffer argument and so depend on the buffer set here.
        SET_BUFFER(out);
        // The six rights are attributes of the start tag, so all of them must be added before the
        // '>' appended below. Anything added after it becomes element content instead.
        INSERISCI_ATTRIBUTO(includiVuoti, ownerReadRights, "ownerReadRights");
        INSERISCI_ATTRIBUTO(includiVuoti, ownerWriteRights, "ownerWriteRights");
        INSERISCI_ATTRIBUTO(includiVuoti, containerReadRights, "containerReadRights");
        INSERISCI_ATTRIBUTO(includiVuoti, containerWriteRights, "containerWriteRights");
        INSERISCI_ATTRIBUTO(includiVuoti, othersReadRights, "othersReadRights");
        INSERISCI_ATTRIBUTO(includiVuoti, othersWriteRights, "othersWriteRights");
        out.append('>');
        // The container element depends only on TEST for containerName. A seqNo or externalId
        // without a passing name is left out of the XML entirely.
        if (TEST(includiVuoti, containerName)) {
            out.append("<container>");
            INSERISCI_ELEMENTO(includiVuoti, containerName, "name");
            INSERISCI_ELEMENTO(includiVuoti, containerSeqNo, "seqNo");
            INSERISCI_ELEMENTO(includiVuoti, containerExternalId, "externalId");
            out.append("</container>");
        }
        // Unlike container, the subContainer element is also written when only subContainerSeqNo
        // or subContainerExternalId is non-null, even if TEST fails for the name. The element then
        // holds whatever INSERISCI_ELEMENTO adds for each of the three values.
        if (TEST(includiVuoti, subContainerName) || subContainerSeqNo != null || subContainerExternalId != null) {
            out.append("<subContainer>");
            INSERISCI_ELEMENTO(includiVuoti, subContainerName, "name");
            INSERISCI_ELEMENTO(includiVuoti, subContainerSeqNo, "seqNo");
            INSERISCI_ELEMENTO(includiVuoti, subContainerExternalId, "externalId");
            out.append("</subContainer>");
        }
        // insertionTimeStamp is written only inside this element, so a timestamp is dropped when
        // TEST fails for insertionName. The same holds for lastUpdate below.
        if (TEST(includiVuoti, insertionName)) {
            out.append("<insertion");
            // Once inside the element, the name attribute is always appended directly. Only the
            // timestamp goes through INSERISCI_ATTRIBUTO.
            out.append(" name=\"" + insertionName + "\"");
            INSERISCI_ATTRIBUTO(includiVuoti, insertionTimeStamp, "timeStamp");
            out.append("/>");
        }
        if (TEST(includiVuoti, lastUpdateName)) {
            out.append("<lastUpdate");
            out.append(" name=\"" + lastUpdateName + "\"");
            INSERISCI_ATTRIBUTO(includiVuoti, lastUpdateTimeStamp, "timeStamp");
            out.append("/>");
        }
        // The child order is fixed: container, subContainer, insertion, lastUpdate, note, then
        // every Attribute in list order. Moving a step changes the element order in the output.
        INSERISCI_ELEMENTO(includiVuoti, note, "note");
        if (attribute != null) {
            for (int i = 0; i < attribute.size(); i++) {
                // Each Attribute writes its own XML and gets the same includiVuoti flag as this
                // object.
                out.append(attribute.get(i).toXMLString(includiVuoti));
            }
        }
        out.append("</directoryInfo>");
        return out.toString();
    }

    @Override
    public String toString() {
        // Null fields print as "null", e.g. "container: P#null, sub_container: null#null". Only
        // the container and sub-container parts appear here.
        return "container: " + containerName + "#" + containerSeqNo + ", sub_container: " + subContainerName + "#" + subContainerSeqNo;
    }

    /**
     * il nome del container
     *
     * @return il nome del container
     */
    @PropertiesDescription({
                // One field carries a different label per target type: project for Sample and
                // Blob, herbaria for Specimen, check-list for SpecieSpecification.
                @PropertyDescription(detailLevel = "0", target = "Sample", name = "project", nome = "progetto",
                description = "the name of the project",
                descrizione = "il nome del progetto"),
                @PropertyDescription(detailLevel = "0", target = "Specimen", name = "herbaria", nome = "erbario",
                description = "the name of the herbaria",
                descrizione = "il nome dell'erbario"),
                @PropertyDescription(detailLevel = "0", target = "SpecieSpecification", name = "check-list", nome = "check-list",
                description = "the name of the check-list",
                descrizione = "il nome della check-list"),
                @PropertyDescription(detailLevel = "0", target = "Blob", name = "project", nome = "progetto",
                description = "the name of the project",
                descrizione = "il nome del progetto")
            })
    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    /**
     * numero di sequenza nel contenitore (es. progetti, erbari, check list)
     *
     * @return un identificativo
     */
    @PropertiesDescription({
                // The sequence number is relative to the container named above, and its label
                // changes per target in the same way.
                @PropertyDescription(detailLevel = "0", target = "Sample", name = "sequence number", nome = "numero di sequenza",
                description = "sequence number relative to the project",
                descrizione = "numero di sequenza relativo al progetto"),
                @PropertyDescription(detailLevel = "0", target = "Specimen", name = "sequence number", nome = "numero di sequenza",
                description = "sequence number relative to the herbaria",
                descrizione = "numero di sequenza relativo all'erbario"),
                @PropertyDescription(detailLevel = "0", target = "SpecieSpecification", name = "sequence number", nome = "numero di sequenza",
                description = "sequence number relative to the check-list",
                descrizione = "numero di sequenza relativo alla check-list"),
                @PropertyDescription(detailLevel = "0", target = "Blob", name = "sequence number", nome = "numero di sequenza",
                description = "sequence number relative to the project",
                descrizione = "numero di sequenza relativo al progetto")
            })
    public String getContainerSeqNo() {
        return containerSeqNo;
    }

    public void setContainerSeqNo(String containerSeqNo) {
        this.containerSeqNo = containerSeqNo;
    }

    /**
     * identificativo esterno e non univoco
     *
     * @return un identificativo
     */
    @PropertyDescription(
            name = "external id", nome = "id esterno",
            description = "an identifier defined by the user (not checked in any way by the system)",
            descrizione = "un identificativo dell'oggetto stabilito dall'utente (il sistema non ne controlla l'unicità)")
    public String getContainerExternalId() {
        return containerExternalId;
    }

    public void setContainerExternalId(String containerExternalId) {
        this.containerExternalId = containerExternalId;
    }

    /**
     * il nome del sotto container
     *
     * @return il nome del sotto container
     */
    @PropertiesDescription({
                // Sub-container labels per target: subproject for Sample and Blob, collection for
                // Specimen, group for SpecieSpecification.
                @PropertyDescription(detailLevel = "0", target = "Sample", name = "subproject", nome = "sottoprogetto",
                description = "the name of the subproject",
                descrizione = "il nome del sottoprogetto"),
                @PropertyDescription(detailLevel = "0", target = "Specimen", name = "collection", nome = "collezione",
                description = "the name of the collection",
                descrizione = "il nome della collezione"),
                @PropertyDescription(detailLevel = "0", target = "SpecieSpecification", name = "group", nome = "gruppo",
                description = "the name of the group",
                descrizione = "il nome del gruppo"),
                @PropertyDescription(detailLevel = "0", target = "Blob", name = "subproject", nome = "sottoprogetto",
                description = "the name of the subproject",
                descrizione = "il nome del sottoprogetto")
            })
    public String getSubContainerName() {
        return subContainerName;
    }

    public void setSubContainerName(String subContainerName) {
        this.subContainerName = subContainerName;
    }

    /**
     * un identificativo
     *
     * @return un identificativo
     */
    @PropertiesDescription({
                // Relative to the sub-container, with the same per-target labelling as the
                // container sequence number.
                @PropertyDescription(detailLevel = "0", target = "Sample", name = "sequence number", nome = "numero di sequenza",
                description = "sequence number relative to the subproject",
                descrizione = "numero di sequenza relativo al sottoprogetto"),
                @PropertyDescription(detailLevel = "0", target = "Specimen", name = "sequence number", nome = "numero di sequenza",
                description = "sequence number relative to collection",
                descrizione = "numero di sequenza relativo alla collezione"),
                @PropertyDescription(detailLevel = "0", target = "SpecieSpecification", name = "sequence number", nome = "numero di sequenza",
                description = "sequence number relative to the group",
                descrizione = "numero di sequenza relativo al gruppo"),
                @PropertyDescription(detailLevel = "0", target = "Blob", name = "sequence number", nome = "numero di sequenza",
                description = "sequence number relative to the subproject",
                descrizione = "numero di sequenza relativo al sottoprogetto")
            })
    public String getSubContainerSeqNo() {
        return subContainerSeqNo;
    }

    public void setSubContainerSeqNo(String subContainerSeqNo) {
        this.subContainerSeqNo = subContainerSeqNo;
    }

    /**
     * identificativo esterno e non univoco
     *
     * @return un identificativo
     */
    @PropertyDescription(detailLevel = "1",
            name = "external id", nome = "id esterno",
            description = "an identifier defined by the user (not checked in any way by the system)",
            descrizione = "un identificativo dell'oggetto stabilito dall'utente (il sistema non ne controlla l'unicità)")
    public String getSubContainerExternalId() {
        return subContainerExternalId;
    }

    public void setSubContainerExternalId(String subContainerExternalId) {
        this.subContainerExternalId = subContainerExternalId;
    }

    /**
     * il nome della persona che ha inserito il dato
     *
     * @return il nome della persona che ha inserito il dato
     */
    @PropertyDescription(detailLevel = "1",
            name = "inserter name", nome = "nome inseritore",
            description = "the name of the user who entered the data",
            descrizione = "il nome dell'utente che ha inserito il dato")
    public String getInsertionName() {
        return insertionName;
    }

    public void setInsertionName(String insertionName) {
        this.insertionName = insertionName;
    }

    /**
     * data e ora del momento dell'inserimento del dato
     *
     * @return data e ora dell'inserimento del dato
     */
    @PropertyDescription(detailLevel = "1",
            name = "insertion time stamp", nome = "marca temporale inserimento",
            description = "date and hour (also minute and second) of data insertion",
            descrizione = "data e ora (al secondo) in cui è stato inserito il dato")
    public String getInsertionTimeStamp() {
        return insertionTimeStamp;
    }

    public void setInsertionTimeStamp(String insertionTimeStamp) {
        this.insertionTimeStamp = insertionTimeStamp;
    }

    /**
     * il nome della persona che ha immesso l'ultimo aggiornamento al dato
     *
     * @return il nome della persona che ha immesso l'ultimo aggiornamento
     */
    @PropertyDescription(detailLevel = "1",
            name = "last modifier name", nome = "nome ultimo modificatore",
            description = "author of the last update to the object",
            descrizione = "autore dell'ultimo aggiornamento al dato")
    public String getLastUpdateName() {
        return lastUpdateName;
    }

    public void setLastUpdateName(String lastUpdateName) {
        this.lastUpdateName = lastUpdateName;
    }

    /**
     * data e ora dell'ultimo aggiornamento al dato
     *
     * @return data e ora dell'ultimo aggiornamento al dato
     */
    @PropertyDescription(detailLevel = "1",
            name = "last update time stamp", nome = "marca temporale ultima modifica",
            description = "date and hour (also minute and second) of last update to the object",
            descrizione = "data e ora (al secondo) in cui è stato modifica il dato l'ultima volta")
    public String getLastUpdateTimeStamp() {
        return lastUpdateTimeStamp;
    }

    public void setLastUpdateTimeStamp(String lastUpdateTimeStamp) {
        this.lastUpdateTimeStamp = lastUpdateTimeStamp;
    }

    /**
     * note riguardanti il contenitore, ma che non riguardano direttamente il
     * dato catalogato (es. annotazioni riguardanti l'inventario, come le
     * modifiche effettuate dal backend)
     *
     * @return annotazioni riguardanti l'inventario
     */
    @PropertyDescription(detailLevel = "1",
            name = "note", nome = "note",
            description = "annotations regarding the inventory (such as updates made from the backend)",
            descrizione = "annotazioni riguardanti l'inventario (come gli aggiornamenti effettuati dal backend)")
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * diritto in lettura del dato da parte dell'utente che ha immesso il dato.
     * Valori possibili:
     * <ol start="0">
     * <li><code>none</code>(nessun diritto di leggere al dato)</li>
     * <li><code>limited</code>(la localita' e le coordinate non sono
     * visibili)</li>
     * <li><code>full</code>(accesso completo al dato)</li>
     * </ol>
     *
     * @return il diritto in lettura del dato da parte dell'utente che ha
     * immesso il dato
     */
    @PropertyDescription(detailLevel = "1",
            name = "owner read right", nome = "diritto proprietario lettura",
            description = "the reading right of the user who entered the data",
            descrizione = "il diritto in lettura dell'utente che ha immesso il dato")
    @ValoriPossibili(
            valori = {
                @Valore(valore = "none", name = "none", nome = "nessuno", descrizione = "nessun diritto di leggere al dato", description = "no one can read data"),
                @Valore(valore = "limited", name = "limited", nome = "limitato", descrizione = "la località e le coordinate non sono visibili", description = "place and coordinates are not visible"),
                @Valore(valore = "full", name = "full", nome = "completo", descrizione = "accesso completo al dato", description = "all data are visible"),})
    public String getOwnerReadRights() {
        return ownerReadRights;
    }

    public void setOwnerReadRights(String ownerReadRights) {
        this.ownerReadRights = ownerReadRights;
    }

    /**
     * diritto in scrittura del dato da parte dell'utente che ha immesso il dato.
     * Valori possibili:
     * <ol start="0">
     * <li><code>none</code>(nessun diritto di scrivere al dato)</li>
     * <li><code>limited</code>(NON USATO)</li>
     * <li><code>full</code>(accesso completo al dato)</li>
     * </ol>
     *
     * @return il diritto in scrittura del dato da parte dell'utente che ha
     * immesso il dato
     */
    @PropertyDescription(detailLevel = "1",
            name = "owner write right", nome = "diritto proprietario scrittura",
            description = "the writing right of the user who entered the data",
            descrizione = "il diritto in scrittura dell'utente che ha immesso il dato")
    @ValoriPossibili(
            valori = {
                @Valore(valore = "none", name = "none", nome = "nessuno", descrizione = "nessun diritto di scrivere sul dato al dato"),
                @Valore(valore = "limited", name = "limited", nome = "limitato", descrizione = "NON USATO"),
                @Valore(valore = "full", name = "full", nome = "completo", descrizione = "accesso completo al dato"),})
    public String getOwnerWriteRights() {
        return ownerWriteRights;
    }

    public void setOwnerWriteRights(String ownerWriteRights) {
        this.ownerWriteRights = ownerWriteRights;
    }

    /**
     * diritto in lettura del dato da parte del gruppo dell'utente che ha
     * immesso il dato. Valori possibili:
     * <ol start="0">
     * <li><code>none</code>(nessun diritto di leggere al dato)</li>
     * <li><code>limited</code>(la localita' e le coordinate non sono
     * visibili)</li>
     * <li><code>full</code>(accesso completo al dato)</li>
     * </ol>
     *
     * @return il diritto in lettura del dato da parte del gruppo dell'utente
     * che ha immesso il dato
     */
    @PropertyDescription(detailLevel = "1",
            name = "group read right", nome = "diritto gruppo lettura",
            description = "the reading right of the group of the user who entered the data",
            descrizione = "il diritto in lettura del gruppo dell'utente che ha immesso il dato")
    @ValoriPossibili(
            valori = {
                @Valore(valore = "none", name = "none", nome = "nessuno", descrizione = "nessun diritto di leggere al dato"),
                @Valore(valore = "limited", name = "limited", nome = "limitato", descrizione = "la località e le coordinate non sono visibili"),
                @Valore(valore = "full", name = "full", nome = "completo", descrizione = "accesso completo al dato"),})
    public String getContainerReadRights() {
        return containerReadRights;
    }

    public void setContainerReadRights(String containerReadRights) {
        this.containerReadRights = containerReadRights;
    }

    /**
     * diritto in scrittura del dato da parte del gruppo dell'utente che ha
     * immesso il dato. Valori possibili:
     * <ol start="0">
     * <li><code>none</code>(nessun diritto di scrivere al dato)</li>
     * <li><code>limited</code>(NON USATO)</li>
     * <li><code>full</code>(accesso completo al dato)</li>
     * </ol>
     *
     * @return il diritto in scrittura del dato da parte del gruppo
     * dell'utente che ha immesso il dato
     */
    @PropertyDescription(detailLevel = "1",
            name = "group write right", nome = "diritto gruppo scrittura",
            description = "the writing right of the group of teh user who entered the data",
            descrizione = "il diritto in scrittura del gruppo dell'utente che ha immesso il dato")
    @ValoriPossibili(
            valori = {
                @Valore(valore = "none", name = "none", nome = "nessuno", descrizione = "nessun diritto di scrivere sul dato al dato"),
                @Valore(valore = "limited", name = "limited", nome = "limitato", descrizione = "NON USATO"),
                @Valore(valore = "full", name = "full", nome = "completo", descrizione = "accesso completo al dato"),})
    public String getContainerWriteRights() {
        return containerWriteRights;
    }

    public void setContainerWriteRights(String containerWriteRights) {
        this.containerWriteRights = containerWriteRights;
    }

    /**
     * diritto in lettura del dato da parte degli altri utenti del database ne
     * utente ne gruppo di appartenenza. Valori possibili:
     * <ol start="0">
     * <li><code>none</code>(nessun diritto di leggere al dato)</li>
     * <li><code>limited</code>(la localita' e le coordinate non sono
     * visibili)</li>
     * <li><code>full</code>(accesso completo al dato)</li>
     * </ol>
     *
     * @return il diritto in lettura del dato da parte degli altri utenti del
     * database ne utente ne gruppo di appartenenza
     */
    @PropertyDescription(detailLevel = "1",
            name = "others read right", nome = "diritto altri lettura",
            description = "the reading right of other users (no owner, no owner group)",
            descrizione = "il diritto in lettura degli altri utenti (ne l'utente ne il suo gruppo)")
    @ValoriPossibili(
            valori = {
                @Valore(valore = "none", name = "none", nome = "nessuno", descrizione = "nessun diritto di leggere al dato"),
                @Valore(valore = "limited", name = "limited", nome = "limitato", descrizione = "la località e le coordinate non sono visibili"),
                @Valore(valore = "full", name = "full", nome = "completo", descrizione = "accesso completo al dato"),})
    public String getOthersReadRights() {
        return othersReadRights;
    }

    public void setOthersReadRights(String othersReadRights) {
        this.othersReadRights = othersReadRights;
    }

    /**
     * diritto in scrittura del dato da parte degli altri utenti del database
     * ne utente ne gruppo di appartenenza. Valori possibili:
     * <ol start="0">
     * <li><code>none</code>(nessun diritto di scrivere al dato)</li>
     * <li><code>limited</code>(NON USATO)</li>
     * <li><code>full</code>(accesso completo al dato)</li>
     * </ol>
     *
     * @return il diritto in scrittura del dato da parte degli altri utenti del
     * database ne utente ne gruppo di appartenenza
     */
    @PropertyDescription(detailLevel = "1",
            name = "others write right", nome = "diritto altri scrittura",
            description = "the writing right of other users (no owner, no owner group)",
            descrizione = "il diritto in scrittura degli altri utenti (ne l'utente ne il suo gruppo)")
    @ValoriPossibili(
            valori = {
                @Valore(valore = "none", name = "none", nome = "nessuno", descrizione = "nessun diritto di scrivere sul dato al dato"),
                @Valore(valore = "limited", name = "limited", nome = "limitato", descrizione = "NON USATO"),
                @Valore(valore = "full", name = "full", nome = "completo", descrizione = "accesso completo al dato"),})
    public String getOthersWriteRights() {
        return othersWriteRights;
    }

    public void setOthersWriteRights(String othersWriteRights) {
        this.othersWriteRights = othersWriteRights;
    }

    /**
     * Returns the live list, or null if nothing was ever added. Changes to the list act directly
     * on this object.
     */
    public ArrayList<Attribute> getAttribute() {
        return attribute;
    }

    /**
     * Stores the given list itself, and later addAttribute calls append to it. Passing null brings
     * back the state with no attributes.
     */
    public void setAttribute(ArrayList<Attribute> attribute) {
        this.attribute = attribute;
    }

    /**
     * The list is created on first use, so attribute is never null after this method returns.
     */
    public void addAttribute(Attribute a) {
        if (attribute == null) {
            attribute = new ArrayList<>();
        }
        attribute.add(a);
    }

    @Override
    public int compareTo(DirectoryInfo o) {
        // Orders by containerName followed directly by containerSeqNo, compared as text and not as
        // numbers. A null name gives "", which sorts before any named container. A non-null name
        // with a null seqNo gets the four characters "null" appended. Example: "Erb"+"12" gives
        // "Erb12", which sorts before "Erb"+"9" = "Erb9" because '1' < '9'. The two parts are
        // joined with no separator, so name "AB" with seqNo "1" and name "A" with seqNo "B1" both
        // give "AB1" and compare as equal. Sub-container fields and rights play no part in the
        // order.
        String questo = getContainerName() != null ? getContainerName() + getContainerSeqNo() : "";
        String altro
                = o.getContainerName() != null ? o.getContainerName() + o.getContainerSeqNo() : "";
        return questo.compareTo(altro);
    }

}
