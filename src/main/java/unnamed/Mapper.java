/*
 * The HFS+ reader's record steps (merged lambdas by kind): 22 reads a catalog leaf record's parent
 * and type (CatalogRecord without its name), 19 decodes its name, 21 keeps folders and files
 * (drops thread records), 20 turns an extents-overflow record into (start block, its extents).
 */
package unnamed;

import java.util.ArrayList;

public final class Mapper implements Function1<Object, Object> {
    public final int kind;

    public Mapper(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 19:
                return ((CatalogRecord) arg).withName();
            case 20: {
                RecordSlice slice = (RecordSlice) arg;
                if (slice.start + 12 > slice.offset || slice.offset + 64 > slice.end) {
                    throw sneakyThrow(new HfsFormatException("extents file", "short record at " + slice.start));
                }
                long startBlock = ByteReader2.readUint32BE(slice.start + 8, slice.data);
                ArrayList extents = new ArrayList();
                for (int i = 0; i < 8; i++) {
                    int at = slice.offset + i * 8;
                    long count = ByteReader2.readUint32BE(at + 4, slice.data);
                    if (count == 0L) {
                        break;
                    }
                    extents.add(new ExtentRecord(ByteReader2.readUint32BE(at, slice.data), count));
                }
                return new qv1(Long.valueOf(startBlock), extents);
            }
            case 21: {
                int kind = ((CatalogRecord) arg).kind;
                return Boolean.valueOf(kind == 1 || kind == 2);
            }
            case 22:
                return CatalogRecord.header((RecordSlice) arg);
            default:
                throw new IllegalStateException("No mapper of kind " + this.kind);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
