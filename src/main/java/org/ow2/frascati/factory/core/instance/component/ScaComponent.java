package org.ow2.frascati.factory.core.instance.component;

import org.objectweb.fractal.fraclet.annotations.Interface;

@Interface(name="components")
public interface ScaComponent {
    /**
     * Creates the component described by this SCA component, with its properties, bindings and
     * intents.
     */
    public org.objectweb.fractal.api.Component create(org.eclipse.stp.sca.Component component) throws Exception;
}
