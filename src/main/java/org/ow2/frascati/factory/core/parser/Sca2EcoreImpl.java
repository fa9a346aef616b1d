/*
 * Builds an SCA model composite from an XML document. First the stream is opened and parsed into a
 * namespace-aware DOM, then the root is checked to be a composite. Each child element is then
 * turned into a model object by a helper that walks that element's own children. Service and
 * reference share contract for interfaces and bindings, and requires and names split list-valued
 * attributes. Each parse call builds a new model, and the instance keeps no state between calls.
 */
package org.ow2.frascati.factory.core.parser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.stp.sca.Binding;
import org.eclipse.stp.sca.Composite;
import org.eclipse.stp.sca.Interface;
import org.eclipse.stp.sca.Multiplicity;
import org.eclipse.stp.sca.impl.BaseReferenceImpl;
import org.eclipse.stp.sca.impl.BaseServiceImpl;
import org.eclipse.stp.sca.impl.BindingImpl;
import org.eclipse.stp.sca.impl.ComponentImpl;
import org.eclipse.stp.sca.impl.ComponentReferenceImpl;
import org.eclipse.stp.sca.impl.ComponentServiceImpl;
import org.eclipse.stp.sca.impl.CompositeImpl;
import org.eclipse.stp.sca.impl.JavaImplementationImpl;
import org.eclipse.stp.sca.impl.JavaInterfaceImpl;
import org.eclipse.stp.sca.impl.PropertyValueImpl;
import org.eclipse.stp.sca.impl.RMIBindingImpl;
import org.eclipse.stp.sca.impl.ReferenceImpl;
import org.eclipse.stp.sca.impl.ServiceImpl;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads an SCA assembly document into the SCA model. Elements are matched by local name, whatever
 * their namespace. Unknown elements are skipped.
 */
@Component
public class Sca2EcoreImpl implements Sca2Ecore
{
    /**
     * An absolute URI (file:, jar:file:...) is read as a URL, any other one as a file path
     * relative to the working directory.
     */
    public Composite parse(URI compositeURI) throws IOException
    {
        // Declared outside the try so the parsed root outlives the stream. Try-with-resources
        // closes the stream whether parsing succeeds or fails.
        Element root;
        try (InputStream in = compositeURI.isAbsolute()
                ? compositeURI.toURL().openStream()
                : new FileInputStream(compositeURI.getPath())) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness makes getLocalName return the name without prefix. A parser that
            // is not namespace-aware yields null local names, and every kind test below would
            // throw NullPointerException.
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (IOException | SAXException | ParserConfigurationException e) {
            // Open, read and parse failures all leave as IOException, the one checked exception
            // parse declares, with the cause kept.
            throw new IOException("Could not read the composite " + compositeURI + " : " + e.getMessage(), e);
        }
        // Only the local name is tested, so a composite root in any namespace, or in none, is
        // accepted.
        if (!"composite".equals(root.getLocalName())) {
            throw new IOException("The root element of " + compositeURI + " is not a composite but "
                    + root.getLocalName());
        }

        CompositeImpl composite = new CompositeImpl();
        // An absent name attribute leaves the name null, because attribute returns null for it.
        composite.setName(attribute(root, "name"));
        for (Element e : children(root)) {
            String kind = e.getLocalName();
            if (kind.equals("component")) {
                composite.getComponent().add(component(e));
            } else if (kind.equals("service")) {
                ServiceImpl service = new ServiceImpl();
                // promote is set here because only the top-level ServiceImpl carries it; service
                // then fills the fields shared with component services. The value stays a raw
                // string such as client/hello.
                service.setPromote(attribute(e, "promote"));
                composite.getService().add(service(e, service));
            } else if (kind.equals("reference")) {
                ReferenceImpl reference = new ReferenceImpl();
                reference.setPromote(attribute(e, "promote"));
                composite.getReference().add(reference(e, reference));
            }
        }
        return composite;
    }

    private ComponentImpl component(Element element)
    {
        ComponentImpl component = new ComponentImpl();
        component.setName(attribute(element, "name"));
        for (Element e : children(element)) {
            String kind = e.getLocalName();
            // If several implementation.java children appear, each replaces the previous one, so
            // the last wins.
            if (kind.equals("implementation.java")) {
                JavaImplementationImpl implementation = new JavaImplementationImpl();
                implementation.setClass_(attribute(e, "class"));
                component.setImplementation(implementation);
            } else if (kind.equals("service")) {
                component.getService().add(service(e, new ComponentServiceImpl()));
            } else if (kind.equals("reference")) {
                component.getReference().add(reference(e, new ComponentReferenceImpl()));
            } else if (kind.equals("property")) {
                PropertyValueImpl property = new PropertyValueImpl();
                property.setName(attribute(e, "name"));
                // The value is the element's whole text, nested text included, trimmed. For
                // example, <property name="n"> 42 </property> gives "42".
                property.setValue(e.getTextContent().trim());
                component.getProperty().add(property);
            }
        }
        return component;
    }

    /**
     * Generic, so the caller gets back the subtype it passed in. One method then fills both
     * composite services and component services.
     */
    private <S extends BaseServiceImpl> S service(Element element, S service)
    {
        service.setName(attribute(element, "name"));
        service.getRequires().addAll(requires(element));
        // getBinding is passed as the live list, so contract adds bindings straight into this
        // service.
        service.setInterface(contract(element, service.getBinding()));
        return service;
    }

    private <R extends BaseReferenceImpl> R reference(Element element, R reference)
    {
        reference.setName(attribute(element, "name"));
        reference.getRequires().addAll(requires(element));
        // An EMF enum lookup by literal such as 0..1, which yields null when no literal matches,
        // including an absent attribute.
        reference.setMultiplicity(Multiplicity.get(attribute(element, "multiplicity")));
        // target="a/s b/s" adds two targets, and an absent attribute adds none.
        reference.getTarget().addAll(names(attribute(element, "target")));
        reference.setInterface(contract(element, reference.getBinding()));
        return reference;
    }

    /**
     * Adds the bindings of this service or reference to the list, and returns its interface, or
     * null.
     */
    private Interface contract(Element element, EList<Binding> bindings)
    {
        // Stays null when there is no interface.java child; with several, the last one wins.
        Interface result = null;
        for (Element e : children(element)) {
            String kind = e.getLocalName();
            if (kind.equals("interface.java")) {
                JavaInterfaceImpl itf = new JavaInterfaceImpl();
                itf.setInterface(attribute(e, "interface"));
                result = itf;
            } else if (kind.equals("binding.rmi")) {
                RMIBindingImpl binding = new RMIBindingImpl();
                binding.setHost(attribute(e, "host"));
                binding.setPort(attribute(e, "port"));
                binding.setServiceName(attribute(e, "serviceName"));
                bindings.add(binding);
            } else if (kind.startsWith("binding.")) {
                bindings.add(new BindingImpl());
            }
        }
        return result;
    }

    /** "p:name" gets the namespace declared for p, or none; a name without prefix gets none. */
    private List<QName> requires(Element element)
    {
        List<QName> result = new ArrayList<QName>();
        for (String name : names(attribute(element, "requires"))) {
            // For example, "sca:confidentiality" with xmlns:sca declared gives a QName in that
            // namespace with local part confidentiality and prefix sca. "intent" gives
            // QName("intent") with no namespace.
            int colon = name.indexOf(':');
            if (colon < 0) {
                result.add(new QName(name));
            } else {
                String prefix = name.substring(0, colon);
                // lookupNamespaceURI also searches the ancestors, so a prefix declared on the
                // composite root is found here.
                String namespace = element.lookupNamespaceURI(prefix);
                // An undeclared prefix keeps its prefix but gets the empty namespace.
                result.add(new QName(namespace == null ? "" : namespace, name.substring(colon + 1), prefix));
            }
        }
        return result;
    }

    /** The space-separated names of this attribute value; none for null. */
    private List<String> names(String value)
    {
        List<String> result = new ArrayList<String>();
        if (value != null) {
            // Trimming first stops leading whitespace from producing an empty first name. The
            // isEmpty test then drops the single "" that a blank value splits into, so "  " gives
            // no names.
            for (String name : value.trim().split("\\s+")) {
                if (!name.isEmpty()) {
                    result.add(name);
                }
            }
        }
        return result;
    }

    /** null when the attribute is absent. */
    private String attribute(Element element, String name)
    {
        // hasAttribute is needed because the DOM getAttribute returns an empty string for an
        // absent attribute, which could not be told apart from an empty value.
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    private List<Element> children(Element element)
    {
        List<Element> result = new ArrayList<Element>();
        // Only direct element children are kept, in document order. Text, comments and processing
        // instructions are dropped.
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                result.add((Element) n);
            }
        }
        return result;
    }
}
