/*
 * Tests for the botanical model objects. They check that clones are deep, and that trim and
 * nullToEmpty reach nested children. They check that the sort key chosen on each Sample drives
 * Collections.sort, including after Java serialization, and how Link orders entries without a
 * destination. They also check equals/hashCode agreement, that Identity.toString omits the
 * password, species name formatting, and which classification a Sample keeps as useful and how
 * removal affects the rest.
 */
package it.galnetia.sbd.obj;

import static org.junit.jupiter.api.Assertions.*;

import it.galnetia.sbd.Esempi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class OggettoSBDTest {

	/**
	 * Every classification built here has typus "holotype", so whichever one the sample picks, its
	 * typus reads the same.
	 */
	private static Classification classificazione(String nome, String tipo) {
		Classification c = new Classification();
		c.setName(nome); c.setType(tipo); c.setTypus("holotype");
		return c;
	}

	@Test
	void cloneUgualeEIndipendente() {
		Sample s = Esempi.sample("R1", "2020-06-01", "Faggeta");
		Sample copia = s.clone();
		// A fresh clone must compare equal before any change.
		assertEquals(s, copia);

		// Each edit reaches a different nested object: a species inside level 0, the place, and
		// the first directory attribute. If the clone shared any of them, the original would
		// change too and the check on the freshly built sample would fail.
		copia.getCell().getLevel(0).getSpecie().get(0).setAbundance("5");
		copia.getPlace().setTown("Altrove");
		copia.getDirectoryInfo().getAttribute().get(0).setValue("altro");
		assertNotEquals(s, copia);
		assertEquals(Esempi.sample("R1", "2020-06-01", "Faggeta"), s);
	}

	@Test
	void trimRaggiungeOgniFiglioENullToEmptyRiempie() {
		SimpleBotanicalData sbd = new SimpleBotanicalData();
		Link l = new Link();
		l.setFromName(" v "); l.setUrl(" u ");
		sbd.addLink(l);
		Sample s = new Sample();
		s.setNote(" n ");
		sbd.addSample(s);
		// One trim on the root must propagate to the link and the sample added under it.
		sbd.trim();
		assertEquals("v", l.getFromName());
		assertEquals("u", l.getUrl());
		assertEquals("n", s.getNote());

		Place p = new Place();
		// On a fresh Place the null town becomes "".
		p.nullToEmpty();
		assertEquals("", p.getTown());
	}

	@Test
	void ordinamentoPerDataEPerLuogo() {
		Sample a = Esempi.sample("A", "2021-01-01", "Zeta");
		Sample b = Esempi.sample("B", "2019-01-01", "Beta");
		Sample c = Esempi.sample("C", "2020-01-01", "Alfa");
		List<Sample> elenco = new ArrayList<>(Arrays.asList(a, b, c));
		// Each element gets the same key, so compareTo compares like with like across the whole
		// list.
		for (Sample x : elenco) x.setOrdinamentoPrincipale(Sample.SortBy.DATA);
		Collections.sort(elenco);
		// Dates 2019, 2020 and 2021 give b, c, a.
		assertEquals(Arrays.asList(b, c, a), elenco);

		for (Sample x : elenco) x.setOrdinamentoPrincipale(Sample.SortBy.PLACE);
		// The town is changed after the key is set, so the next sort must read current place
		// values. Expected order is c, b, a.
		c.getPlace().setTown("Aosta");
		Collections.sort(elenco);
		assertEquals(Arrays.asList(c, b, a), elenco);
	}

	@Test
	void ordinamentoDopoLaSerializzazione() throws Exception {
		ByteArrayOutputStream dati = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(dati)) {
			out.writeObject(Esempi.sample("A", "2021-01-01", "Zeta"));
		}
		// compareTo must still work on an object rebuilt by ObjectInputStream, and must return 0
		// against its own clone.
		Sample letto = (Sample) new ObjectInputStream(new ByteArrayInputStream(dati.toByteArray())).readObject();
		assertEquals(0, letto.compareTo(letto.clone()));
	}

	@Test
	void linkSenzaDestinazionePrimaDegliAltri() {
		Link[] l = new Link[3];
		for (int i = 0; i < 3; i++) {
			l[i] = new Link();
			l[i].setFromName("A");
		}
		// l[0] is left without a toName. The expected order l[0], l[2] ("a"), l[1] ("b") puts the
		// link without a destination first, then sorts by toName.
		l[1].setToName("b");
		l[2].setToName("a");
		List<Link> elenco = new ArrayList<>(Arrays.asList(l[1], l[0], l[2]));
		Collections.sort(elenco);
		assertEquals(Arrays.asList(l[0], l[2], l[1]), elenco);
	}

	@Test
	void oggettiUgualiStessoHashEIdentitaSenzaPassword() {
		// Two separate builds of the same message must be equal with equal hash codes, or the
		// HashSet lookup misses.
		assertTrue(new HashSet<>(Arrays.asList(Esempi.message())).contains(Esempi.message()));

		Identity i = new Identity();
		i.setName("mario"); i.setPassword("segreta");
		// The second argument prints the actual string if the password leaks.
		assertFalse(i.toString().contains("segreta"), i.toString());
	}

	@Test
	void nomeDiUnIbridoProParte() {
		SpecieSpecification s = new SpecieSpecification();
		s.setGenusName("Abies"); s.setSpecieName("alba"); s.setSpecieAuthor("Mill.");
		// Hybrid at subspecies level with proParte "true": the name gains " x " before "subsp."
		// and a trailing " p.p.".
		s.setSubspecieName("apennina"); s.setHibridAt(SpecieSpecification.LIVELLO_SUBSPECIE); s.setProParte("true");
		assertEquals("Abies alba Mill. x subsp. apennina p.p.", s.getNome());
	}

	@Test
	void classificazioneUtileERimozione() {
		Sample s = new Sample();
		Classification a = classificazione("A", "synonym");
		// Three equal "A" synonyms and one "B" actual go in, for a count of 4.
		s.addClassification(a);
		s.addClassification(classificazione("A", "synonym"));
		s.addClassification(classificazione("A", "synonym"));
		s.addClassification(classificazione("B", "actual"));
		assertEquals("holotype", s.getFakeClassificazioneUtileTypus());

		// Removing the single instance a drops the count from 4 to 1. Every classification equal
		// to a goes, not just that object, leaving only "B".
		s.removeClassification(a);
		assertEquals(1, s.getClassificationCount());
		assertEquals("B", s.getClassification()[0].getName());
	}
}
