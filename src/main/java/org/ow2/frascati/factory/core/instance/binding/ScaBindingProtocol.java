/*
 * Declares one pluggable binding protocol: an identifier saying which binding kind it serves, plus
 * operations that bind a reference or export a service using one given Binding.
 */
package org.ow2.frascati.factory.core.instance.binding;

import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.Binding;
import org.objectweb.fractal.fraclet.annotations.Interface;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * A binding protocol plugin.
 */
@Interface(name="binding-protocol")
public interface ScaBindingProtocol {
	/** The classifier ID of the binding kind this protocol serves. */
	public int getBindingID();

	/**
	 * Failure is reported through the checked NotSupportedException.
	 */
	public void bind(BaseReference reference, Binding binding, org.objectweb.fractal.api.Component component)
		throws NotSupportedException;

	public void export(BaseService service, Binding binding, org.objectweb.fractal.api.Component component)
		throws NotSupportedException;
}
