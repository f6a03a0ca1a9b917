/*
 * One entry of a batch delete request: the record id text as the client sent it.
 */
package unnamed;

public final class EntryRef {
    public final String id;

    public EntryRef(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "EntryRef(id=" + this.id + ")";
    }
}
