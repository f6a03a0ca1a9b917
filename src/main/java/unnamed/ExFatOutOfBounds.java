/*
 * exFAT format refusal: the region (start, count) does not lie inside the device's sectors.
 */
package unnamed;

public final class ExFatOutOfBounds extends FormatOutOfBounds implements ErrorDetail {
    public ExFatOutOfBounds(long start, long count, long deviceSectors) {
        super(start, count, deviceSectors);
    }
}
