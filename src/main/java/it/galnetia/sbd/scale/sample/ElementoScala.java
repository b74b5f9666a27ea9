package it.galnetia.sbd.scale.sample;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Il comparatore stabilisce l'ordine di visualizzazione agli utenti.
 */
public class ElementoScala implements Comparable<ElementoScala>
{

  /**
   * Fields are package-private. descrizioneEN is set only by the ResultSet constructor and stays
   * null otherwise.
   */
  String nome;
  int posizioneSort;
  String descrizioneIT;
  String descrizioneEN;

  /**
   * Deve essere negativo se this è minore di piccolo positivo se this è maggiore di piccolo uguale a 0 se this è uguale a piccolo.
   * L'ordine è dato da posizioneSort.
   *
   * @param piccolo il valore da confrontare
   * @return valore negativo se this<piccolo, 0 se this=piccolo valore positivo se this>piccolo
   */
  @Override
  public int compareTo(ElementoScala piccolo)
  {
    Logger.getLogger("it.galnetia.debug").finest(nome + "<->" + piccolo.nome);
    // Elements with equal posizioneSort compare as equal whatever their nome. Every comparison is
    // logged at FINEST.
    return this.posizioneSort - piccolo.posizioneSort;
  }

  public ElementoScala(String nome, int posizioneSort, String descrizione)
  {
    this.nome = nome;
    this.posizioneSort = posizioneSort;
    this.descrizioneIT = descrizione;
  }

  /**
   * Reads the columns nome, ordine, descrizioneit and descrizioneen. A missing column throws
   * SQLException.
   */
  public ElementoScala(ResultSet rs) throws SQLException
  {
    this.nome = rs.getString("nome");
    this.posizioneSort = rs.getInt("ordine");
    this.descrizioneIT = rs.getString("descrizioneit");
    this.descrizioneEN = rs.getString("descrizioneen");
  }

  @Override
  public String toString()
  {
    return nome + "=" + descrizioneIT + " (" + posizioneSort + ")";
  }

  /**
   * @return the nome
   */
  public String getNome()
  {
    return nome;
  }

  /**
   * @return the posizioneSort
   */
  public int getPosizioneSort()
  {
    return posizioneSort;
  }

  /**
   * @return the descrizioneIT
   */
  public String getDescrizioneIT()
  {
    return descrizioneIT;
  }

  /**
   * @return the descrizioneEN
   */
  public String getDescrizioneEN()
  {
    return descrizioneEN;
  }
}
