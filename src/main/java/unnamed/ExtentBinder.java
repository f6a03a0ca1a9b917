/*
 * Predicates of the extents-overflow scan for one fork of one file: mode 0 = record sorts before
 * the fork's records, mode 1 = record belongs to the fork.
 */
package unnamed;

public final class ExtentBinder implements Function1<Object, Object> {
    public final int forkType;
    public final int mode;
    public final long fileId;

    public ExtentBinder(int forkType, int mode, long fileId) {
        this.forkType = forkType;
        this.mode = mode;
        this.fileId = fileId;
    }

    @Override
    public Object invoke(Object arg) {
        RecordSlice slice = (RecordSlice) arg;
        if (this.mode == 0) {
            return Boolean.valueOf(HfsPlusReader.compareKey(this.forkType, slice.start, this.fileId, slice.data) < 0);
        }
        long storedFile = ByteReader2.readUint32BE(slice.start + 4, slice.data);
        int storedFork = slice.data[slice.start + 2] & 0xFF;
        return Boolean.valueOf(storedFile == this.fileId && storedFork == this.forkType);
    }
}
