/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls.
 */
package org.eclipse.stp.sca;

import org.eclipse.emf.common.util.Enumerator;

public enum Multiplicity implements Enumerator {
  _01("0..1"), _11("1..1"), _0N("0..n"), _1N("1..n");

  private final String literal;

  Multiplicity(String literal) {
    this.literal = literal;
  }

  /** The multiplicity of this literal, or null when there is none. */
  public static Multiplicity get(String literal) {
    for (Multiplicity m : values()) {
      if (m.literal.equals(literal)) {
        return m;
      }
    }
    return null;
  }

  public int getValue() {
    return ordinal();
  }

  public String getName() {
    return name();
  }

  public String getLiteral() {
    return literal;
  }
}
