/*
 * ExFatUnderCapacity under ActionRunner's names: size = the length, minimum = the length needed.
 */
package unnamed;

public final class FatTooSmall extends ExFatUnderCapacity {
    public final long size;
    public final long minimum;

    public FatTooSmall(long size, long minimum) {
        super(minimum, size);
        this.size = size;
        this.minimum = minimum;
    }
}
