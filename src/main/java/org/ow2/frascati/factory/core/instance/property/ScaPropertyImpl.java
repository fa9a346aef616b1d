/*
 * Sets one SCA property value on a component's content object by reflection. It tries a public
 * one-argument setter named after the property first, then a field of that name up the class
 * hierarchy. convert turns the text value into the target's type, and any failure leaves as
 * NotSupportedException.
 */
package org.ow2.frascati.factory.core.instance.property;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.stp.sca.PropertyValue;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * Sets property values on the content of components, by setter or by field.
 */
@Component
public class ScaPropertyImpl implements ScaProperty {

  public void setProperty(PropertyValue property, org.objectweb.fractal.api.Component component)
    throws NotSupportedException {
    String name = property.getName();
    try {
      Object content = component.getFcInterface("/content");
      // The first letter is capitalized, so "timeout" becomes "setTimeout". An empty name fails at
      // charAt and is wrapped below.
      String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
      for (Method method : content.getClass().getMethods()) {
        // Whichever matching one-argument method getMethods lists first is used, even when
        // overloads exist.
        if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
          method.invoke(content, convert(property.getValue(), method.getParameterTypes()[0]));
          return;
        }
      }
      // The search starts at the runtime class, so a subclass field hides a same-named one higher
      // up. setAccessible reaches private fields.
      for (Class<?> c = content.getClass(); c != null; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          if (field.getName().equals(name)) {
            field.setAccessible(true);
            field.set(content, convert(property.getValue(), field.getType()));
            return;
          }
        }
      }
      throw new NotSupportedException("Property " + name + " not found in " + content.getClass().getName());
    } catch (NotSupportedException e) {
      throw e;
    } catch (Exception e) {
      throw new NotSupportedException("Property " + name + " can not be set", e);
    }
  }

  /** The text as a value of this type: a String, a primitive type or its wrapper. */
  private static Object convert(String value, Class<?> type) throws NotSupportedException {
    if (type == String.class || type == Object.class) {
      return value;
    } else if (type == char.class || type == Character.class) {
      // Only the first character is kept. An empty value fails here and is wrapped as
      // NotSupportedException.
      return value.charAt(0);
    } else if (type == boolean.class || type == Boolean.class) {
      // Any text other than "true", in any letter case, gives false rather than an error.
      return Boolean.valueOf(value);
    } else if (type == byte.class || type == Byte.class) {
      return Byte.valueOf(value);
    } else if (type == short.class || type == Short.class) {
      return Short.valueOf(value);
    } else if (type == int.class || type == Integer.class) {
      return Integer.valueOf(value);
    } else if (type == long.class || type == Long.class) {
      return Long.valueOf(value);
    } else if (type == float.class || type == Float.class) {
      return Float.valueOf(value);
    } else if (type == double.class || type == Double.class) {
      return Double.valueOf(value);
    }
    throw new NotSupportedException("Property type not supported : " + type.getName());
  }
}
