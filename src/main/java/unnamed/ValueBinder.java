/*
 * Predicates of the HFS+ reader's record scans over one id (merged lambdas by kind): over
 * attribute records (file id at key + 4) 7 = before the file, 8 = of the file; over catalog
 * records 9 = parent before the folder, 6 = parent is the folder.
 */
package unnamed;

public final class ValueBinder implements Function1<Object, Object> {
    public final int kind;
    public final long id;

    public ValueBinder(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 7:
            case 8: {
                RecordSlice slice = (RecordSlice) arg;
                long fileId = ByteReader2.readUint32BE(slice.start + 4, slice.data);
                return Boolean.valueOf(this.kind == 7 ? fileId < this.id : fileId == this.id);
            }
            case 9:
                return Boolean.valueOf(((CatalogRecord) arg).parentId < this.id);
            case 6:
                return Boolean.valueOf(((CatalogRecord) arg).parentId == this.id);
            default:
                throw new IllegalStateException("No record test of kind " + this.kind);
        }
    }
}
