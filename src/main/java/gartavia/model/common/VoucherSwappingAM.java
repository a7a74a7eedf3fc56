/*
 * Declares the voucher search, select, deselect, reset, attribute-setting and swap operations that
 * VoucherSwappingAMClient implements as remote calls.
 */
package gartavia.model.common;

import oracle.jbo.ApplicationModule;

public interface VoucherSwappingAM extends ApplicationModule {
    void resetAction();
    void deselectAllVoucher();
    void selectAllVou();

    void swapVoucher();

    void searchAcion(Integer vouType, String VouId, String frmDt,
                     String toDate, Integer coaId);

    void setAttributes();
}
