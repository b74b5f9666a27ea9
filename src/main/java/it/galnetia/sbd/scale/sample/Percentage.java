package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * The stored value is itself the percentage, so conversion is a plain parse and print.
 */
public class Percentage extends ScalaSample
{

  private static HashMap<String, ElementoScala> valori = new HashMap<>();
  private static final String nome = "percentage";

  static
  {

    addtoHash(valori, new ElementoScala("", 10, "qualsiasi valore tra 0 e 100 compresi"));
  }

  /**
   *
   * @return il nome che identifica la scala
   */
  @Override
  public String getNome()
  {
    return nome;
  }

  /**
   *
   * @return un testo breve che descrive la scala
   */
  @Override
  public String getDescrizione()
  {
    return "Scala percentuale {x | 0\u2264x\u2264100}";
  }

  /**
   * Elenco delle scale validi
   *
   * @return l'elenco dei valori che possono essere passati a questa scala
   */
  @Override
  public final ArrayList<ElementoScala> getElementi()
  {
    ArrayList<ElementoScala> elementi = new ArrayList<ElementoScala>();
    return elementi;
  }

  /**
   * Controlla se il valore presso scelto corrisponde ad un valore ammesso dalla
   * scala
   *
   * @param abbondanza
   * @return true se il valore è accettabile
   */
  @Override
  public boolean isValid(String abbondanza)
  {
    // Commas are not replaced here, so "12,5" is rejected even though toPercentuale would read it
    // as 12.5. The 0–100 range is not checked.
    try
    {
      Float.parseFloat(abbondanza);
    } catch (Exception iu)
    {
      return false;
    }
    return true;
  }

  /**
   * trasforma il valore nella scala percentuale in un numero.
   *
   * @param abbondanza
   * @return
   */
  @Override
  public final float toPercentuale(String abbondanza)
  {
    float valorePercentuale = 0;
    try
    {
      // Commas are read as decimal separators, so "12,5" gives 12.5. Null input ends in the catch
      // and gives NaN.
      valorePercentuale = Float.parseFloat(abbondanza.replace(",", "."));

    } catch (Exception ex)
    {
      Logger.getLogger("it.galnetia.debug").severe("Valore \"" + abbondanza + "\" in percentage non riconosciuto al secondo carattere");
      valorePercentuale = Float.NaN;
    }
    return valorePercentuale;
  }

  /**
   * Converte il valore percentuale nel formato di scala.
   *
   * @param valore
   * @return
   */
  @Override
  public final String parsePercentuale(float valore)
  {
    // Float formatting, so 5 gives "5.0".
    return "" + valore;
  }

  @Override
  public String getAssente()
  {
    return "0.0";
  }
}
