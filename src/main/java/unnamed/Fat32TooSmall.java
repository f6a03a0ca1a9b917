/*
 * A FAT32 volume too small for 65525 clusters under ActionRunner's names: size = the length, minimum =
 * the length needed, in sectors (UnderCapacityResult extends it).
 */
package unnamed;

public abstract class Fat32TooSmall implements Fat32Plan {
    public final long size;
    public final long minimum;

    protected Fat32TooSmall(long size, long minimum) {
        this.size = size;
        this.minimum = minimum;
    }
}
