/*
 * Contract for building a Fractal component from an SCA implementation model and a component type,
 * exposed under the interface name "implementation".
 */
package org.ow2.frascati.factory.core.instance.implementation;

import org.eclipse.stp.sca.Implementation;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.fraclet.annotations.Interface;

@Interface(name="implementation")
public interface ScaImplementation {
    /**
     * Failures are reported as ImplementationException, the only checked exception declared.
     */
    public org.objectweb.fractal.api.Component create(Implementation implementation, ComponentType instancetype)
        throws ImplementationException;

    /** The classifier ID of the implementation kind this creates. */
    public int getImplementationID();
}
