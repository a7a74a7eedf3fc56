/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo.server;

/**
 * One ViewAttribute of a view definition; an empty alias (no AliasName) marks a transient attribute.
 */
public class AttributeDefImpl {
    final String name;
    final Class<?> type;
    final String alias;

    AttributeDefImpl(String name, Class<?> type, String alias) {
        this.name = name;
        this.type = type;
        this.alias = alias;
    }
}
