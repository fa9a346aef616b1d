/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): a list of contained
 * objects, whose eContainer() is the owner of the list while they are in it.
 */
package org.eclipse.stp.sca.impl;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;

public class ContainmentEList<E extends EObject> extends BasicEList<E> {
  private static final long serialVersionUID = 1L;

  private final InternalEObject owner;

  public ContainmentEList(InternalEObject owner) {
    this.owner = owner;
  }

  @Override
  protected void didAdd(int index, E newObject) {
    ((InternalEObject) newObject).eBasicSetContainer(owner, -1, null);
  }

  @Override
  protected void didRemove(int index, E oldObject) {
    ((InternalEObject) oldObject).eBasicSetContainer(null, -1, null);
  }

  @Override
  protected void didSet(int index, E newObject, E oldObject) {
    didRemove(index, oldObject);
    didAdd(index, newObject);
  }
}
