package org.ow2.frascati.factory.core.dispatcher;

import java.net.URL;

import org.objectweb.fractal.fraclet.annotations.Interface;

@Interface(name="load")
public interface Manager {
    /**
     * Load composite from name.
     *
     * @param aCompositeName name of the composite
     * @return the created component, or null if its creation failed
     */
    public Object loadComposite(String aCompositeName);

    /**
     * Hands the given URLs to the runtime and returns the class loader it then reports.
     */
    public ClassLoader loadJars(URL[] arrayURL);
}
