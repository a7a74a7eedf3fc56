/*
 * Drives the voucher-swapping module from standard input, one command per line, without a web
 * container. startFacesContext builds a mock FacesContext whose session map carries the
 * pageFlowScope properties. main makes that context before it creates the module and calls
 * setAttributes, as the tests do. After each command, whether or not it failed, main prints the
 * voucher list and then drains the queued FacesMessages, so each message is shown once.
 */
package gartavia.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Properties;

import javax.faces.application.FacesMessage;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.client.Configuration;

import org.apache.myfaces.test.mock.MockApplication22;
import org.apache.myfaces.test.mock.MockExternalContext22;
import org.apache.myfaces.test.mock.MockFacesContext22;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockHttpSession;
import org.apache.myfaces.test.mock.MockServletContext;

import gartavia.model.common.VoucherSwappingAM;

/**
 * Stands in for the web page and its task flow that host the module: it sets up the current
 * FacesContext with the session's pageFlowScope, creates the module and calls it, one command a line.
 */
public class VoucherSwappingConsole {
    /** Makes a current FacesContext whose session map holds the pageFlowScope read from the file. */
    public static MockFacesContext22 startFacesContext(String pageFlowScopeFile) throws IOException {
        // The file holds key=value lines such as GLBL_APP_CLD_ID; Properties.load parses them.
        Properties pageFlowScope = new Properties();
        try (Reader in = Files.newBufferedReader(Path.of(pageFlowScopeFile))) {
            pageFlowScope.load(in);
        }
        MockServletContext servletContext = new MockServletContext();
        MockFacesContext22 facesContext = new MockFacesContext22(new MockExternalContext22(servletContext,
            new MockHttpServletRequest(new MockHttpSession(servletContext)), new MockHttpServletResponse()));
        facesContext.setApplication(new MockApplication22());
        // The Properties object itself goes into the session map, so a later put on it (as one
        // test does with GLBL_APP_CLD_ID) is what the next lookup of pageFlowScope sees.
        facesContext.getExternalContext().getSessionMap().put("pageFlowScope", pageFlowScope);
        return facesContext;
    }

    public static void main(String[] args) throws Exception {
        // The path is relative to the working directory, so the console must be started from the
        // project root.
        MockFacesContext22 facesContext = startFacesContext("example/pageFlowScope.properties");
        // The cast to the module's interface works whether the configuration hands back the server
        // module or a client proxy of it.
        VoucherSwappingAM am = (VoucherSwappingAM) Configuration.createRootApplicationModule(
            "gartavia.model.VoucherSwappingAM", "VoucherSwappingAMLocal");
        am.setAttributes();
        // The source COA list does not depend on a search, so it is printed once, before the first
        // command.
        print(am, "LovCoaFrId", "from-coa", "CoaId", "CoaNm");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop ends at end of input or at a line that is "quit" apart from surrounding blanks.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // An empty line gives words[0] = "" and falls to the unknown-command branch; a command
            // with too few words throws ArrayIndexOutOfBoundsException, which the catch below
            // reports.
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "search" -> {
                        // The source COA is written to the form before searchAcion, as the page
                        // does; for "search - - 2026-11-10 2026-12-09 101" the fields are type,
                        // display number, from date, to date and COA, the first two null.
                        am.findViewObject("SearchDual1").getCurrentRow().setAttribute("CoaIdTrans", number(words[5]));
                        am.searchAcion(number(words[1]), text(words[2]), text(words[3]), text(words[4]),
                                       number(words[5]));
                        print(am, "LOVToCoaName1", "to-coa", "CoaId", "CoaNm");
                    }
                    case "target" -> am.findViewObject("ToCoaDual").getCurrentRow().setAttribute("ToCoaId",
                                                                                                number(words[1]));
                    case "selectall" -> am.selectAllVou();
                    case "deselectall" -> am.deselectAllVoucher();
                    case "swap" -> am.swapVoucher();
                    case "reset" -> am.resetAction();
                    default -> System.out.println("error: unknown command " + words[0]);
                }
            } catch (RuntimeException e) {
                // A NumberFormatException from number() or an exception from the module is printed
                // here and the loop goes on.
                System.out.println("error: " + e.getMessage());
            }
            print(am, "SearchDetail1", "voucher", "GlOrgId", "GlVouId", "GlVouDispId", "GlVouDt", "CheckAllTrasn");
            // getMessages(null) gives the messages not tied to a component; each is removed once
            // printed, so the next command starts with an empty queue.
            for (Iterator<FacesMessage> messages = facesContext.getMessages(null); messages.hasNext(); messages.remove()) {
                FacesMessage message = messages.next();
                System.out.println(message.getSeverity() + " " + message.getSummary());
            }
        }
    }

    /** A field of a command: "-" is an empty one. */
    private static String text(String word) {
        return word.equals("-") ? null : word;
    }

    private static Integer number(String word) {
        // A word that is neither "-" nor an integer throws NumberFormatException, which main
        // catches as a RuntimeException.
        return word.equals("-") ? null : Integer.valueOf(word);
    }

    private static void print(ApplicationModule am, String viewObject, String label, String... attributes) {
        // A separate iterator walks the rows without moving the view object's current row; an
        // attribute with no value prints as "null".
        RowSetIterator rows = am.findViewObject(viewObject).createRowSetIterator(null);
        while (rows.hasNext()) {
            Row row = rows.next();
            StringBuilder line = new StringBuilder(label);
            for (String attribute : attributes) {
                line.append(' ').append(row.getAttribute(attribute));
            }
            System.out.println(line);
        }
        rows.closeRowSetIterator();
    }
}
