/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo.server;

import java.util.List;

import oracle.jbo.JboException;
import oracle.jbo.Row;

/**
 * A fetched row: one value for each attribute of its view definition, by index.
 */
public class ViewRowImpl implements Row {
    List<AttributeDefImpl> attributes;
    Object[] values;

    public Object getAttribute(String name) {
        int index = indexOf(name);
        try {
            return getAttrInvokeAccessor(index, attributes.get(index));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e.getMessage());
        }
    }

    public void setAttribute(String name, Object value) {
        int index = indexOf(name);
        try {
            setAttrInvokeAccessor(index, value, attributes.get(index));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e.getMessage());
        }
    }

    private int indexOf(String name) {
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).name.equals(name)) {
                return i;
            }
        }
        // An unknown name throws a plain JboException in this stub, unlike ADF, which throws its
        // NoDefException subclass for an attribute definition that is not found.
        throw new JboException("No attribute " + name);
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    protected Object getAttributeInternal(int index) {
        return values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        values[index] = value;
    }
}
