/*
 * Tests each job of the voucher-swapping module against a live PostgreSQL database: search, select
 * and deselect all, reset, swap, and the module's stored procedure and stored function helpers.
 * Before each test the sample SQL is run again on its own committed connection, a mock
 * FacesContext is made from the console's pageFlowScope file, and a fresh module is created and
 * given its attributes. Results are checked through the module's view objects, through the
 * FacesMessages it queues, joined by messages(), and through coasOf, which reads voucher lines on
 * a separate connection and so sees only committed changes.
 */
package gartavia.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.faces.application.FacesMessage;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Date;

import org.apache.myfaces.test.mock.MockFacesContext22;
import org.junit.Before;
import org.junit.Test;

import gartavia.example.VoucherSwappingConsole;
import gartavia.model.common.VoucherSwappingAM;

/**
 * The jobs of the module, each on the sample data of db/sample.sql (session: cloud 0001, location 1,
 * org 01), in the database that db/setup.sh sets up.
 */
public class VoucherSwappingAMTest {
    /** The module with callStoredFunction open to the tests. */
    public static class StoredCalls extends VoucherSwappingAMImpl {
        /**
         * Exposes the inherited callStoredFunction with a VARCHAR return type, so the result comes
         * back as the function's text.
         */
        public Object callFunction(String stmt, Object... bindVars) {
            return callStoredFunction(Types.VARCHAR, stmt, bindVars);
        }
    }

    /**
     * Kept so that messages() can read what the module queued on this context.
     */
    private MockFacesContext22 facesContext;
    private VoucherSwappingAM am;

    @Before
    public void setUp() throws Exception {
        // Reloading the sample data first means a swap committed by one test does not change the
        // vouchers the next test finds.
        sql(Files.readString(Path.of("db/sample.sql")));
        facesContext = VoucherSwappingConsole.startFacesContext("example/pageFlowScope.properties");
        am = (VoucherSwappingAM) Configuration.createRootApplicationModule("gartavia.model.VoucherSwappingAM",
                                                                          "VoucherSwappingAMLocal");
        // Called as the page's load does; the first test checks its result: an empty form, no
        // vouchers and the five source COAs.
        am.setAttributes();
    }

    /**
     * Runs sql with params on a connection of its own to the database of bc4j.xcfg, committed, and
     * returns the first column of its first row, if it has one.
     */
    private static String sql(String sql, Object... params) throws Exception {
        // Each call opens and closes its own connection, so what it writes is committed and
        // visible to the module's connection, and what it reads is only what the module has
        // committed.
        try (Connection connection = DriverManager.getConnection("jdbc:postgresql://localhost:5432/fin", "fin", "fin");
             PreparedStatement st = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            // execute() is false for a statement that gives an update count, such as the UPDATE in
            // one test, and null is returned.
            if (!st.execute()) {
                return null;
            }
            ResultSet rs = st.getResultSet();
            rs.next();
            return rs.getString(1);
        }
    }

    /** The COAs of the lines of voucher vouId of org 01, in line order. */
    private static String coasOf(String vouId) throws Exception {
        // The COAs come in line order and space-separated, e.g. "101 103" for V0001 of the sample
        // data before any swap.
        return sql("SELECT string_agg(coa_id::text, ' ' ORDER BY line_no) FROM fin.vou_line WHERE org_id = ? AND vou_id = ?",
                   "01", vouId);
    }

    /** The search as the page makes it: the form's source COA set, then searchAcion. */
    private void search(Integer vouType, String vouId, String frmDt, String toDate, Integer coaId) {
        // Setting CoaIdTrans before searchAcion matches the page; a later test expects it to be
        // carried to ToCoaDual, where it is 101 after a search on 101.
        am.findViewObject("SearchDual1").getCurrentRow().setAttribute("CoaIdTrans", coaId);
        am.searchAcion(vouType, vouId, frmDt, toDate, coaId);
    }

    private List<Object> column(String viewObject, String attribute) {
        List<Object> values = new ArrayList<>();
        RowSetIterator rows = am.findViewObject(viewObject).createRowSetIterator(null);
        while (rows.hasNext()) {
            values.add(rows.next().getAttribute(attribute));
        }
        return values;
    }

    /**
     * getMessages() gives every queued message and nothing is removed, so within one test the
     * string grows with each call; entries are joined without a separator, hence expected values
     * like "ERROR ...INFO ...".
     */
    private String messages() {
        StringBuilder messages = new StringBuilder();
        for (Iterator<FacesMessage> it = facesContext.getMessages(); it.hasNext(); ) {
            FacesMessage message = it.next();
            messages.append(message.getSeverity()).append(' ').append(message.getSummary());
        }
        return messages.toString();
    }

    @Test
    public void openGivesAFreshFormAnEmptyVoucherListAndTheSourceCoas() {
        assertNull(am.findViewObject("SearchDual1").getCurrentRow().getAttribute("CoaIdTrans"));
        assertEquals(0, am.findViewObject("SearchDetail1").getRowCount());
        assertEquals("[101, 102, 103, 104, 201]", column("LovCoaFrId", "CoaId").toString());
    }

    @Test
    public void searchListsTheOrgsVouchersOnTheSourceCoaAndTheTargetCoasWithoutIt() {
        // A null source COA gives an empty list, and so does COA 101 once the cloud id in the
        // session's pageFlowScope is changed to 0002.
        search(null, null, null, null, 101);
        assertEquals("[V0001, V0002, V0004]", column("SearchDetail1", "GlVouId").toString());
        assertEquals(101, am.findViewObject("ToCoaDual").getCurrentRow().getAttribute("CoaIdTrans"));
        assertEquals("[102, 103, 104]", column("LOVToCoaName1", "CoaId").toString());
        search(null, null, null, null, null);
        assertEquals("[]", column("SearchDetail1", "GlVouId").toString());
        ((Properties) facesContext.getExternalContext().getSessionMap().get("pageFlowScope")).put("GLBL_APP_CLD_ID", "0002");
        search(null, null, null, null, 101);
        assertEquals("[]", column("SearchDetail1", "GlVouId").toString());
    }

    @Test
    public void searchIsNarrowedByTypeDisplayNumberAndDates() {
        // Of the three vouchers on COA 101, only V0004 has type 2, only V0002 has display number
        // JV/0002 and only V0002 falls in the date range.
        search(2, null, null, null, 101);
        assertEquals("[V0004]", column("SearchDetail1", "GlVouId").toString());
        search(null, "JV/0002", null, null, 101);
        assertEquals("[V0002]", column("SearchDetail1", "GlVouId").toString());
        search(null, null, "2026-11-10", "2026-12-09", 101);
        assertEquals("[V0002]", column("SearchDetail1", "GlVouId").toString());
    }

    @Test
    public void resetClearsTheFormAndEmptiesTheVoucherList() {
        search(null, null, null, null, 101);
        // A transient name is set as well, so the test can show reset clears it along with the COA
        // id.
        am.findViewObject("SearchDual1").getCurrentRow().setAttribute("CoaNmTrans", "Cash");
        am.resetAction();
        Row form = am.findViewObject("SearchDual1").getCurrentRow();
        assertNull(form.getAttribute("CoaIdTrans"));
        assertNull(form.getAttribute("CoaNmTrans"));
        assertEquals(0, am.findViewObject("SearchDetail1").getRowCount());
    }

    @Test
    public void selectAllChecksEveryListedVoucher() {
        search(null, null, null, null, 101);
        am.selectAllVou();
        assertEquals("[Y, Y, Y]", column("SearchDetail1", "CheckAllTrasn").toString());
    }

    @Test
    public void deselectAllUnchecksEveryVoucherAndListsThemAgain() {
        search(null, null, null, null, 101);
        am.selectAllVou();
        am.deselectAllVoucher();
        assertEquals("[null, null, null]", column("SearchDetail1", "CheckAllTrasn").toString());
        assertEquals("[V0001, V0002, V0004]", column("SearchDetail1", "GlVouId").toString());
    }

    @Test
    public void swapMovesTheCheckedVouchersToTheTargetCoa() throws Exception {
        search(null, null, null, null, 101);
        am.findViewObject("ToCoaDual").getCurrentRow().setAttribute("ToCoaId", 102);
        am.selectAllVou();
        am.swapVoucher();
        assertEquals("INFO <html><body><p><b>Voucher Swap successfully with Voucher Id -[JV/0001, JV/0002, PV/0002]"
                     + "</b></p></body></html>", messages());
        assertEquals("102 103", coasOf("V0001"));
        assertEquals("102 102", coasOf("V0004"));
        assertEquals(0, am.findViewObject("SearchDetail1").getRowCount());
    }

    @Test
    public void swapWithNothingCheckedWarnsAndChangesNothing() throws Exception {
        search(null, null, null, null, 101);
        am.findViewObject("ToCoaDual").getCurrentRow().setAttribute("ToCoaId", 102);
        // selectAllVou is not called, so no voucher is checked and the test expects a warning and
        // an unchanged V0001.
        am.swapVoucher();
        assertEquals("WARN <html><body><p><b>Select Voucher for Swap.</b></p></body></html>", messages());
        assertEquals("101 103", coasOf("V0001"));
    }

    @Test
    public void swapLeavesOutAVoucherThatTheProcedureRefusesAndSwapsTheOthers() throws Exception {
        search(null, null, null, null, 101);
        am.findViewObject("ToCoaDual").getCurrentRow().setAttribute("ToCoaId", 103);
        am.selectAllVou();
        // After the vouchers are checked, V0002's line on 101 is moved to 102 behind the module's
        // back, so the procedure refuses V0002; its error comes first and the success message
        // lists the other two.
        sql("UPDATE fin.vou_line SET coa_id = ? WHERE org_id = ? AND vou_id = ? AND coa_id = ?", 102, "01", "V0002", 101);
        am.swapVoucher();
        assertEquals("ERROR Voucher V0002 has no line on COA 101"
                     + "INFO <html><body><p><b>Voucher Swap successfully with Voucher Id -[JV/0001, PV/0002]"
                     + "</b></p></body></html>", messages());
        assertEquals("102 104", coasOf("V0002"));
        assertEquals("103 102", coasOf("V0004"));
    }

    @Test
    public void swapWithNoSourceOrTargetCoaGivesAnErrorForEachVoucherAndNoSuccess() throws Exception {
        search(null, null, null, null, 101);
        am.selectAllVou();
        // The source COA is cleared after the search and no target is set; the test expects one
        // error per checked voucher, in list order, and no success message.
        am.findViewObject("SearchDual1").getCurrentRow().setAttribute("CoaIdTrans", null);
        am.swapVoucher();
        assertEquals("ERROR Voucher V0001 has no target COAERROR Voucher V0002 has no target COA"
                     + "ERROR Voucher V0004 has no target COA", messages());
        assertEquals("101 103", coasOf("V0001"));
    }

    @Test
    public void callStoredProcedureHandsBackTheReferenceNumberOrAJboException() throws Exception {
        // The cast holds only if this definition builds StoredCalls itself and names no client
        // proxy, since Configuration then returns the module unwrapped.
        StoredCalls module = (StoredCalls) Configuration.createRootApplicationModule(
            "gartavia.model.VoucherSwappingTestAM", "VoucherSwappingAMLocal");
        module.callStoredProcedure("FIN.proc_swap_vou(?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] {
            "0001", 1, "01", "01", 1, "V0001", 101, 104, 1, Date.getCurrentDate(), "V" });
        // The procedure call hands back V0001's display number, read through getReturnedRefNo.
        assertEquals("JV/0001", module.getReturnedRefNo());
        // The module's connection has autocommit off, so coasOf sees the swap of V0001 from 101 to
        // 104, "104 103", only after this commit.
        module.getDBTransaction().commit();
        assertEquals("104 103", coasOf("V0001"));
        try {
            // V0003 has no line on COA 101, so the procedure raises an error, which reaches the
            // test as a JboException carrying the procedure's message.
            module.callStoredProcedure("FIN.proc_swap_vou(?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] {
                "0001", 1, "01", "01", 1, "V0003", 101, 104, 1, Date.getCurrentDate(), "V" });
            fail("no JboException");
        } catch (JboException e) {
            assertEquals("Voucher V0003 has no line on COA 101", e.getMessage());
        }
        // Ends every other session on the fin database, the module's own connection included,
        // while pg_backend_pid() spares the connection running this statement.
        sql("SELECT pg_terminate_backend(pid) FROM pg_stat_activity WHERE datname = ? AND pid <> pg_backend_pid()", "fin");
        try {
            module.callStoredProcedure("FIN.proc_swap_vou(?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] {
                "0001", 1, "01", "01", 1, "V0001", 104, 101, 1, Date.getCurrentDate(), "V" });
            fail("no JboException");
        } catch (JboException e) {
            // the driver's one-line message of the lost connection
        }
    }

    @Test
    public void callStoredFunctionReturnsTheResultOrGivesAnErrorMessageAndNull() throws Exception {
        StoredCalls module = (StoredCalls) Configuration.createRootApplicationModule(
            "gartavia.model.VoucherSwappingTestAM", "VoucherSwappingAMLocal");
        assertEquals("VOUCHER", module.callFunction("upper(?)", "voucher"));
        assertEquals("", messages());
        // An unknown function gives null instead of an exception, with an ERROR message whose
        // summary starts with PostgreSQL's error text; the joined messages are the assertion's
        // failure text.
        assertNull(module.callFunction("fin.no_such_function(?)", "voucher"));
        assertTrue(messages(), messages().startsWith("ERROR ERROR: function fin.no_such_function"));
    }
}
