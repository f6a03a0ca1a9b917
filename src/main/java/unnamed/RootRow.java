/*
 * One root of the provider: a mounted volume with its root folder's document id, title, capacity
 * and whether it can be written.
 */
package unnamed;

public final class RootRow {
    public final String rootId;
    public final String documentId;
    public final String title;
    public final long capacityBytes;
    public final boolean writable;

    public RootRow(String rootId, String documentId, String title, long capacityBytes, boolean writable, int flags) {
        this.rootId = rootId;
        this.documentId = documentId;
        this.title = title;
        this.capacityBytes = capacityBytes;
        this.writable = writable;
    }
}
