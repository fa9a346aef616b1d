/*
 * Builds the whole assembly factory by hand from generated component factories, wires it, starts
 * it and drives it from the command line. newManager first creates every component, then adds
 * sub-components and binds clients to servers. Only after all bindings does it start the
 * components in a fixed list, and then it returns the dispatcher's exported "load". main splits
 * its arguments into jar files and composite names, hands all jars to the manager in one call, and
 * then loads the composites in argument order. It exits with status 1 if any composite load
 * returned null.
 */
package org.ow2.frascati.factory.core;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.bf.BindingFactoryImplFCprimitiveFC466cdd36;
import org.objectweb.fractal.bf.PluginResolverImplFCprimitiveFCaed02dab;
import org.objectweb.fractal.bf.connectors.rmi.RmiPlugin;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.ow2.frascati.factory.core.dispatcher.ManagerImplFCprimitiveFC4d9f8cb6;
import org.ow2.frascati.factory.core.instance.assembly.ScaAssemblyImplFCprimitiveFC6160340c;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingRMIFCprimitiveFCde731d8d;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingSwitchFCprimitiveFC24c0f835;
import org.ow2.frascati.factory.core.instance.component.ScaComponentImplFCprimitiveFC9ce1ade8;
import org.ow2.frascati.factory.core.instance.implementation.ScaImplementationSwitchFCprimitiveFC3c981f74;
import org.ow2.frascati.factory.core.instance.implementation.ScaJavaImplFCprimitiveFC447535;
import org.ow2.frascati.factory.core.instance.intent.ReferenceIntentFCprimitiveFC5867dca7;
import org.ow2.frascati.factory.core.instance.intent.ScaIntentSwitchFCprimitiveFCf27d4748;
import org.ow2.frascati.factory.core.instance.intent.ServiceIntentFCprimitiveFC5867dca7;
import org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceSwitchFCprimitiveFC817db32;
import org.ow2.frascati.factory.core.instance.interfaces.ScaJavaInterfaceImplFCprimitiveFC1dde93f7;
import org.ow2.frascati.factory.core.instance.property.ScaPropertyImplFCprimitiveFCb5ce5df0;
import org.ow2.frascati.factory.core.instance.runtime.Loader;
import org.ow2.frascati.factory.core.instance.runtime.TinfiRuntimeFCprimitiveFC95dc7658;
import org.ow2.frascati.factory.core.parser.Sca2EcoreImplFCprimitiveFC4b065916;

import juliac.generated.compositeFC4d9f8cb6;
import juliac.generated.compositeFC5867dca7;

/**
 * Starts the assembly factory: builds its components through their factories, binds and starts
 * them, then loads the jars and the composites named on the command line.
 */
public class Launcher {

  /**
   * Builds and starts the factory.
   *
   * @return its "load" interface
   */
  public static Manager newManager() throws InstantiationException, NoSuchInterfaceException,
      IllegalBindingException, IllegalContentException, IllegalLifeCycleException {
    // Each factory call returns a new component that has not been started; nothing is bound until
    // every component exists.
    Component dispatcher = new compositeFC4d9f8cb6().newFcInstance();
    Component manager = new ManagerImplFCprimitiveFC4d9f8cb6().newFcInstance();
    Component parser = new Sca2EcoreImplFCprimitiveFC4b065916().newFcInstance();
    Component assembly = new ScaAssemblyImplFCprimitiveFC6160340c().newFcInstance();
    Component runtime = new TinfiRuntimeFCprimitiveFC95dc7658().newFcInstance();
    Component component = new ScaComponentImplFCprimitiveFC9ce1ade8().newFcInstance();
    Component implementation = new ScaImplementationSwitchFCprimitiveFC3c981f74().newFcInstance();
    Component javaImplementation = new ScaJavaImplFCprimitiveFC447535().newFcInstance();
    Component componentInterface = new ScaInterfaceSwitchFCprimitiveFC817db32().newFcInstance();
    Component javaInterface = new ScaJavaInterfaceImplFCprimitiveFC1dde93f7().newFcInstance();
    Component property = new ScaPropertyImplFCprimitiveFCb5ce5df0().newFcInstance();
    Component binding = new ScaBindingSwitchFCprimitiveFC24c0f835().newFcInstance();
    Component bindingRMI = new ScaBindingRMIFCprimitiveFCde731d8d().newFcInstance();
    Component bindingFactory = new BindingFactoryImplFCprimitiveFC466cdd36().newFcInstance();
    Component pluginResolver = new PluginResolverImplFCprimitiveFCaed02dab().newFcInstance();
    Component intent = new ScaIntentSwitchFCprimitiveFCf27d4748().newFcInstance();
    Component serviceIntent = new ServiceIntentFCprimitiveFC5867dca7().newFcInstance();
    // Both intent composites come from the same composite factory but are separate instances, one
    // per intent plugin.
    Component serviceIntentComposite = new compositeFC5867dca7().newFcInstance();
    Component referenceIntent = new ReferenceIntentFCprimitiveFC5867dca7().newFcInstance();
    Component referenceIntentComposite = new compositeFC5867dca7().newFcInstance();

    // the dispatcher holds the manager and exports its "load"
    Fractal.getContentController(dispatcher).addFcSubComponent(manager);
    bind(dispatcher, "load", manager, "load");
    // The manager's three clients are bound to the dispatcher's internal interfaces of the same
    // names. The next three lines bind those dispatcher interfaces to parser, assembly and
    // runtime, so the manager reaches them through the composite's boundary.
    for (String client : new String[] {"model", "assembly", "runtime"}) {
      Fractal.getBindingController(manager).bindFc(client,
        Fractal.getContentController(dispatcher).getFcInternalInterface(client));
    }
    bind(dispatcher, "model", parser, "model");
    bind(dispatcher, "assembly", assembly, "assembly");
    bind(dispatcher, "runtime", runtime, "runtime");

    // The runtime is shared: assembly, component, the Java implementation and the Java interface
    // plug-in all bind their "runtime" client to the same server interface.
    bind(assembly, "components", component, "components");
    bind(assembly, "runtime", runtime, "runtime");
    bind(component, "runtime", runtime, "runtime");
    bind(component, "implementation", implementation, "implementation");
    bind(component, "component-interface", componentInterface, "component-interface");
    bind(component, "property", property, "property");
    bind(component, "binding", binding, "binding");
    bind(component, "intent", intent, "intent");
    bind(implementation, "implementations-java", javaImplementation, "implementation");
    bind(javaImplementation, "runtime", runtime, "runtime");
    bind(componentInterface, "plugins-java", javaInterface, "component-interface");
    bind(javaInterface, "runtime", runtime, "runtime");
    bind(binding, "bindings-rmi", bindingRMI, "binding-protocol");
    bind(bindingRMI, "binding-factory", bindingFactory, "binding-factory");
    bind(bindingFactory, "plugin-resolver", pluginResolver, "plugin-resolver");
    // The RMI plugin is a plain object rather than a component, and it is bound directly as the
    // target of the resolver's "plugins-rmi".
    Fractal.getBindingController(pluginResolver).bindFc("plugins-rmi", new RmiPlugin());

    // each intent plugin in its own composite, loading intent composites through the dispatcher
    Component[][] intents = {{serviceIntentComposite, serviceIntent}, {referenceIntentComposite, referenceIntent}};
    // For each pair, the plugin becomes a sub-component and the composite's "intent" is bound to
    // it. The plugin's "loader" goes to the composite's internal "loader", and the composite's
    // external "loader" goes to the dispatcher's "load". That last binding gives the plugins a
    // path back into the dispatcher.
    for (Component[] pair : intents) {
      Fractal.getContentController(pair[0]).addFcSubComponent(pair[1]);
      bind(pair[0], "intent", pair[1], "intent");
      Fractal.getBindingController(pair[1]).bindFc("loader",
        Fractal.getContentController(pair[0]).getFcInternalInterface("loader"));
      bind(pair[0], "loader", dispatcher, "load");
    }
    bind(intent, "intents-service", serviceIntentComposite, "intent");
    bind(intent, "intents-reference", referenceIntentComposite, "intent");

    // The manager and the two intent plugins are not in this list; each is a sub-component of the
    // dispatcher or of an intent composite, and those composites are started here.
    Component[] started = {dispatcher, parser, assembly, runtime, component, implementation,
      javaImplementation, componentInterface, javaInterface, property, binding, bindingRMI,
      bindingFactory, pluginResolver, intent, serviceIntentComposite, referenceIntentComposite};
    for (Component c : started) {
      Fractal.getLifeCycleController(c).startFc();
    }
    // The caller gets the dispatcher's exported "load" cast to Manager, so its calls pass through
    // the composite to the manager.
    return (Manager) dispatcher.getFcInterface("load");
  }

  private static void bind(Component client, String clientItf, Component server, String serverItf)
      throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    // The server interface is fetched by name first, so an unknown server name throws
    // NoSuchInterfaceException before the client is touched.
    Fractal.getBindingController(client).bindFc(clientItf, server.getFcInterface(serverItf));
  }

  /**
   * Loads the jars (arguments ending in ".jar"), then each composite named on the command line.
   * Ends with status 1 when a composite fails to load.
   */
  public static void main(String[] args) throws Exception {
    Manager manager = newManager();
    List<URL> jars = new ArrayList<URL>();
    List<String> composites = new ArrayList<String>();
    for (String arg : args) {
      // Classification is by suffix only. An argument ending with Loader.LIBRARY_EXT becomes a jar
      // URL, and anything else becomes a composite name, whatever the order.
      if (arg.endsWith(Loader.LIBRARY_EXT)) {
        // The path is made absolute before conversion, so a relative jar path resolves against the
        // working directory.
        jars.add(new File(arg).getAbsoluteFile().toURI().toURL());
      } else {
        composites.add(arg);
      }
    }
    // All jars are loaded in one call before any composite, even when a jar follows composite
    // names on the command line. With no jars, loadJars is not called at all.
    if (!jars.isEmpty()) {
      manager.loadJars(jars.toArray(new URL[jars.size()]));
    }
    int failed = 0;
    for (String composite : composites) {
      // A null result counts as a failure, and the loop goes on to the next name. For example,
      // with three names of which one fails, two "Loaded" lines and one "failed" line are printed,
      // and the exit status is 1.
      Component loaded = (Component) manager.loadComposite(composite);
      if (loaded == null) {
        System.out.println("Loading of composite " + composite + " failed");
        failed++;
      } else {
        System.out.println("Loaded composite " + Fractal.getNameController(loaded).getFcName());
      }
    }
    // With no failures, or with no composite names at all, failed stays 0 and main returns
    // normally.
    if (failed > 0) {
      System.exit(1);
    }
  }
}
