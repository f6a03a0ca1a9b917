/*
 * LogRestart under the name NtfsLogFile builds it by, with derive: Kotlin's copy$default as
 * compiled for the calls made, where a set mask bit keeps the old field (1 lsn, 2 end,
 * 4 ambiguous, 8 resolved, 16 lfs) and a clear one takes the value passed (the long for lsn and
 * end, the boolean for ambiguous and resolved).
 */
package unnamed;

public final class RestartLocation extends LogRestart {
    public RestartLocation(long lsn, long end, boolean ambiguous, boolean resolved, LogVersion lfs) {
        super(lsn, end, ambiguous, resolved, lfs);
    }

    public static RestartLocation derive(LogRestart from, long value, boolean flag, int mask) {
        return new RestartLocation(
                (mask & 1) != 0 ? from.lsn : value,
                (mask & 2) != 0 ? from.end : value,
                (mask & 4) != 0 ? from.ambiguous : flag,
                (mask & 8) != 0 ? from.resolved : flag,
                from.lfs);
    }
}
