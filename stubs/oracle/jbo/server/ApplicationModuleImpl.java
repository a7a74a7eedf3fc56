/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

import oracle.jbo.ApplicationModule;

/**
 * The server-side module: its transaction and its view object instances, by name.
 */
public class ApplicationModuleImpl implements ApplicationModule {
    private final Map<String, ViewObjectImpl> viewObjects = new HashMap<>();
    private DBTransaction transaction;

    public ViewObjectImpl findViewObject(String name) {
        return viewObjects.get(name);
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }

    /** Called by the start (oracle.jbo.client.Configuration) before any view object is created. */
    public void setDBTransaction(DBTransaction transaction) {
        this.transaction = transaction;
    }

    /** Creates the instance name of the view definition def (a ViewObject element) and registers it. */
    public ViewObjectImpl createViewObject(String name, Element def) throws Exception {
        ViewObjectImpl viewObject = ViewObjectImpl.create(def, transaction);
        viewObjects.put(name, viewObject);
        return viewObject;
    }
}
