package gartavia.model.views;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Bind variables for this list view. The four lowercase binds are accessed as named where-clause
 * parameters. ToCoaIdBind is read and written through the variable manager instead.
 */
public class LOVToCoaNameImpl extends ViewObjectImpl {
    /**This is the default constructor.
     */
    public LOVToCoaNameImpl() {
    }


    /**
     * Returns the variable value for slocidbind.
     * @return variable value for slocidbind
     */
    public Integer getslocidbind() {
        // The cast throws ClassCastException if the bind holds a non-Integer value; null is
        // returned unchanged.
        return (Integer) getNamedWhereClauseParam("slocidbind");
    }

    /**
     * Sets <code>value</code> for variable slocidbind.
     * @param value value to bind as slocidbind
     */
    public void setslocidbind(Integer value) {
        // A new value only takes effect on the next query execution; rows already fetched are not
        // refreshed.
        setNamedWhereClauseParam("slocidbind", value);
    }

    /**
     * Returns the variable value for cldidbind.
     * @return variable value for cldidbind
     */
    public String getcldidbind() {
        return (String) getNamedWhereClauseParam("cldidbind");
    }

    /**
     * Sets <code>value</code> for variable cldidbind.
     * @param value value to bind as cldidbind
     */
    public void setcldidbind(String value) {
        setNamedWhereClauseParam("cldidbind", value);
    }

    /**
     * Returns the variable value for hoorgbind.
     * @return variable value for hoorgbind
     */
    public String gethoorgbind() {
        return (String) getNamedWhereClauseParam("hoorgbind");
    }

    /**
     * Sets <code>value</code> for variable hoorgbind.
     * @param value value to bind as hoorgbind
     */
    public void sethoorgbind(String value) {
        setNamedWhereClauseParam("hoorgbind", value);
    }

    /**
     * Returns the variable value for orgidbind.
     * @return variable value for orgidbind
     */
    public String getorgidbind() {
        return (String) getNamedWhereClauseParam("orgidbind");
    }

    /**
     * Sets <code>value</code> for variable orgidbind.
     * @param value value to bind as orgidbind
     */
    public void setorgidbind(String value) {
        setNamedWhereClauseParam("orgidbind", value);
    }

    /**
     * Returns the variable value for ToCoaIdBind.
     * @return variable value for ToCoaIdBind
     */
    public String getToCoaIdBind() {
        // Goes through ensureVariableManager() so the manager exists before the value is read.
        return (String) ensureVariableManager().getVariableValue("ToCoaIdBind");
    }

    /**
     * Sets <code>value</code> for variable ToCoaIdBind.
     * @param value value to bind as ToCoaIdBind
     */
    public void setToCoaIdBind(String value) {
        ensureVariableManager().setVariableValue("ToCoaIdBind", value);
    }
}
