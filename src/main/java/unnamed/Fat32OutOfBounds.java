/*
 * FAT32 format refusal: the region (start, count) does not lie inside the device's sectors.
 */
package unnamed;

public final class Fat32OutOfBounds extends FormatOutOfBounds implements InvalidFormat {
    public Fat32OutOfBounds(long start, long count, long deviceSectors) {
        super(start, count, deviceSectors);
    }
}
