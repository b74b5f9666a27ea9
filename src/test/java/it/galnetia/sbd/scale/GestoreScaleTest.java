/*
 * Tests the scale registry GestoreScale. They check how many scales it finds and that every
 * expected name is among them. They convert codes to percentages and back for Braun-Blanquet and
 * Van der Maarel, strip precision suffixes and zero codes, and map a zero percentage to each
 * scale's own absent code.
 */
package it.galnetia.sbd.scale;

import static org.junit.jupiter.api.Assertions.*;

import it.galnetia.sbd.obj.Cell;
import it.galnetia.sbd.scale.sample.GestoreScale;
import it.galnetia.sbd.scale.sample.ScalaSample;
import it.galnetia.sbd.scale.sample.VanDerMaarel;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Fuori dal pacchetto delle scale: il registro elenca le classi del pacchetto che trova per primo
 * nel classpath, e deve trovare quelle compilate.
 */
class GestoreScaleTest {

	@Test
	void registraLeDieciScaleEConverte() {
		List<String> nomi = GestoreScale.getAvailableNames();
		// The count must be exactly ten; the message shows the names actually found if it differs.
		assertEquals(10, nomi.size(), nomi.toString());
		for (String nome : new String[] {Cell.ABBONDANZA_BROWN_BLANQUET, Cell.ABBONDANZA_BROWN_BLANQUET_2,
				Cell.ABBONDANZA_BROWN_BLANQUET_AB, Cell.ABBONDANZA_BROWN_BLANQUET_MAB, Cell.ABBONDANZA_PRESENCE,
				Cell.ABBONDANZA_PERCENTAGE, Cell.ABBONDANZA_PIGNATTI, Cell.ABBONDANZA_VAN_DER_MAAREL,
				Cell.ABBONDANZA_NESSUNA, "counter"})
			assertTrue(nomi.contains(nome), nome);

		// In braun-blanquet, "2a" gives 8.75 and "+" gives 0.5, and 8.75 converts back to "2a".
		// Van der Maarel's "5" also maps to 8.75 and back, so the same percentage lands on
		// different codes per scale.
		assertEquals(8.75f, GestoreScale.toPercentuale("braun-blanquet", "2a"));
		assertEquals(0.5f, GestoreScale.toPercentuale("braun-blanquet", "+"));
		assertEquals("2a", GestoreScale.toAbbondanza(GestoreScale.buildForName("braun-blanquet"), 8.75f));
		assertEquals(8.75f, GestoreScale.toPercentuale("vandermaarel", "5"));
		assertEquals("5", GestoreScale.toAbbondanza(GestoreScale.buildForName("vandermaarel"), 8.75f));
	}

	@Test
	void abbondanzaSoltantoTogliePrecisazioneEZero() {
		// "2m.3" keeps only "2m", dropping the part after the dot. A braun-blanquet "0" becomes
		// ".".
		assertEquals("2m", GestoreScale.toAbbondazaSoltanto("braun-blanquet", "2m.3"));
		assertEquals(".", GestoreScale.toAbbondazaSoltanto("braun-blanquet", "0"));
	}

	@Test
	void abbondanzaSoltantoSegueLaScala() {
		// Stripping depends on the scale. In vandermaarel the result of "0" still converts to 0%,
		// and in percentage "12.5" keeps its decimal part.
		assertEquals(0f, GestoreScale.toPercentuale("vandermaarel", GestoreScale.toAbbondazaSoltanto("vandermaarel", "0")));
		assertEquals(12.5f, GestoreScale.toPercentuale("percentage", GestoreScale.toAbbondazaSoltanto("percentage", "12.5")));
	}

	@Test
	void zeroTornaAlCodiceAssenteValido() {
		for (String nome : new String[] {"braun-blanquet", "braun-blanquet-2", "braun-blanquet-ab",
				"braun-blanquet-mab", "pignatti", "presence"}) {
			ScalaSample scala = GestoreScale.buildForName(nome);
			// For each of these six scales, a 0% conversion must return the scale's getAssente
			// code, and that code must pass isValid.
			assertEquals(scala.getAssente(), GestoreScale.toAbbondanza(scala, 0), nome);
			assertTrue(scala.isValid(scala.getAssente()), nome);
		}
		ScalaSample presenza = GestoreScale.buildForName("presence");
		// A non-zero percentage on the presence scale must yield a valid code.
		assertTrue(presenza.isValid(GestoreScale.toAbbondanza(presenza, 12.5f)));
	}

	@Test
	void vanDerMaarelDescriveLeProprieClassi() {
		// The description lists the scale's ten codes, 0 through 9.
		assertEquals("Scala di Van der Maarel {0,1,2,3,4,5,6,7,8,9}", new VanDerMaarel().getDescrizione());
	}
}
