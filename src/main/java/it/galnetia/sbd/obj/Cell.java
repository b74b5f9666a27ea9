package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.annotations.PropertyDescription;
import it.galnetia.sbd.annotations.Valore;
import it.galnetia.sbd.annotations.ValoriPossibili;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * La cella e' in realta' un contenitore. Contiene al suo interno delle
 * specie che appartengono ad un livello.
 *
 */

public class Cell extends OggettoSBD implements Serializable {

	private static final long serialVersionUID = 1L;
	private String totalCovering;
	private String shapeName;
	private String shapeArea;
	private String shapeDimension1;
	private String shapeDimension2;
	private String shapeOrientation;
	private String type;
	private String numberOfRows;
	private String numberOfColumns;
	private String row;
	private String column;
	private String abundanceScale;
	private String modelOfTheLevels;
	private String workTime;
	private String note;

	// Figli (se questa cella e' in realta' madre di altre celle).
	// E' buona norma creare l'array 'figli' con creaSpazioFigli().
	private Cell[] figli = null;

	// L'eventuale cella padre.
	private transient Cell padre;

	/**
	 * Order matters: getLevel(n), setFakeSurveyedSpecie and the XML output all rely on list
	 * position, and index 0 is the first level.
	 */
	protected ArrayList<Level> livelli = new ArrayList<Level>();

	// I possibili valori della forma del rilievo.
	public final static String FORMA_RECTANGLE = "rectangle";
	public final static String FORMA_RIBBON = "ribbon";
	public final static String FORMA_CIRCLE = "circle";
	public final static String FORMA_MOSAIC = "mosaic";
	public final static String FORMA_IRREGULAR = "irregular";

	// Scala di abbondanza.
	public final static String ABBONDANZA_BROWN_BLANQUET = "braun-blanquet";
	public final static String ABBONDANZA_BROWN_BLANQUET_2 = "braun-blanquet-2";
	public final static String ABBONDANZA_BROWN_BLANQUET_AB = "braun-blanquet-ab";
	public final static String ABBONDANZA_BROWN_BLANQUET_MAB = "braun-blanquet-mab";
	public final static String ABBONDANZA_PRESENCE = "presence";
	public final static String ABBONDANZA_PERCENTAGE = "percentage";
	public final static String ABBONDANZA_PIGNATTI = "pignatti";
	public final static String ABBONDANZA_VAN_DER_MAAREL = "vandermaarel";
	public final static String ABBONDANZA_NESSUNA = "none";

	// Crea una copia, compresi figli e livelli.
	public Cell clone() {
		Cell clone = new Cell();
		clonaCampiElementari(this, clone);

		// Aggiungo i figli.
		if (figli != null) {
			// The copy gets new child cells whose padre is the copy, not this cell. Empty slots
			// stay null, so each child keeps its row and column position.
			clone.figli = new Cell[figli.length];
			for (int i=0; i<figli.length; i++) {
				if (figli[i] != null) {
					Cell temp = figli[i].clone();
					temp.setPadre(clone);
					clone.figli[i] = temp;
				}
			}
		}

		// ...i livelli.
		for (Level x : livelli) {
			// Each level is copied through its own clone() and kept in the same order.
			clone.addLevel ( x.clone());
		}
		return clone;
	}

	// Aggiunge un livello alla cella.
	public void addLevel (Level l) {
		livelli.add(l);
	}

	// Ritorna il numero di livelli.
	public int getLevelCount() {
		return livelli.size();
	}

	// Ritorna un livello specifico.
	public Level getLevel (int n) {
		return livelli.get(n);
	}

	// Ritorna tutti i livelli.
	public Level[] getLevel() {
		// This builds a new array, so changing the array does not change the list. The Level
		// objects themselves are shared.
		Level[] risultato = new Level[livelli.size()];
		for (int i=0; i<risultato.length; i++) {
			risultato[i] = livelli.get(i);
		}
		return risultato;
	}

	// Cancella un livello.
	public void removeLevel (Level l) {
		// As with List.remove(Object), only the first element equal to l is removed. Nothing
		// happens if l is not present.
		livelli.remove (l);
	}

	// Cancella tutti i livelli.
	public void removeAllLevels() {
		while (livelli.size() > 0) {
			livelli.remove(livelli.size()-1);
		}
	}

	// Crea l'array dei figli in base al numero di righe e di colonne.
	public void creaSpazioFigli() {
		try {
			// If either dimension is null, the existing array is left as it was. Example: rows "2"
			// and columns "3" give 6 slots, all null.
			if ( (null != numberOfRows) && (null != numberOfColumns) ) {
				// A non-numeric dimension or a negative product throws, and figli then ends up
				// null.
				figli = new Cell[ Integer.parseInt(numberOfRows) * Integer.parseInt(numberOfColumns) ];
			}
		} catch (Exception e) {
			// Devo solo ignorare l'eccezzione lanciata da Integer.parseInt
			figli = null;
		}		
	}

	// Aggiunge al figlio alla riga r e colonna c..
	public void setFiglio (int r, int c, Cell figlio) {
		// Set both dimensions before adding the first child. If creaSpazioFigli cannot build the
		// array, figli stays null and the next line fails.
		if (figli == null) {
			creaSpazioFigli();
		}
		// Children are stored row by row at index columns * r + c. With 3 columns, r=1 and c=2
		// give slot 5. c must be below the column count, or the child lands in a slot of the next
		// row. numberOfColumns must not change once the array exists.
		figli[ Integer.parseInt(numberOfColumns) * r + c ] = figlio;
		// figlio must not be null. The link back to this cell is what makes getName and
		// getNestingLevel treat the child as nested.
		figlio.padre = this;

	}

	// Ritorna il figlio alla riga r e colonna c.
	public Cell getFiglio (int r, int c) {
		// This uses the same row-by-row index as setFiglio, and figli must already exist.
		return figli[Integer.parseInt(numberOfColumns) * r + c];
	}

	// Ritorna i figli di questa cella.
	public Cell[] getFigli() {
		// This returns the internal array itself, not a copy, and it includes the null slots.
		return figli;
	}		

	// Ritorna il numero di 'annidamenti' di questa cella. Se NON ha predecessori
	// ritorna zero, se ne ha uno ritorna uno ecc...
	public int getNestingLevel() {
		// padre is transient, so after deserialization every cell counts as a root until setPadre
		// is called again.
		if (padre == null) {
			return 0;
		}
		return 1 + padre.getNestingLevel();
	}

	// Se esiste ritorna la Cell padre. Se no ritorna null.
	public Cell getPadre() {
		return padre;
	}

	// Imposta il padre di questa cella.
	public void setPadre (Cell padre) {
		this.padre = padre;
	}

	// Ritorna il nome rapido di questa cella.
	@PropertyDescription(name="name", nome="nome", description="Human readable name of the cell", descrizione="Nome leggibile della cella", detailLevel="2")
	public String getName() {
		// A root cell has an empty name whatever its row and column.
		if (padre == null) {
			return "";
		}
		// 97 is 'a', so row 0 and column 2 give "a3". The letters stay within 'a' to 'z' only for
		// rows 0 to 25. Both row and column must parse as integers.
		return "" + (char) (97 + Integer.parseInt(row) ) + (1 + Integer.parseInt(column) );
	}

	// Ritorna il nome completo della cella, comprensivo dei predecessori.
	@PropertyDescription(name="qualified name", nome="come qualificato", description="Human readable name of the cell and its predecessors in a possible hierarchy", descrizione="Nome leggibile della cella e dei predecessori nella eventuale gerarchia", detailLevel="2")
	public String getQualifiedName() {
		if (padre == null) {
			return "";
		}
		// The root contributes "", so qualified names start with a dot. A child at row 0, column 0
		// of a root is ".a1", and its own child at row 1, column 1 is ".a1.b2".
		return padre.getQualifiedName() + "." + this.getName();
	}

	public String toXMLString (boolean iv) {
		StringBuffer out = new StringBuffer("<cell");
		// The INSERISCI_* calls take no buffer, so out is registered here first. The nested
		// toXMLString calls below append their finished text directly.
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO (iv, type, "type");
		INSERISCI_ATTRIBUTO (iv, numberOfColumns, "numberOfColumns");
		INSERISCI_ATTRIBUTO (iv, numberOfRows, "numberOfRows");
		INSERISCI_ATTRIBUTO (iv, this.row, "row");
		INSERISCI_ATTRIBUTO (iv, this.column, "column");
		INSERISCI_ATTRIBUTO (iv, this.abundanceScale, "abundance-scale");
		INSERISCI_ATTRIBUTO (iv, modelOfTheLevels, "model-of-the-levels");
		out.append(">");

		INSERISCI_ELEMENTO (iv, totalCovering, "totalCovering");
		INSERISCI_ELEMENTO (iv, workTime, "workTime");
		INSERISCI_ELEMENTO (iv, note, "note");
		// The shape element is always written, even when all of its parts are unset.
		out.append("<shape");
		INSERISCI_ATTRIBUTO (iv, shapeName, "name");
		out.append(">");
		INSERISCI_ELEMENTO (iv, shapeArea, "area");
		// Both dimensions use the same element name, so only their order tells them apart. Keep
		// dimension1 first.
		INSERISCI_ELEMENTO (iv, shapeDimension1, "dimension");
		INSERISCI_ELEMENTO (iv, shapeDimension2, "dimension");
		INSERISCI_ELEMENTO (iv, shapeOrientation, "orientation");
		out.append("</shape>");

		// Inserisco i livelli.
		for (int i=0; i<livelli.size(); i++) {
			out.append(livelli.get(i).toXMLString(iv));
		}

		// Inserisco eventuali figli.
		if (figli != null) {
			for (int i=0; i<figli.length; i++) {
				if (figli[i] != null) {
					out.append(figli[i].toXMLString(iv));
				}
			}
		}

		out.append("</cell>");
		return out.toString();
	}

	public String toString() {
		// Unset fields appear as "null".
		return type + ":" + numberOfRows + "x" + numberOfColumns;
	}

	public void trim() {
		super.trim();
		// Eseguo il trim sui livelli.
		if (livelli != null) {
			for (int i=0; i<livelli.size(); i++) {
				livelli.get(i).trim();
			}
		}

		// Faccio il trim sui figli.
		if (figli != null) {
			for (int i=0; i<figli.length; i++) {
				if (figli[i] != null) {
					figli[i].trim();
				}
			}
		}
	}

	// Controllo eventuali figli.
	public String check() {
		// Only child cells are checked, not levels. A result of null means no child reported
		// anything, and that includes a cell with no children.
		String risultato = null;

		if (figli != null) {
			for (int i=0; i<figli.length; i++) {
				if (figli[i] != null) {
					risultato = Util.coalesce(risultato, figli[i].check(), ", ");
				}
			}
		}
		return risultato;
	}

	public String getTotalCovering() {
		return totalCovering;
	}
	public void setTotalCovering(String totalCopertura) {
		this.totalCovering = totalCopertura;
	}

	// La forma dell'area rilevata.
	@PropertyDescription(name="shape of the sampled area", nome="forma dell'area rilevata", description="the name of the shape of the relief on the ground", descrizione="il nome della forma del rilievo sul terreno")
	@ValoriPossibili(valori={
			@Valore(valore="square",	name="square", nome="quadrato"),
			@Valore(valore="rectangle", name="rectangle", nome="rettangolo"),
			@Valore(valore="ribbon", name="ribbon", nome="nastro"),
			@Valore(valore="circle", name="circle", nome="cerchio"),
			@Valore(valore="mosaic", name="mosaic", nome="mosaico"),
			@Valore(valore="irregular", name="irregular", nome="irregolare")})
	public String getShapeName() {
		return shapeName;
	}
	public void setShapeName(String shapeName) {
		this.shapeName = shapeName;
	}

	// La superificie dell'area rilevata.
	@PropertyDescription(name="area", nome="area", description="surface in square meters", descrizione="superficie in metri quadrati")
	public String getShapeArea() {
		return shapeArea;
	}
	public void setShapeArea(String shapeArea) {
		this.shapeArea = shapeArea;
	}

	// La prima dimensione (base, lunghezza, larghezza).
	@PropertyDescription(name="first dimension", nome="prima dimensione", descrizione="lunghezza del lato per il quadrato, base per il rettangolo...", description="length of the side of the square, or the base of the rectangle...")
	public String getShapeDimension1() {
		return shapeDimension1;
	}
	public void setShapeDimension1(String shapeDimension1) {
		this.shapeDimension1 = shapeDimension1;
	}

	// La seconda dimensione (altezza, ...)
	@PropertyDescription(name="second dimension", nome="seconda dimensione", descrizione="altezza per il rettangolo...", description="the height of the rectangle...")
	public String getShapeDimension2() {
		return shapeDimension2;
	}
	public void setShapeDimension2(String shapeDimension2) {
		this.shapeDimension2 = shapeDimension2;
	}

	// L'orientamento, in gradi rispetto al nord.
	@PropertyDescription(name="orientation", nome="orientamento", description="measured in degrees with respect to the north", descrizione="misurato in gradi rispetto al nord" )
	public String getShapeOrientation() {
		return shapeOrientation;
	}
	public void setShapeOrientation(String shapeOrientation) {
		this.shapeOrientation = shapeOrientation;
	}

	// Il tipo di cella.
	@PropertyDescription(name="type", nome="tipo")
	@ValoriPossibili(valori={
			@Valore(valore="rilievo"),
			@Valore(valore="plot"),
			@Valore(valore="quadrante"),
			@Valore(valore="settore")
	}
	)
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	// Il numero di righe contenute nella cella.
	@PropertyDescription(name="number of rows", nome="numero di righe", description="number of rows contained in this cell", descrizione="numero di righe contenute in nella cella")
	public String getNumberOfRows() {
		return numberOfRows;
	}
	public void setNumberOfRows(String i) {
		numberOfRows = i;
	}

	// Il numero di colonne. Vedi getNumberOfRows().
	@PropertyDescription(name="number of columns", nome="numero di colonne", description="number of columns contained in this cell", descrizione="numero di colonne contenute in nella cella")
	public String getNumberOfColumns() {
		return numberOfColumns;
	}
	public void setNumberOfColumns(String i) {
		numberOfColumns = i;
	}

	// Accedo al numero di riga (numerato da zero) di questa cella, relativamente all'oggetto padre.
	@PropertyDescription(name="row index", nome="indice riga", description="the row number relative to the father element, zero based", descrizione="il numero di riga relativamente alla cella padre, numerate da zero")
	public String getRow() {
		return row;
	}
	public void setRow(String row) {
		this.row = row;
	}

	// Accedo al numero di colonna (numerato da zero) di questa cella, relativamente all'oggetto padre.
	@PropertyDescription(name="column index", nome="indice colonna", description="the column number relative to the father element, zero based", descrizione="il numero di colonna relativamente alla cella padre, numerate da zero")
	public String getColumn() {
		return column;
	}
	public void setColumn(String column) {
		this.column = column;
	}

	// La scala di abbondanza.
	@PropertyDescription(name="abundance scale", nome="scala di abbondanza", description="the scale used to detect the coverage/abundance of a species", descrizione="la scala utilizzata per rilevare la copertura/abbondanza di una specie")
	@ValoriPossibili(valori={
			@Valore(valore="braun-blanquet", description="Braun Blanquet {0,r,+,1,2,2m,2a,2b,3,4,5}, deprecated", descrizione="Braun Blanquet {0,r,+,1,2,2m,2a,2b,3,4,5}, sconsigliata"),
			@Valore(valore="braun-blanquet-2", description="Braun Blanquet 2 {0,r,+,1,2,3,4,5}"),
			@Valore(valore="braun-blanquet-ab", description="Braun Blanquet ab {0,r,+,1,2a,2b,3,4,5}"),
			@Valore(valore="braun-blanquet-mab", description="Braun Blanquet mab {0,r,+,1,2m,2a,2b,3,4,5}"),
			@Valore(valore="presence", description="presence/absence", descrizione="presenza/asenza"),
			@Valore(valore="percentage", description="percentage", descrizione="percentuale"),
			@Valore(valore="pignatti", description="Pignatti"),
			@Valore(valore="vandermaarel", description="Van Der Maarel"),
			@Valore(valore="none", description="none", descrizione="nessuna")})
	public String getAbundanceScale() {
		return abundanceScale;
	}
	public void setAbundanceScale(String abundanceScale) {
		this.abundanceScale = abundanceScale;
	}

	// Il modello dei livelli.
	@PropertyDescription(name="model of the levels", nome="modello dei livelli", description="the model of the layers used to subdivide the releve\u00e9 (not stratified; trees, shrub, herbs; etc ...)", descrizione="il modello dei livelli usato per suddividere il rilievo (non stratificato; arboreo, arbustivo, erbaceo; ecc... )")
	@ValoriPossibili(valori={
										@Valore (valore="0", description="unique layer", descrizione="livello unico"),
										@Valore (valore="1", description="main layers", descrizione="livelli principali"),
										@Valore (valore="10", description="main layers + unique layer", descrizione="livelli principali + livello unico"),
										@Valore (valore="333", description="main layers with three sublayers (high, medium, low)", descrizione="livelli principali con tre sublivelli (alto, medio, basso)"),
										@Valore (valore="3330", description="main layers with three sublayers (high, medium, low) + unique layer", descrizione="livelli principali con tre sublivelli (alto, medio, basso) + livello unico"),
										@Valore (valore="222", description="main layers with two sublayers (high, low)", descrizione="livelli principali con due sublivelli (alto, basso)"),
										@Valore (valore="322", description="tree level with three sublevels (high, medium, low), shrubs and herbs with two sublevels (high,low)", descrizione="livello degli alberi con tre sublivelli (alto, medio, basso), arbusti ed erbe con due sublivelli (alto, basso)"),
										@Valore (valore="all", description="all possible layers", descrizione="tutti i livelli possibili"),
										@Valore (valore="999", description="fully customized", descrizione="completamente personalizzato")
										})
	public String getModelOfTheLevels() {
		return modelOfTheLevels;
	}
	public void setModelOfTheLevels(String modelOfTheLevels) {
		this.modelOfTheLevels = modelOfTheLevels;
	}

	public String getWorkTime() {
		return workTime;
	}
	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}

	// Aggiunge la specie al primo livello, creandolo se la cella non ha livelli.
	@PropertyDescription(nome="specie osservata", name="observed species", description="observed species", descrizione="specie osservata", detailLevel="0")
	public void setFakeSurveyedSpecie (String specieName) {
		// The species always goes to the first level. "s00-x" is the name given to the level
		// created when the cell had none.
		if (livelli.size() == 0) {
			Level nuovo = new Level();
			nuovo.setName("s00-x");
			livelli.add(nuovo);
		}
		SurveyedSpecie ss = new SurveyedSpecie();
		ss.setSpecieRefName(specieName);
		livelli.get(0).addSurveyedSpecie (ss);
	}

}
