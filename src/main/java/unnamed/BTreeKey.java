/*
 * Search target by id: kind 1 the catalog records of a parent folder (parent id at key + 2),
 * kind 0 the attribute records of a file (file id at key + 4).
 */
package unnamed;

public final class BTreeKey implements HfsSearchKey {
    public final int kind;
    public final long id;

    public BTreeKey(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public int compareStored(byte[] node, int keyStart) {
        long stored = ByteReader2.readUint32BE(keyStart + (this.kind == 1 ? 2 : 4), node);
        return Long.compare(stored, this.id);
    }
}
