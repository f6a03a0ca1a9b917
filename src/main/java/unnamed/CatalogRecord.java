/*
 * A leaf record of the HFS+ catalog: the parent folder id and name of its key, its record type
 * (kind: 1 folder, 2 file, 3 folder thread, 4 file thread) and the record itself. The name is
 * null until the record is decoded in full (Mapper kind 19).
 */
package unnamed;

public final class CatalogRecord {
    public final long parentId;
    public final int kind;
    public final String name;
    public final RecordSlice record;

    public CatalogRecord(long parentId, int kind, String name, RecordSlice record) {
        this.parentId = parentId;
        this.kind = kind;
        this.name = name;
        this.record = record;
    }

    /** Parses the key's parent id and the record type of a catalog leaf record. */
    public static CatalogRecord header(RecordSlice slice) {
        if (slice.start + 6 > slice.end || slice.offset + 2 > slice.end) {
            throw sneakyThrow(new HfsFormatException("catalog", "short record at " + slice.start));
        }
        long parentId = ByteReader2.readUint32BE(slice.start + 2, slice.data);
        int kind = ByteReader2.readUint16BE(slice.offset, slice.data);
        return new CatalogRecord(parentId, kind, null, slice);
    }

    /** The same record with its name decoded from the key. */
    public final CatalogRecord withName() {
        if (this.name != null) {
            return this;
        }
        return new CatalogRecord(parentId, kind, HfsCodec.readName(record.data, record.start + 6, "catalog key"), record);
    }

    @Override
    public String toString() {
        return "CatalogRecord(parentId=" + parentId + ", kind=" + kind + ", name=" + name + ")";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
