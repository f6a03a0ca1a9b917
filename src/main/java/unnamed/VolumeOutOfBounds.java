/*
 * Value describing a volume that does not fit on its device, given as a sector offset, a sector
 * length and the device's sector count. Equality, hashing and text are all built from those three
 * numbers. The text form starts with the label VolumeOutOfDeviceBounds, not the class name.
 */
package unnamed;

public final class VolumeOutOfBounds implements VolumeError {
    public final long deviceSectorCount;
    public final long volumeLengthSectors;
    public final long volumeOffsetSectors;

    public VolumeOutOfBounds(long volumeOffsetSectors, long volumeLengthSectors, long deviceSectorCount) {
        this.volumeOffsetSectors = volumeOffsetSectors;
        this.volumeLengthSectors = volumeLengthSectors;
        this.deviceSectorCount = deviceSectorCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeOutOfBounds)) {
            return false;
        }
        VolumeOutOfBounds volumeOutOfBounds = (VolumeOutOfBounds) obj;
        // Two errors are equal only when all three sector numbers match exactly.
        return this.volumeOffsetSectors == volumeOutOfBounds.volumeOffsetSectors && this.volumeLengthSectors == volumeOutOfBounds.volumeLengthSectors && this.deviceSectorCount == volumeOutOfBounds.deviceSectorCount;
    }

    public final int hashCode() {
        long j = this.volumeOffsetSectors;
        long j2 = this.volumeLengthSectors;
        long j3 = this.deviceSectorCount;
        // Each long is folded to an int by XOR of its high and low halves, then combined with the
        // multiplier 31; for offset 1, length 2 and count 3 the hash is (1*31+2)*31+3 = 1026.
        return (((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VolumeOutOfDeviceBounds(volumeOffsetSectors=");
        sb.append(this.volumeOffsetSectors);
        sb.append(", volumeLengthSectors=");
        sb.append(this.volumeLengthSectors);
        sb.append(", deviceSectorCount=");
        sb.append(this.deviceSectorCount);
        sb.append(")");
        return sb.toString();
    }
}
