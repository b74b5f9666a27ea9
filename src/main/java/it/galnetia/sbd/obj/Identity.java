package it.galnetia.sbd.obj;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;

import java.io.Serializable;

/**
 * Identità del client
 */
public class Identity extends OggettoSBD implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String password;
    private String softwareName;
    private String softwareVersion;

    @Override
    public Identity clone() {
        Identity clone = new Identity();
        clonaCampiElementari(this, clone);
        return clone;
    }

    @Override
    public String toString() {
        return name + (softwareName != null ? " usando " + softwareName + " V" + softwareVersion : "");
    }

    /**
     * Crea un oggetto XML
     *
     * @param iv include i valori vuoti
     * @return stringa XML con l'oggetto
     */
    @Override
    public String toXMLString(boolean iv) {
        StringBuffer out = new StringBuffer("<identity>");
        SET_BUFFER(out);
        INSERISCI_ELEMENTO(iv, name, "name");
        INSERISCI_ELEMENTO(iv, password, "password");
        // softwareVersion is written only inside the software element, so it is lost when TEST
        // fails for softwareName.
        if (TEST(iv, softwareName)) {
            out.append("<software");
            INSERISCI_ATTRIBUTO(iv, softwareName, "name");
            INSERISCI_ATTRIBUTO(iv, softwareVersion, "version");
            out.append("/>");
        }
        out.append("</identity>");
        return out.toString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Nome del software che ha originato il messaggio
     *
     * @return nome del software che ha originato il messaggio
     */
    @XmlTransient
    public String getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    /**
     * Versione del software che ha originato il messaggio
     *
     * @return Versione del software che ha originato il messaggio
     */
    @XmlTransient
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * Serve per gestire il nodo XML software che ha gli attributi version e name
     */
    static class Software {

        @XmlAttribute
        public String name;
        @XmlAttribute
        public String version;
    }

    @XmlElement(name = "software")
    public Software getSoftware_() {
        Software s = new Software();
        s.name = this.softwareName;
        s.version = this.softwareVersion;
        return s;
    }

    /**
     * s must not be null. Both fields are overwritten, so an attribute missing from the node
     * clears the stored value.
     */
    public void setSoftware_(Software s) {
        this.softwareName = s.name;
        this.softwareVersion = s.version;
    }

}
