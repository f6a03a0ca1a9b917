/*
 * The $Quota pieces the NTFS formatter writes: DEFAULT_SID is the Administrators SID
 * (S-1-5-32-544) that owns id 256 in $O, and ownerEntry builds a quota control entry ($Q data)
 * with default limits and no usage (version 2, flags 1 = default limits, threshold and limit
 * unlimited); the caller appends the SID for an owner entry.
 */
package unnamed;

public final class QuotaEntries {
    public static final byte[] DEFAULT_SID = {
            1, 2, 0, 0, 0, 0, 0, 5, 32, 0, 0, 0, 32, 2, 0, 0
    };

    private QuotaEntries() {
    }

    /** version, flags, bytes used, change time, threshold, limit, exceeded time: 48 bytes. */
    public static byte[] ownerEntry(long changeTime) {
        byte[] entry = new byte[48];
        NtfsRecords.writeInt(entry, 0, 2);
        NtfsRecords.writeInt(entry, 4, 1);
        NtfsRecords.writeLong(0L, 8, entry);
        NtfsRecords.writeLong(changeTime, 16, entry);
        NtfsRecords.writeLong(-1L, 24, entry);
        NtfsRecords.writeLong(-1L, 32, entry);
        NtfsRecords.writeLong(0L, 40, entry);
        return entry;
    }
}
