/*
 * A file record as the record store looks it up for a batch delete: its id and the id of the folder
 * it sits in.
 */
package unnamed;

public final class RecordInfo {
    public final RecordId id;
    public final RecordId parent;

    public RecordInfo(RecordId id, RecordId parent) {
        this.id = id;
        this.parent = parent;
    }

    @Override
    public String toString() {
        return "RecordInfo(id=" + this.id + ", parent=" + this.parent + ")";
    }
}
