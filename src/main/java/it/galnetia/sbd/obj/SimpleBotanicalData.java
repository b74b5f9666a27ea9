/*
 * Holds one simpleBotanicalData document as a root container with a version, an id, an optional
 * identity and thirteen lists of child objects, each created only when its first element is added.
 * Callers fill it through the add and set methods, then read it back as arrays, single elements or
 * sizes. toXMLString walks identity and then every list in a fixed order to build the document
 * text by hand. equals compares two objects by that text. trim normalizes whitespace in place
 * across the same tree, and JAXB maps the annotated getters when the class is bound as an XML root
 * element.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Rappresenta un contenitore utilizzato per incapsulare i dati da passare
 * (interscambio e altro).
 * 
 * <p>
 * Ha una serie di elementi che poi potranno o meno essere presenti:
 * {@link #identity} {@link #message},{@link #rights},
 * {@link #attributeInfoList},{@link #containerInfo},
 * {@link #specieSpecification},{@link #specieRef},{@link #specimen},
 * {@link #sample},{@link #place},{@link #publication},{@link #blob},{@link #link}.
 * </p>
 * 
 */

@XmlRootElement
public class SimpleBotanicalData extends OggettoSBD implements Serializable {
    /**
     * UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Versione dello schema.
     */
    private String version;

    /**
     * Id del documento.
     */
    private String id;

    /**
     * Identificazione.
     */
    private Identity identity;

    /**
     * Messaggi in apertura.
     */
    private java.util.ArrayList<Message> message = null;

    /**
     * Dati sul documento
     */
    private java.util.ArrayList<Rights> rights = null;

    /**
     * Liste dei nomi
     */
    private java.util.ArrayList<NameList> nameList = null;

    /**
     * Informazioni sugli attributi
     */
    private java.util.ArrayList<AttributeInfo> attributeInfoList = null;

    /**
     * Informazioni sui contenitori
     */
    private java.util.ArrayList<ContainerInfo> containerInfo = null;

    /**
     * Specie (elenco)
     */
    private java.util.ArrayList<SpecieSpecification> specieSpecification = null;

    /**
     * Specie (elenco non categorizzato)
     */
    private java.util.ArrayList<SpecieRef> specieRef = null;

    /**
     * Specimen
     */
    private java.util.ArrayList<Specimen> specimen = null;

    /**
     * Sample
     */
    private java.util.ArrayList<Sample> sample = null;

    /**
     * Publication
     */
    private java.util.ArrayList<Publication> publication = null;

    /**
     * Place
     */
    private java.util.ArrayList<Place> place = null;

    /**
     * Blob
     */
    private java.util.ArrayList<Blob> blob = null;

    /**
     * Link
     */
    private java.util.ArrayList<Link> link = null;

    /**
     * Inizializza l'oggetto.
     */
    public SimpleBotanicalData( ) {
        // niente da fare
    }

    /**
     * Builds a new instance, passes this and it to clonaCampiElementari, then sets identity from
     * identity.clone() and each non-null list from ArrayList.clone(). The list copies are shallow:
     * the clone owns its own list objects, so adding or removing entries on one side does not
     * affect the other. Both lists still hold the same element objects, so editing a Message or
     * Specimen reached through the clone also edits the original.
     */
    @Override
    public SimpleBotanicalData clone( ) {
        SimpleBotanicalData clone = new SimpleBotanicalData( );
        clonaCampiElementari( this, clone );

        if ( identity != null )
            clone.identity = identity.clone( );

        // The cast is unchecked because ArrayList.clone is declared to return Object.
        if ( message != null )
            clone.message = (java.util.ArrayList<Message>) ( message.clone( ) );
        if ( rights != null )
            clone.rights = (java.util.ArrayList<Rights>) ( rights.clone( ) );
        if ( nameList != null )
            clone.nameList = (java.util.ArrayList<NameList>) ( nameList.clone( ) );
        if ( attributeInfoList != null )
            clone.attributeInfoList = (java.util.ArrayList<AttributeInfo>) ( attributeInfoList.clone( ) );
        if ( containerInfo != null )
            clone.containerInfo = (java.util.ArrayList<ContainerInfo>) ( containerInfo.clone( ) );
        if ( specieSpecification != null )
            clone.specieSpecification = (java.util.ArrayList<SpecieSpecification>) ( specieSpecification.clone( ) );
        if ( specieRef != null )
            clone.specieRef = (java.util.ArrayList<SpecieRef>) ( specieRef.clone( ) );

        if ( specimen != null )
            clone.specimen = (java.util.ArrayList<Specimen>) ( specimen.clone( ) );
        if ( sample != null )
            clone.sample = (java.util.ArrayList<Sample>) ( sample.clone( ) );
        if ( publication != null )
            clone.publication = (java.util.ArrayList<Publication>) ( publication.clone( ) );
        if ( place != null )
            clone.place = (java.util.ArrayList<Place>) ( place.clone( ) );

        if ( blob != null )
            clone.blob = (java.util.ArrayList<Blob>) ( blob.clone( ) );
        if ( link != null )
            clone.link = (java.util.ArrayList<Link>) ( link.clone( ) );

        return clone;
    }

    /**
     * Writes the XML declaration, the root element with its schema location, and an optional id
     * attribute. It then appends each child's own fragment in a fixed order: identity, messages,
     * rights, name lists, attribute info, container info, species specifications, species
     * references, specimens, samples, publications, places, blobs, links. includiVuoti is passed
     * unchanged to every child, and each child decides how to write its empty values. A null list
     * and an empty list add nothing, so a bare document yields only the declaration and an empty
     * root pair.
     */
    public String toXMLString( boolean includiVuoti ) {
        StringBuffer messaggio = new StringBuffer( );

        messaggio.append( "<?xml version=\"1.0\" encoding=\"utf-8\"?>" );
        // The version attribute is always written as Util.SBD_VERSION, 5.1. The version field is
        // never read here, so two objects differing only in version produce identical XML.
        messaggio.append( "<simpleBotanicalData xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"http://www.anarchive.it/simpleBotanicalData.xsd\" version=\"" + Util.SBD_VERSION + "\"" );
        // The id attribute is written only when id is non-null; an empty string still produces
        // id="".
        if ( id != null ) {
            messaggio.append( " id=" ).append( '"' ).append( id ).append( '"' );
        }
        messaggio.append( '>' );

        // The order of these blocks is the order in the output. Moving a block changes every
        // produced document and therefore what equals reports against stored text.
        if ( identity != null )
            messaggio.append( identity.toXMLString( includiVuoti ) );
        // Elements are appended in list order, which is insertion order for lists filled through
        // the add methods.
        if ( message != null ) {
            for ( int i = 0; i < message.size( ); i++ )
                messaggio.append( message.get( i ).toXMLString( includiVuoti ) );
        }
        if ( rights != null ) {
            for ( int i = 0; i < rights.size( ); i++ )
                messaggio.append( rights.get( i ).toXMLString( includiVuoti ) );
        }
        if ( nameList != null ) {
            for ( int i = 0; i < nameList.size( ); i++ )
                messaggio.append( nameList.get( i ).toXMLString( includiVuoti ) );
        }
        if ( attributeInfoList != null ) {
            for ( int i = 0; i < attributeInfoList.size( ); i++ )
                messaggio.append( attributeInfoList.get( i ).toXMLString( includiVuoti ) );
        }
        if ( containerInfo != null ) {
            for ( int i = 0; i < containerInfo.size( ); i++ )
                messaggio.append( containerInfo.get( i ).toXMLString( includiVuoti ) );
        }
        if ( specieSpecification != null ) {
            for ( int i = 0; i < specieSpecification.size( ); i++ )
                messaggio.append( specieSpecification.get( i ).toXMLString( includiVuoti ) );
        }
        if ( specieRef != null ) {
            for ( int i = 0; i < specieRef.size( ); i++ )
                messaggio.append( specieRef.get( i ).toXMLString( includiVuoti ) );
        }
        if ( specimen != null ) {
            for ( int i = 0; i < specimen.size( ); i++ )
                messaggio.append( specimen.get( i ).toXMLString( includiVuoti ) );
        }
        if ( sample != null ) {
            for ( int i = 0; i < sample.size( ); i++ )
                messaggio.append( sample.get( i ).toXMLString( includiVuoti ) );
        }
        if ( publication != null ) {
            for ( int i = 0; i < publication.size( ); i++ )
                messaggio.append( publication.get( i ).toXMLString( includiVuoti ) );
        }
        if ( place != null ) {
            for ( int i = 0; i < place.size( ); i++ )
                messaggio.append( place.get( i ).toXMLString( includiVuoti ) );
        }
        if ( blob != null ) {
            for ( int i = 0; i < blob.size( ); i++ )
                messaggio.append( blob.get( i ).toXMLString( includiVuoti ) );
        }
        if ( link != null ) {
            for ( int i = 0; i < link.size( ); i++ )
                messaggio.append( link.get( i ).toXMLString( includiVuoti ) );
        }

        // The root is closed with a literal tag, so the result is always a complete document even
        // when every field is null.
        messaggio.append( "</simpleBotanicalData>" );

        return messaggio.toString( );
    }

    /**
     * Two documents are equal when their toXMLString(true) outputs match character for character.
     * As a result, version is ignored and a null list equals an empty one. Order also counts:
     * adding messages A then B to one object and B then A to another makes them unequal. Each call
     * serializes both objects in full, so the cost grows with document size.
     */
    public boolean equals( Object obj ) {
        if ( obj == null )
            return false;

        // instanceof also accepts subclasses, and their own toXMLString is then used for the other
        // side of the comparison.
        if ( !( obj instanceof SimpleBotanicalData ) )
            return false;

        return this.toXMLString( true ).equals( ( (SimpleBotanicalData) obj ).toXMLString( true ) );
    }

    // Getters
    // e setters

    /**
     *Version number.
     *@return string
     */
    @XmlAttribute( )
    public String getVersion( ) {
        // JAXB maps this property to the version attribute of the root element through the
        // annotation on the getter. This is the path by which the stored value can reach XML at
        // all.
        return version;
    }

    public void setVersion( String version ) {
        this.version = version;
    }

    /**
     * ID del documento.
     * @return string
     */
    public String getId( ) {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public void setIdentity( Identity identity ) {
        this.identity = identity;
    }

    public Identity getIdentity( ) {
        return identity;
    }

    /**
     * A null argument is ignored and the list is created on first use, so a document with no
     * messages keeps a null list. Lists filled only through add methods never contain null
     * entries.
     */
    public void addMessage( Message msg ) {
        if ( msg == null )
            return;

        if ( message == null )
            message = new java.util.ArrayList<Message>( );
        message.add( msg );
    }

    /**
     * A null array throws NullPointerException at msg.length. Null entries inside the array are
     * skipped by the single-element overload.
     */
    public void addMessage( Message[] msg ) {
        for ( int i = 0; i < msg.length; i++ )
            addMessage( msg[i] );
    }

    /**
     * Returns a new array holding the elements in list order, or a zero-length array when nothing
     * was added. The array is detached from the list, but its entries are the same objects.
     */
    public Message[] getMessage( ) {
        Message[] obj;

        if ( message == null )
            obj = new Message[0];
        else {
            obj = new Message[message.size( )];

            for ( int i = 0; i < message.size( ); i++ )
                obj[i] = message.get( i );
        }

        return obj;
    }

    /**
     * Returns the live list, or null if nothing was added. JAXB maps each entry as a message
     * element, and any change a caller makes to this list changes the document and its XML.
     */
    @XmlElement( name = "message" )
    public java.util.ArrayList<Message> getMessage_( ) {
        return this.message;
    }

    /**
     * Returns 0 for a list never created, so callers can loop from 0 to this size and then call
     * the indexed getter without a null check.
     */
    public int getMessageSize( ) {
        if ( message == null )
            return 0;

        return message.size( );
    }

    /**
     * Throws NullPointerException while the list is still null, and IndexOutOfBoundsException for
     * i outside 0..size-1. Check getMessageSize first.
     */
    public Message getMessage( int i ) {
        return message.get( i );
    }

    /**
     * Same pattern as addMessage: a null argument is skipped and the list is created lazily.
     */
    public void addRights( Rights rgt ) {
        if ( rgt == null )
            return;

        if ( rights == null )
            rights = new java.util.ArrayList<Rights>( );
        rights.add( rgt );
    }

    public Rights[] getRights( ) {
        Rights[] obj;

        if ( rights == null )
            obj = new Rights[0];
        else {
            obj = new Rights[rights.size( )];

            for ( int i = 0; i < rights.size( ); i++ )
                obj[i] = rights.get( i );
        }

        return obj;
    }

    public int getRightsSize( ) {
        if ( rights == null )
            return 0;

        return rights.size( );
    }

    /**
     * Same preconditions as getMessage(int): the list must exist and i must be below
     * getRightsSize().
     */
    public Rights getRights( int i ) {
        return rights.get( i );
    }

    public void addNameList( NameList nl ) {
        if ( nl == null )
            return;

        if ( nameList == null )
            nameList = new java.util.ArrayList<NameList>( );
        nameList.add( nl );
    }

    public NameList[] getNameList( ) {
        NameList[] obj;

        if ( nameList == null )
            obj = new NameList[0];
        else {
            obj = new NameList[nameList.size( )];

            for ( int i = 0; i < nameList.size( ); i++ )
                obj[i] = nameList.get( i );
        }

        return obj;
    }

    /**
     * Together with setNameList_, this is the only getter/setter pair over a raw list, which lets
     * JAXB both read and replace the name lists.
     */
    @XmlElement( name = "nameList" )
    public java.util.ArrayList<NameList> getNameList_( ) {
        return this.nameList;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to it show up
     * here. The list may be null, or hold null entries that the add methods would otherwise keep
     * out.
     */
    public void setNameList_( java.util.ArrayList<NameList> nameList ) {
        this.nameList = nameList;
    }

    public int getNameListSize( ) {
        if ( nameList == null )
            return 0;

        return nameList.size( );
    }

    public NameList getNameList( int i ) {
        return nameList.get( i );
    }

    /**
     * The field is named attributeInfoList, but the add, get and size methods use the
     * AttributeInfo prefix.
     */
    public void addAttributeInfo( AttributeInfo ai ) {
        if ( ai == null )
            return;

        if ( attributeInfoList == null )
            attributeInfoList = new java.util.ArrayList<AttributeInfo>( );
        attributeInfoList.add( ai );
    }

    public AttributeInfo[] getAttributeInfo( ) {
        AttributeInfo[] obj;

        if ( attributeInfoList == null )
            obj = new AttributeInfo[0];
        else {
            obj = new AttributeInfo[attributeInfoList.size( )];

            for ( int i = 0; i < attributeInfoList.size( ); i++ )
                obj[i] = attributeInfoList.get( i );
        }

        return obj;
    }

    public int getAttributeInfoSize( ) {
        if ( attributeInfoList == null )
            return 0;

        return attributeInfoList.size( );
    }

    public AttributeInfo getAttributeInfo( int i ) {
        return attributeInfoList.get( i );
    }

    /**
     * Same lazy-creation pattern: the first non-null ContainerInfo creates the list.
     */
    public void addContainerInfo( ContainerInfo ci ) {
        if ( ci == null )
            return;

        if ( containerInfo == null )
            containerInfo = new java.util.ArrayList<ContainerInfo>( );
        containerInfo.add( ci );
    }

    public ContainerInfo[] getContainerInfo( ) {
        ContainerInfo[] obj;

        if ( containerInfo == null )
            obj = new ContainerInfo[0];
        else {
            obj = new ContainerInfo[containerInfo.size( )];

            for ( int i = 0; i < containerInfo.size( ); i++ )
                obj[i] = containerInfo.get( i );
        }

        return obj;
    }

    public int getContainerInfoSize( ) {
        if ( containerInfo == null )
            return 0;

        return containerInfo.size( );
    }

    public ContainerInfo getContainerInfo( int i ) {
        return containerInfo.get( i );
    }

    public void addSpecieSpecification( SpecieSpecification ss ) {
        if ( ss == null )
            return;

        if ( specieSpecification == null )
            specieSpecification = new java.util.ArrayList<SpecieSpecification>( );
        specieSpecification.add( ss );
    }

    public SpecieSpecification[] getSpecieSpecification( ) {
        SpecieSpecification[] obj;

        if ( specieSpecification == null )
            obj = new SpecieSpecification[0];
        else {
            obj = new SpecieSpecification[specieSpecification.size( )];

            for ( int i = 0; i < specieSpecification.size( ); i++ )
                obj[i] = specieSpecification.get( i );
        }

        return obj;
    }

    /**
     * JAXB reads species specifications through this live list; the matching setter below lets it
     * install a whole list at once.
     */
    @XmlElement( name = "specieSpecification" )
    public java.util.ArrayList<SpecieSpecification> getSpecieSpecification_( ) {
        return this.specieSpecification;
    }

    /**
     * Replaces the list by reference, with the same sharing consequences as setNameList_.
     */
    public void setSpecieSpecification_( java.util.ArrayList<SpecieSpecification> ss ) {
        this.specieSpecification = ss;
    }

    public int getSpecieSpecificationSize( ) {
        if ( specieSpecification == null )
            return 0;

        return specieSpecification.size( );
    }

    public SpecieSpecification getSpecieSpecification( int i ) {
        return specieSpecification.get( i );
    }

    /**
     * Species references are written by toXMLString after the species specifications and before
     * the specimens.
     */
    public void addSpecieRef( SpecieRef sr ) {
        if ( sr == null )
            return;

        if ( specieRef == null )
            specieRef = new java.util.ArrayList<SpecieRef>( );
        specieRef.add( sr );
    }

    public SpecieRef[] getSpecieRef( ) {
        SpecieRef[] obj;

        if ( specieRef == null )
            obj = new SpecieRef[0];
        else {
            obj = new SpecieRef[specieRef.size( )];

            for ( int i = 0; i < specieRef.size( ); i++ )
                obj[i] = specieRef.get( i );
        }

        return obj;
    }

    public int getSpecieRefSize( ) {
        if ( specieRef == null )
            return 0;

        return specieRef.size( );
    }

    public SpecieRef getSpecieRef( int i ) {
        return specieRef.get( i );
    }

    public void addSpecimen( Specimen sp ) {
        if ( sp == null )
            return;

        if ( specimen == null )
            specimen = new java.util.ArrayList<Specimen>( );
        specimen.add( sp );
    }

    public Specimen[] getSpecimen( ) {
        Specimen[] obj;

        if ( specimen == null )
            obj = new Specimen[0];
        else {
            obj = new Specimen[specimen.size( )];

            for ( int i = 0; i < specimen.size( ); i++ )
                obj[i] = specimen.get( i );
        }

        return obj;
    }

    /**
     * Exposes the live specimen list to JAXB and to callers, or null when no specimen was added.
     * There is no matching setter.
     */
    @XmlElement( name = "specimen" )
    public java.util.ArrayList<Specimen> getSpecimen_( ) {
        return this.specimen;
    }

    public int getSpecimenSize( ) {
        if ( specimen == null )
            return 0;

        return specimen.size( );
    }

    public Specimen getSpecimen( int i ) {
        return specimen.get( i );
    }

    /**
     * Aggiunge un campione
     * 
     * @param p il campione da aggiungere (ignorato se null)
     */
    public void addSample( Sample p ) {
        if ( p == null )
            return;

        if ( sample == null )
            sample = new java.util.ArrayList<Sample>( );
        sample.add( p );
    }

    /**
     * Recupera l'array dei campioni
     * 
     * @return array (o array di zero elementi)
     */
    public Sample[] getSample( ) {
        Sample[] obj;

        if ( sample == null )
            obj = new Sample[0];
        else {
            obj = new Sample[sample.size( )];

            for ( int i = 0; i < sample.size( ); i++ )
                obj[i] = sample.get( i );
        }

        return obj;
    }

    /**
     * Returns 0 rather than failing when no sample was added.
     */
    public int getSampleSize( ) {
        if ( sample == null )
            return 0;

        return sample.size( );
    }

    /**
     * Same preconditions as the other indexed getters: at least one prior addSample, and i below
     * getSampleSize().
     */
    public Sample getSample( int i ) {
        return sample.get( i );
    }

    /**
     * Null publications are dropped silently, so getPublicationSize() counts only the non-null
     * ones added.
     */
    public void addPublication( Publication pub ) {
        if ( pub == null )
            return;

        if ( publication == null )
            publication = new java.util.ArrayList<Publication>( );
        publication.add( pub );
    }

    public Publication[] getPublication( ) {
        Publication[] obj;

        if ( publication == null )
            obj = new Publication[0];
        else {
            obj = new Publication[publication.size( )];

            for ( int i = 0; i < publication.size( ); i++ )
                obj[i] = publication.get( i );
        }

        return obj;
    }

    public int getPublicationSize( ) {
        if ( publication == null )
            return 0;

        return publication.size( );
    }

    public Publication getPublication( int i ) {
        return publication.get( i );
    }

    /**
     * Same lazy-creation pattern as the other add methods.
     */
    public void addPlace( Place pl ) {
        if ( pl == null )
            return;

        if ( place == null )
            place = new java.util.ArrayList<Place>( );
        place.add( pl );
    }

    public Place[] getPlace( ) {
        Place[] obj;

        if ( place == null )
            obj = new Place[0];
        else {
            obj = new Place[place.size( )];

            for ( int i = 0; i < place.size( ); i++ )
                obj[i] = place.get( i );
        }

        return obj;
    }

    public int getPlaceSize( ) {
        if ( place == null )
            return 0;

        return place.size( );
    }

    public Place getPlace( int i ) {
        return place.get( i );
    }

    /**
     * Same lazy-creation pattern as the other add methods.
     */
    public void addBlob( Blob bl ) {
        if ( bl == null )
            return;

        if ( blob == null )
            blob = new java.util.ArrayList<Blob>( );
        blob.add( bl );
    }

    public Blob[] getBlob( ) {
        Blob[] obj;

        if ( blob == null )
            obj = new Blob[0];
        else {
            obj = new Blob[blob.size( )];

            for ( int i = 0; i < blob.size( ); i++ )
                obj[i] = blob.get( i );
        }

        return obj;
    }

    public int getBlobSize( ) {
        if ( blob == null )
            return 0;

        return blob.size( );
    }

    public Blob getBlob( int i ) {
        return blob.get( i );
    }

    /**
     * Links go into the last list, which toXMLString writes just before closing the root.
     */
    public void addLink( Link li ) {
        if ( li == null )
            return;

        if ( link == null )
            link = new java.util.ArrayList<Link>( );
        link.add( li );
    }

    public Link[] getLink( ) {
        Link[] obj;

        if ( link == null )
            obj = new Link[0];
        else {
            obj = new Link[link.size( )];

            for ( int i = 0; i < link.size( ); i++ )
                obj[i] = link.get( i );
        }

        return obj;
    }

    public int getLinkSize( ) {
        if ( link == null )
            return 0;

        return link.size( );
    }

    /**
     * Throws NullPointerException if addLink was never called with a non-null value.
     */
    public Link getLink( int i ) {
        return link.get( i );
    }

    /**
     * Normalizes in place. It trims version and id, then asks identity and every element of every
     * list to trim itself, in the same order toXMLString uses. String.trim returns a new string,
     * hence the reassignment: an id of "  A1 " becomes "A1". That changes the id attribute written
     * and so the result of equals.
     */
    public void trim( ) {
        if ( version != null )
            version = version.trim( );
        if ( id != null )
            id = id.trim( );

        if ( identity != null )
            identity.trim( );

        // The children's trim calls also reach any clones made earlier, because clone copies the
        // lists but shares their element objects.
        if ( message != null ) {
            for ( int i = 0; i < message.size( ); i++ )
                message.get( i ).trim( );
        }
        if ( rights != null ) {
            for ( int i = 0; i < rights.size( ); i++ )
                rights.get( i ).trim( );
        }
        if ( nameList != null ) {
            for ( int i = 0; i < nameList.size( ); i++ )
                nameList.get( i ).trim( );
        }
        if ( attributeInfoList != null ) {
            for ( int i = 0; i < attributeInfoList.size( ); i++ )
                attributeInfoList.get( i ).trim( );
        }
        if ( containerInfo != null ) {
            for ( int i = 0; i < containerInfo.size( ); i++ )
                containerInfo.get( i ).trim( );
        }
        if ( specieSpecification != null ) {
            for ( int i = 0; i < specieSpecification.size( ); i++ )
                specieSpecification.get( i ).trim( );
        }
        if ( specieRef != null ) {
            for ( int i = 0; i < specieRef.size( ); i++ )
                specieRef.get( i ).trim( );
        }
        if ( specimen != null ) {
            for ( int i = 0; i < specimen.size( ); i++ )
                specimen.get( i ).trim( );
        }
        if ( sample != null ) {
            for ( int i = 0; i < sample.size( ); i++ )
                sample.get( i ).trim( );
        }
        if ( publication != null ) {
            for ( int i = 0; i < publication.size( ); i++ )
                publication.get( i ).trim( );
        }
        if ( place != null ) {
            for ( int i = 0; i < place.size( ); i++ )
                place.get( i ).trim( );
        }
        if ( blob != null ) {
            for ( int i = 0; i < blob.size( ); i++ )
                blob.get( i ).trim( );
        }
        if ( link != null ) {
            for ( int i = 0; i < link.size( ); i++ )
                link.get( i ).trim( );
        }
    }
}
