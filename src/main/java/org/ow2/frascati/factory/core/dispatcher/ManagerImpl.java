/*
 * Loads an SCA composite by name in three steps: runtime turns the name into a URI, model parses
 * that URI into a Composite tree, and assembly builds a component from the tree. loadJars hands
 * jar URLs to runtime and returns the class loader it then reports. The three references are set
 * and cleared through bindFc and unbindFc under the names "runtime", "assembly" and "model". Both
 * Manager methods use runtime, and loadComposite also uses model and assembly, so those must be
 * bound before either is called.
 */
package org.ow2.frascati.factory.core.dispatcher;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.stp.sca.Composite;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.ow2.frascati.factory.core.instance.assembly.ScaAssembly;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;
import org.ow2.frascati.factory.core.parser.Sca2Ecore;

@Component
public class ManagerImpl implements BindingController,Manager {

  /**
   * Holds the names of the references that are bound right now; with only model and runtime bound
   * the result is {"runtime", "model"}.
   */
  public String[] listFc() {
    final List<String> list = new ArrayList<String>();
    listFc(list);
    return list.toArray(new String[list.size()]);
  }

  /**
   * Appends in the fixed order runtime, assembly, model, and skips any reference that is null.
   */
  protected void listFc(List<String> list) {
    if (runtime != null) {
      list.add("runtime");
    }
    if (assembly != null) {
      list.add("assembly");
    }
    if (model != null) {
      list.add("model");
    }
  }
	Logger log = Logger.getLogger(ManagerImpl.class.getCanonicalName());
	@Requires(name="model")
	public Sca2Ecore model;
	
	@Requires(name="assembly")
	public ScaAssembly assembly;
	
	@Requires(name="runtime")
	public RuntimeFactory runtime;
	  // --------------------------------------------------------------------------
	  // Implementation of the BindingController interface
	  // --------------------------------------------------------------------------

	  /**
	   * {@inheritDoc}
	   */
	  public Object lookupFc(final String clientItfName) throws NoSuchInterfaceException {
	    // Names must match exactly; a known name whose reference is unbound returns null rather
	    // than throwing.
	    if (clientItfName.equals("runtime")) {
	      return runtime;
	    } else if (clientItfName.equals("assembly")) {
	      return assembly;
	    } else if (clientItfName.equals("model")) {
	      return model;
	    } else {
	      throw new NoSuchInterfaceException("Client interface '" + clientItfName + "' is undefined.");
	    }
	  }

	  /**
	   * {@inheritDoc}
	   */
	  public void bindFc(final String clientItfName, final Object serverItf) throws NoSuchInterfaceException {
	    // A server object of the wrong type throws ClassCastException from the cast, and an
	    // unknown name throws before any field changes.
	    if (clientItfName.equals("runtime")) {
	      runtime = (RuntimeFactory) serverItf;
	    } else if (clientItfName.equals("assembly")) {
	      assembly = (ScaAssembly) serverItf;
	    } else if (clientItfName.equals("model")) {
	      model = (Sca2Ecore) serverItf;
	    } else {
	      throw new NoSuchInterfaceException("Client interface '" + clientItfName + "' is undefined.");
	    }
	  }

	  /**
	   * {@inheritDoc}
	   */
	  public void unbindFc(final String clientItfName) throws NoSuchInterfaceException {
	    // Setting the field to null also drops the name from listFc.
	    if (clientItfName.equals("runtime")) {
	      runtime = null;
	    } else if (clientItfName.equals("assembly")) {
	      assembly = null;
	    } else if (clientItfName.equals("model")) {
	      model = null;
	    } else {
	      throw new NoSuchInterfaceException("Client interface '" + clientItfName + "' is undefined.");
	    }
	  }
	
  @Override
  public Object loadComposite(String compositeName) {
    Composite tree = null;
    org.objectweb.fractal.api.Component component = null;
    // Whatever runtime returns goes straight to model.parse with no check.
    URI compositeURL = runtime.getCompositeResource(compositeName);
    log.fine("Reading composite " + compositeName);
    try {
      tree = model.parse(compositeURL);
    } catch (IOException e) {
      log.severe("Error when loading the composite file " + compositeName
          + " with the SCA XML Processor");
      e.printStackTrace();
      // A parse failure returns null, as the interface contract states.
      return null;
    }
    // Any exception from create is printed and swallowed, so component stays null and is returned;
    // callers cannot tell a parse failure from an assembly failure by the result.
    try {
      component = assembly.create(tree);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return component;
  }
  public ClassLoader loadJars(URL[] aclassLoaderURL) {
    URL temp;
    try {
      // These checks only log. Every URL is still passed to loadLibraries, and a URL that is not a
      // valid URI, or no file URL, just ends the checks early.
      for (int i = 0; i < aclassLoaderURL.length; i++) {
        temp = aclassLoaderURL[i];
        if (!new File(temp.toURI()).exists()) {
          log.warning("File does not exist : " + temp.toString());
        } else {
          log.info("Load library : " + temp.toString());
        }
      }
    } catch (URISyntaxException | IllegalArgumentException e) {
      e.printStackTrace();
    }
    // runtime gets the whole array, including URLs logged as missing.
    runtime.loadLibraries(aclassLoaderURL);
    return runtime.getClassLoader();
  }
  
  @Override
  public void finalize() {
	  model = null;
	  assembly = null;
  }
}
