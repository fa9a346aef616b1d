package org.ow2.frascati.factory.core.instance.intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.ow2.frascati.tinfi.TinfiDomain;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.SCAIntentController;

/**
 * Base of the intent plugins: the intent composites, each loaded once through "loader".
 */
public abstract class AbstractIntentPlugin implements BindingController, ScaIntent {

  @Requires(name = "loader")
  protected Manager loader;

  private final Map<String, org.objectweb.fractal.api.Component> cache =
    new HashMap<String, org.objectweb.fractal.api.Component>();

  public String[] listFc() {
    return loader == null ? new String[0] : new String[] {"loader"};
  }

  public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
    if (clientItfName.equals("loader")) {
      return loader;
    }
    throw new NoSuchInterfaceException("Client interface '" + clientItfName + "' is undefined.");
  }

  public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
    if (clientItfName.equals("loader")) {
      loader = (Manager) serverItf;
    } else {
      throw new NoSuchInterfaceException("Client interface '" + clientItfName + "' is undefined.");
    }
  }

  public void unbindFc(String clientItfName) throws NoSuchInterfaceException {
    if (clientItfName.equals("loader")) {
      loader = null;
    } else {
      throw new NoSuchInterfaceException("Client interface '" + clientItfName + "' is undefined.");
    }
  }

  /**
   * The intent composite of this name, loaded through the loader the first time it is asked for.
   */
  protected synchronized org.objectweb.fractal.api.Component getFromCache(String name) {
    org.objectweb.fractal.api.Component intent = cache.get(name);
    if (intent == null) {
      intent = (org.objectweb.fractal.api.Component) loader.loadComposite(name);
      cache.put(name, intent);
    }
    return intent;
  }

  /**
   * Adds the "intent" handler of each required intent composite to these interfaces of the
   * component, the intent composite being stopped meanwhile.
   */
  protected void addIntents(org.objectweb.fractal.api.Component membcomp, List<QName> requires,
    String elementName, List<String> itfNames) throws IntentException {
    //loop over required intents
    for(QName intentName : requires) {
      // The cache lookup is outside the try. An empty requires list leaves the component
      // untouched.
      org.objectweb.fractal.api.Component intentElement = getFromCache(intentName.getLocalPart());
      try {
        //get the LC controller and stop the intent
        LifeCycleController lcc = Fractal.getLifeCycleController(intentElement);
        lcc.stopFc();
        //get the intentHandler from the intent and associate it with every interface named
        IntentHandler intentHandler = TinfiDomain.getService(intentElement, IntentHandler.class, "intent");
        SCAIntentController scac = (SCAIntentController) membcomp.getFcInterface("/sca-intent-controller");        
        // The same handler is attached once for every interface name given.
        for(String name : itfNames) {
          scac.addFcIntentHandler(intentHandler, name);
        }
        //start the intent again
        lcc = Fractal.getLifeCycleController(intentElement);
        lcc.startFc();
      } catch (Exception e) {
        // Any failure is wrapped with the intent's local name and the element name.
        throw new IntentException("Intent : " + intentName.getLocalPart() + " can not be added to component " + elementName, e);
      } 
    }
  }

  /** The names of the server interfaces of the component, control interfaces aside. */
  protected List<String> getServerItfNames(org.objectweb.fractal.api.Component component) {
    List<String> names = new ArrayList<String>();
    for (InterfaceType type : ((ComponentType) component.getFcType()).getFcInterfaceTypes()) {
      String name = type.getFcItfName();
      if (!type.isFcClientItf() && !name.equals("component") && !name.endsWith("-controller")) {
        names.add(name);
      }
    }
    return names;
  }
}
