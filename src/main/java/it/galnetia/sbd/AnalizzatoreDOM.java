/*
 * Validates SBD XML against the simpleBotanicalData.xsd schema through the DOM Level 3 Load and
 * Save API, then writes the parsed document back out. The constructor builds a validating parser
 * that reports to this object's handleError, which collects error and warning messages in errori.
 * analizza or analizzaFile must run first to set doc; normalizza and serializza work on that
 * document. Each parse or normalization clears errori first, so getErrorcount and getErrori
 * describe only the latest run.
 */
package it.galnetia.sbd;

import it.galnetia.sbd.obj.OggettoSBD;
import it.galnetia.sbd.obj.SimpleBotanicalData;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMError;
import org.w3c.dom.DOMErrorHandler;
import org.w3c.dom.Document;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSParser;
import org.w3c.dom.ls.LSSerializer;

/**
 * Questa classe consente di analizzare e normalizzare gli oggetti dell'SBD.
 */
public class AnalizzatoreDOM implements DOMErrorHandler {
	private LSParser newdoc;
	private DOMImplementationLS impl;
	private Document doc;
	private ArrayList<String> errori;
	
	/**
	 * A null sbd yields only the comment "<!-- null -->". Otherwise every validation message is
	 * written as its own XML comment ahead of the pretty-printed document, so the output still
	 * carries the document when validation fails.
	 */
	static void analizzaSuWriter (SimpleBotanicalData sbd, Writer writer) throws Exception {
		if (sbd == null) {
			writer.write("<!-- null -->\n");
		} else {
			// getResource looks for the schema in this class's package on the classpath; if it is
			// absent, url is null and toString throws NullPointerException.
			URL url = AnalizzatoreDOM.class.getResource("simpleBotanicalData.xsd");
			String pathSchema = url.toString();
			AnalizzatoreDOM aDom = new AnalizzatoreDOM (pathSchema);
			aDom.analizza(sbd);
			if (aDom.getErrorcount() != 0) {
				String[] errore = aDom.getErrori();
				for (int i = 0; i < errore.length; i++) {
					writer.write("<!--");
					writer.write(errore[i]);
					writer.write("-->");
				}
			}			
			aDom.serializza(writer, true);
		}
	}
	
	public static void analizzaSuFile (SimpleBotanicalData sbd, String nomeFile) throws Exception {
		// Closing the writer first flushes its buffered characters into the file stream; both are
		// closed also when writing fails.
		try (FileOutputStream fos = new FileOutputStream(nomeFile);
				OutputStreamWriter writer = new OutputStreamWriter (fos, "UTF-8")) {
			analizzaSuWriter (sbd, writer);
		}
	}
	
	public AnalizzatoreDOM () throws    ClassCastException,
											ClassNotFoundException, InstantiationException,
											IllegalAccessException {
		this ( AnalizzatoreDOM.class.getResource("simpleBotanicalData.xsd").toString());
	}

	public AnalizzatoreDOM ( String pathSchema) throws    ClassCastException,
                                                    ClassNotFoundException, InstantiationException,
                                                    IllegalAccessException {
		// Asks the registry for an implementation that has the "LS" feature; the cast assumes it
		// implements DOMImplementationLS.
		DOMImplementationRegistry registry = DOMImplementationRegistry.newInstance();
		impl = (DOMImplementationLS) registry.getDOMImplementation("LS");
		newdoc = impl.createLSParser(DOMImplementationLS.MODE_SYNCHRONOUS, null);
	
		DOMConfiguration config = newdoc.getDomConfig();
		// The handler must be registered before parsing so that schema validation reports reach
		// errori.
		config.setParameter("error-handler",this);
		config.setParameter("validate", Boolean.TRUE);
		config.setParameter("schema-type", "http://www.w3.org/2001/XMLSchema");
		config.setParameter("schema-location",pathSchema);
		errori = new ArrayList<String>();
	}
	
	/**
	 * The object is serialized with toXMLString(false) and parsed from that string. Clearing
	 * errori just before parse keeps earlier messages out of the count.
	 */
	public void analizza (OggettoSBD oggetto) throws Exception {
		LSInput input = impl.createLSInput();
		input.setStringData(oggetto.toXMLString(false));
		errori.clear();
		doc = newdoc.parse(input);
	}
	
	public void analizzaFile (String path) throws Exception {
		LSInput input = impl.createLSInput();
		// Both streams are closed also when parsing fails.
		try (FileInputStream fis = new FileInputStream(path);
				InputStreamReader isr = new InputStreamReader (fis,"UTF-8")) {
			input.setCharacterStream(isr);
			errori.clear();
			doc = newdoc.parse(input);
		}
	}
	
	/**
	 * Needs a document from an earlier parse, since doc is null until then. The schema is looked
	 * up in the process working directory, not on the classpath.
	 */
	public void normalizza() {
		String path =System.getProperty("user.dir");
		DOMConfiguration config = doc.getDomConfig();
		config.setParameter("error-handler",this);
		config.setParameter("validate", Boolean.TRUE);
		config.setParameter("schema-type", "http://www.w3.org/2001/XMLSchema");
		config.setParameter("schema-location",path+"/simpleBotanicalData.xsd");
		// With comments off, normalizeDocument removes comment nodes from doc.
		config.setParameter("comments",Boolean.FALSE);
		errori.clear();
		doc.normalizeDocument();
	}
	
	public void serializza (OutputStream output, boolean prettyPrint) {
		LSOutput dOut = impl.createLSOutput();
		dOut.setByteStream(output);
		_serializza(dOut,prettyPrint);
	}
	
	public void serializza (Writer output, boolean prettyPrint) {
		LSOutput dOut = impl.createLSOutput();
		dOut.setCharacterStream(output);
		_serializza(dOut,prettyPrint);
	}
	
	private void _serializza (LSOutput dOut, boolean prettyPrint) {
		LSSerializer domWriter = impl.createLSSerializer();
		DOMConfiguration config = domWriter.getDomConfig();
		// Omits the <?xml ...?> line, so the result can be embedded, as analizzaSuWriter does
		// after its comments.
		config.setParameter("xml-declaration", Boolean.FALSE);
		try {
			config.setParameter("format-pretty-print", prettyPrint ? Boolean.TRUE : Boolean.FALSE);
		} catch (Exception e) {
			// parametro non supportato: si serializza senza
		}
		domWriter.write(doc, dOut);
	}

	/**
	 * Errors and warnings are both recorded. Fatal errors are not added to errori. Returning true
	 * asks the parser to go on, so one run can collect several messages.
	 */
	@Override
	public boolean handleError(DOMError error) {
		short severity = error.getSeverity();
		if (severity == DOMError.SEVERITY_ERROR) {
			errori.add(error.getMessage());
		}
		if (severity == DOMError.SEVERITY_WARNING) {
			errori.add(error.getMessage());
		}
		return true;
	}
	
	public int getErrorcount() {
		return errori.size();
	}
	
	/**
	 * Returns a new array, so callers cannot change the internal list.
	 */
	public String[] getErrori() {
		String[] risposta = new String[errori.size()];
		for (int i=0; i<errori.size(); i++) {
			risposta [i] = errori.get(i);
		}
		return risposta;
	}
}
