package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
* Struttura dati che contiene un semplice link. I link sono identificati dal
* nome dell'oggetto, da cui partono, dal numero di sequenza e, per i link
* interni, dalla coppia nome oggetto/numero di sequenza dell'oggetto verso
* cui puntano, mentre per i link esterni di cui viene memorizzato l'URL di
* destinazione
*/
public class Link extends OggettoSBD implements Serializable, Comparable<Link> {

  /**
   * Conformità della classe versione 1
   */
  private static final long serialVersionUID = 1L;
  /**
   * Nome dell'oggetto di partenza del link
   */
  private String fromName;
  /**
   * Numero di sequenza dell'oggetto da cui parte il link
   */
  private String fromSeqNo;
  /**
   * Nome dell'oggetto di arrivo
   */
  private String toName;
  /**
   * Numero di sequenza dell'oggetto di arrivo
   */
  private String toSeqNo;
  /**
   * URI del link se il link è esterno
   */
  private String url;

  @Override
  public Link clone() {

    // The clone is filled only by clonaCampiElementari. All five fields are Strings with public
    // getter/setter pairs, so the reflective copy reaches each of them.
    Link clone = new Link();
    clonaCampiElementari(this, clone);
    return clone;
  }

  /**
   * Ritorna una rappresentazione sotto forma di stringa dell'oggetto. La
   * stringa contiene i dati principali da utilizzare per il debugging
   *
   * @return Oggetto sotto forma di stringa
   */
  @Override
  public String toString() {
    // The target shows as name#seqNo when toName is set, otherwise as the url. Example: fromName
    // "A", fromSeqNo "3", toName "B", toSeqNo "5" gives "A#3-B#5"; null values print as "null".
    return fromName + "#" + fromSeqNo + "-"
            + (toName != null ? toName + "#" + toSeqNo : url);
  }

  /**
   * Ritorna l'oggetto sotto forma di stringa formattata in XML, seguendo
   * il tracciato inserito nel DTD. La scelta del contenuto da trasferire
   * in formato stringa viene effettuata sulla base dell'importanza,
   * piuttosto che per motivi di spazio. Tipicamente tutti i campi vengono
   * formattati
   *
   * @param iv <code>true</code> per formattare tutti i campi;
   * <code>false</code> per ottenere la formattazione dei soli campi
   * significativi. Che cosa si intenda per campi significativi dipende
   * dalla classe in questione
   * @return Oggetto sotto forma di stringa in formato XML
   */
  @Override
  public String toXMLString(boolean iv) {

    StringBuffer out = new StringBuffer("<link>");
    // This must run before any INSERISCI_* call, because those helpers append to the buffer field
    // and not to the local out.
    SET_BUFFER(out);

    // The from block appears only when fromName passes TEST. fromSeqNo is never written on its
    // own, even when it is set.
    if (TEST(iv, fromName)) {

      out.append("<from>");
      INSERISCI_ELEMENTO(iv, fromName, "name");
      INSERISCI_ELEMENTO(iv, fromSeqNo, "seqNo");
      out.append("</from>");
    }

    // The same rule applies to the target: without toName, toSeqNo is dropped.
    if (TEST(iv, toName)) {

      out.append("<to>");
      INSERISCI_ELEMENTO(iv, toName, "name");
      INSERISCI_ELEMENTO(iv, toSeqNo, "seqNo");
      out.append("</to>");
    }

    // The url is written whatever toName holds, so a link holding both emits both.
    INSERISCI_ELEMENTO(iv, url, "url");

    out.append("</link>");
    return out.toString();
  }

  /**
   * Ritorna il nome dell'oggetto di partenza del link
   *
   * @return Nome dell'oggetto di partenza
   */
  public String getFromName() {
    return fromName;
  }

  /**
   * Ritorna il numero di sequenza dell'oggetto da cui parte il link
   *
   * @return Numero di sequenza dell'oggetto da cui parte il link
   */
  public String getFromSeqNo() {
    return fromSeqNo;
  }

  /**
   * Ritorna il nome dell'oggetto su cui arriva il link
   *
   * @return Nome dell'oggetto su cui arriva il link
   */
  public String getToName() {
    return toName;
  }

  /**
   * Ritorna il numero di sequenza dell'oggetto su cui arriva il link
   *
   * @return Numero di sequenza dell'oggetto su cui arriva il link
   */
  public String getToSeqNo() {
    return toSeqNo;
  }

  /**
   * Ritorna l'url del link. Vale quasi sempre <code>null</code> se
   * <code>toName</code> non è <code>null</code>
   *
   * @return URL esterno del link
   */
  public String getUrl() {
    return url;
  }

  /**
   * Imposta il nome dell'oggetto di partenza del link
   *
   * @param s Nome dell'oggetto di partenza del link
   */
  public void setFromName(String s) {
    fromName = s;
  }

  /**
   * Imposta il numero di sequenza dell'oggetto di partenza del link
   *
   * @param s Numero di sequenza
   */
  public void setFromSeqNo(String s) {
    fromSeqNo = s;
  }

  /**
   * Imposta il nome dell'oggetto di arrivo del link
   *
   * @param s Nome dell'oggetto di arrivo del link
   */
  public void setToName(String s) {
    toName = s;
  }

  /**
   * Imposta il numero di sequenza dell'oggetto di arrivo del link
   *
   * @param s Numero di sequenza dell'oggetto di arrivo del link
   */
  public void setToSeqNo(String s) {
    toSeqNo = s;
  }

  /**
   * Imposta l'url esterno
   *
   * @param s URL
   */
  public void setUrl(String s) {
    url = s;
  }

  // <editor-fold defaultstate="collapsed" desc="Overridden function">
  /**
   * Confronta l'oggetto corrente con il link passato come parametro. I link
   * vengono confrontati in base al nome
   *
   * @param altro Il link con cui ci si deve confrontare
   * @return -1, 0 o 1 se l'oggetto corrente è "minore", "uguale" o "maggiore"
   * rispetto a "altro"
   */
  @Override
  public int compareTo(Link altro) {

    // Precondition: fromName must be non-null on both links, or String.compareTo throws
    // NullPointerException. The result is the raw String difference, so callers should test only
    // its sign.
    int confronto = fromName.compareTo(altro.fromName);
    if (confronto == 0) {

      // A null target name sorts first, two null ones compare equal. Sequence numbers and the
      // url never take part.
      if (toName != null && altro.toName != null) {
        confronto = toName.compareTo(altro.toName);
      } else {
        confronto = (toName == null ? 0 : 1) - (altro.toName == null ? 0 : 1);
      }
    }

    return confronto;
  }
  // </editor-fold>
}
