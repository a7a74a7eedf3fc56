/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo.client.remote;

import java.lang.reflect.InvocationTargetException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.server.ViewObjectImpl;

/**
 * The base of a client proxy: it forwards each call to its server-side module by method name and
 * parameter type names.
 */
public class ApplicationModuleImpl implements ApplicationModule {
    private oracle.jbo.server.ApplicationModuleImpl serverModule;

    /** Called by the start (oracle.jbo.client.Configuration). */
    public void setServerModule(oracle.jbo.server.ApplicationModuleImpl serverModule) {
        this.serverModule = serverModule;
    }

    public ViewObjectImpl findViewObject(String name) {
        return serverModule.findViewObject(name);
    }

    public Object riInvokeExportedMethod(ApplicationModule proxy, String name, String[] typeNames, Object[] args) {
        try {
            Class<?>[] types = new Class<?>[typeNames == null ? 0 : typeNames.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = Class.forName(typeNames[i]);
            }
            return serverModule.getClass().getMethod(name, types).invoke(serverModule, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new JboException(e.getCause().toString());
        } catch (ReflectiveOperationException e) {
            throw new JboException(e.toString());
        }
    }
}
