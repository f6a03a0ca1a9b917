/*
 * Holds four numbers, three ints and one long, as an immutable value with field-by-field equals, a
 * hashCode built on 31 and a readable toString.
 */
package unnamed;

public final class DescriptorChecksums {

    public final int volumeSeed;
    public final int blockBitmap;
    public final int inodeBitmap;
    public final long unusedInodes;

    public DescriptorChecksums(
        int volumeSeed,
        int blockBitmap,
        int inodeBitmap,
        long unusedInodes
    ) {
        this.volumeSeed = volumeSeed;
        this.blockBitmap = blockBitmap;
        this.inodeBitmap = inodeBitmap;
        this.unusedInodes = unusedInodes;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DescriptorChecksums)) return false;
        DescriptorChecksums that = (DescriptorChecksums) o;
        if (volumeSeed != that.volumeSeed) return false;
        if (blockBitmap != that.blockBitmap) return false;
        if (inodeBitmap != that.inodeBitmap) return false;
        if (unusedInodes != that.unusedInodes) return false;
        return true;
    }

    public int hashCode() {
        // Starts from volumeSeed's hash times 31 and folds blockBitmap and inodeBitmap in through
        // Strings.c with 31. It then adds the Long hash of unusedInodes last with no further
        // multiply, so equal objects hash alike.
        int result = Integer.hashCode(volumeSeed) * 31;
        result = Strings.c(blockBitmap, result, 31);
        result = Strings.c(inodeBitmap, result, 31);
        return Long.hashCode(unusedInodes) + result;
    }

    public String toString() {
        // Prints DescriptorChecksums(volumeSeed=..., blockBitmap=..., inodeBitmap=...,
        // unusedInodes=...).
        return Strings.r("DescriptorChecksums(volumeSeed=", volumeSeed, ", blockBitmap=", blockBitmap, ", inodeBitmap=").append(inodeBitmap)
                .append(", unusedInodes=").append(unusedInodes).append(")").toString();
    }
}
