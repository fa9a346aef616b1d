package org.ow2.frascati.factory.core.instance.intent;

import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.stp.sca.ComponentService;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.TinfiDomain;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.SCAIntentController;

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
  @SuppressWarnings("unchecked")
  public void setIntent(Object membrane, EObject element) throws IntentException {
    // Both casts happen outside the try, so a wrong element or membrane type surfaces as
    // ClassCastException, not IntentException.
    ComponentService compservice = (ComponentService) element;
    org.objectweb.fractal.api.Component membcomp = (org.objectweb.fractal.api.Component) membrane;
    //loop over required intents
    for(QName intentName : (List<QName>) (List) compservice.getRequires()) {
      // The cache lookup is also outside the try. An empty requires list leaves the component
      // untouched.
      org.objectweb.fractal.api.Component intentElement = getFromCache(intentName.getLocalPart());
      try {
        //get the LC controller and stop the intent
        LifeCycleController lcc = Fractal.getLifeCycleController(intentElement);
        lcc.stopFc();
        //get the intentHandler from the intent and associate it with every server interface of the component
        IntentHandler intentHandler = (IntentHandler) TinfiDomain.getService(intentElement, IntentHandler.class, "intent");
        SCAIntentController scac = (SCAIntentController) membcomp.getFcInterface("/sca-intent-controller");        
        // The same handler is attached once for every server interface name of the component.
        for(String name : getServerItfNames(membcomp)) {
          scac.addFcIntentHandler(intentHandler, name);
        }
        //start the intent again
        lcc = Fractal.getLifeCycleController(intentElement);
        lcc.startFc();
      } catch (Exception e) {
        // Any failure is wrapped with the intent's local name and the service name.
        throw new IntentException("Intent : " + intentName.getLocalPart() + " can not be added to component " + compservice.getName(), e);
      } 
    }
  }
}
