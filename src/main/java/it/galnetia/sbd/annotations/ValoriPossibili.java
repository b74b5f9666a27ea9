package it.galnetia.sbd.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation list all possible values of a getter enumerate property
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ValoriPossibili {
	/**
	 * PropertyFinder2 copies these, in order, into DescribedPath.valoriAmmissibili.
	 */
	Valore[] valori();
}
