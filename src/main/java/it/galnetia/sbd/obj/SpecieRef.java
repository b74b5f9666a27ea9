package it.galnetia.sbd.obj;

import it.galnetia.sbd.annotations.PropertyDescription;

import java.io.Serializable;

/**
 * Rappresenta il riferimento a una specie.<br />
 * Se la specie &egrave; designata come sinonimo di una certa specie, aliasOf ne
 * contiene il nome.
 * 
 */
public final class SpecieRef extends OggettoSBD implements Serializable, Comparable<SpecieRef> {

    /**
     * For serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id nel documento/nella lista specie letta.
     */
    private String id;

    /**
     * Nome della specie usata nel documento/nella lista specie letta.
     */
    private String name;

    /**
     * Nel caso di specie sinonimo, resta memorizzato qui il nome usato
     * correntemente.
     */
    private String aliasOf;

    /**
     * Inizializza l'oggetto.
     */
    public SpecieRef( ) {
    }//SpecieRef

    /**
     * The copy receives only what clonaCampiElementari transfers from this object.
     */
    public SpecieRef clone( ) {
        SpecieRef clone = new SpecieRef( );
        clonaCampiElementari( this, clone );
        return clone;
    }//clone

    /**
     * id stays null here, so toXMLString omits or empties it according to includiVuoti. sinonimodi
     * may be null for a name that is not a synonym.
     */
    public SpecieRef( String nome, String sinonimodi ) {
        this.name = nome;
        this.aliasOf = sinonimodi;
    }//SpecieRef

    /**
     * Ridefinisce il metodo per gestire i sinonimi.
     * 
     * @return il nome, seguito dal nome corrente se si tratta di un sinonimo
     * 
     */
    public String toString( ) {
        // With name "A" and aliasOf "B" this gives "A SINONIMO DI B". With aliasOf null it gives
        // just "A", and a null name prints as "null".
        return name + ( aliasOf != null ? " SINONIMO DI " + aliasOf : "" );
    }//toString

    /**
     * Restituisce la rappresentazione XML del riferimento.
     * 
     */
    public String toXMLString( boolean includiVuoti ) {
        StringBuffer out = new StringBuffer( "<specieRef" );
        SET_BUFFER( out );

        // id is passed before '>' is appended, so it belongs inside the start tag. name and
        // aliasOf follow as child elements.
        INSERISCI_ATTRIBUTO( includiVuoti, id, "id" );
        out.append( ">" );
        INSERISCI_ELEMENTO( includiVuoti, name, "name" );
        INSERISCI_ELEMENTO( includiVuoti, aliasOf, "aliasOf" );
        out.append( ( "</specieRef>" ) );

        return out.toString( );
    }//toXMLString

    /**
     * Controlla la corretta presenza dei dati obbligatori; al momento solo del
     * nome della specie.
     * 
     * <p>
     * Se tutto ok restituisce null.
     * </p>
     */
    public String check( ) {
        String risultato = null;

        // Returns null when valid, otherwise an Italian message. An empty name counts as missing,
        // but a name of only spaces passes.
        if ( ( name == null ) || ( name.length( ) == 0 ) )
            risultato = "manca il nome della specie";

        return risultato;
    }//check

    /**
     * @return stringa
     */
    @PropertyDescription( detailLevel = "2", name = "id", nome = "id", description = "only for internal use", descrizione = "soltanto per uso interno" )
    public String getId( ) {
        return ( this.id );
    }//getId

    public void setId( String id ) {
        this.id = id;
    }//setId

    /**
     * @return stringa
     */
    @PropertyDescription( detailLevel = "0", name = "name", nome = "nome", description = "the name of the specie on the specimen", descrizione = "il nome della specie cul cartellino" )
    public String getName( ) {
        return ( this.name );
    }//getName

    public void setName( String name ) {
        this.name = name;
    }//setName

    /**
     * @return stringa
     */
    @PropertyDescription( detailLevel = "2", name = "alias of", nome = "sinonimo di", description = "current used name", descrizione = "nome usato correntemente" )
    public String getAliasOf( ) {
        return ( this.aliasOf );
    }//getAliasOf

    public void setAliasOf( String aliasOf ) {
        this.aliasOf = aliasOf;
    }//setAliasOf

    /**
     * Il riferimento a una specie e' comparable proprio sulla base del nome
     * della specie usata.
     * 
     */
    public int compareTo( SpecieRef o ) {
        // A null name is compared as "", so it sorts before any non-empty name. id and aliasOf
        // play no part in the ordering.
        String questo = ( getName( ) != null ) ? getName( ) : "";
        String altro = ( o.getName( ) != null ) ? o.getName( ) : "";

        // Case-sensitive comparison by character code, so "Z" sorts before "a". A null argument
        // throws NullPointerException.
        return questo.compareTo( altro );
    }//compareTo

}//CLASS
