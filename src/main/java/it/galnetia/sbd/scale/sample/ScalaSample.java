package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Interfaccia di base per la gestione di ogni scala utilizzabile con il
 * sistema.
 */
public abstract class ScalaSample
{

  /**
   * Keyed by element nome, so a repeated nome replaces the earlier element.
   */
  static protected void addtoHash(HashMap<String, ElementoScala> h, ElementoScala x)
  {
    h.put(x.getNome(), x);
  }

  /**
   *
   * @return il nome che identifica la scala
   */
  public abstract String getNome();

  /**
   *
   * @return un testo breve che descrive la scala
   */
  public abstract String getDescrizione();

  public abstract ArrayList<ElementoScala> getElementi();

  public abstract boolean isValid(String abbondanza);

  public abstract float toPercentuale(String abbondanza);

  public abstract String parsePercentuale(float valore);

  public abstract String getAssente();
}
