package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;

/**
 * Scale for values the system does not interpret. Every string is valid, nothing converts to a
 * percentage, and converting back always gives "?".
 */
public class None extends ScalaSample
{

  private static final String nome = "none";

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
    return "Scala non gestita dal sistema";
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
    // Accepts anything, null and empty included.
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
    return Float.NaN;
  }

  /**
   * Scala non supportata. Restituisce sempre "?" come valore.
   *
   * @param valore
   * @return "?"
   */
  @Override
  public final String parsePercentuale(float valore)
  {
    return "?";
  }

  @Override
  public String getAssente()
  {
    return ".";
  }
}
