/*
 * Content of a primitive component that turns an SCA Java implementation description into a new
 * Fractal component. It owns one client interface, "runtime", which its BindingController methods
 * bind, unbind, look up and list. create relies on that interface being bound: it loads the named
 * class through the runtime's class loader, then asks the runtime to instantiate a component.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.stp.sca.Implementation;
import org.eclipse.stp.sca.JavaImplementation;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;

@Component
public class ScaJavaImpl
    implements BindingController,
               ScaImplementation
{

    /**
     * Yields an empty array while "runtime" is unbound and {"runtime"} once it is bound.
     */
    public String[] listFc() 
    {
      List jac_itfs = new ArrayList();
      listFc(jac_itfs);
      return (String[])jac_itfs.toArray(new String[jac_itfs.size()]);
    }


    Logger log = Logger.getLogger(ScaJavaImpl.class.getCanonicalName());

    // -------------------------------------------------------------------------
    // Implémentation des interfaces non fonctionnelles
    // -------------------------------------------------------------------------

    // implementation de org.objectweb.fractal.api.control.BindingController

    @Requires(name = "runtime")
    RuntimeFactory runtime;

  /**
   * Fills the list with bound client interface names only, so an unbound "runtime" is left out.
   */
  protected void listFc(List<String> jac_itfs) {
    if (runtime != null) {
      jac_itfs.add("runtime");
    }
  }


    /**
     * {@inheritDoc}
     */
    public Object lookupFc(
        final String itfName)
        throws NoSuchInterfaceException
    {
      // A null itfName throws NullPointerException from equals, and an unbound "runtime" returns
      // null rather than throwing.
      if (itfName.equals("runtime")) {
		return this.runtime;
      }
      throw new NoSuchInterfaceException("Client interface '" + itfName
                  + "' is undefined.");
    }


  /**
   * {@inheritDoc}
   */
  public void bindFc(final String itfName, final Object itfValue)
        throws NoSuchInterfaceException
    {
      if (itfName.equals("runtime")) {
		// A value that is not a RuntimeFactory fails here with ClassCastException.
		this.runtime = (RuntimeFactory) itfValue;
      } else {
        throw new NoSuchInterfaceException("Client interface '" + itfName
                  + "' is undefined.");
      }
  }

  /**
   * {@inheritDoc}
   */
  public void unbindFc(final String itfName)
        throws NoSuchInterfaceException
    {
      if (itfName.equals("runtime")) {
		this.runtime = null;
  } else {
      throw new NoSuchInterfaceException("Client interface '" + itfName
                  + "' is undefined.");
    }
  }
    
    // -------------------------------------------------------------------------
    // Implémentation de l'interface ScaImplementation
    // -------------------------------------------------------------------------


  
  /**
   * {@inheritDoc}
   */
  public org.objectweb.fractal.api.Component create(
  	Implementation implementation, ComponentType instancetype
      ) throws ImplementationException {
    // Only JavaImplementation descriptions are accepted: other Implementation kinds fail this cast
    // with ClassCastException, and an unbound runtime fails with NullPointerException below.
    JavaImplementation impl= (JavaImplementation)implementation;
    try {
					// The class is loaded first and the result discarded, so a missing class
					// surfaces as ClassNotFoundException, reported as an ImplementationException,
					// before any component is built.
					log.finer("Create java component for implementation "+impl.getClass_());

					//	1st step : Load the class
					runtime.getClassLoader().loadClass(impl.getClass_());

					// The controller description pairs the runtime's class loader with
					// "scaPrimitive", and the class name serves as the content description; any
					// InstantiationException is wrapped with that class name.
					return runtime.newFcInstance(
							instancetype, // instance type
							new Object[]{runtime.getClassLoader(),"scaPrimitive"}, 
							/*controller desc*/
							impl.getClass_() /*content desc*/
							);
			    }

    catch (org.objectweb.fractal.api.factory.InstantiationException ie) {throw new ImplementationException("Error while creating Java component instance : "+impl.getClass_(), ie);}
    catch (ClassNotFoundException ce) {throw new ImplementationException("Class "+impl.getClass_()+" may not be loaded by the factory", ce);}

  }

    // -------------------------------------------------------------------------
    // Implémentation de l'identifiant du composant
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    public int getImplementationID(
        )
    {
      // Returns the constant 21 on every call.
      return 21;
    }
}
