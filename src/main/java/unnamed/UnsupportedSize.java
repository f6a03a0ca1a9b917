/*
 * USB open failure: the drive reports a logical block size the app's block device does not support.
 */
package unnamed;

public final class UnsupportedSize implements SenseKey {
    public final int blockSize;

    public UnsupportedSize(int blockSize) {
        this.blockSize = blockSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnsupportedSize)) return false;
        UnsupportedSize o = (UnsupportedSize) other;
        return blockSize == o.blockSize;
    }

    @Override
    public int hashCode() {
        int h = Integer.hashCode(blockSize);
        return h;
    }

    @Override
    public String toString() {
        return "UnsupportedBlockSize(blockSize=" + blockSize + ")";
    }
}
