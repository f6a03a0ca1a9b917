/*
 * The sequence number the NTFS formatter gives each MFT record it creates: a system record 1 to
 * 15 carries its own number, $MFT (record 0) and every later record carry 1. File references
 * (NtfsRecords.fileReference) and the records themselves use the same value.
 */
package unnamed;

public final class SequenceNumbers {
    private SequenceNumbers() {
    }

    public static int forRecord(int recordNumber) {
        if (recordNumber > 0 && recordNumber < 16) {
            return recordNumber;
        }
        return 1;
    }
}
