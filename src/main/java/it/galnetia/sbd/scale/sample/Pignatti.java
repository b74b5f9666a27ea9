package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Pignatti scale with classes 1–5 in 20% steps, plus r, + and the absent code. toPercentuale gives
 * the band midpoint, and converting back returns only the main class.
 */
public class Pignatti extends ScalaSample
{

  private static HashMap<String, ElementoScala> valori = new HashMap<>();
  private static final String nome = "pignatti";

  static
  {
    addtoHash(valori, new ElementoScala(".", 5, "assente"));
    addtoHash(valori, new ElementoScala("r", 10, "specie sporadica con copertura non significativa"));
    addtoHash(valori, new ElementoScala("(r)", 20, "come \"r\" ma specie rilevata è al difuori dell'area oggetto di rilievo"));
    addtoHash(valori, new ElementoScala("+", 30, "copertura inferiore all'1%"));
    addtoHash(valori, new ElementoScala("(+)", 35, "come \"+\" ma specie rilevata è al difuori dell'area oggetto di rilievo"));
    addtoHash(valori, new ElementoScala("+.2", 37, null));
    addtoHash(valori, new ElementoScala("+.3", 38, null));
    // Positions 50 to 55 keep each refinement right after its class in getElementi.
    addtoHash(valori, new ElementoScala("1", 50, "copertura compresa tra 1 e 20%"));
    addtoHash(valori, new ElementoScala("1.1", 51, null));
    addtoHash(valori, new ElementoScala("1.2", 52, null));
    addtoHash(valori, new ElementoScala("1.3", 53, null));
    addtoHash(valori, new ElementoScala("1.4", 54, null));
    addtoHash(valori, new ElementoScala("1.5", 55, null));
    addtoHash(valori, new ElementoScala("2", 60, "copertura compresa tra 20 e 40%"));
    addtoHash(valori, new ElementoScala("2.1", 61, null));
    addtoHash(valori, new ElementoScala("2.2", 62, null));
    addtoHash(valori, new ElementoScala("2.3", 63, null));
    addtoHash(valori, new ElementoScala("2.4", 64, null));
    addtoHash(valori, new ElementoScala("2.5", 65, null));
    addtoHash(valori, new ElementoScala("3", 70, "copertura compresa tra 40 e 60%"));
    addtoHash(valori, new ElementoScala("3.1", 71, null));
    addtoHash(valori, new ElementoScala("3.2", 72, null));
    addtoHash(valori, new ElementoScala("3.3", 73, null));
    addtoHash(valori, new ElementoScala("3.4", 74, null));
    addtoHash(valori, new ElementoScala("3.5", 75, null));
    addtoHash(valori, new ElementoScala("4", 80, "copertura compresa tra 60 e 80%"));
    addtoHash(valori, new ElementoScala("4.1", 81, null));
    addtoHash(valori, new ElementoScala("4.2", 82, null));
    addtoHash(valori, new ElementoScala("4.3", 83, null));
    addtoHash(valori, new ElementoScala("4.4", 84, null));
    addtoHash(valori, new ElementoScala("4.5", 85, null));
    addtoHash(valori, new ElementoScala("5", 90, "copertura compresa tra 80 e 100%"));
    addtoHash(valori, new ElementoScala("5.1", 91, null));
    addtoHash(valori, new ElementoScala("5.2", 92, null));
    addtoHash(valori, new ElementoScala("5.3", 93, null));
    addtoHash(valori, new ElementoScala("5.4", 94, null));
    addtoHash(valori, new ElementoScala("5.5", 95, null));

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
    return "Scala di Pignatti {0,1,2,3,4,5}";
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
    // Exact key match: "2.3" is valid, while "0" and "R" are not, even though toPercentuale reads
    // them.
    return valori.containsKey(abbondanza);
  }

  /**
   * Trasforma il valore della scala in percentuale. Conta solo il primo
   * carattere; la parte dopo il punto viene ignorata.
   *
   * @param abbondanza
   * @return il valore percentuale, 0 se il valore è vuoto, NaN se non
   * riconosciuto
   */
  @Override
  public final float toPercentuale(String abbondanza)
  {
    float valorePercentuale = 0;

    // Null or empty means no value and gives 0.
    if (abbondanza == null || abbondanza.length() == 0)
    {
      return 0;
    }

    Character carattere = abbondanza.charAt(0);
    carattere = abbondanza.charAt(0);
    // Only the first character counts, so "3" and "3.4" both give 50.
    switch (carattere)
    {
      case '.':
        valorePercentuale = 0;
        break;
      case '0':
        valorePercentuale = 0;
        break;
      case 'r':
      case 'R':
        valorePercentuale = 0.01f;
        break;
      // "(r)" and "(+)" are species outside the plot and count as no cover.
      case '(':
        valorePercentuale = 0;
        break;
      case '+':
        valorePercentuale = .5f;
        break;
      // These are midpoints of the bands in parsePercentuale. Class 1 covers 1–20% and gives 10.5,
      // 2 is 20–40% and gives 30, 3 gives 50, 4 gives 70, and 5 gives 90.
      case '1':
        valorePercentuale = 10.5f;
        break;
      case '2':
        valorePercentuale = 30f;
        break;
      case '3':
        valorePercentuale = 50f;
        break;
      case '4':
        valorePercentuale = 70f;
        break;
      case '5':
        valorePercentuale = 90f;
        break;
      // An unknown first character is logged and returns NaN, distinct from a real 0.
      default:
        Logger.getLogger("it.galnetia.debug").severe("Valore \"" + abbondanza + "\" in pignatti non riconosciuto al primo carattere");
        valorePercentuale = Float.NaN;
    }
    return valorePercentuale;
  }

  /**
   * applica la scala a un valore percentuale.
   *
   * @param valore
   * @return
   */
  @Override
  public final String parsePercentuale(float valore)
  {
    // Checks run in ascending order and return early: 0 gives the absent ".", 0.5 gives "1", 20
    // gives "1", 20.1 gives "2", 95 gives "5". No value maps back to r or +.
    if (valore == 0)
    {
      return ".";
    }

    if (valore <= 20f)
    {
      return "1";
    }

    if (valore <= 40f)
    {
      return "2";
    }

    if (valore <= 60f)
    {
      return "3";
    }

    if (valore <= 80f)
    {
      return "4";
    }

    return "5";
  }

  @Override
  public String getAssente()
  {
    return ".";
  }
}
