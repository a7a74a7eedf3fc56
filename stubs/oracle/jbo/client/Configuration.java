/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo.client;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.DBTransaction;

/**
 * The start: builds a module from its definition (pkg/Name.xml for "pkg.Name", and so for each view
 * definition it uses) and a configuration of pkg/common/bc4j.xcfg, each read from the classpath.
 */
public class Configuration {
    /**
     * This stub opens a new JDBC connection and builds a new module on each call; the library
     * instead takes root modules from its application module pool, to be handed back with
     * releaseRootApplicationModule.
     */
    public static ApplicationModule createRootApplicationModule(String amDefName, String configName) throws Exception {
        String path = amDefName.replace('.', '/');
        Element def = read(path + ".xml");
        NodeList configs = read(path.substring(0, path.lastIndexOf('/')) + "/common/bc4j.xcfg")
            .getElementsByTagName("AppModuleConfig");
        Element config = null;
        for (int i = 0; i < configs.getLength(); i++) {
            if (((Element) configs.item(i)).getAttribute("name").equals(configName)) {
                config = (Element) configs.item(i);
            }
        }
        Element database = (Element) Objects.requireNonNull(config, configName).getElementsByTagName("Database").item(0);
        Connection connection = DriverManager.getConnection(database.getAttribute("URL"),
            database.getAttribute("User"), database.getAttribute("Password"));
        connection.setAutoCommit(false);

        ApplicationModuleImpl module =
            (ApplicationModuleImpl) Class.forName(def.getAttribute("ComponentClass")).getConstructor().newInstance();
        module.setDBTransaction(new DBTransaction(connection));
        NodeList usages = def.getElementsByTagName("ViewUsage");
        for (int i = 0; i < usages.getLength(); i++) {
            Element usage = (Element) usages.item(i);
            module.createViewObject(usage.getAttribute("Name"),
                                    read(usage.getAttribute("ViewObjectName").replace('.', '/') + ".xml"));
        }
        if (def.getAttribute("ClientProxyName").isEmpty()) {
            return module;
        }
        oracle.jbo.client.remote.ApplicationModuleImpl proxy = (oracle.jbo.client.remote.ApplicationModuleImpl)
            Class.forName(def.getAttribute("ClientProxyName")).getConstructor().newInstance();
        proxy.setServerModule(module);
        return proxy;
    }

    private static Element read(String path) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(Objects.requireNonNull(Configuration.class.getClassLoader().getResource(path), path).toString())
            .getDocumentElement();
    }
}
