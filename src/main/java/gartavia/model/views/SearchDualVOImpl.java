package gartavia.model.views;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Adds no behavior; querying and binding come from ViewObjectImpl.
 */
public class SearchDualVOImpl extends ViewObjectImpl {
    /**This is the default constructor.
     */
    public SearchDualVOImpl() {
    }
}
