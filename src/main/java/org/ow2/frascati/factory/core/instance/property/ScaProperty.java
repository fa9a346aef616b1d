package org.ow2.frascati.factory.core.instance.property;

import org.eclipse.stp.sca.PropertyValue;
import org.objectweb.fractal.fraclet.annotations.Interface;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

@Interface(name="property")
public interface ScaProperty {
    /**
     * Sets this property value on the content of the component.
     *
     * @throws NotSupportedException when the content has no such property
     */
    public void setProperty(PropertyValue property, org.objectweb.fractal.api.Component component)
        throws NotSupportedException;
}
