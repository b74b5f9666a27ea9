/*
 * Builds test objects with every field set to fixed values, and reads an XML string back into a
 * SimpleBotanicalData the same way a user does. Each builder returns a new instance. completo
 * assembles them into a document with one object of each top-level kind, which other tests
 * analyse, print and compare after a round trip. Several values are chosen to match across
 * objects, such as the species reference id and the specieRefId of the surveyed species.
 */
package it.galnetia.sbd;

import it.galnetia.sbd.obj.*;
import it.galnetia.sbd.saxHandlers.SHSimpleBotanicalData;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.SAXParserFactory;

/** Oggetti di prova con ogni campo impostato, e la lettura di un documento come la fa un utente. */
public class Esempi {

	public static SimpleBotanicalData leggi(String xml) throws Exception {
		SHSimpleBotanicalData handler = new SHSimpleBotanicalData();
		// The string is encoded as UTF-8, the encoding the XML parser assumes when a document has
		// no declaration, so non-ASCII text such as the pattern relevé survives the round trip.
		SAXParserFactory.newInstance().newSAXParser()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), handler);
		return handler.getSimpleBotanicalData();
	}

	public static DirectoryInfo directoryInfo() {
		// A new instance per call keeps each owner (specimen, specie specification, sample,
		// publication, blob) from sharing one object.
		DirectoryInfo d = new DirectoryInfo();
		d.setOwnerReadRights("full"); d.setOwnerWriteRights("full");
		d.setContainerReadRights("limited"); d.setContainerWriteRights("none");
		d.setOthersReadRights("limited"); d.setOthersWriteRights("none");
		d.setContainerName("Erbario"); d.setContainerSeqNo("12"); d.setContainerExternalId("E-12");
		d.setSubContainerName("Collezione"); d.setSubContainerSeqNo("3"); d.setSubContainerExternalId("C-3");
		d.setInsertionName("mario"); d.setInsertionTimeStamp("2020-01-01 10:00:00");
		d.setLastUpdateName("anna"); d.setLastUpdateTimeStamp("2021-02-02 11:00:00");
		d.setNote("nota d'inventario");
		// Adds two attributes: colore with value colore-valore and vaso with value vaso-valore;
		// colore is also the name described by the AttributeInfo in completo.
		for (String n : new String[] {"colore", "vaso"}) {
			Attribute a = new Attribute();
			a.setName(n); a.setValue(n + "-valore");
			d.addAttribute(a);
		}
		return d;
	}

	public static Place place(String nome) {
		// Only the name comes from the caller, e.g. Bosco for the specimen and Lago for the
		// document's own place.
		Place p = new Place();
		p.setName(nome); p.setTown("Monte Rosa"); p.setProvince("AO"); p.setRegion("Valle d'Aosta");
		p.setCountry("Italia"); p.setMacroPlace("Alpi"); p.setProtectedAreaType("park");
		p.setProtectedAreaName("Parco"); p.setMainGrid("1234"); p.setSecondaryGrid("12"); p.setIdInfc("99");
		p.setPointSource("gps"); p.setPointEpsg("4326"); p.setLatitude("45.9"); p.setLongitude("7.8");
		p.setPointPrecision("10"); p.setElevation("2000"); p.setExposition("N"); p.setInclination("30");
		p.setSubstratum("calcare"); p.setHabitat("prateria");
		return p;
	}

	public static SpecieRef specieRef() {
		// The id 7 is the same specieRefId the surveyed species carry.
		SpecieRef r = new SpecieRef();
		r.setId("7"); r.setName("Abies alba"); r.setAliasOf("Abies pectinata");
		return r;
	}

	public static Message message() {
		// Two texts, in it and en, so the message has more than one text to write and read back.
		Message m = new Message();
		m.setType(MessageType.WARNING); m.setCode("W1"); m.setParam("p");
		m.addText(new Text("it", "attenzione"));
		m.addText(new Text("en", "warning"));
		return m;
	}

	public static PublicationRef publicationRef() {
		PublicationRef r = new PublicationRef();
		r.setReference("P1"); r.setCitation("Rossi 2000"); r.setTable("4"); r.setNumber("2");
		return r;
	}

	public static Specimen specimen() {
		Specimen s = new Specimen();
		s.setNewSign("true"); s.setLocked("false"); s.setTypus("holotype"); s.setSpecieAssignedBy("legit");
		s.setLegitType("legit"); s.setId("S1"); s.setAdmitLoan("true");
		s.setDirectoryInfo(directoryInfo());
		s.setOriginalName("Abies alba Mill.");
		s.setSpecieRef(specieRef());
		// These four fields are the ones the reader fills from name and date inside legit and
		// determinavit.
		s.setLegitName("Rossi"); s.setLegitDate("2001-05-05");
		s.setDeterminavitName("Bianchi"); s.setDeterminavitDate("2001-06-06");
		s.setProject("Flora"); s.setHistory("storia"); s.setConservationStatus("buono");
		s.setNumberOfSheets("2"); s.setCharacteristics("fiori");
		// origin and possession each carry a text and a mode; the reader takes the mode from the
		// mode attribute of the same element.
		s.setOrigin("raccolta"); s.setOriginMode("collected");
		s.setPossession("erbario"); s.setPossessionMode("herbaria");
		s.setPlace(place("Bosco"));
		s.setInAssociationWith("Picea"); s.setCollocation("armadio 3"); s.setOriginalNote("nota originale");
		s.setNote("nota"); s.setCountrysideReference("campagna 1");
		return s;
	}

	public static SpecieSpecification specieSpecification() {
		SpecieSpecification s = new SpecieSpecification();
		s.setId("10"); s.setUse("accepted"); s.setBasionym("Abies"); s.setHibridAt("subspecie"); s.setProParte("true");
		s.addMessage(message());
		s.setDirectoryInfo(directoryInfo());
		s.setPublicationRef(publicationRef());
		// The two hybridisation names are set in the order the reader assigns them to the name
		// elements of hibridationData.
		s.setHibridationDataName1("Abies alba"); s.setHibridationDataName2("Abies nordmanniana");
		s.setAliasOf("11");
		// Two synonyms, each matching an alias element that the reader passes to addSinonimo.
		s.addSinonimo("Abies pectinata"); s.addSinonimo("Pinus picea");
		s.setGenusCode("G1"); s.setSpecieCode("S1"); s.setSubspecieCode("SS1");
		s.setFamily("Pinaceae"); s.setGenusName("Abies");
		// Genus and cultivar get only a name; the other ranks get a name and an author, stored
		// under rank-prefixed properties such as specieAuthor.
		s.setSpecieName("alba"); s.setSpecieAuthor("Mill.");
		s.setSubspecieName("sub"); s.setSubspecieAuthor("A1");
		s.setVarietyName("var"); s.setVarietyAuthor("A2");
		s.setSubvarietyName("subvar"); s.setSubvarietyAuthor("A3");
		s.setFormName("forma"); s.setFormAuthor("A4");
		s.setRaceName("razza"); s.setRaceAuthor("A5");
		s.setSublususName("lusus"); s.setSublususAuthor("A6");
		s.setCultivarName("cv1");
		s.setCorologicalType("Orof."); s.setLifeForm("P scap"); s.setTrophicGroup("t");
		s.setIe1("1"); s.setIe2("2"); s.setIe3("3"); s.setIe4("4"); s.setIe5("5"); s.setIe6("6"); s.setIe7("7"); s.setIe8("8");
		s.setNote("nota");
		return s;
	}

	public static SurveyedSpecie surveyedSpecie(String nome, String abbondanza) {
		SurveyedSpecie s = new SurveyedSpecie();
		s.setLocked("false"); s.setDetermination("sure"); s.setJuvenile("false"); s.setIncidence("1");
		// The alias is the name plus " L.", e.g. Abies alba L. for Abies alba.
		s.setSpecieRefId("7"); s.setSpecieRefName(nome); s.setSpecieRefAliasOf(nome + " L.");
		s.setAbundance(abbondanza); s.setSampleId("1"); s.setNote("nota");
		return s;
	}

	public static Level level() {
		Level l = new Level();
		l.setId("L1"); l.setName("arboreo"); l.setCoverage("80"); l.setHeight("20");
		l.setHeightMin("10"); l.setHeightMax("30"); l.setNote("nota");
		// Two species, with the abundance values 3 and 2a, read against the scale set on the cell.
		l.addSurveyedSpecie(surveyedSpecie("Abies alba", "3"));
		l.addSurveyedSpecie(surveyedSpecie("Fagus sylvatica", "2a"));
		return l;
	}

	public static Cell cell(String tipo, String colonna) {
		Cell c = new Cell();
		// Type and column come from the caller; every cell declares a grid of one row and two
		// columns and sits in row 0.
		c.setType(tipo); c.setNumberOfRows("1"); c.setNumberOfColumns("2"); c.setRow("0"); c.setColumn(colonna);
		c.setAbundanceScale(Cell.ABBONDANZA_BROWN_BLANQUET); c.setModelOfTheLevels("standard");
		c.setTotalCovering("90"); c.setWorkTime("60"); c.setNote("nota");
		c.setShapeName("rectangle"); c.setShapeArea("100"); c.setShapeDimension1("10"); c.setShapeDimension2("10");
		c.setShapeOrientation("N");
		c.addLevel(level());
		return c;
	}

	public static Sample sample(String id, String data, String luogo) {
		Sample s = new Sample();
		s.setId(id); s.setPattern("relevé");
		s.setDirectoryInfo(directoryInfo());
		s.setPublicationRef(publicationRef());
		s.setKeywords("faggeta"); s.setDate(data); s.setSurveyer("Rossi"); s.setCommunity("Fagetum");
		Classification c = new Classification();
		c.setName("Fagion"); c.setType("actual"); c.setTypus("holotype");
		s.addClassification(c);
		s.setPlace(place(luogo));
		s.setArrivalTime("10:00"); s.setStartTime("10:10"); s.setStopTime("11:00");
		s.setOriginalNote("nota originale"); s.setNote("nota");
		Cell cella = cell("main", "0");
		// The arguments 0 and 1 match the sub cell's row "0" and column "1", the second place of
		// the main cell's one-row, two-column grid.
		cella.creaSpazioFigli();
		cella.setFiglio(0, 1, cell("sub", "1"));
		s.setCell(cella);
		return s;
	}
	/** Un documento con ognuno dei quattordici tipi, ogni campo impostato. */
	public static SimpleBotanicalData completo() {
		SimpleBotanicalData sbd = new SimpleBotanicalData();
		sbd.setId("doc1");
		Identity i = new Identity();
		i.setName("mario"); i.setPassword("segreta"); i.setSoftwareName("prova"); i.setSoftwareVersion("1.0");
		sbd.setIdentity(i);
		sbd.addMessage(message());
		Rights r = new Rights();
		r.setName("mario"); r.setContainer("Erbario"); r.setSubContainer("Collezione"); r.setReadRights("full"); r.setWriteRights("none");
		sbd.addRights(r);
		NameList nl = new NameList();
		nl.setType("specie"); nl.setContainedIn("Erbario");
		QualifiedName q = new QualifiedName();
		q.setName("Abies alba"); q.setQualification("accepted");
		nl.addQualifiedName(q);
		sbd.addNameList(nl);
		AttributeInfo ai = new AttributeInfo();
		// validIn specimen and the name colore match the colore attribute that each directoryInfo
		// carries.
		ai.setName("colore"); ai.setType("enum"); ai.setValidValues("rosso,blu"); ai.setValidIn("specimen"); ai.setDescription("il colore");
		sbd.addAttributeInfo(ai);
		ContainerInfo ci = new ContainerInfo();
		// Erbario is also the container name in directoryInfo and the container of the Rights
		// above.
		ci.setContains("specimen"); ci.setName("Erbario"); ci.setPublicName("Erbario pubblico"); ci.setAddress("via Roma 1");
		sbd.addContainerInfo(ci);
		sbd.addSpecieSpecification(specieSpecification());
		sbd.addSpecieRef(specieRef());
		sbd.addSpecimen(specimen());
		sbd.addSample(sample("R1", "2020-06-01", "Faggeta"));
		Publication p = new Publication();
		// The reference P1 in every publicationRef matches this publication's id P1.
		p.setId("P1"); p.setReference("R"); p.setType("book"); p.setDirectoryInfo(directoryInfo());
		p.setCitation("Rossi 2000"); p.setIsbn("123"); p.setTitle("Flora"); p.setAuthor("Rossi"); p.setEdithor("Bianchi");
		p.setDate("2000"); p.setDescription("descrizione");
		p.addArgomento("1"); p.addToponimo("Alpi"); p.addRegioneAmministrativa("2"); p.addRegioneGeografica("3"); p.addCategoriaVegetazione("4");
		sbd.addPublication(p);
		sbd.addPlace(place("Lago"));
		Blob b = new Blob();
		// The size 3 matches the three bytes given to setBloccoDati below.
		b.setId("B1"); b.setMimeType("text/plain"); b.setSize("3"); b.setContent("image"); b.setDirectoryInfo(directoryInfo());
		b.setName("foto"); b.setDescription("una foto"); b.setAuthor("Rossi"); b.setDate("2020");
		b.setBloccoDati(new byte[] {1, 2, 3});
		sbd.addBlob(b);
		Link l = new Link();
		l.setFromName("Erbario"); l.setFromSeqNo("1"); l.setToName("Progetto"); l.setToSeqNo("2"); l.setUrl("http://localhost/x");
		sbd.addLink(l);
		return sbd;
	}
}
