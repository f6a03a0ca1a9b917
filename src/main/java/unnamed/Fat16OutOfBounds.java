/*
 * FAT16 format refusal: the region (start, count) does not lie inside the device's sectors.
 */
package unnamed;

public final class Fat16OutOfBounds extends FormatOutOfBounds implements Fat16Rejection {
    public Fat16OutOfBounds(long start, long count, long deviceSectors) {
        super(start, count, deviceSectors);
    }
}
