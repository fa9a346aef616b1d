package org.ow2.frascati.factory.core.instance.intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.objectweb.fractal.fraclet.types.Cardinality;

/**
 * Dispatches each model element to the intent plugin registered for its kind.
 */
@Component
public class ScaIntentSwitch implements BindingController, ScaIntent {

	/**
	 * Collection client interface: each bound name starting with "intents" is a plugin.
	 */
	@Requires(name = "intents", cardinality = Cardinality.COLLECTION)
	private Map<String, ScaIntent> intents = new HashMap<String, ScaIntent>();

	public String[] listFc() {
		List<String> list = new ArrayList<String>(intents.keySet());
		return list.toArray(new String[list.size()]);
	}

	public Object lookupFc(String name) throws NoSuchInterfaceException {
		if (name.startsWith("intents")) {
			return intents.get(name);
		}
		throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
	}

	public void bindFc(String name, Object serverItf) throws NoSuchInterfaceException {
		if (name.startsWith("intents")) {
			intents.put(name, (ScaIntent) serverItf);
		} else {
			throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
		}
	}

	public void unbindFc(String name) throws NoSuchInterfaceException {
		if (name.startsWith("intents")) {
			intents.remove(name);
		} else {
			throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
		}
	}

	/**
	 * The plugin whose ID equals the classifier ID of the element sets its intents.
	 */
	public void setIntent(Object membrane, EObject element) throws IntentException {
		for (ScaIntent plugin : intents.values()) {
			if (plugin.getEObjectID() == element.eClass().getClassifierID()) {
				plugin.setIntent(membrane, element);
				return;
			}
		}
		throw new IntentException("Intent on element not supported : " + element.eClass().getName());
	}

	/** The switch serves every kind its plugins serve, and has no ID of its own. */
	public int getEObjectID() {
		return -1;
	}
}
