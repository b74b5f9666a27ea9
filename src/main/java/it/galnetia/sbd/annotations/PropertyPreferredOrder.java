package it.galnetia.sbd.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation can override the natural order of SBD fields for some different needs (etc placing a field at the beginning of output)
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PropertyPreferredOrder {
	/**
	 * A get-chain ordered list with preferred order
	 */
	String[] names();
}
