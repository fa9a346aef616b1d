package org.ow2.frascati.factory.core.instance.runtime;

import java.net.URI;
import java.net.URL;

/**
 * The class loading part of the runtime: the libraries loaded so far and the composites they hold.
 */
public interface FactoryLoaderItf {
	public ClassLoader getClassLoader();

	public void setClassLoader(ClassLoader cl);

	public ClassLoader getFactoryClassLoader();

	public URI getCompositeResource(String name);

	public void loadLibraries(URL[] urls);
}
