/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo;

public class JboException extends RuntimeException {
    public JboException(String message) {
        super(message);
    }
}
