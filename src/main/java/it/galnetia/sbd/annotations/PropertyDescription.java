package it.galnetia.sbd.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation can be attached to getter or setter methods and describe the property
 */

@Repeatable(PropertiesDescription.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertyDescription {
	/** Target object to which the property belongs */
	String target() default "ALL";
	
	/** A stub of the name (English) */
	String name() default "";
	
	/** A stub of the name (Italian) */
	String nome() default "";
	
	/** A full description of the property (English) */
	String description() default "";
	
	/** A full description of the property (Italian) */
	String descrizione() default "";
	
	/** A general detail level for the property, lower values are listed first */
	String detailLevel() default "1";
}
