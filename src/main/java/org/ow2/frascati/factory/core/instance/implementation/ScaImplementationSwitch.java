package org.ow2.frascati.factory.core.instance.implementation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.stp.sca.Implementation;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.objectweb.fractal.fraclet.types.Cardinality;

/**
 * Dispatches each implementation to the plugin registered for its kind.
 */
@Component
public class ScaImplementationSwitch implements BindingController, ScaImplementation {

	/**
	 * Collection client interface: each bound name starting with "implementations" is a plugin.
	 */
	@Requires(name = "implementations", cardinality = Cardinality.COLLECTION)
	private Map<String, ScaImplementation> implementations = new HashMap<String, ScaImplementation>();

	public String[] listFc() {
		List<String> list = new ArrayList<String>(implementations.keySet());
		return list.toArray(new String[list.size()]);
	}

	public Object lookupFc(String name) throws NoSuchInterfaceException {
		if (name.startsWith("implementations")) {
			return implementations.get(name);
		}
		throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
	}

	public void bindFc(String name, Object serverItf) throws NoSuchInterfaceException {
		if (name.startsWith("implementations")) {
			implementations.put(name, (ScaImplementation) serverItf);
		} else {
			throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
		}
	}

	public void unbindFc(String name) throws NoSuchInterfaceException {
		if (name.startsWith("implementations")) {
			implementations.remove(name);
		} else {
			throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
		}
	}

	/**
	 * The plugin whose ID equals the classifier ID of the implementation creates the component.
	 */
	public org.objectweb.fractal.api.Component create(Implementation implementation, ComponentType instancetype)
		throws ImplementationException {
		for (ScaImplementation plugin : implementations.values()) {
			if (plugin.getImplementationID() == implementation.eClass().getClassifierID()) {
				return plugin.create(implementation, instancetype);
			}
		}
		throw new ImplementationException("Implementation type not supported : " + implementation.eClass().getName());
	}

	/** The switch serves every kind its plugins serve, and has no ID of its own. */
	public int getImplementationID() {
		return -1;
	}
}
