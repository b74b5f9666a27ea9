package it.galnetia.sbd.obj;

import org.xml.sax.SAXException;

/** Versione di una classe diversa da quella in uso.
  *   Questa classe di eccezioni indica un problema di compatibilità delle
  * versioni di file XML. Si verifica qualora si utilizzi una vecchia versione
  * del programma per gestire un'XML più recente del programma.
  */
public
class WrongVersion extends SAXException {

   private static final long serialVersionUID = 1L;

   /**
    * Extends SAXException so handler constructors and SAX callbacks can raise it without wrapping.
    */
   public
   WrongVersion() {
        super("Versione errata dell'XML, è possibile che il programma vada aggiornato.");
   }

   public
   WrongVersion(String elemento) {
        // A null element name shows up as "null" in the message.
        super("Versione errata dell'XML (" + elemento + "), è possibile che il programma vada aggiornato.");
   }
}
