/*
 * One record of an APFS B-tree node: its key bytes and its value bytes (null for a ghost record or
 * a branch entry whose value is the child's id).
 */
package unnamed;

public final class BTreeRecord {
    public final byte[] key;
    public final byte[] value;

    public BTreeRecord(byte[] key, byte[] value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Record(key=" + key.length + " bytes, value=" + (value != null ? value.length + " bytes" : "none") + ")";
    }
}
