package it.galnetia.sbd.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation type used to allow multiple @PropertyDescription on getter/setter methods 
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertiesDescription {
	/**
	 * Java wraps repeated PropertyDescription annotations on one method in this container.
	 */
	PropertyDescription[] value();
}
