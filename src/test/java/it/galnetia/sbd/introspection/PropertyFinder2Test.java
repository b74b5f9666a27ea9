/*
 * Tests the introspection helpers: the described property paths of Specimen and their order, the
 * enumerated values of properties, the class names listed from a package folder, and the HTTP
 * query string of an object.
 */
package it.galnetia.sbd.introspection;

import static org.junit.jupiter.api.Assertions.*;

import it.galnetia.sbd.obj.Place;
import it.galnetia.sbd.obj.Specimen;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PropertyFinder2Test {

	/**
	 * Collects the enumerato of each value described for the property, asking for the it
	 * descriptions.
	 */
	private static List<String> valori(String proprieta) {
		List<String> v = new ArrayList<>();
		for (ValoreEnumeratoDescritto x : InformazioniTipiEnumerati.getValoriDescritti(proprieta, "it"))
			v.add(x.enumerato);
		return v;
	}

	@Test
	void percorsiDelloSpecimenConEtichettePerSpecimen() {
		DescribedPath[] campi = PropertyFinder2.getFieldList(Specimen.class);
		List<String> percorsi = new ArrayList<>();
		// Getter paths join nested properties with dots, e.g. Place.Town for the town of the
		// specimen's place.
		for (DescribedPath p : campi) percorsi.add(p.getGetterPath());
		assertTrue(percorsi.contains("Place.Town"), percorsi.toString());
		assertTrue(percorsi.contains("OriginMode"), percorsi.toString());

		DescribedPath erbario = campi[percorsi.indexOf("DirectoryInfo.ContainerName")];
		// The label of the container name ends with herbaria when the owner is a Specimen.
		assertTrue(erbario.getName().endsWith("herbaria"), erbario.getName());
		// preferiti prima degli altri campi dello stesso livello di dettaglio
		assertTrue(percorsi.indexOf("Place.Name") < percorsi.indexOf("Place.Town"));
		assertTrue(percorsi.indexOf("DirectoryInfo.ContainerName") < percorsi.indexOf("DirectoryInfo.ContainerExternalId"));
	}

	@Test
	void valoriPossibiliEProprietaSconosciuta() {
		assertEquals(4, valori("Specimen.OriginMode").size());
		assertTrue(valori("Place.PointSource").contains("web-google-maps"));
		// An unknown property such as Specimen.Colore throws TypeNotPresentException instead of
		// returning an empty list.
		assertThrows(TypeNotPresentException.class, () -> valori("Specimen.Colore"));
	}

	@Test
	void classiDaUnaCartellaConSpazi(@TempDir Path cartella) throws Exception {
		Path pacchetto = Files.createDirectories(cartella.resolve("con spazio/pacchetto"));
		// The class file is empty and sotto is a folder, so only the name Scala, taken from the
		// file name, is expected.
		Files.createFile(pacchetto.resolve("Scala.class"));
		Files.createDirectory(pacchetto.resolve("sotto"));
		URL radice = cartella.resolve("con spazio").toUri().toURL();
		Thread corrente = Thread.currentThread();
		ClassLoader prima = corrente.getContextClassLoader();
		// A null parent limits the lookup to the folder whose path has a space; finally restores
		// the thread's loader.
		corrente.setContextClassLoader(new URLClassLoader(new URL[] {radice}, null));
		try {
			assertEquals(List.of("Scala"), ReflectUtil.getClassNamesFromPackage("pacchetto"));
		} finally {
			corrente.setContextClassLoader(prima);
		}
	}

	@Test
	void queryStringCodificaIValori() throws Exception {
		Place p = new Place();
		p.setTown("San Martino");
		// The space in San Martino must be form-encoded as +.
		assertTrue(ReflectUtil.getHttpQueryString(p).contains("Town=San+Martino"), ReflectUtil.getHttpQueryString(p));
	}
}
