/*
 * Captures the content once, at initialization, as its BindingController if it is one, and passes
 * each binding call straight to it; content() is the one gate that turns a missing role into
 * NoSuchInterfaceException.
 */
package juliac.generated;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * Binding controller of a primitive component: the bindings are those of its content. A content
 * that is no BindingController has no client interface.
 */
public class ContainerBindingControllerImpl implements BindingController, Controller {

  /**
   * Stays null when the content is not a BindingController; listFc and content() test that null.
   */
  private BindingController content;

  public void initFcController(InitializationContext ic) {
    if (ic.content instanceof BindingController) {
      this.content = (BindingController) ic.content;
    }
  }

  public String[] listFc() {
    // Answers an empty array instead of throwing, so listing a component without client interfaces
    // is not an error.
    return content == null ? new String[0] : content.listFc();
  }

  public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
    return content().lookupFc(clientItfName);
  }

  public void bindFc(String clientItfName, Object serverItf)
      throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    // Exceptions from the content pass through unchanged.
    content().bindFc(clientItfName, serverItf);
  }

  public void unbindFc(String clientItfName)
      throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    content().unbindFc(clientItfName);
  }

  private BindingController content() throws NoSuchInterfaceException {
    if (content == null) {
      throw new NoSuchInterfaceException("The content has no client interface");
    }
    return content;
  }
}
