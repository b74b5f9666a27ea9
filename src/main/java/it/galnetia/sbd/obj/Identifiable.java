package it.galnetia.sbd.obj;

/**
 * Definisce la struttura di base, è usata solo per unificare le operazioni più
 * comuni
 */
public interface Identifiable extends Comparable<Identifiable> {

    /**
     * Implementations must compare with any Identifiable, not only their own class.
     */
    public String getId();

    public void setId(String id);

}
