/*
 * Holds a plain year, month and day; the constructor stores them unchecked, not even against the
 * DOS_EPOCH to DOS_MAX_DATE range the constants give.
 */
package unnamed;

import java.time.LocalDateTime;

public final class DosDateTime {
    public static final LocalDateTime DOS_EPOCH = LocalDateTime.of(1980, 1, 1, 0, 0, 0);
    public static final LocalDateTime DOS_MAX_DATE = LocalDateTime.parse("2107-12-31T23:59:58");
    public final int day;
    public final int month;
    public final int year;

    public DosDateTime(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
