/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo.domain;

import java.time.LocalDate;

/**
 * A date without time of day; a java.sql.Date, so that JDBC binds it as one.
 */
public class Date extends java.sql.Date {
    private Date(long time) {
        super(time);
    }

    public static Date getCurrentDate() {
        return new Date(java.sql.Date.valueOf(LocalDate.now()).getTime());
    }
}
