/*
 * Holds the SBD version and schema constants and static string helpers that accept null.
 */
package it.galnetia.sbd;

/**
 * Funzioni di utilita' usate piu' volte all'interno di SBD. 
 */

public class Util {
	public static final char SBD_VERSION_MAJOR = '5';
	public static final char SBD_VERSION_MINOR = '1';
	/**
	 * Yields "5.1" from the two char constants.
	 */
	public static final String SBD_VERSION = "" + SBD_VERSION_MAJOR + "." + SBD_VERSION_MINOR;
	public static final String NAMESPACE="http://www.schema-host.example/simpleBotanicalData.xsl";
	
	public static final boolean uguale (String a, String b) {
		if (a == null && b == null) return true;
		if (a == null && b != null) return false;
		if (a != null && b == null) return false;
		return a.equals(b);
	}
	
	/**
	 * With a="A", b="B" and separatore " ", the result is "A B"; if only one is non-null, that one
	 * is returned; if both are null, the result is null.
	 */
	public static final String coalesce (String a, String b, String separatore) {
		String risultato = null;
		if ( (a != null) && (b != null)) {
			risultato = a + separatore + b;
		} else if ((a != null) && (b == null)) {
			risultato = a;
		} else if ((a == null) && b != null) {
			risultato = b;
		}
		return (risultato);
	}
	
	/**
	 * Nulls sort after any non-null string: ("x", null) gives -1 and (null, "x") gives 1.
	 */
	public static final int confronta (String x1, String x2) {
		if (x1 == null && x2 == null) return 0; 
		if (x2 == null) return -1;
		if (x1 == null) return 1;
		return x1.compareTo(x2);
	}
	
	public static final String getSchemaPath() {
		return Util.class.getResource("simpleBotanicalData.xsd").getFile();
	}
	
	
}
