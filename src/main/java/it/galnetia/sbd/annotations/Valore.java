package it.galnetia.sbd.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation define a possible enumerate value, used in getter methods
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Valore {
	/** SBD raw value (always in english) */
	String valore() default "";
	
	/** A stub of the name (english) */
	String name() default "";
	
	/** A stub of the name (Italian) */
	String nome() default "";
	
	/** A full description (English) */
	String description() default "";
	
	/** A full description (Italian) */
	String descrizione() default "";
}
