package gartavia.model;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.domain.Date;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewObjectImpl;

import gartavia.model.common.VoucherSwappingAM;
import gartavia.model.views.LOVToCoaNameImpl;
import gartavia.model.views.SearchDualVOImpl;

public class VoucherSwappingAMImpl extends ApplicationModuleImpl implements VoucherSwappingAM {
    /**
     * These three values are resolved when the module instance is built, and again at each search
     * and swap, so that a pooled instance serves the session that calls it. parseInt throws
     * NumberFormatException if the scope value is not an integer string.
     */
    private String cldIdPgFlow = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
    private Integer slocIdPgFlow = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
    private Integer usrId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}"));

    public VoucherSwappingAMImpl() {
    }

    /**Container's getter for SearchDual1.
     * @return SearchDual1
     */
    public SearchDualVOImpl getSearchDual1() {
        return (SearchDualVOImpl) findViewObject("SearchDual1");
    }

    /**Container's getter for SearchDetail1.
     * @return SearchDetail1
     */
    public ViewObjectImpl getSearchDetail1() {
        return (ViewObjectImpl) findViewObject("SearchDetail1");
    }

    /**
     * Re-executes the search, detail and target COA view objects with the detail cleared.
     */
    public void setAttributes() {
        String hoOrgId = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
        String orgIdPgFlow = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
        SearchDualVOImpl searchDual = getSearchDual1();
        searchDual.executeQuery();

        ViewObjectImpl searchDetail = getSearchDetail1();
        searchDetail.setNamedWhereClauseParam("BindCldId", null);
        getSearchDetail1().executeQuery();

        LOVToCoaNameImpl toCoaNmVO = getLOVToCoaName1();
        toCoaNmVO.executeQuery();
    }

    public void searchAcion(Integer vouType, String VouId, String frmDt, String toDate, Integer coaId) {
        String hoOrgId = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
        String orgIdPgFlow = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
        cldIdPgFlow = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
        slocIdPgFlow = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));

        System.out.println("Search in AM" + cldIdPgFlow + "  " + slocIdPgFlow + "    " + vouType + " " + VouId + " " +
                           frmDt + " " + toDate + " " + coaId + " " + hoOrgId + "  orgIdPgFlow " + orgIdPgFlow);
        ViewObjectImpl dtlVO = getSearchDetail1();

        dtlVO.setNamedWhereClauseParam("BindCldId", cldIdPgFlow);
        dtlVO.setNamedWhereClauseParam("BindSlocId", slocIdPgFlow);
        dtlVO.setNamedWhereClauseParam("BindOrgId", orgIdPgFlow);
        dtlVO.setNamedWhereClauseParam("BindVoutype", vouType);
        dtlVO.setNamedWhereClauseParam("BindDispID", VouId);
        dtlVO.setNamedWhereClauseParam("BindFromDate", frmDt);
        dtlVO.setNamedWhereClauseParam("BindToDate", toDate);
        // When coaId is null or 0, BindCoaId is cleared, so no value of an earlier search is kept.
        if (coaId != null && coaId != 0) {
            dtlVO.setNamedWhereClauseParam("BindCoaId", coaId);
        } else {
            dtlVO.setNamedWhereClauseParam("BindCoaId", null);
        }
        dtlVO.executeQuery();

        System.out.println("coa ID_____" + coaId);

        ViewObjectImpl vo = getToCoaDual();

        Row currR = vo.getCurrentRow();

        // CoaIdTrans is only updated when ToCoaDual has a current row and coaId is not null.
        if (currR != null) {
            System.out.println("currR not null   ");

            if (coaId != null) {
                System.out.println("Set coa id trans ");
                currR.setAttribute("CoaIdTrans", coaId);
                }
        }

       
        LOVToCoaNameImpl toCoaNameVO = getLOVToCoaName1();

        toCoaNameVO.setNamedWhereClauseParam("slocidbind", slocIdPgFlow);
        toCoaNameVO.setNamedWhereClauseParam("cldidbind", cldIdPgFlow);
        toCoaNameVO.setNamedWhereClauseParam("hoorgbind", hoOrgId);
        toCoaNameVO.setNamedWhereClauseParam("orgidbind", orgIdPgFlow);
        // Unlike BindCoaId, this bind always receives coaId, even when it is null or 0.
        toCoaNameVO.setNamedWhereClauseParam("ToCoaIdBind", coaId);
        toCoaNameVO.executeQuery();
        System.out.println("toCoaNameVO = " + toCoaNameVO.getRowCount());

    }

    public void resetAction() {
        System.out.println("Reset in AM");
        ViewObjectImpl dualVO = getSearchDual1();
        // The transients are cleared before the re-query, and the detail bind is then set to -1
        // rather than null.
        dualVO.getCurrentRow().setAttribute("CoaIdTrans", null);
        dualVO.getCurrentRow().setAttribute("CoaNmTrans", null);
        dualVO.executeQuery();

        ViewObjectImpl dtlVO = getSearchDetail1();
        dtlVO.setNamedWhereClauseParam("BindCldId", -1);
        dtlVO.executeQuery();
    }

    public String resolvEl(String data) {
        //in adf els are used to point(bind) elements in bean to page or vice versa. These can be
        //invoked on runtime
        //via Expression language ( one of the way to resolve EL is following below steps)
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp = elFactory.createValueExpression(elContext, data, Object.class);
        // toString is called on the resolved value, so an EL expression that resolves to null
        // throws NullPointerException. A current FacesContext is required.
        return valueExp.getValue(elContext).toString();
    }

    /**
     * Container's getter for ToCoaDual.
     * @return ToCoaDual
     */
    public ViewObjectImpl getToCoaDual() {
        return (ViewObjectImpl) findViewObject("ToCoaDual");
    }

    /**
     * public to method select all check box of Voucher
     */
    public void selectAllVou() {
        ViewObjectImpl searchDtlVO = this.getSearchDetail1();
        // A separate iterator is used so the view object's current row does not move. It must be
        // closed afterwards.
        RowSetIterator searchDtlSelRowItr = searchDtlVO.createRowSetIterator(null);
        // This counts only the rows in the current range, not every fetched row.
        System.out.println("Row Count__________" + searchDtlSelRowItr.getAllRowsInRange().length);
        while (searchDtlSelRowItr.hasNext()) {
            Row row = searchDtlSelRowItr.next();
            row.setAttribute("CheckAllTrasn", "Y");
        }
        searchDtlSelRowItr.closeRowSetIterator();


    }

    /**
     * public to method Deselect all check box of Voucher
     */
    public void deselectAllVoucher() {
        ViewObjectImpl searchDtlVO = this.getSearchDetail1();
        RowSetIterator searchDtlSelRowItr = searchDtlVO.createRowSetIterator(null);

        while (searchDtlSelRowItr.hasNext()) {
            Row row = searchDtlSelRowItr.next();
            row.setAttribute("CheckAllTrasn", "N");
        }
        searchDtlSelRowItr.closeRowSetIterator();

        searchDtlVO.executeQuery();
    }


    public void callStoredProcedure(String stmt, Object[] bindVars) throws SQLException {
        System.out.println("function called------------");
        CallableStatement st = null;
        try {
            // Wraps the call in an anonymous PL/SQL block. Bind positions are 1-based, so
            // bindVars[0] goes to placeholder 1.
            st = getDBTransaction().createCallableStatement("begin " + stmt + "; end;", 0);

            if (bindVars != null) {
                for (int z = 0; z < bindVars.length; z++) {
                    st.setObject(z + 1, bindVars[z]);
                    System.out.println();
                }
            }

            // Placeholder 12 is the output reference number. The statement must therefore have at
            // least 12 placeholders, and the caller binds at most 11 inputs, as swapVoucher does.
            st.registerOutParameter(12, java.sql.Types.VARCHAR);
            st.executeUpdate();

            try
            {
                // The result is handed back through the returnedRefNo field, not a return value.
                // If reading it fails, the field keeps the value from the previous call.
                returnedRefNo = (String) st.getObject(12);
            }
            catch (SQLException sqle)
            {
                sqle.printStackTrace();
            }

        } catch (SQLException e) {
            // Keeps the text from index 11 up to the first line break. For example, "ORA-20001:
            // Bad voucher\nORA-06512 ..." becomes "Bad voucher", because the "ORA-NNNNN: " prefix
            // is 11 characters long.
            // A message with no line break is kept to its end, and one of 11 characters or fewer whole.
            int end = e.getMessage().indexOf("\n");
            if (end < 11) {
                end = e.getMessage().length();
            }
            throw new JboException(end > 11 ? e.getMessage().substring(11, end) : e.getMessage());
        } finally {
            if (st != null) {
                try {
                    st.close();
                } catch (SQLException e) {

                }
            }
        }
    }

    protected Object callStoredFunction(int sqlReturnType, String stmt, Object[] bindVars) {

        CallableStatement st = null;
        try {
            // Placeholder 1 receives the function result, so the inputs start at position 2.
            st = getDBTransaction().createCallableStatement("begin ? := " + stmt + ";end;", 0);
            st.registerOutParameter(1, sqlReturnType);
            if (null != bindVars) {
                for (int z = 0; z < bindVars.length; z++) {
                    st.setObject(z + 2, bindVars[z]);
                }
            }
            st.executeUpdate();
            return st.getObject(1);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("In Exception exch and Op and generate-->");
            String msg = e.getMessage();
            System.out.println(msg);
            FacesMessage ermsg = new FacesMessage(msg);
            ermsg.setSeverity(FacesMessage.SEVERITY_ERROR);
            FacesContext.getCurrentInstance().addMessage(null, ermsg);
            return null;

        } finally {
            if (null != st) {
                try {
                    st.close();
                } catch (SQLException e) {
                    throw new JboException(e.getMessage());
                }
            }
        }
    }


    /**
     * Runs FIN.proc_swap_vou for every checked voucher, committing each one, and reports the returned voucher ids.
     */
    public void swapVoucher() {
        String hoOrgId = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
        cldIdPgFlow = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
        slocIdPgFlow = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
        usrId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}"));
        ArrayList arrList = new ArrayList();
        ViewObjectImpl searchDtlVO = getSearchDetail1();
        ViewObjectImpl voS = this.getSearchDual1();
        ViewObjectImpl voT = this.getToCoaDual();
        Row currS = voS.getCurrentRow();
        Row currT = voT.getCurrentRow();
        Integer oldCoa=null;
        Integer newCoa=null;
        
        // The source COA comes from the search row and the target COA from ToCoaDual. Each stays
        // null when its view object has no current row or the COA is not chosen.
        if(currS != null && currS.getAttribute("CoaIdTrans") != null){
            oldCoa = Integer.parseInt(currS.getAttribute("CoaIdTrans").toString());
            }
        
        if(currT != null && currT.getAttribute("ToCoaId") != null){
            newCoa = Integer.parseInt(currT.getAttribute("ToCoaId").toString());
            }
       
        // Only rows whose transient checkbox is "Y" are swapped.
        Row[] chkRow = searchDtlVO.getFilteredRows("CheckAllTrasn", "Y");
        System.out.println("No. of Row......." + chkRow.length + "Voucher checked______" + chkRow);

    
        Date dt = Date.getCurrentDate();
        if (chkRow.length > 0) {
            // Each voucher is committed on its own. A later failure does not undo earlier swaps,
            // and a failed voucher gets an error message and is left out of arrList.
            for(int i=0;i<chkRow.length;i++){
                String orgId = (String) chkRow[i].getAttribute("GlOrgId");
                String vouId = (String) chkRow[i].getAttribute("GlVouId");
              
                System.out.println(dt + "   cld id : " + cldIdPgFlow + "sloc Id : " +
                                       slocIdPgFlow + " Ho :- " + hoOrgId +
                                       " org :-" + orgId + " vou id " + vouId + " user Id " +
                                       usrId + "INS ID " + oldCoa +
                                       "    old  " + newCoa + " new caoa ");
                try {
                // Eleven inputs fill placeholders 1 to 11. Placeholder 12 is registered as output
                // inside callStoredProcedure.
                callStoredProcedure("FIN.proc_swap_vou(?,?,?,?,?,?,?,?,?,?,?,?)",
                                    new Object[] { cldIdPgFlow, slocIdPgFlow, hoOrgId, orgId, 1, vouId, oldCoa, newCoa, 1,
                                                   dt, "V"});
                               
                                // Reads the reference number that callStoredProcedure has just
                                // stored in the field.
                                System.out.println("Revert Successfully..." + returnedRefNo);
                                getDBTransaction().commit();
                                arrList.add(returnedRefNo);
                                System.out.println("Voucher generated after reverse...." + arrList);
                               
                            } catch (Exception ex) {
                                System.out.println("Error Occured inside Reverse Voucher." + ex.getMessage());
                                FacesMessage errMsg = new FacesMessage(ex.getMessage());
                                errMsg.setSeverity(FacesMessage.SEVERITY_ERROR);
                                FacesContext.getCurrentInstance().addMessage(null, errMsg);
                            }
            }
            
StringBuilder saveMsg = new StringBuilder("<html><body>");


// Lists the reference numbers from calls that succeeded, when any did.
if (!arrList.isEmpty()) {
saveMsg.append("<p><b>Voucher Swap successfully with Voucher Id -" + arrList +
               "</b></p>");

saveMsg.append("</body></html>");

FacesMessage msg = new FacesMessage(saveMsg.toString());
msg.setSeverity(FacesMessage.SEVERITY_INFO);
FacesContext.getCurrentInstance().addMessage(null, msg);  
}
       }else
        {
            StringBuilder saveMsg = new StringBuilder("<html><body>");

            saveMsg.append("<p><b>Select Voucher for Swap.</b></p>");

            saveMsg.append("</body></html>");

            FacesMessage msg = new FacesMessage(saveMsg.toString());
            msg.setSeverity(FacesMessage.SEVERITY_WARN);
            FacesContext.getCurrentInstance().addMessage(null, msg);
        }
        // Re-queries the detail so the list shows the result of the swaps.
        searchDtlVO.executeQuery();
    }
    /**
     * Public and shared across calls, it holds the output of the most recent procedure call.
     */
    public String returnedRefNo=null;

    public void setReturnedRefNo(String returnedRefNo) {
        this.returnedRefNo = returnedRefNo;
    }

    public String getReturnedRefNo() {
        return returnedRefNo;
    }
    public String rtnValidRef=null;

    public void setRtnValidRef(String rtnValidRef) {
        this.rtnValidRef = rtnValidRef;
    }

    public String getRtnValidRef() {
        return rtnValidRef;
    }

    /**
     * Container's getter for LOVToCoaName1.
     * @return LOVToCoaName1
     */
    public LOVToCoaNameImpl getLOVToCoaName1() {
        return (LOVToCoaNameImpl) findViewObject("LOVToCoaName1");
    }

    /**
     * Container's getter for LovCoaFrId.
     * @return LovCoaFrId
     */
    public ViewObjectImpl getLovCoaFrId() {
        return (ViewObjectImpl) findViewObject("LovCoaFrId");
    }
}
