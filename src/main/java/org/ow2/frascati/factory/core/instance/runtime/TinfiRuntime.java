/*
 * Extends Loader, so it also owns the AFClassLoader chain and the thread context class loader set
 * there. The constructor sets the julia.config system property, builds an assembly factory
 * component through AssemblyFactoryProvider, and caches its generic and type factories. The three
 * public methods forward to those two factories.
 */
package org.ow2.frascati.factory.core.instance.runtime;

import java.util.logging.Logger;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.GenericFactory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.api.type.TypeFactory;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.instance.util.AssemblyFactoryProvider;

/**
 * This class initializes and wraps Tinfi Factory.
 * All calls to the Tinfi Factory go through this class.
 * 
 */
@Component
public class TinfiRuntime extends Loader implements RuntimeFactory {
	protected static final String JULIAC_CONFIG_FILE = "tinfi-bundled.cfg";
	
	/**
	 * This instance field hides the static Loader.log inside this class.
	 */
	Logger log = Logger.getLogger(TinfiRuntime.class.getCanonicalName());
	
	protected org.objectweb.fractal.api.Component tinfi;
	protected GenericFactory gf;
	protected TypeFactory tf;

	public TinfiRuntime() {
		try {
			// Set juliac config
			// must be initialized for the AssemblyFactory
			System.setProperty("julia.config", JULIAC_CONFIG_FILE);
			log.fine("julia.config is : "+ System.getProperty("julia.config"));
			
			AssemblyFactoryProvider tinfiLoader = new AssemblyFactoryProvider();
			// The property set just above is process-wide and is set before this call. Both
			// checked failures below become an unchecked RuntimeException, so a failed
			// construction leaves no partial object.
			tinfi = tinfiLoader.newFcInstance();

			gf = Fractal.getGenericFactory(this.tinfi);
			tf = Fractal.getTypeFactory(this.tinfi);
		}
		catch (InstantiationException e) {
			throw new RuntimeException(e);
		}
		catch (NoSuchInterfaceException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	public InterfaceType createFcItfType(String name, String signature, boolean isClient,
			boolean isOptional, boolean isCollection) throws InstantiationException {
		
		return tf.createFcItfType(name, signature, isClient, isOptional, isCollection);
	}
	
	
	public ComponentType createFcType(InterfaceType[] interfaceTypes)
			throws InstantiationException {
		
		return tf.createFcType(interfaceTypes);
	}
	
	
	public org.objectweb.fractal.api.Component newFcInstance(Type type, Object controllerDesc, Object contentDesc)
			throws InstantiationException {
		
		try {
			return gf.newFcInstance(type, controllerDesc, contentDesc);
		}
		catch (InstantiationException e) {
			// Prints the current class loader and the URLs of each URLClassLoader up its parent
			// chain to stderr, then rethrows the same exception unchanged.
			this.debug(null);
			throw e;
		}
	}	
}
