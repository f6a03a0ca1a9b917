/*
 * Finds catalog records by key (kind 1: parent folder id, then name): compares a record's key
 * (key length, parent id at 2, name length at 6, UTF-16BE name from 8) with the target under the
 * volume's name order (NameRules.compare with the volume's case rule).
 */
package unnamed;

public final class CatalogKey implements ThreadKey {
    public final int kind;
    public final long parentId;
    public final String name;
    public final HfsVolume volume;

    public CatalogKey(int kind, long parentId, String name, HfsVolume volume) {
        this.kind = kind;
        this.parentId = parentId;
        this.name = name;
        this.volume = volume;
    }

    @Override
    public Object compare(Object record, Object unused) {
        byte[] key = (byte[]) record;
        long storedParent = ByteReader2.readUint32BE(2, key);
        if (storedParent != this.parentId) {
            return Integer.valueOf(Long.compare(storedParent, this.parentId));
        }
        return Integer.valueOf(NameRules.compare(HfsCodec.readName(key, 6, "catalog key"), this.name, this.volume.readOnly));
    }
}
