/*
 * A new MFT file record built for a file (ScreenLambda kind 6): the slot it goes into, the record
 * bytes (fixups applied), the file-name attribute's value (for the parent's index) and the
 * clusters allocated for non-resident data as (start, length) pairs (empty when the data is
 * resident).
 */
package unnamed;

import java.util.List;

public final class CreatedRecord {
    public final MftSlot slot;
    public final byte[] record;
    public final byte[] fileName;
    public final List runs;

    public CreatedRecord(MftSlot slot, byte[] record, byte[] fileName, List runs) {
        this.slot = slot;
        this.record = record;
        this.fileName = fileName;
        this.runs = runs;
    }
}
