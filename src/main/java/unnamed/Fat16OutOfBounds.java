/*
 * FAT16 format refusal: the region (start, count) does not lie inside the device's sectors.
 */
package unnamed;

public final class Fat16OutOfBounds implements Fat16Rejection {
    public final long start;
    public final long count;
    public final long deviceSectors;

    public Fat16OutOfBounds(long start, long count, long deviceSectors) {
        this.start = start;
        this.count = count;
        this.deviceSectors = deviceSectors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat16OutOfBounds)) return false;
        Fat16OutOfBounds o = (Fat16OutOfBounds) other;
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
