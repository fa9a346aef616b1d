package org.ow2.frascati.factory.core.instance.runtime;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * The factory's class loader: libraries are added to it as they are loaded.
 */
public class AFClassLoader extends URLClassLoader {
	public AFClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
	}

	public void addUrl(URL url) {
		addURL(url);
	}
}
