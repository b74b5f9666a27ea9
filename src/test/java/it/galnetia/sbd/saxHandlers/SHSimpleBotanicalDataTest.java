/*
 * Tests reading SimpleBotanicalData back from XML. Most cases write a document with toXMLString,
 * parse it through Esempi.leggi, and compare with the original. Others feed hand-written XML to
 * cover nameList, a level inside a sample, blob data spread over lines, an unsupported version,
 * and an element the reader skips.
 */
package it.galnetia.sbd.saxHandlers;

import static org.junit.jupiter.api.Assertions.*;

import it.galnetia.sbd.Esempi;
import it.galnetia.sbd.obj.*;

import org.junit.jupiter.api.Test;

class SHSimpleBotanicalDataTest {

	@Test
	void documentoRilettoUgualeAllOriginale() throws Exception {
		// every kind, each field set; a second, sparser specimen goes through the same reused handler
		SimpleBotanicalData sbd = Esempi.completo();
		Specimen secondo = new Specimen();
		secondo.setId("S2");
		secondo.setNote("solo una nota");
		sbd.addSpecimen(secondo);

		// Both the re-serialized text and equals are compared. A field dropped by the writer or
		// the reader shows up in at least one of them.
		SimpleBotanicalData letto = Esempi.leggi(sbd.toXMLString(false));

		assertEquals(sbd.toXMLString(true), letto.toXMLString(true));
		assertEquals(sbd, letto);
		// These counts check that repeated children, two attributes and two species, are neither
		// merged nor lost.
		assertEquals(2, letto.getSpecimen(0).getDirectoryInfo().getAttribute().size());
		assertEquals(2, letto.getSample(0).getCell().getLevel(0).getSpecie().size());
	}

	@Test
	void testoConMarkupEModoAssenteRiletti() throws Exception {
		Specimen s = new Specimen();
		s.setId("S3");
		// The characters <, >, & and " must be escaped on write and come back unchanged on read.
		s.setOrigin("dono <Rossi> & figli");
		s.setPossession("erbario \"A\""); s.setPossessionMode("loan");
		SimpleBotanicalData sbd = new SimpleBotanicalData();
		sbd.addSpecimen(s);

		Specimen letto = Esempi.leggi(sbd.toXMLString(false)).getSpecimen(0);
		assertEquals(s, letto);
		// originMode was never set, so after reading it must stay null rather than become an empty
		// value.
		assertNull(letto.getOriginMode());
	}

	@Test
	void blobNomiELivelloFuoriDalleRegoleLetti() throws Exception {
		// The dataStream content has a leading newline, indentation and a line break in the
		// middle. The reader must strip these before producing the bytes checked below, and must
		// still read the name element that follows the blob data.
		String xml = "<simpleBotanicalData version=\"5.1\">"
				+ "<nameList contains=\"family\"><name>Fagaceae</name><name>Pinaceae</name></nameList>"
				+ "<sample id=\"R\"><level id=\"A\"><name>arboreo</name></level><note>nota</note></sample>"
				+ "<blob id=\"B\"><dataStream>\n  QUJD\n  REVG\n</dataStream>\n<name>foto</name>\n</blob>"
				+ "</simpleBotanicalData>";
		SimpleBotanicalData letto = Esempi.leggi(xml);

		assertEquals("Pinaceae", letto.getNameList(0).getName(1));
		assertEquals("nota", letto.getSample(0).getNote());
		assertEquals("arboreo", letto.getSample(0).getCell().getLevel(0).getName());
		assertEquals("ABCDEF", new String(letto.getBlob(0).getBloccoDati()));
		assertEquals("foto", letto.getBlob(0).getName());
	}

	@Test
	void versioneNonSupportataRifiutata() {
		String xml = "<simpleBotanicalData version=\"4.0\"><specimen id=\"1\"/></simpleBotanicalData>";
		// Documents marked 5.1 are accepted above, while 4.0 must raise WrongVersion.
		assertThrows(WrongVersion.class, () -> Esempi.leggi(xml));
	}
	@Test
	void campoSenzaSetterSaltatoIlRestoLetto() throws Exception {
		// The unmatched originalName element must not stop parsing: the later from/seqNo and url
		// values are still read into the Link.
		String xml = "<simpleBotanicalData version=\"5.1\"><link><originalName>z</originalName>"
				+ "<from><name>A</name><seqNo>1</seqNo></from><url>u</url></link></simpleBotanicalData>";
		Link link = Esempi.leggi(xml).getLink(0);
		assertEquals("1", link.getFromSeqNo());
		assertEquals("u", link.getUrl());
	}
}
