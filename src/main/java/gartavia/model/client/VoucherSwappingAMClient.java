/*
 * Acts as the client-side proxy for the voucher-swapping application module. Each method forwards
 * its call by name to the server through riInvokeExportedMethod, which takes an array of parameter
 * type names and an array of values, or null for both when the method takes no arguments.
 */
package gartavia.model.client;

import oracle.jbo.client.remote.ApplicationModuleImpl;

import gartavia.model.common.VoucherSwappingAM;

public class VoucherSwappingAMClient extends ApplicationModuleImpl implements VoucherSwappingAM {
    public VoucherSwappingAMClient() {
        super();
    }


    public void deselectAllVoucher() {
        riInvokeExportedMethod(this, "deselectAllVoucher", null, null);
    }

    public void resetAction() {
        riInvokeExportedMethod(this, "resetAction", null, null);
    }

    public void searchAcion(Integer vouType, String VouId, String frmDt,
                            String toDate, Integer coaId) {
        // The type names and the values are parallel arrays: their order and count must match this
        // method's parameters, five entries each here.
        riInvokeExportedMethod(this, "searchAcion",
                               new String[] { "java.lang.Integer",
                                              "java.lang.String",
                                              "java.lang.String",
                                              "java.lang.String",
                                              "java.lang.Integer" },
                               new Object[] { vouType, VouId, frmDt, toDate,
                                              coaId });
    }

    public void selectAllVou() {
        riInvokeExportedMethod(this, "selectAllVou", null, null);
    }

    public void setAttributes() {
        riInvokeExportedMethod(this, "setAttributes", null, null);
    }

    public void swapVoucher() {
        riInvokeExportedMethod(this, "swapVoucher", null, null);
    }
}
