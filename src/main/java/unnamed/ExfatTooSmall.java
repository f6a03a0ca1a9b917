/*
 * Fat16UnderCapacity under ActionRunner's names: size = the length, minimum = the length needed.
 */
package unnamed;

public final class ExfatTooSmall extends Fat16UnderCapacity {
    public final long size;
    public final long minimum;

    public ExfatTooSmall(long size, long minimum) {
        super(minimum, size);
        this.size = size;
        this.minimum = minimum;
    }
}
