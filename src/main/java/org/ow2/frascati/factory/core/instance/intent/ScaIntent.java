package org.ow2.frascati.factory.core.instance.intent;

import org.eclipse.emf.ecore.EObject;
import org.objectweb.fractal.fraclet.annotations.Interface;

@Interface(name="intent")
public interface ScaIntent {
  /** The classifier ID of the model element whose intents this plugin sets. */
  public int getEObjectID();

  /** Adds the intents that this element requires to the component. */
  public void setIntent(Object membrane, EObject element) throws IntentException;
}
