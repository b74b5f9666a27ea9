/*
 * Holds one botanical name record as plain strings, plus lists of synonyms and messages, an
 * inventory block and a publication reference, and renders it in two ways. getNome builds the
 * display name by walking the ranks from genus down to cultivar. It adds rank separators, authors,
 * a hybrid marker at the rank named by hibridAt and a trailing pro parte tag, and toString returns
 * the same text. toXMLString writes the record as a specieSpecification element through inherited
 * helper methods, in a fixed order of attributes and child elements. clone copies the nested
 * objects and both lists into a fresh instance, and trim strips blanks from the synonyms and the
 * publication reference after the superclass pass.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Contenitore per le specifiche di una singola specie: nome, livelli
 * infraspecifici con i relativi autori, dati di ibridazione, sinonimi,
 * codici, dati ecologici, messaggi, informazioni di inventario e
 * riferimento ad una pubblicazione.
 */
public class SpecieSpecification extends OggettoSBD implements Serializable, Identifiable {
    /**
     * Fixed explicitly so that stored instances stay readable after recompiling; changing it makes
     * instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	//..........................................................................
	/** id della risorsa
	 */
    private String id;

    /** uso consigliato (o non consigliato) del nome
	 *	<p>
	 *	valori possibili:
	 *	normal, misapplied, unusable
	 */
    private String use;

    /** vale "true" se il nome è un basionimo
	 */
    private String basionym;

    /** indica a quale livello è riferito il carattere di ibridazione
	 *	<p>
	 *	valori possibili:
	 *	none, genus, specie, subspecie, variety, subvariety, form, race, sublusus, cultivar
	 */
    private String hibridAt;

    /** vale "true" se il nome è "pro parte"
	 */
    private String proParte;

    /** primo nome dell'ibridazione (primo genitore)
	 */
    private String hibridationDataName1;

    /** secondo nome dell'ibridazione (secondo genitore)
	 */
    private String hibridationDataName2;

    /** nome attualmente accettato di questa specie
	 */
    private String aliasOf;

    /** codice del genere
	 */
    private String genusCode;

    /** codice della specie
	 */
    private String specieCode;

    /** codice della sottospecie
	 */
    private String subspecieCode;

    /** famiglia
	 */
    private String family;

    /** tipo corologico
	 */
    private String corologicalType;

    /** forma biologica
	 */
    private String lifeForm;

    /** gruppo trofico
	 */
    private String trophicGroup;

    /** indicatore ecologico 1
	 */
    private String ie1;

    /** indicatore ecologico 2
	 */
    private String ie2;

    /** indicatore ecologico 3
	 */
    private String ie3;

    /** indicatore ecologico 4
	 */
    private String ie4;

    /** indicatore ecologico 5
	 */
    private String ie5;

    /** indicatore ecologico 6
	 */
    private String ie6;

    /** indicatore ecologico 7
	 */
    private String ie7;

    /** indicatore ecologico 8
	 */
    private String ie8;

    /** annotazioni
	 */
    private String note;

    /** genere
	 */
    private String genusName;

    /** specie
	 */
    private String specieName;

    /** autore della specie
	 */
    private String specieAuthor;

    /** sottospecie
	 */
    private String subspecieName;

    /** autore della sottospecie
	 */
    private String subspecieAuthor;

    /** variety
	 */
    private String varietyName;

    /** autore della variety
	 */
    private String varietyAuthor;

    /** subVariety
	 */
    private String subvarietyName;

    /** autore della subVariety
	 */
    private String subvarietyAuthor;

    /** form
	 */
    private String formName;

    /** autore della form
	 */
    private String formAuthor;

    /** race
	 */
    private String raceName;

    /** autore della race
	 */
    private String raceAuthor;

    /** sublusus
	 */
    private String sublususName;

    /** autore del sublusus
	 */
    private String sublususAuthor;

    /** cultivar
	 */
    private String cultivarName;

    /** messaggi associati
	 */
    private ArrayList<Message> messaggi;

    /** contenitore per le informazioni di inventario
	 */
    private DirectoryInfo directoryInfo;

    /** riferimento ad una pubblicazione
	 */
    private PublicationRef riferimentoPubblicazione;

    /** lista dei sinonimi
	 */
    private ArrayList<String> sinonimi;

    /** separatore della sottospecie
	 */
    public static final String SEP_SUBSPECIE	= "subsp.";

    /**	separatore della variety
	 */
    public static final String SEP_VARIETY		= "var.";

    /**	separatore della subvariety
	 */
    public static final String SEP_SUBVARIETY	= "subvar.";

    /** separatore della form
	 */
    public static final String SEP_FORM			= "f.";

    /** separatore della race
	 */
    public static final String SEP_RACE			= "race";

    /** separatore del sublusus
	 */
    public static final String SEP_SUBLUSUS		= "sublusus";

    /** separatore del cultivar
	 */
    public static final String SEP_CULTIVAR		= "cv.";

    /** coda del pro parte
	 */
    public static final String CODA_PROPARTE	= "p.p.";

    /** identificativo del livello di ibridazione none
	 */
    public static final String LIVELLO_NONE			= "none";

    /** identificativo del livello di ibridazione prima del genere
	 */
    public static final String LIVELLO_GENUS		= "genus";

    /**	identificativo del livello di ibridazione prima della specie
	 */
    public static final String LIVELLO_SPECIE		= "specie";

    /** identificativo del livello di ibridazione prima della subspecie
	 */
    public static final String LIVELLO_SUBSPECIE	= "subspecie";

    /**	identificativo del livello di ibridazione prima della variety
	 */
    public static final String LIVELLO_VARIETY		= "variety";

    /**	identificativo del livello di ibridazione prima della subvariety
	 */
    public static final String LIVEELO_SUBVARIETY	= "subvariety";

    /** identificativo del livello di ibridazione prima della form
	 */
    public static final String LIVELLO_FORM			= "form";

    /** identificativo del livello di ibridazione prima della race
	 */
    public static final String LIVELLO_RACE			= "race";

    /**	identificativo del livello di ibridazione prima del sublusus
	 */
    public static final String LIVELLO_SUBLUSUS		= "sublusus";

    /** identificativo del livello di ibridazione prima del cultivar
	 */
    public static final String LIVELLO_CULTIVAR		= "cultivar";
//Costruttori.....................................................................

    public SpecieSpecification() {
        // Both lists are created here and never reassigned elsewhere in this class, so the list
        // methods, clone, trim and the XML writer use them without null checks.
        sinonimi						= new ArrayList<String>();
        messaggi						= new ArrayList<Message>();
        // Same as the field default; getPublicationRef returns null and the XML writer receives
        // null until setPublicationRef is called.
        riferimentoPubblicazione		= null;
    }

    /** clona ridefinita
	 *	<p>
	 *	@see it.galnetia.sbd.obj.OggettoSBD OggettoSBD
	 *	@return un elemento istanziato ed identico
	 */
    @Override
    public SpecieSpecification clone() {
        // The copy starts from the constructor, so it already has its own empty lists, which are
        // refilled below rather than shared with this instance.
        SpecieSpecification clone			= new SpecieSpecification();
        // Copies the simple fields through the inherited helper; the nested objects and the two
        // lists are then copied explicitly.
        clonaCampiElementari(this, clone);
        // Only non-null parts are cloned; when directoryInfo or the publication reference is null
        // here, the copy keeps whatever value it had after the line above.
        if(directoryInfo != null) {
            clone.directoryInfo			= directoryInfo.clone();
        }
        if(riferimentoPubblicazione != null) {
            clone.riferimentoPubblicazione= riferimentoPubblicazione.clone();
        }
        // Synonyms are appended one by one to the copy's own list, so adding or removing synonyms
        // on either object later does not affect the other.
        for(String x : sinonimi) {
            clone.addSinonimo( x );
        }
        // The copy gets a new list but the same Message instances, so a change made inside a
        // Message is seen through both objects.
        for(Message x : messaggi) {
            clone.addMessage( x );
        }
        return clone;
    }

//Metodi di Directory Info.......................................................
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="0", name="inventory", nome="inventario", description="inventory informations", descrizione="informazioni di inventario")
    public DirectoryInfo getDirectoryInfo() {
        // May return null; the value is set only through setDirectoryInfo or by clone.
        return directoryInfo;
    }

    /**
     * Stores the reference as given; clone is the only place in this class that makes its own copy
     * of it.
     */
    public void setDirectoryInfo( DirectoryInfo directoryInfo ) {
        this.directoryInfo = directoryInfo;
    }

//Metodi di Pub Ref...............................................................
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="publication reference", nome="riferimento ad una pubblicazione", description="the reference to a publication", descrizione="il riferimento ad una pubblicazione")
    public PublicationRef getPublicationRef() {
        // May return null, which is also the constructor's starting value.
        return riferimentoPubblicazione;
    }

    public void setPublicationRef( PublicationRef pr ) {
        riferimentoPubblicazione = pr;
    }

//Metodi per la gestione dei sinonimi............................................
    /**
	 *	@return tutti i sinonimi
	 */
    public String[] getSinonimo() {
        // Returns a fresh array sized to the current count, in list order; writing into the array
        // does not change the list, and with no synonyms the result is an empty array, not null.
        String[] vs					= new String[ sinonimi.size() ];
        for( int i = 0; i < sinonimi.size(); i++ ) {
            vs[ i ]					= sinonimi.get( i );
        }
        return vs;
    }

    /** ritorna uno dei sinonimi
	 *	@param n quale sinonimo
	 *	@return riferimento al sinonimo
	 */
    public String getSinonimo(int n) {
        // Indexes straight into the list: n must be from 0 to getSinonimoSize() - 1, otherwise
        // ArrayList throws IndexOutOfBoundsException.
        return sinonimi.get( n );
    }

    /** setta tutti i sinonimi
	 *	<p>
	 *	aggiunge alla lista di sinonimi presente altri sinonimi.
	 *	Per sostituire la lista occorre prima svuotarla
	 *	e poi inserire la serie.
	 *	@param s vettore di sinonimi da aggiungere
	 */
    public void setSinonimo(String[] s) {
        // Appends after the existing synonyms without removing duplicates: with [a] present,
        // setSinonimo(new String[]{"a","b"}) leaves [a, a, b]. Call removeAllSinonimi first to
        // replace the list. A null array throws NullPointerException, and null elements are stored
        // as they are.
        for( int i = 0; i < s.length; i++ ) {
            sinonimi.add( s[ i ] );
        }
    }

    /** setta un sinonimo
	 *	<p>
	 *	@param n posizione
	 *	@param s stringa da impostare
	 */
    public void setSinonimo(int n, String s) {
        // Replaces an existing entry only; it cannot append, since ArrayList.set needs n below the
        // current size.
        sinonimi.set( n, s );
    }

    /** aggiunge un singolo sinonimo
	 *	@param s stringa da aggiungere
	 */
    public void addSinonimo(String s) {
        // Also used by clone; there is no check for null or for duplicates.
        sinonimi.add( s );
    }

    /** numero dei sinonimi
	 *	@return dimensione
	 */
    public int getSinonimoSize() {
        return sinonimi.size();
    }

    /** rimuove tutti i sinonimi
	 */
    public void removeAllSinonimi() {
        sinonimi.clear();
    }

//Metodi relativi ai messaggi.....................................................
    public Message[] getMessage() {
        // Same copy-out pattern as getSinonimo: a new array holding the same Message references,
        // in list order.
        Message[] vs	= new Message[ messaggi.size() ];
        for( int i = 0; i < messaggi.size(); i++ ) {
            vs[ i ]	= messaggi.get( i );
        }
        return vs;
    }

    public Message getMessage(int n) {
        return messaggi.get( n );
    }

    /**
     * Unlike setSinonimo(String[]), this clears the list first, so it replaces the messages
     * instead of appending. A null array throws NullPointerException only after the clear has
     * already emptied the list.
     */
    public void setMessage(Message[] m) {
        messaggi.clear();
        for( int i = 0; i < m.length; i++ ) {
            messaggi.add( m[ i ] );
        }
    }

    /**
     * Replaces the message at n, which must already exist.
     */
    public void setMessage(int n, Message m) {
        messaggi.set( n, m );
    }

    /**
     * Used by clone, which shares each Message with the copy.
     */
    public void addMessage(Message m) {
        messaggi.add( m );
    }

    public int getMessageSize() {
        return messaggi.size();
    }

    public void removeAllMessage() {
        messaggi.clear();
    }
//Metodi sulle stringhe..........................................................

    /**
	 *	@return la rappresentazione XML dell'oggetto
	 */
    @Override
    public String toXMLString(boolean iv) {
        // The start tag is left open so the attribute calls below can add to it; it is closed by
        // the '>' append further down, so every attribute must be inserted before that line.
        StringBuffer out		= new StringBuffer("<specieSpecification");
        // The INSERISCI and TEST calls below are not given the buffer, so this call must come
        // before all of them.
        SET_BUFFER( out );
        // The iv flag is handed unchanged to every helper and TEST call; this method does not read
        // it itself.
        INSERISCI_ATTRIBUTO(	iv, id				, "id"			);
        INSERISCI_ATTRIBUTO(	iv, use				, "use"			);
        INSERISCI_ATTRIBUTO(	iv, basionym		, "basionym"	);
        INSERISCI_ATTRIBUTO(	iv, hibridAt		, "hibridAt"	);
        INSERISCI_ATTRIBUTO(	iv, proParte		, "proParte"	);
        // Closes the start tag; everything appended after this is child content.
        out.append( ">" );
        // Children follow a fixed order: messages in list order, inventory, publication reference,
        // hybrid data, accepted name, synonyms, codes, family, the rank elements, then the
        // ecological data and the note.
        for( int i = 0; i < messaggi.size(); i++ )	INSERISCI_ELEMENTO(	iv, messaggi.get(i)					);
        INSERISCI_ELEMENTO(	iv, directoryInfo				);
        INSERISCI_ELEMENTO(	iv, riferimentoPubblicazione	);
        // The hibridationData wrapper depends only on the first parent name. The second parent is
        // written inside it as another name element through the helper, and is not written at all
        // when the first fails TEST. Both use the same tag, so only their order tells them apart.
        if( TEST( iv, hibridationDataName1 ) ) {
            out.append( "<hibridationData>" );
            INSERISCI_ELEMENTO(	iv, hibridationDataName1 ,	"name"			);
            INSERISCI_ELEMENTO(	iv, hibridationDataName2 ,	"name"			);
            out.append( "</hibridationData>" );
        }
        INSERISCI_ELEMENTO(	iv, aliasOf ,				"aliasOf"		);
        // Each synonym becomes its own alias element, in list order.
        for( int i = 0; i <   sinonimi.size(); i++ )	INSERISCI_ELEMENTO(	iv,   sinonimi.get(i),	"alias"			);
        // One code wrapper holds all three codes. It is written when any one of them passes TEST,
        // and the helper calls inside decide code by code.
        if( TEST( iv, genusCode ) || TEST( iv, specieCode ) || TEST( iv, subspecieCode ) ) {
            out.append( "<code>" );
            INSERISCI_ELEMENTO(	iv, genusCode ,				"genusCode"			);
            INSERISCI_ELEMENTO(	iv, specieCode ,			"specieCode"		);
            INSERISCI_ELEMENTO(	iv, subspecieCode ,			"subspecieCode"		);
            out.append( "</code>" );
        }
        INSERISCI_ELEMENTO(	iv, family ,				"family"		);
        // The genus and cultivar names are written here without the INSERISCI_ELEMENTO helper,
        // but escaped like the other text.
        if( TEST( iv, genusName ) ) {
            out.append( "<genus><name>" );
            INSERISCI_TESTO( genusName );
            out.append( "</name></genus>" );
        }
        // Each rank block is gated only by its name. The author is written inside through the
        // helper, so an author whose rank name fails TEST is dropped with the whole block.
        if( TEST( iv, specieName ) ) {
            out.append( "<specie>" );
            INSERISCI_ELEMENTO(	iv, specieName ,			"name"			);
            INSERISCI_ELEMENTO(	iv, specieAuthor ,			"author"		);
            out.append( "</specie>" );
        }
        if( TEST( iv, subspecieName ) ) {
            out.append( "<subspecie>" );
            INSERISCI_ELEMENTO(	iv, subspecieName ,			"name"			);
            INSERISCI_ELEMENTO(	iv, subspecieAuthor ,		"author"		);
            out.append( "</subspecie>" );
        }
        if( TEST( iv, varietyName ) ) {
            out.append( "<variety>" );
            INSERISCI_ELEMENTO(	iv, varietyName ,			"name"			);
            INSERISCI_ELEMENTO(	iv, varietyAuthor ,			"author"		);
            out.append( "</variety>" );
        }
        if( TEST( iv, subvarietyName ) ) {
            out.append( "<subvariety>" );
            INSERISCI_ELEMENTO(	iv, subvarietyName ,		"name"			);
            INSERISCI_ELEMENTO(	iv, subvarietyAuthor ,		"author"		);
            out.append( "</subvariety>" );
        }
        if( TEST( iv, formName ) ) {
            out.append( "<form>" );
            INSERISCI_ELEMENTO(	iv, formName ,				"name"			);
            INSERISCI_ELEMENTO(	iv, formAuthor,				"author"		);
            out.append( "</form>" );
        }
        if( TEST( iv, raceName ) ) {
            out.append( "<race>" );
            INSERISCI_ELEMENTO(	iv, raceName ,				"name"			);
            INSERISCI_ELEMENTO(	iv, raceAuthor ,			"author"		);
            out.append( "</race>" );
        }
        if( TEST( iv, sublususName ) ) {
            out.append( "<sublusus>" );
            INSERISCI_ELEMENTO(	iv, sublususName ,			"name"			);
            INSERISCI_ELEMENTO(	iv, sublususAuthor ,		"author"		);
            out.append( "</sublusus>" );
        }
        if( TEST( iv, cultivarName ) ) {
            out.append( "<cultivar><name>" );
            INSERISCI_TESTO( cultivarName );
            out.append( "</name></cultivar>" );
        }
        // The chorological, life form and trophic fields and the eight indicators follow the rank
        // blocks with no wrapper, each through the helper.
        INSERISCI_ELEMENTO(	iv, corologicalType ,		"corologicalType"	);
        INSERISCI_ELEMENTO(	iv, lifeForm ,				"lifeForm"		);
        INSERISCI_ELEMENTO(	iv, trophicGroup ,			"trophicGroup"	);
        INSERISCI_ELEMENTO(	iv, ie1 ,					"ie1"			);
        INSERISCI_ELEMENTO(	iv, ie2 ,					"ie2"			);
        INSERISCI_ELEMENTO(	iv, ie3 ,					"ie3"			);
        INSERISCI_ELEMENTO(	iv, ie4 ,					"ie4"			);
        INSERISCI_ELEMENTO(	iv, ie5 ,					"ie5"			);
        INSERISCI_ELEMENTO(	iv, ie6 ,					"ie6"			);
        INSERISCI_ELEMENTO(	iv, ie7 ,					"ie7"			);
        INSERISCI_ELEMENTO(	iv, ie8 ,					"ie8"			);
        INSERISCI_ELEMENTO(	iv, note ,					"note"			);
        // Closes the root element opened at the start; the buffer's text is the return value.
        out.append( "</specieSpecification>" );
        // This logs at FINE on the "it.galnetia.debug" logger, so it is invisible unless that logger
        // is set to FINE or lower.
        Logger.getLogger("it.galnetia.debug").fine("costruita stringa XML per SpecieSpecification");
        return out.toString();
    }

    /**
	 *	@return il nome completo, preso da getNome()
	 */
    @Override
    public String toString() {
        // Returns the same string as getNome, so anything that prints this object shows the
        // composed name, not the XML.
        return getNome();
    }

    /** compone il nome completo a partire da genere, specie e livelli
	 *	infraspecifici con i relativi autori, indicando l'eventuale
	 *	livello di ibridazione e il "pro parte"
	 *	@return il nome completo
	 */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="full name", nome="nome completo")
    public String getNome() {
        // Ranks are appended from genus downward, each with a leading space. A rank whose name is
        // null or empty is skipped together with its author, so no double spaces appear between
        // the ranks that are present.
        StringBuffer	sb		= new StringBuffer();
//IBRIDAZIONE........................
        if( (hibridAt != null) && hibridAt.equals( LIVELLO_GENUS ) )		sb.append( "X ");
//GENERE.............................
        sb.append( genusName );
        // Example: genus "Abies", species "alba", author "Auth." and hibridAt "specie" give "Abies
        // x alba Auth.".
        if( (hibridAt != null) && hibridAt.equals( LIVELLO_SPECIE ) )	sb.append( " x" );
//SPECIE.............................
        if( specieName != null && specieName.length() > 0 ) {
            sb.append( " " ).append( specieName );
            if( specieAuthor != null && specieAuthor.length() > 0 )	sb.append( ' ').append( specieAuthor );
        }
//SOTTOSPECIE.......................
        if( (hibridAt != null) && hibridAt.equals( LIVELLO_SUBSPECIE ) )	sb.append( " x" );
        if( subspecieName != null && subspecieName.length() > 0 ) {
            // Infraspecific ranks are written as separator and then name, e.g. " subsp. nova",
            // with the author after the name when present; the same pattern repeats for each lower
            // rank.
            sb.append( ' ' ).append( SEP_SUBSPECIE ).append( ' ' ).append( subspecieName );
            if( subspecieAuthor != null && subspecieAuthor.length() > 0 )	sb.append( ' ' ).append( subspecieAuthor );
        }
//VARIETY............................
        if( (hibridAt != null) && hibridAt.equals( LIVELLO_VARIETY ) )		sb.append( " x" );
        if( varietyName != null && varietyName.length() > 0 ) {
            sb.append( ' ' ).append( SEP_VARIETY ).append( ' ' ).append( varietyName );
            if( varietyAuthor != null && varietyAuthor.length() > 0 )		sb.append( ' ' ).append( varietyAuthor );
        }
//SUBVARIETY.........................
        if( (hibridAt != null) && hibridAt.equals( LIVEELO_SUBVARIETY ) )	sb.append( " x" );
        if( subvarietyName != null && subvarietyName.length() > 0 ) {
            sb.append( ' ' ).append( SEP_SUBVARIETY ).append( ' ' ).append( subvarietyName );
            if( subvarietyAuthor != null && subvarietyAuthor.length() > 0 )	sb.append( ' ' ).append( subvarietyAuthor );
        }
//FORMA..............................
        if( (hibridAt != null) && hibridAt.equals( LIVELLO_FORM ) )		sb.append( " x" );
        if( formName!= null && formName.length() > 0 ) {
            sb.append( ' ' ).append( SEP_FORM ).append( ' ' ).append( formName );
            if( formAuthor != null && formAuthor.length() > 0 )			sb.append( ' ' ).append( formAuthor );
        }
//RAZZA..............................
        if( (hibridAt != null) && hibridAt.equals( LIVELLO_RACE ) )		sb.append( " x" );
        if( raceName!= null && raceName.length() > 0 ) {
            sb.append( ' ' ).append( SEP_RACE ).append( ' ' ).append( raceName );
            if( raceAuthor != null && raceAuthor.length() > 0 )			sb.append( ' ' ).append( raceAuthor );
        }
//SUBLUSUS...........................
        if( ( hibridAt != null) && hibridAt.equals( LIVELLO_SUBLUSUS ) )	sb.append( " x" );
        if( sublususName != null && sublususName.length() > 0 ) {
            sb.append( ' ' ).append( SEP_SUBLUSUS ).append( ' ' ).append( sublususName );
            if( sublususAuthor != null && sublususAuthor.length() > 0 )	sb.append( ' ' ).append( sublususAuthor );
        }
//CULTIVAR...........................
        if( (hibridAt != null) && hibridAt.equals( LIVELLO_CULTIVAR ) )	sb.append( " x" );
        // Cultivar has no author field, so only " cv. " and the name are added.
        if( cultivarName != null && cultivarName.length() > 0 ) {
            sb.append( ' ' ).append( SEP_CULTIVAR ).append( ' ' ).append( cultivarName );
        }
//PROPARTE...........................
        if( proParte != null && proParte.equals( "true" ) )			sb.append( ' ' ).append( CODA_PROPARTE );
        return sb.toString();
    }

    /**
	 *	elimina gli spazi in testa e in coda, anche nei sinonimi
	 *	e nel riferimento alla pubblicazione
	 */
    @Override
    public void trim() {
        super.trim();
        // Each synonym is replaced in place by its trimmed form; String.trim is called on every
        // entry, so each must be non-null here.
        for( int i = 0; i < sinonimi.size(); i++ )		sinonimi.set( i, sinonimi.get( i ).trim() );
        // The publication reference trims itself; directoryInfo is not touched by this method.
        if( riferimentoPubblicazione != null )			riferimentoPubblicazione.trim();
    }

//Getter (e Setter) dati membro..................................................
    @Override
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="2", name="internal id", nome="id interno")
    public String getId() {
        return id;
    }

    @Override
    public void setId( String id ) {
        this.id = id;
    }

    /**
     * The listed values describe the expected codes, but setUse stores any string without checking
     * them.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="2", name="use", nome="uso", description="the recommended (or not recommended) use of this name", descrizione="l'uso consigliato (o non consigliato) di questo nome")
    @it.galnetia.sbd.annotations.ValoriPossibili(valori={
            @it.galnetia.sbd.annotations.Valore(valore="normal"		, name="normal use"	, nome="uso normale"		),
            @it.galnetia.sbd.annotations.Valore(valore="misapplied"	, name="deprecated"	, nome="sconsigliato"		),
            @it.galnetia.sbd.annotations.Valore(valore="unusable"		, name="not usable"	, nome="non utilizzabile"	)} )
    public String getUse() {
        return use;
    }

    public void setUse( String use ) {
        this.use = use;
    }

    /**
     * Stored as text; in this class only toXMLString reads it, writing it as the basionym
     * attribute.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="2", name="basyonim", nome="basionimo", description="true if the name is a basionym", descrizione="true se il nome \u00e8 un basionimo")
    public String getBasionym() {
        return basionym;
    }

    public void setBasionym( String basionym ) {
        this.basionym = basionym;
    }

    /**
     * getNome compares hibridAt against these constants with case-sensitive equals, so a value
     * must match one of them exactly to place a marker; setHibridAt accepts anything.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="2", name="level of hibridation", nome="livello di ibridazione")
    @it.galnetia.sbd.annotations.ValoriPossibili(valori={
            @it.galnetia.sbd.annotations.Valore(valore=LIVELLO_NONE),
            @it.galnetia.sbd.annotations.Valore(valore=LIVELLO_GENUS),
            @it.galnetia.sbd.annotations.Valore(valore=LIVELLO_SPECIE),
            @it.galnetia.sbd.annotations.Valore(valore=LIVELLO_SUBSPECIE),
            @it.galnetia.sbd.annotations.Valore(valore=LIVELLO_VARIETY),
            @it.galnetia.sbd.annotations.Valore(valore=LIVEELO_SUBVARIETY),
            @it.galnetia.sbd.annotations.Valore(valore=LIVELLO_FORM),
            @it.galnetia.sbd.annotations.Valore(valore=LIVELLO_RACE),
            @it.galnetia.sbd.annotations.Valore(valore=LIVELLO_SUBLUSUS),
            @it.galnetia.sbd.annotations.Valore(valore=LIVELLO_CULTIVAR)} )
    public String getHibridAt() {
        return hibridAt;
    }

    public void setHibridAt( String hibridAt ) {
        this.hibridAt = hibridAt;
    }

    /**
     * getNome appends p.p. only when this holds exactly "true", while the XML writer passes the
     * raw value as the proParte attribute.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="pro parte", nome="pro parte")
    public String getProParte() {
        return proParte;
    }

    public void setProParte( String proParte ) {
        this.proParte = proParte;
    }

    /**
     * This name alone decides whether the hibridationData element is written.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="first parent", nome="primo genitore")
    public String getHibridationDataName1() {
        return hibridationDataName1;
    }

    public void setHibridationDataName1( String hibridationDataName1 ) {
        this.hibridationDataName1 = hibridationDataName1;
    }

    /**
     * Written only inside hibridationData, so it has no effect on the XML when the first parent
     * name fails TEST.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="second parent", nome="secondo genitore")
    public String getHibridationDataName2() {
        return hibridationDataName2;
    }

    public void setHibridationDataName2( String hibridationDataName2 ) {
        this.hibridationDataName2 = hibridationDataName2;
    }

    /**
     * Written as the aliasOf element right after the hybrid data; getNome does not use it.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="alias of", nome="alias di", description="the actually accepted name of this specie ", descrizione="il nome attualmente accettato di questa specie")
    public String getAliasOf() {
        return aliasOf;
    }

    public void setAliasOf( String aliasOf ) {
        this.aliasOf = aliasOf;
    }

    /**
     * The genus, species and subspecies codes share one code element in the XML.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="genus code", nome="codice genere")
    public String getGenusCode() {
        return genusCode;
    }

    public void setGenusCode( String genusCode ) {
        this.genusCode = genusCode;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="specie code", nome="codice specie")
    public String getSpecieCode() {
        return specieCode;
    }

    public void setSpecieCode( String specieCode ) {
        this.specieCode = specieCode;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="subspecie code", nome="codice sottospecie")
    public String getSubspecieCode() {
        return subspecieCode;
    }

    public void setSubspecieCode( String subspecieCode ) {
        this.subspecieCode = subspecieCode;
    }

    /**
     * Family is written before the genus in the XML but is not part of getNome.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="family", nome="famiglia")
    public String getFamily() {
        return family;
    }

    public void setFamily( String family ) {
        this.family = family;
    }

    public String getCorologicalType() {
        return corologicalType;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="corological type", nome="tipo corologico")
    public void setCorologicalType( String corologicalType ) {
        this.corologicalType = corologicalType;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="life form", nome="forma biologica")
    public String getLifeForm() {
        return lifeForm;
    }

    public void setLifeForm( String lifeForm ) {
        this.lifeForm = lifeForm;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="trophic group", nome="gruppo trofico")
    public String getTrophicGroup() {
        return trophicGroup;
    }

    public void setTrophicGroup( String trophicGroup ) {
        this.trophicGroup = trophicGroup;
    }

    /**
     * The indicators ie1 to ie8 are independent strings written in numeric order after
     * trophicGroup; none of them is used by getNome.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="ecological indicator 1", nome="indicatore ecologico 1")
    public String getIe1() {
        return ie1;
    }

    public void setIe1( String ie1 ) {
        this.ie1 = ie1;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="ecological indicator 2", nome="indicatore ecologico 2")
    public String getIe2() {
        return ie2;
    }

    public void setIe2( String ie2 ) {
        this.ie2 = ie2;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="ecological indicator 3", nome="indicatore ecologico 3")
    public String getIe3() {
        return ie3;
    }

    public void setIe3( String ie3 ) {
        this.ie3 = ie3;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="ecological indicator 4", nome="indicatore ecologico 4")
    public String getIe4() {
        return ie4;
    }

    public void setIe4( String ie4 ) {
        this.ie4 = ie4;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="ecological indicator 5", nome="indicatore ecologico 5")
    public String getIe5() {
        return ie5;
    }

    public void setIe5( String ie5 ) {
        this.ie5 = ie5;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="ecological indicator 6", nome="indicatore ecologico 6")
    public String getIe6() {
        return ie6;
    }

    public void setIe6( String ie6 ) {
        this.ie6 = ie6;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="ecological indicator 7", nome="indicatore ecologico 7")
    public String getIe7() {
        return ie7;
    }

    public void setIe7( String ie7 ) {
        this.ie7 = ie7;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="ecological indicator 8", nome="indicatore ecologico 8")
    public String getIe8() {
        return ie8;
    }

    public void setIe8( String ie8 ) {
        this.ie8 = ie8;
    }

    /**
     * Note is the last child element written in the XML.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="annotations", nome="annotazioni")
    public String getNote() {
        return note;
    }

    public void setNote( String note ) {
        this.note = note;
    }

    /**
     * getNome appends the genus with no null or empty check, unlike every other rank.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="genus name", nome="nome del genere")
    public String getGenusName() {
        return genusName;
    }

    public void setGenusName( String genus ) {
        this.genusName = genus;
    }

    /**
     * The species name gates both itself and its author, in the XML and in getNome alike.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="specie name", nome="nome della specie")
    public String getSpecieName() {
        return specieName;
    }

    public void setSpecieName( String specie ) {
        this.specieName = specie;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="specie author", nome="autore della specie")
    public String getSpecieAuthor() {
        return specieAuthor;
    }

    public void setSpecieAuthor( String specieAuthor ) {
        this.specieAuthor = specieAuthor;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="subspecie name", nome="nome della sottospecie")
    public String getSubspecieName() {
        return subspecieName;
    }

    public void setSubspecieName( String subspecie ) {
        this.subspecieName = subspecie;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="subspecie author", nome="autore della sottospecie")
    public String getSubspecieAuthor() {
        return subspecieAuthor;
    }

    public void setSubspecieAuthor( String subspecieAuthor ) {
        this.subspecieAuthor = subspecieAuthor;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="variety name", nome="nome della variet\u00e0")
    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName( String variety ) {
        this.varietyName = variety;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="variety author", nome="autore della variet\u00e0")
    public String getVarietyAuthor() {
        return varietyAuthor;
    }

    public void setVarietyAuthor( String varietyAuthor ) {
        this.varietyAuthor = varietyAuthor;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="subvariety name", nome="nome della sottovariet\u00e0")
    public String getSubvarietyName() {
        return subvarietyName;
    }

    public void setSubvarietyName( String subvariety ) {
        this.subvarietyName = subvariety;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="subvariety author", nome="autore della sottovariet\u00e0")
    public String getSubvarietyAuthor() {
        return subvarietyAuthor;
    }

    public void setSubvarietyAuthor( String subvarietyAuthor ) {
        this.subvarietyAuthor = subvarietyAuthor;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="form name", nome="nome della forma")
    public String getFormName() {
        return formName;
    }

    public void setFormName( String form ) {
        this.formName = form;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="form author", nome="autore della forma")
    public String getFormAuthor() {
        return formAuthor;
    }

    public void setFormAuthor( String formAuthor ) {
        this.formAuthor = formAuthor;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="race name", nome="nome della razza")
    public String getRaceName() {
        return raceName;
    }

    public void setRaceName( String race ) {
        this.raceName = race;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="race author", nome="autore della razza")
    public String getRaceAuthor() {
        return raceAuthor;
    }

    public void setRaceAuthor( String raceAuthor ) {
        this.raceAuthor = raceAuthor;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="sublusus name", nome="nome del sublusus")
    public String getSublususName() {
        return sublususName;
    }

    public void setSublususName( String sublusus ) {
        this.sublususName = sublusus;
    }

    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="sublusus author", nome="autore del sublusus")
    public String getSublususAuthor() {
        return sublususAuthor;
    }

    public void setSublususAuthor( String sublususAuthor ) {
        this.sublususAuthor = sublususAuthor;
    }

    /**
     * Shown in getNome as cv. followed by the name, and in the XML as a cultivar element whose
     * name is written directly with INSERISCI_TESTO.
     */
    @it.galnetia.sbd.annotations.PropertyDescription(detailLevel="1", name="cultivar name", nome="nome della cultivar")
    public String getCultivarName() {
        return cultivarName;
    }

    public void setCultivarName( String cultivar ) {
        this.cultivarName = cultivar;
    }


    /**
     * Returns 0 for any argument, null included, so every pair compares as equal; a stable sort
     * that uses this method keeps the input order.
     */
    @Override
    public int compareTo(Identifiable o) {
        return 0;
    }

}
