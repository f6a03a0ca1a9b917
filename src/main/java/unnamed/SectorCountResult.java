/*
 * A formatted volume as the per-volume formatter (VariantHolder.formatFilesystem) returns it: the
 * allocation-unit (cluster or block) count and the unit size in bytes.
 */
package unnamed;

public final class SectorCountResult extends FormattedVolume {
    public final long unitCount;
    public final long unitBytes;

    public SectorCountResult(long unitCount, long unitBytes) {
        super(unitCount, unitBytes);
        this.unitCount = unitCount;
        this.unitBytes = unitBytes;
    }
}
