/*
 * Declares the two operations offered as "binding". Each takes a reference or service from the SCA
 * model together with a Fractal component.
 */
package org.ow2.frascati.factory.core.instance.binding;

import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.BaseService;
import org.objectweb.fractal.fraclet.annotations.Interface;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * Binds references and exports services through the bindings they carry.
 */
@Interface(name="binding")
public interface ScaBindingProcess {
	/**
	 * Failure surfaces as the checked NotSupportedException, which every caller must catch or
	 * declare.
	 */
	public void bind(BaseReference reference, org.objectweb.fractal.api.Component component)
		throws NotSupportedException;

	public void export(BaseService service, org.objectweb.fractal.api.Component component)
		throws NotSupportedException;
}
