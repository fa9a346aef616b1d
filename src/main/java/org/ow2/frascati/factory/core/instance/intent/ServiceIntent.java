package org.ow2.frascati.factory.core.instance.intent;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.stp.sca.ComponentService;
import org.objectweb.fractal.fraclet.annotations.Component;

/**
 * Intent plugin that attaches the intents required by a component service
 * to the server interfaces of the component.
 */
@Component
public class ServiceIntent extends AbstractIntentPlugin {
  /*-------------------------------------------------
   * Accessors and modifiers
   * ------------------------------------------------
   */
  public int getEObjectID() {
    return 8;
  }
  
  /*-------------------------------------------------
   * Instance methods
   * ------------------------------------------------
   */
  /**
   * Sets the component service intent on the component
   */
  public void setIntent(Object membrane, EObject element) throws IntentException {
    // Both casts come before any intent is added, so a wrong element or membrane type surfaces
    // as ClassCastException, not IntentException.
    ComponentService compservice = (ComponentService) element;
    org.objectweb.fractal.api.Component membcomp = (org.objectweb.fractal.api.Component) membrane;
    addIntents(membcomp, compservice.getRequires(), compservice.getName(), getServerItfNames(membcomp));
  }
}
