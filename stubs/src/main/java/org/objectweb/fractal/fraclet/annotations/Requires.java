/*
 * Stand-in for the component annotations: marks a field as a client interface.
 */
package org.objectweb.fractal.fraclet.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.objectweb.fractal.fraclet.types.Cardinality;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Requires {
  String name();

  Cardinality cardinality() default Cardinality.SINGLETON;
}
