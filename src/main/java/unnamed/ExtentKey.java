/*
 * Search target in the extents overflow file: the records of one fork (forkType) of one file.
 */
package unnamed;

public final class ExtentKey implements HfsSearchKey {
    public final int forkType;
    public final long fileId;

    public ExtentKey(int forkType, long fileId) {
        this.forkType = forkType;
        this.fileId = fileId;
    }

    @Override
    public int compareStored(byte[] node, int keyStart) {
        return HfsPlusReader.compareKey(this.forkType, keyStart, this.fileId, node);
    }
}
