/*
 * Braun-Blanquet cover scale with 2m, 2a and 2b classes and dotted refinements, keeping its
 * allowed codes in a static table built once at class load. isValid accepts only exact table keys,
 * and getElementi lists them in posizioneSort order. toPercentuale turns a code into a
 * representative percentage from its first one or two characters, and parsePercentuale maps a
 * percentage back to a main class, so refinements are lost on a round trip: "1.3" gives 3, which
 * gives "1".
 */
package it.galnetia.sbd.scale.sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.logging.Logger;

public class BraunBlanquetMAB extends ScalaSample
{

  /**
   * Shared by every instance and keyed by code; addtoHash puts by name, so a repeated code would
   * replace the earlier entry.
   */
  private static HashMap<String, ElementoScala> valori = new HashMap<>();
  private static final String nome = "braun-blanquet-mab";

  /**
   * Sort positions rise strictly in the order written here, so getElementi returns the codes in
   * this same order.
   */
  static
  {
    addtoHash(valori, new ElementoScala(".", 5, "assente"));
    addtoHash(valori, new ElementoScala("r", 10, "specie sporadica con copertura non significativa"));
    addtoHash(valori, new ElementoScala("(r)", 20, "come \"r\" ma specie rilevata è al difuori dell'area oggetto di rilievo"));
    addtoHash(valori, new ElementoScala("+", 30, "copertura inferiore all'1%"));
    addtoHash(valori, new ElementoScala("(+)", 40, "come \"+\" ma specie rilevata è al difuori dell'area oggetto di rilievo"));
    // Entries with a null description show "null" in toString, and getDescrizioneIT returns null
    // for them.
    addtoHash(valori, new ElementoScala("+.2", 50, null));
    addtoHash(valori, new ElementoScala("+.3", 60, null));
    addtoHash(valori, new ElementoScala("1", 70, "copertura compresa tra l'1 e il 5%"));
    addtoHash(valori, new ElementoScala("1.1", 80, null));
    addtoHash(valori, new ElementoScala("1.2", 90, null));
    addtoHash(valori, new ElementoScala("1.3", 100, null));
    addtoHash(valori, new ElementoScala("1.4", 110, null));
    addtoHash(valori, new ElementoScala("1.5", 120, null));
    // Sort positions 130 to 180 put the 2m entries between 1.5 (120) and 2a (190) in getElementi.
    // Display order comes only from posizioneSort.
    addtoHash(valori, new ElementoScala("2m", 130, "individui molto numerosi ma di piccole dimensioni"));
    addtoHash(valori, new ElementoScala("2m.1", 140, null));
    addtoHash(valori, new ElementoScala("2m.2", 150, null));
    addtoHash(valori, new ElementoScala("2m.3", 160, null));
    addtoHash(valori, new ElementoScala("2m.4", 170, null));
    addtoHash(valori, new ElementoScala("2m.5", 180, null));
    addtoHash(valori, new ElementoScala("2a", 190, null));
    addtoHash(valori, new ElementoScala("2a.1", 200, null));
    addtoHash(valori, new ElementoScala("2a.2", 210, null));
    addtoHash(valori, new ElementoScala("2a.3", 220, null));
    addtoHash(valori, new ElementoScala("2a.4", 230, null));
    addtoHash(valori, new ElementoScala("2a.5", 240, null));
    addtoHash(valori, new ElementoScala("2b", 250, null));
    addtoHash(valori, new ElementoScala("2b.1", 260, null));
    addtoHash(valori, new ElementoScala("2b.2", 270, null));
    addtoHash(valori, new ElementoScala("2b.3", 280, null));
    addtoHash(valori, new ElementoScala("2b.4", 290, null));
    addtoHash(valori, new ElementoScala("2b.5", 300, null));
    addtoHash(valori, new ElementoScala("3", 370, "copertura compresa tra 25 e 50%"));
    addtoHash(valori, new ElementoScala("3.1", 380, null));
    addtoHash(valori, new ElementoScala("3.2", 390, null));
    addtoHash(valori, new ElementoScala("3.3", 400, null));
    addtoHash(valori, new ElementoScala("3.4", 410, null));
    addtoHash(valori, new ElementoScala("3.5", 420, null));
    addtoHash(valori, new ElementoScala("4", 430, "copertura compresa tra 50 e 75%"));
    addtoHash(valori, new ElementoScala("4.1", 440, null));
    addtoHash(valori, new ElementoScala("4.2", 450, null));
    addtoHash(valori, new ElementoScala("4.3", 460, null));
    addtoHash(valori, new ElementoScala("4.4", 470, null));
    addtoHash(valori, new ElementoScala("4.5", 480, null));
    addtoHash(valori, new ElementoScala("5", 490, "copertura compresa tra 75 e 100%"));
    addtoHash(valori, new ElementoScala("5.1", 500, null));
    addtoHash(valori, new ElementoScala("5.2", 510, null));
    addtoHash(valori, new ElementoScala("5.3", 520, null));
    addtoHash(valori, new ElementoScala("5.4", 530, null));
    addtoHash(valori, new ElementoScala("5.5", 540, null));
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
    return "Questa è la scala di Braun-Blanquet con valori {.,r,+,2m,2a,2b,3,4,5}";
  }

  /**
   * Elenco delle scale validi
   *
   * @return l'elenco dei valori che possono essere passati a questa scala
   */
  @Override
  public final ArrayList<ElementoScala> getElementi()
  {
    // Copying the values into a fresh list lets the sort run without touching the shared map; the
    // list elements are the map's own objects.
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
    // Exact, case-sensitive match, so "R" is rejected here though toPercentuale reads it, and "2"
    // is rejected though toPercentuale gives it 15.
    return valori.containsKey(abbondanza);
  }

  /**
   * Trasforma il valore della scala in percentuale. Conta solo la classe
   * principale (primo carattere, e per il 2 anche il secondo); la parte dopo
   * il punto viene ignorata.
   *
   * @param abbondanza
   * @return il valore percentuale, 0 se il valore è vuoto, NaN se non
   * riconosciuto
   */
  @Override
  public final float toPercentuale(String abbondanza)
  {
    float valorePercentuale = 0;

    // Null or empty counts as absent and returns 0 without logging, the same result as ".".
    if (abbondanza == null || abbondanza.length() == 0)
    {
      return 0;
    }

    // Only the first character decides, so "1", "1.1" and "1.5" all give 3.
    Character carattere = abbondanza.charAt(0);
    switch (carattere)
    {
      case '.':
        valorePercentuale = 0;
        break;
      case 'r':
      case 'R':
        valorePercentuale = 0.01f;
        break;
      // Both "(r)" and "(+)" give 0, so species found outside the survey area add no cover.
      case '(':
        valorePercentuale = 0;
        break;
      case '+':
        valorePercentuale = .5f;
        break;
      case '1':
        valorePercentuale = 3f;
        break;
      case '2':
        if (abbondanza.length() < 2)
        {
          valorePercentuale = 15f;
        } else
        {
          // For class 2 the second character picks the subclass: "2m.4" gives 5, "2a" gives 8.75,
          // and "2b.1" gives 18.75.
          Character carattere2 = abbondanza.charAt(1);
          switch (carattere2)
          {
            case '.': // tipo 2.5
              valorePercentuale = 15f;
              break;
            case 'm':
              valorePercentuale = 5f;
              break;
            case 'a':
              valorePercentuale = 8.75f;
              break;
            case 'b':
              valorePercentuale = 18.75f;
              break;
            // Any other second character, such as "2x", logs and yields NaN, which spreads through
            // any arithmetic using it.
            default:
              Logger.getLogger("it.galnetia.debug").severe("Valore \"" + abbondanza + "\" in braun-blanquet non riconosciuto al secondo carattere");
              valorePercentuale = Float.NaN;
          }

        }
        break;

      case '3':
        valorePercentuale = 37.5f;
        break;
      case '4':
        valorePercentuale = 62.5f;
        break;
      case '5':
        valorePercentuale = 87.5f;
        break;
      // An unknown first character logs and yields NaN, so callers must check with Float.isNaN
      // before using the result.
      default:
        Logger.getLogger("it.galnetia.debug").severe("Valore \"" + abbondanza + "\" in braun-blanquet non riconosciuto al primo carattere");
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
    //Scala di Braun-Blanquet {.,r,+,2m,2a,2b,3,4,5}
    if (valore == 0)
    {
      return ".";
    }
    // Checks run in ascending order and return at the first match: 0.01 gives "r", 0.5 gives "+",
    // 3 gives "1", 10 gives "2a", 20 gives "2b", 60 gives "4". The representative values from
    // toPercentuale each fall back in their own class.
    if (valore <= .01f)
    {
      return "r";
    }

    if (valore <= 1f)
    {
      return "+";
    }

    if (valore < 5f)
    {
      return "1";
    }

    // Only exactly 5 gives "2m": 4.99 gives "1" and 5.01 gives "2a".
    if (valore == 5f)
    {
      return "2m";
    }
    if (valore <= 12.5)
    {
      return "2a";
    }

    if (valore <= 25f)
    {
      return "2b";
    }

    if (valore <= 50f)
    {
      return "3";
    }
    if (valore <= 75f)
    {
      return "4";
    }
    // Anything above 75 gives "5", for example 87.5 from toPercentuale("5").
    return "5";
  }

  @Override
  public String getAssente()
  {
    // Matches the code parsePercentuale returns for 0 and the "." entry in the table, so absent
    // values round-trip.
    return ".";
  }
}
