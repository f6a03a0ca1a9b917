/*
 * A change to a folder index that is written after the main ones. As NtfsWriter prepares it for
 * a move, an index entry and the folder record fragment holding it (entry, record); as the new
 * folder builder prepares it, the MFT slot, the built record image, the $FILE_NAME value and the
 * entries of the new (empty) index (slot, record, fileName, entries); as the change journal
 * update carries it, the value to store (value).
 */
package unnamed;

import java.util.List;

public final class IndexUpdate {
    public final Object entry;
    public final Object record;
    public final Object slot;
    public final byte[] fileName;
    public final List entries;
    public final long value;

    public IndexUpdate(IndexEntry entry, RecordFragment record) {
        this.entry = entry;
        this.record = record;
        this.slot = null;
        this.fileName = null;
        this.entries = null;
        this.value = 0L;
    }

    public IndexUpdate(Object slot, byte[] record, byte[] fileName, List entries) {
        this.entry = null;
        this.record = record;
        this.slot = slot;
        this.fileName = fileName;
        this.entries = entries;
        this.value = 0L;
    }

    public IndexUpdate(long value) {
        this.entry = null;
        this.record = null;
        this.slot = null;
        this.fileName = null;
        this.entries = null;
        this.value = value;
    }
}
