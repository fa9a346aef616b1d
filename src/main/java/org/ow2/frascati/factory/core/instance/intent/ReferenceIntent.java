package org.ow2.frascati.factory.core.instance.intent;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.stp.sca.ComponentReference;
import org.objectweb.fractal.fraclet.annotations.Component;

/**
 * Intent plugin that attaches the intents required by a component reference
 * to the client interface of that reference.
 */
@Component
public class ReferenceIntent extends AbstractIntentPlugin {
  public int getEObjectID() {
    return 9;
  }

  /**
   * Sets the component reference intent on the component
   */
  public void setIntent(Object membrane, EObject element) throws IntentException {
    ComponentReference compreference = (ComponentReference) element;
    org.objectweb.fractal.api.Component membcomp = (org.objectweb.fractal.api.Component) membrane;
    addIntents(membcomp, compreference.getRequires(), compreference.getName(), List.of(compreference.getName()));
  }
}
