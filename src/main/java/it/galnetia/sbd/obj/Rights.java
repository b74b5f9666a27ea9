/*
 * Holds one access grant as plain strings: a name, a container with an optional sub-container, and
 * read and write levels. The NONE, LIMITED and FULL constants name levels, but the setters accept
 * any string without checking it. clone copies the fields through the inherited
 * clonaCampiElementari, toXMLString writes them as attributes of a self-closing rights element,
 * and toString gives a one-line summary.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

// +************************************************************************************************+
public class Rights extends OggettoSBD implements Serializable
// +************************************************************************************************+
{
	private static final long serialVersionUID = 1L;

	public static final String
        NONE = "none",
        LIMITED = "limited",
        FULL = "full";

    @Override
    public Rights clone()
    {
        Rights out = new Rights();
        clonaCampiElementari(this, out);
        return out;
    }

    private String name;
    private String container;
    private String subContainer;
    private String readRights;
    private String writeRights;

    public String getReadRights()
    {
        return this.readRights;
    }

    public void setReadRights(String readRights)
    {
        this.readRights = readRights;
    }

    public String getWriteRights()
    {
        return this.writeRights;
    }

    public void setWriteRights(String writeRights)
    {
        this.writeRights = writeRights;
    }

    public String getContainer()
    {
        return this.container;
    }

    public void setContainer(String container)
    {
        this.container = container;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getSubContainer()
    {
        return this.subContainer;
    }

    public void setSubContainer(String subContainer)
    {
        this.subContainer = subContainer;
    }

    @Override
    public String toXMLString(boolean iv)
    {
        // The buffer goes to SET_BUFFER before the attribute calls, and the element closes with
        // "/>" because rights has no child content; iv is passed unchanged to each attribute call.
        final StringBuffer out = new StringBuffer("<rights");

        SET_BUFFER(out);
        INSERISCI_ATTRIBUTO(iv, name, "name");
        INSERISCI_ATTRIBUTO(iv, container, "container");
        INSERISCI_ATTRIBUTO(iv, subContainer, "subContainer");
        INSERISCI_ATTRIBUTO(iv, readRights, "readRights");
        INSERISCI_ATTRIBUTO(iv, writeRights, "writeRights");

        out.append("/>");
        return out.toString();
    }

    @Override
    public String toString()
    {
        // Null fields print as "null", and the sub-container part appears only when set, e.g.
        // "admin on projects(north) read:full write:none".
        return name + " on " + container + (subContainer != null ? "(" + subContainer + ")" : "") + " read:" + readRights + " write:" + writeRights;
    }
}
