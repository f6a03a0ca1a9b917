/*
 * What NtfsWriter.replaceEntry prepared for moving or renaming a file, written by the caller in
 * order: the file's record with its new name (updatedRecord), the entry for the target folder's
 * index (indexEntry), the source folder's record with the old entry gone (parentRecord), and an
 * extra index update for a second folder, or null when none is needed.
 */
package unnamed;

public final class ReplaceResult {
    public final RecordFragment updatedRecord;
    public final IndexEntry indexEntry;
    public final RecordFragment parentRecord;
    public final Object extraUpdate;

    public ReplaceResult(RecordFragment updatedRecord, IndexEntry indexEntry, RecordFragment parentRecord, Object extraUpdate) {
        this.updatedRecord = updatedRecord;
        this.indexEntry = indexEntry;
        this.parentRecord = parentRecord;
        this.extraUpdate = extraUpdate;
    }
}
