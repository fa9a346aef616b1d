/*
 * Turns an SCA Java interface model element into a Fractal interface type through the bound
 * "runtime" RuntimeFactory. The three binding methods manage that single client interface. create
 * depends on it being bound first, because create uses it both to load the Java interface class
 * and to build the type.
 */
package org.ow2.frascati.factory.core.instance.interfaces;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.Interface;
import org.eclipse.stp.sca.JavaInterface;
import org.eclipse.stp.sca.Multiplicity;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;



@Component
public class ScaJavaInterfaceImpl
	implements BindingController, ScaInterface {
	
	public String[] listFc() 
	{
		// The returned array is empty while "runtime" is unbound, and holds just "runtime" once it
		// is bound.
		List<String> list = new ArrayList<String>();
		listFc(list);
		return list.toArray(new String[list.size()]);	
	}

	protected void listFc(List<String> list) 
	{
		if (this.runtime != null) {
			list.add("runtime");
		}
	}
	
	Logger log = Logger.getLogger(ScaJavaInterfaceImpl.class.getCanonicalName());

	@Requires(name="runtime")
	RuntimeFactory runtime;

	/**
	 * Returns null for "runtime" while it is unbound. Any other name throws.
	 */
	public Object lookupFc(String clientItfName) throws NoSuchInterfaceException  
	{
		if (clientItfName.equals("runtime")) {
			return this.runtime;
		} else {
			throw new NoSuchInterfaceException("Client interface '" +
					clientItfName + "' is undefined.");
		}
	}

	/**
	 * The cast fails with ClassCastException when the bound object is not a RuntimeFactory.
	 * Unknown names are rejected without changing the field.
	 */
	public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException 
	{
		if (clientItfName.equals("runtime")) {
			this.runtime = (RuntimeFactory)serverItf;
		} else {
			throw new NoSuchInterfaceException("Client interface '" +
					clientItfName + "' is undefined.");
		}
	}

	public InterfaceType create(Interface interf)
	throws InterfaceException 
	{
		// The argument must be a JavaInterface. Its containing model element decides whether the
		// result is a server type for a service or a client type for a reference.
		JavaInterface sint = (JavaInterface)interf;
		EObject container = sint.eContainer();
		String interfaceName = sint.getInterface();
		boolean isClient = false;
		boolean isOptional = false;
		boolean isCollection = false;

		// Loading the class through the runtime's class loader only verifies that the named
		// interface is reachable. Failure becomes an InterfaceException with the original cause
		// attached.
		try {
			runtime.getClassLoader().loadClass(interfaceName);
		} catch (ClassNotFoundException cnfe) {
			throw new InterfaceException("Interface " + interfaceName + " may not be loaded by the factory", cnfe);
		}

		String entryName;
		if (container instanceof BaseService) {
			isClient = false;
			entryName = ((BaseService)container).getName();
		} else {
			// Any container that is not a BaseService is cast to BaseReference, so another kind of
			// container ends in ClassCastException.
			BaseReference reference = (BaseReference)container;					
			entryName = reference.getName();
			isClient = true;
			Multiplicity multiplicity = reference.getMultiplicity();
			// Without a multiplicity, both flags stay false and the reference becomes a mandatory,
			// single client interface.
			if (multiplicity != null) {
				isOptional = ScaMultiplicity.getcontingency(multiplicity.getLiteral());
				isCollection = ScaMultiplicity.getcardinality(multiplicity.getLiteral());
			}			
		}
		log.finer("Create interface type "+interfaceName+" for "+
				entryName+" with contingency = "+isOptional+" and cardinality = "+isCollection);
		// On InstantiationException, the failure is logged and printed, and then control falls
		// through to the InterfaceException below, which carries no cause. Successful creation
		// returns before reaching it.
		try {
			return runtime.createFcItfType(entryName, interfaceName, isClient, isOptional, isCollection);
		} catch (org.objectweb.fractal.api.factory.InstantiationException e) {
			log.warning("Could not create interface for "+interfaceName+" service "+entryName);
			e.printStackTrace();
		}
		throw new InterfaceException("Could not create java interface");
	}
	
	public void unbindFc(String clientItfName) throws NoSuchInterfaceException 
	{
		// Unbinding sets the field to null, after which listFc no longer reports "runtime" and
		// create cannot run.
		if (clientItfName.equals("runtime")) {
			this.runtime = null;
		} else {
			throw new NoSuchInterfaceException("Client interface '" +
					clientItfName + "' is undefined.");
		}
	}
	
	public int getInterfaceID()
	{
		return 22;
	}
}
