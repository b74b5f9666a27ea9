package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Records only whether a species is there. It carries no cover, so toPercentuale always returns
 * NaN.
 */
public class Presence extends ScalaSample
{

  private static HashMap<String, ElementoScala> valori = new HashMap<>();
  private static final String nome = "presence";

  static
  {
    // Sort positions put "." before "p" in getElementi.
    addtoHash(valori, new ElementoScala(".", 10, "specie assente"));
    addtoHash(valori, new ElementoScala("p", 40, "specie presente"));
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
    return "Scala presenza/assenza {.,p}";
  }

  /**
   * Elenco delle scale validi
   *
   * @return l'elenco dei valori che possono essere passati a questa scala
   */
  @Override
  public final ArrayList<ElementoScala> getElementi()
  {
    ArrayList<ElementoScala> elementi = new ArrayList<>(valori.values());
    Collections.sort(elementi);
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
    // Only "." and "p" are valid, and case matters.
    return valori.containsKey(abbondanza);
  }

  /**
   * Trasforma il valore dell scala. Questo tipo di scala non fornisce la
   * copertura.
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
   * Converte la scala.
   *
   * @param valore il valore percentuale da cui la scala deve ricavare la
   * copertura
   * @return una stringa con il valore riferito alla propria scala
   */
  @Override
  public final String parsePercentuale(float valore)
  {
    // Any positive cover gives "p". Zero, negatives and NaN give the absent ".", since NaN > 0 is
    // false.
    if (valore > 0.0f)
    {
      return "p";
    } else
    {
      return ".";
    }
  }

  @Override
  public String getAssente()
  {
    return ".";
  }
}
