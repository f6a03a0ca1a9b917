/*
 * Holds a plain year, month and day; the constructor stores them unchecked, not even against the
 * DOS_EPOCH to DOS_MAX_DATE range the constants give.
 * (As the FAT code builds it, the three values are a packed DOS date word, time word and
 * centiseconds; year, month and day are read out of the date word.)
 */
package unnamed;

import java.time.LocalDateTime;

public final class DosDateTime {
    public static final LocalDateTime DOS_EPOCH = LocalDateTime.of(1980, 1, 1, 0, 0, 0);
    public static final LocalDateTime DOS_MAX_DATE = LocalDateTime.parse("2107-12-31T23:59:58");
    /** The range a DOS stamp can hold, under the names the converter uses. */
    public static final LocalDateTime MIN = DOS_EPOCH;
    public static final LocalDateTime MAX = DOS_MAX_DATE;
    public final int day;
    public final int month;
    public final int year;
    /** Date word: years since 1980 from bit 9, month from bit 5, day in the low bits. */
    public final int date;
    /** Time word: hour from bit 11, minute from bit 5, seconds / 2 in the low bits. */
    public final int time;
    /** Hundredths of a second (0..199, the odd second included), as FAT's creation stamp keeps. */
    public final int hundredths;

    public DosDateTime(int date, int time, int hundredths) {
        this.date = date;
        this.time = time;
        this.hundredths = hundredths;
        this.year = 1980 + (date >>> 9 & 0x7f);
        this.month = date >>> 5 & 0xf;
        this.day = date & 0x1f;
    }
}
