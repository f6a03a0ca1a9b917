/*
 * FAT32 format refusal: the region (start, count) does not lie inside the device's sectors.
 */
package unnamed;

public final class Fat32OutOfBounds implements InvalidFormat {
    public final long start;
    public final long count;
    public final long deviceSectors;

    public Fat32OutOfBounds(long start, long count, long deviceSectors) {
        this.start = start;
        this.count = count;
        this.deviceSectors = deviceSectors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat32OutOfBounds)) return false;
        Fat32OutOfBounds o = (Fat32OutOfBounds) other;
        return start == o.start && count == o.count && deviceSectors == o.deviceSectors;
    }

    @Override
    public int hashCode() {
        int h = Long.hashCode(start);
        h = h * 31 + Long.hashCode(count);
        h = h * 31 + Long.hashCode(deviceSectors);
        return h;
    }

    @Override
    public String toString() {
        return "OutOfBounds(start=" + start + ", count=" + count + ", deviceSectors=" + deviceSectors + ")";
    }
}
