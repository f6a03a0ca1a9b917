/*
 * The two fields a compressed or sparse non-resident attribute header adds (the 72-byte form):
 * the compression unit (as a power of two in clusters) and the compressed size.
 */
package unnamed;

public final class ExtraInfo {
    public final int compressionUnit;
    public final long compressedSize;

    public ExtraInfo(int compressionUnit, long compressedSize) {
        this.compressionUnit = compressionUnit;
        this.compressedSize = compressedSize;
    }
}
