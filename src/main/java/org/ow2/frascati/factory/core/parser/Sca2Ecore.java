package org.ow2.frascati.factory.core.parser;

import java.io.IOException;
import java.net.URI;

import org.eclipse.stp.sca.Composite;
import org.objectweb.fractal.fraclet.annotations.Interface;

@Interface(name="model")
public interface Sca2Ecore {
    /**
     * Reads the SCA assembly document at this URI.
     *
     * @throws IOException when the document can't be read as a composite
     */
    public Composite parse(URI compositeURI) throws IOException;
}
