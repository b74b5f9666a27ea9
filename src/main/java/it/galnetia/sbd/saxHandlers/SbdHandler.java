package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.introspection.ReflectUtil;

import java.util.logging.Logger;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Base comune degli handler SAX dello SBD. Un handler figlio riceve gli eventi
 * dal padre finche' non segnala, con setCompletato(true), di aver chiuso il
 * proprio elemento.
 */
public abstract class SbdHandler extends DefaultHandler {

	/** indica che l'handler ha chiuso il proprio elemento */
	private boolean completato = false;

	public boolean isCompletato() {
		return completato;
	}

	public void setCompletato(boolean completato) {
		this.completato = completato;
	}

	/**
	 * Memorizza il testo raccolto nella proprieta' "campo" dell'oggetto (es.
	 * "fromSeqNo" tramite setFromSeqNo). Una proprieta' senza setter viene
	 * segnalata sul logger di debug e saltata, cosi' il resto del documento
	 * viene letto comunque.
	 */
	protected void impostaProprieta(Object oggetto, String campo, String valore) {
		try {
			ReflectUtil.setViaReflection(oggetto, campo, valore);
		} catch (Exception e) {
			Logger.getLogger("it.galnetia.debug").warning("Proprieta' \"" + campo + "\" non impostata in "
					+ oggetto.getClass().getSimpleName() + ": " + e);
		}
	}
}
