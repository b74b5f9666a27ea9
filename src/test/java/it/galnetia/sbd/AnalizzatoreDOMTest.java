/*
 * Checks that AnalizzatoreDOM gives no messages for the complete example and for each of its
 * objects alone, and that it gives messages for bad documents written to a temporary file. Also
 * checks that analizzaSuFile writes a document that reads back equal.
 */
package it.galnetia.sbd;

import static org.junit.jupiter.api.Assertions.*;

import it.galnetia.sbd.obj.*;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnalizzatoreDOMTest {

	@TempDir
	Path cartella;

	/**
	 * Writes the XML to doc.xml in the temporary folder, overwriting the previous one, then
	 * analyses it and returns the messages one per line.
	 */
	private String analizzaFile(AnalizzatoreDOM a, String xml) throws Exception {
		Path file = cartella.resolve("doc.xml");
		Files.writeString(file, xml);
		a.analizzaFile(file.toString());
		return String.join("\n", a.getErrori());
	}

	@Test
	void documentoValidoSenzaMessaggiInvalidoConMessaggio() throws Exception {
		AnalizzatoreDOM a = new AnalizzatoreDOM();
		SimpleBotanicalData sbd = Esempi.completo();
		a.analizza(sbd);
		assertEquals(0, a.getErrorcount(), String.join("\n", a.getErrori()));

		// A colore element inside sample is expected to produce a message naming it.
		String errori = analizzaFile(a, "<simpleBotanicalData version=\"5.1\"><sample><colore/></sample></simpleBotanicalData>");
		assertTrue(a.getErrorcount() > 0);
		assertTrue(errori.contains("colore"), errori);
	}

	@Test
	void ogniOggettoDaSoloEValidoEGliErroriNonRestano() throws Exception {
		// This analyser gets the schema location of the xsd found next to AnalizzatoreDOM on the
		// classpath.
		AnalizzatoreDOM a = new AnalizzatoreDOM(AnalizzatoreDOM.class.getResource("simpleBotanicalData.xsd").toString());
		SimpleBotanicalData sbd = Esempi.completo();
		OggettoSBD[] oggetti = {sbd.getIdentity(), sbd.getMessage(0), sbd.getRights(0), sbd.getNameList(0),
				sbd.getAttributeInfo(0), sbd.getContainerInfo(0), sbd.getSpecieSpecification(0), sbd.getSpecieRef(0),
				sbd.getSpecimen(0), sbd.getSample(0), sbd.getPublication(0), sbd.getPlace(0), sbd.getBlob(0), sbd.getLink(0)};
		for (OggettoSBD o : oggetti) {
			a.analizza(o);
			assertEquals(0, a.getErrorcount(), o.getClass().getSimpleName() + ": " + String.join("\n", a.getErrori()));
		}

		String errori = analizzaFile(a, "<simpleBotanicalData id=\"x\"/>");
		assertTrue(errori.contains("version"), errori);
		// A message without a type attribute must be reported with 'type' in the text.
		errori = analizzaFile(a, "<simpleBotanicalData version=\"5.1\"><message code=\"N1\"><text>t</text></message></simpleBotanicalData>");
		assertTrue(errori.contains("'type'"), errori);
		// After the failing files, a valid object gives zero again, so messages from earlier runs
		// are not carried over.
		a.analizza(sbd.getSample(0));
		assertEquals(0, a.getErrorcount());
	}

	@Test
	void analizzaSuFileScriveIlDocumentoRileggibile() throws Exception {
		SimpleBotanicalData sbd = Esempi.completo();
		Path file = cartella.resolve("uscita.xml");
		AnalizzatoreDOM.analizzaSuFile(sbd, file.toString());
		assertEquals(sbd, Esempi.leggi(Files.readString(file)));

		// A null object still writes a file, holding only the comment <!-- null --> and a newline.
		AnalizzatoreDOM.analizzaSuFile(null, file.toString());
		assertEquals("<!-- null -->\n", Files.readString(file));
	}
}
