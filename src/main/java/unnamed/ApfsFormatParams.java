/*
 * Carries the parameters for formatting an APFS volume: the sector offset and length, a label, a
 * seed for UUIDs and a creation time. The time is read from the clock at construction, so two
 * instances built from the same arguments usually differ in equals and hashCode. hashCode and
 * toString also include a fixed caseSensitive=false term that has no field.
 */
package unnamed;

public final class ApfsFormatParams {

    public final long volumeOffsetSectors;

    public final long volumeLengthSectors;

    public final String volumeLabel;

    public final long nowMillis;

    public final long uuidSeed;

    /** volumeOffsetSectors, volumeLengthSectors and volumeLabel under the GPT formatter's names. */
    public final long startSector;
    public final long sectorCount;
    public final String label;

    public ApfsFormatParams(long volumeOffsetSectors, long volumeLengthSectors, long uuidSeed, String volumeLabel) {
        super();
        // The clock is read once, so every use of this object sees the same timestamp.
        long now = System.currentTimeMillis();

        this.volumeOffsetSectors = volumeOffsetSectors;
        this.volumeLengthSectors = volumeLengthSectors;
        this.volumeLabel = volumeLabel;
        this.nowMillis = now;
        this.uuidSeed = uuidSeed;
        this.startSector = volumeOffsetSectors;
        this.sectorCount = volumeLengthSectors;
        this.label = volumeLabel;

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApfsFormatParams)) {
            return false;
        }
        ApfsFormatParams apfsFormatParams = (ApfsFormatParams) other;
        if (this.volumeOffsetSectors != apfsFormatParams.volumeOffsetSectors) {
            return false;
        }
        if (this.volumeLengthSectors != apfsFormatParams.volumeLengthSectors) {
            return false;
        }
        if (!Objects2.equal(this.volumeLabel, apfsFormatParams.volumeLabel)) {
            return false;
        }
        if (this.nowMillis != apfsFormatParams.nowMillis) {
            return false;
        }
        if (this.uuidSeed != apfsFormatParams.uuidSeed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in, with multiplier 31, the offset, length, label, a constant false and nowMillis.
        // The hash of uuidSeed is then added last without a multiply.
        int partial = Formatter2.mixLong(Formatter2.mixBoolean(Strings.mixString(Formatter2.mixLong(Long.hashCode(this.volumeOffsetSectors) * 31, 31, this.volumeLengthSectors), 31, this.volumeLabel), 31, false), 31, this.nowMillis);
        return Long.hashCode(this.uuidSeed) + partial;
    }

    @Override
    public final String toString() {
        StringBuilder sb = Strings.startBuilder(this.volumeOffsetSectors, "ApfsFormatParams(volumeOffsetSectors=", ", volumeLengthSectors=");
        sb.append(this.volumeLengthSectors);
        sb.append(", volumeLabel=");
        sb.append(this.volumeLabel);
        // caseSensitive is always printed as false because no field holds it.
        Formatter2.appendLong(sb, ", caseSensitive=false, nowMillis=", this.nowMillis, ", uuidSeed=");
        return Formatter2.finishBuilder(this.uuidSeed, ")", sb);
    }
}
