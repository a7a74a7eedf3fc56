/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo;

import oracle.jbo.server.ViewObjectImpl;

public interface ApplicationModule {
    ViewObjectImpl findViewObject(String name);
}
