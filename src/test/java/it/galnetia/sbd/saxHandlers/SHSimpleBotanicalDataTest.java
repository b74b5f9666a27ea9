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

		SimpleBotanicalData letto = Esempi.leggi(sbd.toXMLString(false));

		assertEquals(sbd.toXMLString(true), letto.toXMLString(true));
		assertEquals(sbd, letto);
		assertEquals(2, letto.getSpecimen(0).getDirectoryInfo().getAttribute().size());
		assertEquals(2, letto.getSample(0).getCell().getLevel(0).getSpecie().size());
	}

	@Test
	void versioneNonSupportataRifiutata() {
		String xml = "<simpleBotanicalData version=\"4.0\"><specimen id=\"1\"/></simpleBotanicalData>";
		assertThrows(WrongVersion.class, () -> Esempi.leggi(xml));
	}
	@Test
	void campoSenzaSetterSaltatoIlRestoLetto() throws Exception {
		String xml = "<simpleBotanicalData version=\"5.1\"><link><originalName>z</originalName>"
				+ "<from><name>A</name><seqNo>1</seqNo></from><url>u</url></link></simpleBotanicalData>";
		Link link = Esempi.leggi(xml).getLink(0);
		assertEquals("1", link.getFromSeqNo());
		assertEquals("u", link.getUrl());
	}
}
