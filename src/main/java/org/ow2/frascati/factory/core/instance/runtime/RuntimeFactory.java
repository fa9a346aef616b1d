/*
 * Declares the runtime service reached under the name "runtime". It builds interface and component
 * types and instantiates components from a type plus controller and content descriptions. It also
 * inherits the class-loading operations of FactoryLoaderItf.
 */
package org.ow2.frascati.factory.core.instance.runtime;

import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.fraclet.annotations.Interface;

/**
 * The component runtime: type factory, generic factory and class loading.
 */
@Interface(name="runtime")
public interface RuntimeFactory extends FactoryLoaderItf {
	/**
	 * The three flags give the interface's role, optionality and cardinality, in that order. A
	 * type returned here can go into createFcType.
	 */
	public InterfaceType createFcItfType(String name, String signature, boolean isClient,
			boolean isOptional, boolean isCollection) throws InstantiationException;

	public ComponentType createFcType(InterfaceType[] interfaceTypes) throws InstantiationException;

	public org.objectweb.fractal.api.Component newFcInstance(Type type, Object controllerDesc, Object contentDesc)
			throws InstantiationException;
}
