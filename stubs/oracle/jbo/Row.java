/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo;

public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);
}
