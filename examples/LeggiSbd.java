/*
 * Reads the SBD document named by the first argument with the SAX handler, prints each sample's
 * place and each surveyed species with its abundance as a percentage, then lists the species
 * specifications. It then validates the same file with AnalizzatoreDOM and prints its messages.
 * Finally it writes the specifications, specimens and samples back to standard output through
 * SimpleBotanicalDataPrinter.
 */
import it.galnetia.sbd.AnalizzatoreDOM;
import it.galnetia.sbd.SimpleBotanicalDataPrinter;
import it.galnetia.sbd.obj.*;
import it.galnetia.sbd.saxHandlers.SHSimpleBotanicalData;
import it.galnetia.sbd.scale.sample.GestoreScale;

import java.io.File;

import javax.xml.parsers.SAXParserFactory;

/**
 * Esempio: legge un documento SBD, ne stampa i rilievi e le specie, lo valida e lo riscrive.
 * java -cp target/sbd-5.1.jar examples/LeggiSbd.java examples/faggeta.xml
 */
public class LeggiSbd {
	public static void main(String[] args) throws Exception {
		SHSimpleBotanicalData handler = new SHSimpleBotanicalData();
		SAXParserFactory.newInstance().newSAXParser().parse(new File(args[0]), handler);
		SimpleBotanicalData sbd = handler.getSimpleBotanicalData();

		// Only the levels of the cell returned by getCell are visited, and that cell's scale is
		// the one every species of the sample is converted with.
		for (Sample rilievo : sbd.getSample()) {
			Cell cella = rilievo.getCell();
			String scala = cella.getAbundanceScale();
			System.out.println("Rilievo " + rilievo.getId() + " - " + rilievo.getPlace().getName()
					+ " (" + rilievo.getPlace().getTown() + "), scala " + scala);
			for (Level livello : cella.getLevel()) {
				for (SurveyedSpecie specie : livello.getSpecie()) {
					// toPercentuale receives the value returned by toAbbondazaSoltanto for that
					// scale, not the raw abundance.
					String abbondanza = GestoreScale.toAbbondazaSoltanto(scala, specie.getAbundance());
					System.out.println("  " + livello.getName() + ": " + specie.getSpecieRefName() + " "
							+ specie.getAbundance() + " = " + GestoreScale.toPercentuale(scala, abbondanza) + "%");
				}
			}
		}
		for (SpecieSpecification specie : sbd.getSpecieSpecification())
			System.out.println("Specie " + specie.getId() + ": " + specie.getNome());

		AnalizzatoreDOM analizzatore = new AnalizzatoreDOM();
		// Validation reads the file again from disk instead of checking the object parsed above.
		analizzatore.analizzaFile(args[0]);
		if (analizzatore.getErrorcount() == 0)
			System.out.println("Validazione: nessun messaggio");
		for (String errore : analizzatore.getErrori())
			System.out.println("Validazione: " + errore);

		SimpleBotanicalDataPrinter printer = new SimpleBotanicalDataPrinter(System.out, null, false);
		for (SpecieSpecification specie : sbd.getSpecieSpecification()) printer.print(specie);
		for (Specimen campione : sbd.getSpecimen()) printer.print(campione);
		for (Sample rilievo : sbd.getSample()) printer.print(rilievo);
		printer.close();
	}
}
