package org.ow2.frascati.factory.core.instance.util;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.Julia;
import org.objectweb.fractal.julia.loader.DynamicLoader;

/**
 * Provides the bootstrap component of the component runtime (Julia), with its "generic-factory"
 * and "type-factory" interfaces.
 */
public class AssemblyFactoryProvider {

	/**
	 * Julia's loader reads its own julia-bundled.cfg followed by the files named in the
	 * "julia.config" system property. The DynamicLoader generates the membrane classes at run time.
	 * Julia keeps a single bootstrap component, created by the first call.
	 */
	public Component newFcInstance() throws InstantiationException {
		Map<String, Object> hints = new HashMap<String, Object>();
		hints.put("julia.loader", DynamicLoader.class.getName());
		return new Julia().newFcInstance(null, null, hints);
	}
}
