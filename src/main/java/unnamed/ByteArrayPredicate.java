/*
 * Either tests a byte record or stores bytes into an NtfsIndex when invoked, depending on which
 * constructor built it: the offset-first constructor sets kind 1, the bytes-first one kind 0.
 */
package unnamed;

public final class ByteArrayPredicate implements Transform {
    public final int kind;
    public final long offset;
    public final byte[] bytes;

    public ByteArrayPredicate(long offset, byte[] recordBytes) {
        this.kind = 1;
        this.offset = offset;
        this.bytes = recordBytes;
    }

    public ByteArrayPredicate(byte[] bytes, long extent) {
        this.kind = 0;
        this.bytes = bytes;
        this.offset = extent;
    }

    @Override
    public final Object invoke(Object scan) {
        switch (this.kind) {
            case 0:
                byte[] entry = ((byte[]) scan);
                byte[] self = this.bytes;
                // Kind 0 matches when both arrays share their first int and the entry's long at
                // byte 8, shifted right by 10, equals offset; a long of 5120 gives 5.
                if (ByteWriter.readInt(0, entry) == ByteWriter.readInt(0, self)
                        && (ByteWriter.readLong(8, entry) >>> 10) == this.offset) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                // Kind 1 puts the stored bytes into the index under offset and returns
                // Unit.INSTANCE.
                NtfsIndex index = (NtfsIndex) scan;
                index.put(this.offset, this.bytes);
                return Unit.INSTANCE;
        }
    }
}
