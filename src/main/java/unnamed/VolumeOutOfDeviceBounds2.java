/*
 * Error value for a volume whose sector range does not fit on the device, holding the volume's
 * start and length and the device's sector count, with equality, hashing and text over all three.
 */
package unnamed;

public final class VolumeOutOfDeviceBounds2 implements VolumeError {
    /**
     * All three values are counts of sectors, not bytes.
     */
    public final long volumeOffsetSectors;
    public final long volumeLengthSectors;
    public final long deviceSectorCount;

    public VolumeOutOfDeviceBounds2(long volumeOffsetSectors, long volumeLengthSectors, long deviceSectorCount) {
        this.volumeOffsetSectors = volumeOffsetSectors;
        this.volumeLengthSectors = volumeLengthSectors;
        this.deviceSectorCount = deviceSectorCount;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal only when all three fields match; the first field that differs
        // ends the check with false.
        if (this != obj) {
            if (!(obj instanceof VolumeOutOfDeviceBounds2)) {
                return false;
            }
            VolumeOutOfDeviceBounds2 volumeOutOfDeviceBounds2 = (VolumeOutOfDeviceBounds2) obj;
            if (this.volumeOffsetSectors != volumeOutOfDeviceBounds2.volumeOffsetSectors) {
                return false;
            }
            if (this.volumeLengthSectors != volumeOutOfDeviceBounds2.volumeLengthSectors) {
                return false;
            }
            if (this.deviceSectorCount != volumeOutOfDeviceBounds2.deviceSectorCount) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three longs in field order, offset first and device count last, so equal
        // instances hash alike.
        return Long.hashCode(this.deviceSectorCount) + Formatter2.c(Long.hashCode(this.volumeOffsetSectors) * 31, 31, this.volumeLengthSectors);
    }

    @Override
    public final String toString() {
        // The text uses the name VolumeOutOfDeviceBounds, for example
        // "VolumeOutOfDeviceBounds(volumeOffsetSectors=2048, volumeLengthSectors=100,
        // deviceSectorCount=1000)".
        StringBuilder builder = Strings.q(this.volumeOffsetSectors, "VolumeOutOfDeviceBounds(volumeOffsetSectors=", ", volumeLengthSectors=");
        builder.append(this.volumeLengthSectors);
        return Formatter2.m(builder, ", deviceSectorCount=", this.deviceSectorCount, ")");
    }
}
