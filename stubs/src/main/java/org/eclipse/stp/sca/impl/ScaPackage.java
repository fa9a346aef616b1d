/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): the package of its
 * classes, built at run time. A classifier ID is the index in the package's classifier list.
 */
package org.eclipse.stp.sca.impl;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * In this stub each class has only a name and supertypes, and the free indexes hold placeholder
 * classes. A package that EMF generates from an ecore model also defines the attributes and
 * references of its classes, and registers itself in the package registry under its namespace URI
 * when it is initialized.
 */
public final class ScaPackage {
  public static final String eNAME = "sca";
  public static final String eNS_URI = "http://www.osoa.org/xmlns/sca/1.0";
  public static final String eNS_PREFIX = "sca";

  public static final EPackage eINSTANCE = newPackage();

  public static final EClass BASE_SERVICE = eClass("BaseService", 0);
  public static final EClass BASE_REFERENCE = eClass("BaseReference", 1);
  public static final EClass COMPOSITE = eClass("Composite", 2);
  public static final EClass COMPONENT = eClass("Component", 3);
  public static final EClass IMPLEMENTATION = eClass("Implementation", 4);
  public static final EClass INTERFACE = eClass("Interface", 5);
  public static final EClass BINDING = eClass("Binding", 6);
  public static final EClass PROPERTY_VALUE = eClass("PropertyValue", 7);
  public static final EClass COMPONENT_SERVICE = eClass("ComponentService", 8, BASE_SERVICE);
  public static final EClass COMPONENT_REFERENCE = eClass("ComponentReference", 9, BASE_REFERENCE);
  public static final EClass SERVICE = eClass("Service", 10, BASE_SERVICE);
  public static final EClass REFERENCE = eClass("Reference", 11, BASE_REFERENCE);
  public static final EClass JAVA_IMPLEMENTATION = eClass("JavaImplementation", 21, IMPLEMENTATION);
  public static final EClass JAVA_INTERFACE = eClass("JavaInterface", 22, INTERFACE);
  public static final EClass RMI_BINDING = eClass("RMIBinding", 23, BINDING);

  private ScaPackage() {
  }

  private static EPackage newPackage() {
    EPackage p = EcoreFactory.eINSTANCE.createEPackage();
    p.setName(eNAME);
    p.setNsURI(eNS_URI);
    p.setNsPrefix(eNS_PREFIX);
    return p;
  }

  /** Adds the class at index id, after plain placeholder classes for the free indexes before it. */
  private static EClass eClass(String name, int id, EClass... superTypes) {
    List<EClassifier> classifiers = eINSTANCE.getEClassifiers();
    while (classifiers.size() < id) {
      EClass placeholder = EcoreFactory.eINSTANCE.createEClass();
      placeholder.setName("Unused" + classifiers.size());
      classifiers.add(placeholder);
    }
    EClass c = EcoreFactory.eINSTANCE.createEClass();
    c.setName(name);
    for (EClass s : superTypes) {
      c.getESuperTypes().add(s);
    }
    classifiers.add(c);
    return c;
  }
}
