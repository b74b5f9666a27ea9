package it.galnetia.sbd.saxHandlers;

import static org.junit.jupiter.api.Assertions.*;

import it.galnetia.sbd.Esempi;
import it.galnetia.sbd.obj.*;

import org.junit.jupiter.api.Test;

class SHSimpleBotanicalDataTest {

	@Test
	void documentoRilettoUgualeAllOriginale() throws Exception {
		SimpleBotanicalData sbd = new SimpleBotanicalData();
		sbd.setId("doc1");
		sbd.addSpecimen(Esempi.specimen());
		sbd.addSpecieSpecification(Esempi.specieSpecification());
		sbd.addSample(Esempi.sample("R1", "2020-06-01", "Faggeta"));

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
}
