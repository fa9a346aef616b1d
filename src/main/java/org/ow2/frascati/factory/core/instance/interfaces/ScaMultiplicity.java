package org.ow2.frascati.factory.core.instance.interfaces;

/**
 * Reads an SCA multiplicity literal such as "0..1" or "1..n".
 */
public class ScaMultiplicity {
	/** True when the lower bound is 0: the reference is optional. */
	public static boolean getcontingency(String literal) {
		return literal.startsWith("0");
	}

	/** True when the upper bound is n: the reference is a collection. */
	public static boolean getcardinality(String literal) {
		return literal.endsWith("n");
	}
}
