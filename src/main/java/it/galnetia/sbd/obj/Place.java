/*
 * Place keeps the text attributes of a sample's collection site and renders them as a <place> XML
 * fragment. toXMLString registers its buffer with SET_BUFFER and then calls the inherited
 * INSERISCI helpers, which take no buffer argument, so that call has to come first. The nested
 * protectedArea and point elements are built by hand around those helper calls. check validates
 * the filled object separately from serialization, clone leaves all copying to the inherited
 * clonaCampiElementari, and each annotated getter carries a detail level and bilingual
 * descriptions for its property.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.annotations.PropertyDescription;
import it.galnetia.sbd.annotations.Valore;
import it.galnetia.sbd.annotations.ValoriPossibili;

import jakarta.xml.bind.annotation.XmlTransient;

import java.io.Serializable;

/**
 * Luogo di raccolta del campione.
 */
public class Place extends OggettoSBD implements Serializable {

	/**
	 * Fixed serial version: changing it makes Java serialization reject Place instances written
	 * with the old value.
	 */
	private static final long serialVersionUID = 1L;

	private String name; // il nome della localita'

	private String town; // nome del paese
	private String province; // nome della provincia
	private String region; // nome della regione (amministrativa)
	private String country; // nome della nazione

	private String macroPlace; // regione geografica (eventuale)
	private String protectedAreaType; // tipo di area protetta (eventuale)
	private String protectedAreaName; // nome area protetta (eventuale)

	private String mainGrid; // griglia principale
	private String secondaryGrid; // griglia secondaria (eventuale)

	/**
	 * Written as the idInfc element, right after the two grids.
	 */
	private String idInfc;

	private String pointSource; // origine del punto
	private String latitude; // latitudine
	private String longitude; // longitudine
	private String pointPrecision; // precisione del punto
	/**
	 * Emitted as the epsg attribute of the point element whenever both coordinates are non-null.
	 */
	private String pointEpsg; // codice epsg (ignorato)

	/**
	 * Measurements are kept as unparsed strings and written exactly as given, with no numeric
	 * check.
	 */
	private String elevation; // altitudine
	private String exposition; // esposizione in gradi
	private String inclination; // inclinazione in gradi
	private String substratum; // substrato

	private String habitat; // descrizione dell'habitat in formato libero.

	/**
	 * geometria, non serializzata
	 */
	private transient String theGeom;

	/**
	 * Builds an empty Place and hands every field to the inherited clonaCampiElementari; this
	 * method copies nothing directly.
	 */
	@Override
	public Place clone() {
		Place clone = new Place();
		OggettoSBD.clonaCampiElementari(this, clone);
		return clone;
	}

	@Override
	public String toString() {
		// Null parts print as the text null: a name A with only town B set gives "A (B, null,
		// null)".
		return name + " (" + town + ", " + province + ", " + region + ")";
	}

	/**
	 * The iv flag is forwarded unchanged to every TEST and INSERISCI call. Child elements follow a
	 * fixed order, and an object that writes nothing yields an empty string rather than an empty
	 * element.
	 */
	@Override
	public String toXMLString(boolean iv) {

		// The start tag is closed at once because Place writes no attributes of its own.
		StringBuffer out = new StringBuffer("<place>");
		// Must come before the INSERISCI calls, which take no buffer, and before the later direct
		// appends to out.
		SET_BUFFER(out);

		INSERISCI_ELEMENTO(iv, name, "name");
		INSERISCI_ELEMENTO(iv, town, "town");
		INSERISCI_ELEMENTO(iv, province, "province");
		INSERISCI_ELEMENTO(iv, region, "region");
		INSERISCI_ELEMENTO(iv, country, "country");

		INSERISCI_ELEMENTO(iv, macroPlace, "macroPlace");

		// The block opens when the type passes TEST and is not none, or when the name passes TEST;
		// equals runs only after TEST succeeds. So type none together with a name still writes
		// protectedArea.
		if ((TEST(iv, protectedAreaType) && !protectedAreaType
				.equals("none"))
				|| TEST(iv, protectedAreaName)) {
			out.append("<protectedArea");
			INSERISCI_ATTRIBUTO(iv, protectedAreaType,
					"type");
			// The start tag is closed only after the attribute call, so type lands inside
			// <protectedArea ...>.
			out.append(">");
			// The name becomes a nested name element, distinct from the place-level name written
			// earlier.
			INSERISCI_ELEMENTO(iv, protectedAreaName, "name");
			out.append("</protectedArea>");
		}
		INSERISCI_ELEMENTO(iv, mainGrid, "mainGrid");
		INSERISCI_ELEMENTO(iv, secondaryGrid, "secondaryGrid");
		INSERISCI_ELEMENTO(iv, idInfc,
				"idInfc");

		// Only null checks, independent of iv, so empty strings still produce a point element;
		// check instead treats empty coordinates as absent.
		if (latitude != null && longitude != null) {
			out.append("<point");
			INSERISCI_ATTRIBUTO(iv, pointSource, "source");
			INSERISCI_ATTRIBUTO(iv, pointEpsg, "epsg");
			out.append(">");
			// The coordinates are appended directly rather than through the helpers, so inside
			// point they are written whatever iv says.
			out.append("<latitude>" + latitude + "</latitude>");
			out.append("<longitude>" + longitude + "</longitude>");
			// Precision goes inside point after the coordinates and follows the usual helper rule.
			INSERISCI_ELEMENTO(iv, pointPrecision, "precision");
			out.append("</point>");
		}

		INSERISCI_ELEMENTO(iv, elevation, "elevation");
		INSERISCI_ELEMENTO(iv, exposition, "exposition");
		INSERISCI_ELEMENTO(iv, inclination, "inclination");
		INSERISCI_ELEMENTO(iv, substratum, "substratum");

		INSERISCI_ELEMENTO(iv, habitat, "habitat");

		out.append("</place>");

		// solo "<place></place>": nessun contenuto
		if (out.length() == 15) {
			// Length 15 is exactly <place></place> (7 + 8 characters), meaning no helper or
			// hand-built block wrote anything.
			return "";
		} else {
			return out.toString();
		}
	}

	/**
	 * Controlla la validita' dell'oggetto e ritorna una lista di errori
	 * riscontrati, oppure null se tutto e' OK
	 */
	public String check() {
		// Starts as null, so a valid object returns null; each failed rule then sets or extends
		// the message.
		String risultato = null;

		// The name rule runs first, so on failure it assigns the message outright.
		if (name == null || name.length() == 0) {
			risultato = "manca il nome della località";
		}

		// A source is required only when both coordinates are non-empty; one coordinate alone, or
		// empty strings, skip this rule.
		if (latitude != null && latitude.length() > 0 && longitude != null
				&& longitude.length() > 0) {

			// deve essere valorizzato anche pointSource
			if (pointSource == null || pointSource.length() == 0) {
				// Passes the earlier result, this message and a ", " separator to Util.coalesce
				// instead of assigning directly, so the name rule's outcome is carried into the
				// result.
				risultato = Util.coalesce(risultato,
						"sono presenti le coordinate man non la loro sorgente",
						", ");
			}
		}

		return risultato;
	}

	@PropertyDescription(detailLevel = "0", name = "place", nome = "località", description = "the name of the place", descrizione = "il nome della località")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		// check reports an error when this value is null or empty.
		this.name = name;
	}

	@PropertyDescription(detailLevel = "0", name = "town", nome = "città", description = "the name of the town", descrizione = "il nome della città")
	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	@PropertyDescription(detailLevel = "1", name = "province", nome = "provincia", description = "the name of the province", descrizione = "il nome della provincia")
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * regione amministrativa
	 */
	@PropertyDescription(detailLevel = "1", name = "region", nome = "regione", description = "the name of the region", descrizione = "il nome della regione")
	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	@PropertyDescription(detailLevel = "1", name = "country", nome = "stato", description = "the name of the country", descrizione = "il nome dello stato")
	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * regione geografica
	 */
	@PropertyDescription(detailLevel = "2", name = "geographic area", nome = "area geografica", description = "a subdivision not necessarily corresponding to political borders (eg: central Italy)", descrizione = "una suddivisione non necessariamente corrispondente a confini politici (es: Italia centrale)")
	public String getMacroPlace() {
		return macroPlace;
	}

	public void setMacroPlace(String macroPlace) {
		this.macroPlace = macroPlace;
	}

	/**
	 * area protetta (eventuale)
	 */
	@PropertyDescription(detailLevel = "2", name = "kind of protected area", nome = "tipo di area protetta", description = "the type of protected area (es: ZPS o national-park)", descrizione = "il tipo di area protetta (es: ZPS o national-park)")
	@ValoriPossibili(valori = {
			@Valore(valore = "none", name = "none", nome = "nessuno"),
			@Valore(valore = "EU-SIC", name = "EU-SIC", nome = "EU-SIC"),
			@Valore(valore = "ZPS", name = "ZPS", nome = "ZPS"),
			@Valore(valore = "national-park", name = "national park", nome = "parco nazionale"),
			@Valore(valore = "regional-park", name = "regional park", nome = "parco regionale"),
			@Valore(valore = "riserva-naturale-provinciale", name = "provincial nature reserve", nome = "riserva naturale provinciale"),
			@Valore(valore = "riserva-naturale-regionale", name = "regional nature reserve", nome = "riserva naturale regionale"),
			@Valore(valore = "riserva-naturale-statale", name = "national nature reserve", nome = "riserva naturale statale") })
	public String getProtectedAreaType() {
		return protectedAreaType;
	}

	/**
	 * The listed values are not enforced here; none is the value toXMLString treats as no
	 * protected area.
	 */
	public void setProtectedAreaType(String protectedAreaType) {
		this.protectedAreaType = protectedAreaType;
	}

	/**
	 * area protetta (eventuale)
	 */
	@PropertyDescription(detailLevel = "2", name = "name of protected area", nome = "nome dell'are protetta", description = "the name of an area protected by some kind of law/regulation", descrizione = "il nome di un'area protetta da un qualche tipo di legge/regolamento")
	public String getProtectedAreaName() {
		return protectedAreaName;
	}

	public void setProtectedAreaName(String protectedAreaName) {
		this.protectedAreaName = protectedAreaName;
	}

	/**
	 * griglia principale
	 */
	@PropertyDescription(detailLevel = "1", name = "main grid", nome = "griglia principale", description = "RCFR: Reticolo Cartografia Floristica Regionale (a 6-digit number, the first 3 are the IGM tablet number, the other three the subdivision, a number from 010 to 160)", descrizione = "RCFR: Reticolo Cartografia Floristica Regionale (un numero a 6 cifre, le prime 3 sono il numero della tavoletta IGM, le altre tre la sottodivisione, un numero da 010 a 160)")
	public String getMainGrid() {
		return mainGrid;
	}

	public void setMainGrid(String mainGrid) {
		this.mainGrid = mainGrid;
	}

	/**
	 * griglia secondaria
	 */
	@PropertyDescription(detailLevel = "2", name = "secondary grid", nome = "griglia secondaria", description = "any secondary grid used (ignored by the internal GIS)", descrizione = "eventuale griglia secondaria utilizzata (ignorata dal GIS interno)")
	public String getSecondaryGrid() {
		return secondaryGrid;
	}

	public void setSecondaryGrid(String secondaryGrid) {
		this.secondaryGrid = secondaryGrid;
	}

	@PropertyDescription(detailLevel = "2", name = "infc id", nome = "id infc", description = "infc id", descrizione = "id infc")
	public String getIdInfc() {
		return idInfc;
	}

	public void setIdInfc(String idInfc) {
		this.idInfc = idInfc;
	}

	/**
	 * origine
	 */
	@PropertyDescription(detailLevel = "2", name = "source of the point", nome = "sorgente del punto", description = "sorgente del punto", descrizione = "source of the point")
	@ValoriPossibili(valori = {
			@Valore(valore = "none", name = "none", nome = "nessuna"),
			@Valore(valore = "unknown", name = "unknown", nome = "sconosciuta"),
			@Valore(valore = "web-pcn", name = "from Portale Cartografico Nazionale", nome = "da Portale Cartografico Nazionale"),
			@Valore(valore = "web-google-maps", name = "from Google Maps", nome = "da google Maps"),

			@Valore(valore = "gps", name = "gps", nome = "gps"),
			@Valore(valore = "map", name = "map", nome = "carta"),
			@Valore(valore = "toponym", name = "toponym", nome = "toponimo"),

			@Valore(valore = "archiver", name = "archiver", nome = "archiver") })
	public String getPointSource() {
		return pointSource;
	}

	/**
	 * check requires a non-empty source whenever both latitude and longitude are non-empty.
	 */
	public void setPointSource(String punto) {
		this.pointSource = punto;
	}

	/**
	 * latitude
	 */
	@PropertyDescription(detailLevel = "2", name = "latitude", nome = "latitudine", description = "latitudine", descrizione = "latitude")
	public String getLatitude() {
		return latitude;
	}

	/**
	 * Written verbatim inside point, but only when longitude is non-null as well.
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * longitude
	 */
	@PropertyDescription(detailLevel = "2", name = "longitude", nome = "longitudine", description = "longitude", descrizione = "longitudine")
	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * precisione del punto
	 */
	@PropertyDescription(detailLevel = "2", name = "latitude", nome = "latitudine", description = "latitude", descrizione = "latitudine")
	public String getPointPrecision() {
		return pointPrecision;
	}

	public void setPointPrecision(String precision) {
		this.pointPrecision = precision;
	}

	/**
	 * Codice EPSG della rappresentazione del punto
	 */
	@PropertyDescription(detailLevel = "2", name = "EPSG code", nome = "codice EPSG", description = "deprecated, non used", descrizione = "deprecata, non utilizzata")
	public String getPointEpsg() {
		return pointEpsg;
	}

	public void setPointEpsg(String pointEpsg) {
		this.pointEpsg = pointEpsg;
	}

	@PropertyDescription(detailLevel = "2", name = "elevation", nome = "altitudine", description = "altitude above sea level", descrizione = "altitudine rispetto al livello del mare")
	public String getElevation() {
		return elevation;
	}

	public void setElevation(String elevation) {
		this.elevation = elevation;
	}

	@PropertyDescription(detailLevel = "2", name = "exposition", nome = "esposizione", description = "the exposition measured in degrees", descrizione = "l'esposizione misurata in gradi")
	public String getExposition() {
		return exposition;
	}

	public void setExposition(String exposition) {
		this.exposition = exposition;
	}

	@PropertyDescription(detailLevel = "2", name = "inclination", nome = "inclinazione", descrizione = "the inclination measured in degrees", description = "l'inclinazione misurata in gradi")
	public String getInclination() {
		return inclination;
	}

	public void setInclination(String inclination) {
		this.inclination = inclination;
	}

	@PropertyDescription(detailLevel = "2", name = "substratum", nome = "substrato", description = "substratum of the detected area", descrizione = "il substrato della zona rilevata")
	public String getSubstratum() {
		return substratum;
	}

	public void setSubstratum(String substratum) {
		this.substratum = substratum;
	}

	/**
	 * e' un testo libero
	 */
	@PropertyDescription(detailLevel = "2", name = "habitat", nome = "habitat", description = "descrizione dell'habitat", descrizione = "description of the habitat")
	public String getHabitat() {
		return habitat;
	}

	public void setHabitat(String habitat) {
		this.habitat = habitat;
	}

	/**
	 * geometria, per il GIS
	 */

	@PropertyDescription(detailLevel = "2", name = "geometry", nome = "geometria", description = "un oggetto geometry per i gis", descrizione = "a geometry object for gis")

	public String getTheGeom() {
		return theGeom;
	}

	/**
	 * XmlTransient keeps JAXB from binding this property, and the field is transient, so the
	 * geometry stays out of both JAXB and Java serialization; toXMLString does not write it
	 * either.
	 */
	@XmlTransient
	public void setTheGeom(String theGeom) {
		this.theGeom = theGeom;
	}

}
