/*
 * A format refusal: the region (start, count) does not lie inside the device's sectors. The FAT16,
 * FAT32 and exFAT formatters each report it under their own name (Fat16OutOfBounds ...).
 */
package unnamed;

public class FormatOutOfBounds {
    public final long start;
    public final long count;
    public final long deviceSectors;

    public FormatOutOfBounds(long start, long count, long deviceSectors) {
        this.start = start;
        this.count = count;
        this.deviceSectors = deviceSectors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || other.getClass() != getClass()) return false;
        FormatOutOfBounds o = (FormatOutOfBounds) other;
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
