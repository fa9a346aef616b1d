package org.ow2.frascati.factory.core.instance.interfaces;

import org.eclipse.stp.sca.Interface;
import org.objectweb.fractal.api.type.InterfaceType;

@org.objectweb.fractal.fraclet.annotations.Interface(name="component-interface")
public interface ScaInterface {
	/** The interface type of the service or reference holding this interface. */
	public InterfaceType create(Interface interf) throws InterfaceException;

	/** The classifier ID of the interface kind this creates. */
	public int getInterfaceID();
}
