/*
 * exFAT timestamp constants: the UTC offset byte the editor stamps, 0x80 (offset valid, zero
 * quarter hours), since it writes times in UTC.
 */
package unnamed;

public final class TimeStamps {
    public static final int utcOffset = 0x80;

    private TimeStamps() {
    }
}
