/*
 * Stores the name given to setFcName; initialization reads nothing from the context, so the name
 * is null until it is set.
 */
package juliac.generated;

import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * Name controller: the component's name.
 */
public class NameControllerImpl implements NameController, Controller {

  private String name;

  public void initFcController(InitializationContext ic) {
  }

  public String getFcName() {
    return name;
  }

  public void setFcName(String name) {
    this.name = name;
  }
}
