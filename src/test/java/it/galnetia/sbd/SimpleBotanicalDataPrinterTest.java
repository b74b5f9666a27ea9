/*
 * Prints two samples through a printer with a second output stream and checks that both streams
 * hold the same document. That document must read back to two samples equal to the originals.
 */
package it.galnetia.sbd;

import static org.junit.jupiter.api.Assertions.*;

import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.obj.SimpleBotanicalData;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class SimpleBotanicalDataPrinterTest {

	@Test
	void scriveDueDocumentiUgualiCheSiRileggono() throws Exception {
		Sample uno = Esempi.sample("R1", "2020-06-01", "Faggeta");
		Sample due = Esempi.sample("R2", "2020-06-02", "Lago");
		ByteArrayOutputStream principale = new ByteArrayOutputStream();
		ByteArrayOutputStream copia = new ByteArrayOutputStream();

		SimpleBotanicalDataPrinter printer = new SimpleBotanicalDataPrinter(principale, copia, false);
		printer.print(uno);
		printer.print(due);
		printer.close();

		String documento = principale.toString(StandardCharsets.UTF_8);
		assertEquals(documento, copia.toString(StandardCharsets.UTF_8));
		SimpleBotanicalData letto = Esempi.leggi(documento);
		// The samples come back in the order they were printed, R1 then R2.
		assertEquals(2, letto.getSampleSize());
		assertEquals(uno, letto.getSample(0));
		assertEquals(due, letto.getSample(1));
	}
}
