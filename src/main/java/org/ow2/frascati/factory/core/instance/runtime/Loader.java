package org.ow2.frascati.factory.core.instance.runtime;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Logger;

/**
 * A Loader is a class in charge of loading jars resources.
 * 
 * It controls a ClassLoader containing all loaded libraries.
 *
 */
public class Loader implements FactoryLoaderItf {
	protected static Logger log = Logger.getLogger(Loader.class.getCanonicalName()); 
	   
    /** Extension used for file containing composite definition */
	public static final String SCA_FILENAME_EXT = ".composite";
	
	public static final String LIBRARY_EXT = ".jar";

	/**
	 * This field is static, so every new Loader overwrites it for all instances.
	 */
	protected static ClassLoader initClassloader;
	protected ClassLoader currentClassloader;

	
	/**
	 * The loader starts as an empty AFClassLoader whose parent is this class's loader, and it
	 * becomes the thread's context loader.
	 */
	public Loader() {
		initClassloader = this.getClass().getClassLoader();
		this.currentClassloader = new AFClassLoader(new URL[]{}, initClassloader);
		Thread.currentThread().setContextClassLoader(this.currentClassloader);
	} 
	
	public ClassLoader getClassLoader() {
		return this.currentClassloader;
	}
	
	public void setClassLoader(ClassLoader cl) {
		this.currentClassloader = cl;
		
		// Also set the cl as current one for the Thread
		Thread.currentThread().setContextClassLoader(this.currentClassloader);
	}
	
	public ClassLoader getFactoryClassLoader() {
		return initClassloader;
	}
	
	/**
	 * A missing extension is appended, e.g. "foo" becomes "foo.composite". If the class path lacks
	 * the resource, the name itself is returned as the path of a URI, a space or any other character a
	 * URI can't hold quoted.
	 */
	public URI getCompositeResource(String name) {
		URI resourceLocation;
		try {
			resourceLocation = null;

			if (!name.endsWith(SCA_FILENAME_EXT)) {
				name = name + SCA_FILENAME_EXT;
			}

			URL found = this.currentClassloader.getResource(name);
			if (found != null) {
				return found.toURI();
			}

			resourceLocation = new URI(null, name, null);
		} 
		catch (URISyntaxException e) {
			throw new Error("Could not retrieve valid URI for this composite resource");
		}

		return resourceLocation;
	}
	
	/**
	 * An AFClassLoader is extended in place. Any other loader gets a new AFClassLoader stacked on
	 * top, which then becomes current.
	 */
	public void loadLibraries(URL[] urls) {
		ClassLoader cl = getClassLoader();

		if (cl instanceof AFClassLoader) {
			AFClassLoader afLoader = (AFClassLoader) cl;
			for (URL u: urls) {
				afLoader.addUrl(u);
			}
		}
		else {
			// Otherwise create a new one on top of the current class loader
			setClassLoader(new AFClassLoader(urls, cl));
		}
	}
	
	/**
	 * A null argument means the current loader. The walk stops at the first parent that is not a
	 * URLClassLoader.
	 */
	public void debug(ClassLoader cl) {
		System.err.println("----- Debugging ClassLoader -----");
		if (cl == null) cl = currentClassloader;
		System.err.println("List of URL loaded for ClassLoader : " + cl);
		System.err.println("--------------------------------------");

		while (cl instanceof URLClassLoader) {
			URLClassLoader ucl = (URLClassLoader)cl;

			for (URL url : ucl.getURLs()) {
				System.err.println("> "+ url);
			}
			
			cl = ucl.getParent();
		}
	}

}
