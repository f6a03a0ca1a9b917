/*
 * Where in a BitLocker boot sector the three FVE metadata offsets start (176, or 440 for a
 * volume with the alternative layout).
 */
package unnamed;

public final class MetadataOffsetResult {
    public final int offset;

    public MetadataOffsetResult(int offset) {
        this.offset = offset;
    }
}
