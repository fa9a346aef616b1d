package org.ow2.frascati.factory.core.instance.intent;

import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.stp.sca.ComponentReference;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.TinfiDomain;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.SCAIntentController;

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
  @SuppressWarnings("unchecked")
  public void setIntent(Object membrane, EObject element) throws IntentException {
    ComponentReference compreference = (ComponentReference) element;
    org.objectweb.fractal.api.Component membcomp = (org.objectweb.fractal.api.Component) membrane;
    for(QName intentName : (List<QName>) (List) compreference.getRequires()) {
      org.objectweb.fractal.api.Component intentElement = getFromCache(intentName.getLocalPart());
      try {
        LifeCycleController lcc = Fractal.getLifeCycleController(intentElement);
        lcc.stopFc();
        IntentHandler intentHandler = (IntentHandler) TinfiDomain.getService(intentElement, IntentHandler.class, "intent");
        SCAIntentController scac = (SCAIntentController) membcomp.getFcInterface("/sca-intent-controller");
        scac.addFcIntentHandler(intentHandler, compreference.getName());
        lcc.startFc();
      } catch (Exception e) {
        throw new IntentException("Intent : " + intentName.getLocalPart() + " can not be added to component " + compreference.getName(), e);
      }
    }
  }
}
