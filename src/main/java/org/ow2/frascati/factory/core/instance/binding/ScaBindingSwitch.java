package org.ow2.frascati.factory.core.instance.binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.Binding;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.fraclet.annotations.Lifecycle;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.objectweb.fractal.fraclet.types.Cardinality;
import org.objectweb.fractal.fraclet.types.Policy;
import org.objectweb.fractal.fraclet.types.Step;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * Dispatches SCA bindings to the binding protocol plugin registered for their type.
 */
@Component
public class ScaBindingSwitch
	implements BindingController, LifeCycleController,
	ScaBindingProcess {

	public String[] listFc() {
		List<String> list = new ArrayList<String>();
		listFc(list);
		return list.toArray(new String[list.size()]);
	}

	/**
	 * A failure in createFc is only printed, and construction continues.
	 */
	public ScaBindingSwitch() {
		try {
			createFc();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	protected void listFc(List<String> list) {
		list.addAll(bindingPlugins.keySet());
	}

	/**
	 * Collection client interface: each bound name starting with "bindings" is a separate key.
	 */
	@Requires(name = "bindings", cardinality = Cardinality.COLLECTION)
	private Map<String,ScaBindingProtocol> bindingPlugins = new HashMap<String,ScaBindingProtocol>() ; 
	/**
	 * Plugins indexed by their getBindingID(). The map is filled only by initialize. Plugins bound
	 * later are absent, and unbindFc removes the entry of its plugin. Two plugins with the same ID
	 * leave whichever one HashMap iteration visits last.
	 */
	private Map<Integer,ScaBindingProtocol> bindingIDMap =
		new HashMap<Integer,ScaBindingProtocol>() ; 

	/** The thread running initialize, which bind and export wait for. */
	private volatile Thread initializer ;

	/**
	 * Any name starting with "bindings" is accepted. A name that was never bound returns null
	 * instead of throwing.
	 */
	public Object lookupFc(String name)
		throws NoSuchInterfaceException {
		if (name.startsWith("bindings")) {
			return bindingPlugins.get(name) ;
		}
		throw new NoSuchInterfaceException("Client interface '" + name
			+ "' is undefined.");
	}

	protected void createFc() throws Throwable {
	}

	Logger log = Logger.getLogger(ScaBindingSwitch.class.getCanonicalName()) ;
	
	public String getFcState() {
		return null;
	}

	public void bindFc(String name, Object serverItf)
		throws NoSuchInterfaceException {
		if (name.startsWith("bindings")) {
			bindingPlugins.put (name, (ScaBindingProtocol)serverItf);
		} else {
			throw new NoSuchInterfaceException("Client interface '" + name+ "' is undefined.");
		}
	}

	/**
	 * startFc returns before bindingIDMap is filled. Until initialize finishes, bind and export
	 * wait for it. An exception in initialize surfaces only in the new thread, never to the caller
	 * of startFc.
	 */
	public void startFc() throws IllegalLifeCycleException {
		// Initialization runs in a separate thread so that startFc returns immediately
		
		Runnable r = new Runnable() {
			public void run () {
				try {
					initialize () ;
				} catch (Exception e) {
					throw new RuntimeException (e) ;
				}
			}			
			};
			Thread t = new Thread (r) ;
			t.start() ;
			initializer = t ;

	}

	@Lifecycle(step=Step.START, policy = Policy.ASYNCHRONOUS)
	public void initialize () {
	  for (String key : bindingPlugins.keySet()) {
	    bindingIDMap.put (
	    bindingPlugins.get (key).getBindingID(), bindingPlugins.get (key)) ;
	  }
	}
	public void unbindFc(String name) throws NoSuchInterfaceException {
	if (name.startsWith("bindings")) {
		bindingIDMap.values().remove(bindingPlugins.remove (name));
	} else {
		throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
	}
	}

	public void stopFc() throws IllegalLifeCycleException {
	}
	
	/**
	 * Destroy component.
	 */
	@Override protected void finalize() throws Throwable {
		super.finalize();
		destroyFc();
	}

	/**
	 * Waits until the initialize started by startFc has filled bindingIDMap.
	 */
	private void awaitInitialize() {
		try {
			if (initializer != null)
				initializer.join() ;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt() ;
		}
	}

	/**
	 * Each binding is dispatched by the EMF classifier ID of its eClass. The first unsupported
	 * binding aborts the loop, and bindings already handled before it stay bound.
	 */
	public void bind(BaseReference baseReference, org.objectweb.fractal.api.Component target)
		throws NotSupportedException {
		awaitInitialize() ;
		for (Iterator iter = baseReference.getBinding().iterator(); iter .hasNext();) {
			Binding binding = (Binding) iter.next();
			ScaBindingProtocol bp = bindingIDMap.get (binding.eClass().getClassifierID()) ;
			if (bp == null)
				throw new NotSupportedException ("Binding type not supported : " + binding.eClass().getName()) ;
			bp.bind(baseReference, binding, target);
		}
	}

	protected void destroyFc() throws Throwable {
	}

	public void export (BaseService source, org.objectweb.fractal.api.Component target)
		throws NotSupportedException
	{
		awaitInitialize() ;
		for (Iterator iter = source.getBinding().iterator(); iter .hasNext();) {
			Binding binding = (Binding) iter.next();
			ScaBindingProtocol bp = bindingIDMap.get(binding.eClass().getClassifierID()) ;
			if (bp == null)
				throw new NotSupportedException ("Binding type not supported : " + binding.eClass().getName()) ;
			bp.export(source, binding, target);
		}
	}

}
