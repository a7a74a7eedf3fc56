/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo;

public interface RowSetIterator {
    boolean hasNext();

    Row next();

    Row[] getAllRowsInRange();

    void closeRowSetIterator();
}
