/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;

/**
 * The module's one JDBC connection. PostgreSQL stands in for the Oracle database, so an anonymous
 * PL/SQL block "begin X; end;" is sent as {call X} and "begin ? := X;end;" as {? = call X}.
 */
public class DBTransaction {
    private static final Pattern BLOCK = Pattern.compile("begin (\\? := )?(.*?) ?; ?end;", Pattern.DOTALL);

    final Connection connection;

    public DBTransaction(Connection connection) {
        this.connection = connection;
    }

    public CallableStatement createCallableStatement(String stmt, int noRowsPrefetch) {
        Matcher block = BLOCK.matcher(stmt);
        String call = block.matches() ? "{" + (block.group(1) == null ? "" : "? = ") + "call " + block.group(2) + "}" : stmt;
        try {
            return connection.prepareCall(call);
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
    }

    public void commit() {
        try {
            connection.commit();
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
    }
}
