package org.ow2.frascati.factory.core.instance.assembly;

import org.eclipse.stp.sca.Composite;
import org.objectweb.fractal.fraclet.annotations.Interface;

@Interface(name="assembly")
public interface ScaAssembly {
    /**
     * Creates, binds and starts the components of this composite.
     *
     * @return the started composite component
     */
    public org.objectweb.fractal.api.Component create(Composite composite) throws Exception;
}
