/*
 * Stand-in for the component annotations: names the interface that a Java interface serves.
 */
package org.objectweb.fractal.fraclet.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Interface {
  String name();
}
