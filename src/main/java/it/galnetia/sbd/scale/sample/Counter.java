package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Scale of integer counts. It has no percentage equivalent, so conversions in both directions
 * return placeholder values.
 */
public class Counter extends ScalaSample
{

  private static HashMap<String, ElementoScala> valori = new HashMap<>();
  private static final String nome = "counter";

  static
  {

    addtoHash(valori, new ElementoScala("", 10, "qualsiasi valore intero"));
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
    return "Un contatore";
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
    // Any value Integer.parseInt accepts is valid, including negatives and a leading "+".
    // Decimals, null and out-of-range numbers throw and give false.
    try
    {
      Integer.parseInt(abbondanza);
    } catch (Exception iu)
    {
      return false;
    }
    return true;
  }

  /**
   * Trasforma il valore dell scala. non usato per questo tipo di scala.
   *
   * @param abbondanza
   * @return
   */
  @Override
  public final float toPercentuale(String abbondanza)
  {
    // NaN marks that a count cannot be turned into cover.
    return Float.NaN;
  }

  /**
   * Scala non supportata. Restituisce sempre "Undef" come valore.
   *
   * @param valore
   * @return "Undef"
   */
  @Override
  public final String parsePercentuale(float valore)
  {
    return "Undef";
  }

  @Override
  public String getAssente()
  {
    return "0";
  }
}
