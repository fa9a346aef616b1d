package org.ow2.frascati.factory.core.instance.interfaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.stp.sca.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.objectweb.fractal.fraclet.types.Cardinality;

/**
 * Dispatches each interface to the plugin registered for its kind.
 */
@Component
public class ScaInterfaceSwitch implements BindingController, ScaInterface {

	/**
	 * Collection client interface: each bound name starting with "plugins" is a plugin.
	 */
	@Requires(name = "plugins", cardinality = Cardinality.COLLECTION)
	private Map<String, ScaInterface> plugins = new HashMap<String, ScaInterface>();

	public String[] listFc() {
		List<String> list = new ArrayList<String>(plugins.keySet());
		return list.toArray(new String[list.size()]);
	}

	public Object lookupFc(String name) throws NoSuchInterfaceException {
		if (name.startsWith("plugins")) {
			return plugins.get(name);
		}
		throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
	}

	public void bindFc(String name, Object serverItf) throws NoSuchInterfaceException {
		if (name.startsWith("plugins")) {
			plugins.put(name, (ScaInterface) serverItf);
		} else {
			throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
		}
	}

	public void unbindFc(String name) throws NoSuchInterfaceException {
		if (name.startsWith("plugins")) {
			plugins.remove(name);
		} else {
			throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
		}
	}

	/**
	 * The plugin whose ID equals the classifier ID of the interface creates its type.
	 */
	public InterfaceType create(Interface interf) throws InterfaceException {
		for (ScaInterface plugin : plugins.values()) {
			if (plugin.getInterfaceID() == interf.eClass().getClassifierID()) {
				return plugin.create(interf);
			}
		}
		throw new InterfaceException("Interface type not supported : " + interf.eClass().getName());
	}

	/** The switch serves every kind its plugins serve, and has no ID of its own. */
	public int getInterfaceID() {
		return -1;
	}
}
