package it.galnetia.sbd.scale.sample;

import it.galnetia.sbd.introspection.ReflectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Gestione della trasformazione dei valori di copertura (o abbondanza) in senso letterale al nostro valore percentuale.
 * Noi memorizzamo la copertura come valore percentuale.
 */
public class GestoreScale
{

  private static HashMap<String, ScalaSample> scale = null;

  /**
   * The registry is filled once at class load. Every class in this package is built through its
   * no-argument constructor and kept if it is a ScalaSample, keyed by getNome(). A later class
   * with the same name replaces an earlier one.
   */
  static
  {

    try
    {
      String nomePacchetto = GestoreScale.class.getPackage().getName();
      scale = new HashMap<>();
      ArrayList<String> nomiClassi = ReflectUtil.getClassNamesFromPackage(nomePacchetto);

      for (String nomeClasse : nomiClassi)
      {
        Class<?> classe = Class.forName(nomePacchetto + "." + nomeClasse);
        Logger.getLogger("it.galnetia.debug").finest("classe in esame " + classe.getCanonicalName());
        try
        {

          // Abstract classes such as ScalaSample, or classes without a no-argument constructor
          // such as ElementoScala, throw here and are skipped by the catch below.
          if (!classe.isInterface() && (classe.getDeclaredConstructor().newInstance() instanceof ScalaSample))
          {
            Logger.getLogger("it.galnetia.debug").finest("inizializzo");
            ScalaSample sr = (ScalaSample) classe.getDeclaredConstructor().newInstance();
            scale.put(sr.getNome(), sr);
            Logger.getLogger("it.galnetia.debug").finest("inserita scala " + sr.getNome() + " " + scale.size() + " scale presenti");
          }
        } catch (InstantiationException | NoSuchMethodException e)
        {
          // classi astratte o senza costruttore vuoto: non sono scale da registrare
        } catch (Exception e)
        {
          Logger.getLogger("it.galnetia.debug").throwing("X", "X", e);
        }
      }

    } catch (Exception ex)
    {
      // A failure while listing the package is only reported. The registry keeps whatever was
      // added before it.
      ex.printStackTrace();
      Logger.getLogger("it.galnetia.debug").throwing("X", "X", ex);
    }
  }

  public static ArrayList<String> getAvailableNames()
  {
    ArrayList<String> risposta = new ArrayList<>();
    // Order follows HashMap iteration and is not defined.
    for (String x : scale.keySet())
    {
      Logger.getLogger("it.galnetia.debug").finest("inizializzzata scala "+x);
      risposta.add(x);
    }
    return risposta;
  }

  /**
   * Il sistema memorizza la copertura in oggetti che hanno uno o più valori separati da punti per precisare meglio l'abbondanza Da
   * questo metodo estraiamo la parte del valore di abbondanza. Es viene passato 1.2, viene estratto 1
   *
   * @param scalaoriginale
   * @param valore
   * @return
   */
  public static String toAbbondazaSoltanto(String scalaoriginale, String valore)
  {
    String valoreTrasformato;
    ScalaSample scala = scale.get(scalaoriginale);
    // Strips the refinement after the first dot: "1.2" gives "1", "2m.3" gives "2m", "+.2" gives
    // "+". A lone "." is kept because of the length check. In the percentage scale the value is a
    // decimal number and is kept whole. A null valore throws NullPointerException.
    int posPunto = valore.indexOf('.');
    if (posPunto >= 0 && valore.length() > 1 && !(scala instanceof Percentage))
    {
      valoreTrasformato = valore.substring(0, posPunto);
    } else
    {
      valoreTrasformato = valore;
    }
    // "0" becomes the absent code of the scale (getAssente), "." for an unregistered scale.
    if (valoreTrasformato.equals("0"))
    {
      return scala == null ? "." : scala.getAssente();
    }
    return valoreTrasformato;
  }

  /**
   * Restituisce la scala registrata con il nome indicato
   *
   * @param nome
   * @return la scala, null se non esiste
   */
  public static ScalaSample buildForName(String nome)
  {
    return scale.get(nome);
  }
  
  public static final float toPercentuale(String scalaoriginale, String valore){
    // An unregistered scale name makes scale.get return null, and this throws
    // NullPointerException.
    return scale.get(scalaoriginale).toPercentuale(valore);
  }

  /**
   * Converte da un valore percentuale alla copertura letterale.
   *
   * @param valore
   * @return
   */
  public static String toAbbondanza(ScalaSample scala, float valore)
  {

    return scala.parsePercentuale(valore);
  }
}
