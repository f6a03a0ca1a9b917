/*
 * A batch delete of NTFS records: the store the records are looked up in and removed from.
 */
package unnamed;

public final class DeleteRequest {
    public final RecordStore store;

    public DeleteRequest(RecordStore store) {
        this.store = store;
    }
}
