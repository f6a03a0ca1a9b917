/*
 * A pair of two values (Kotlin's Pair) as the block code names it: first and second, also read as
 * position and length of a mapped run, or as the block bytes and the offset inside them.
 */
package unnamed;

public final class BlockRef extends ValuePair {
    public final Object position;
    public final Object length;
    public final Object block;
    public final Object offset;

    public BlockRef(Object first, Object second) {
        super(first, second);
        this.position = first;
        this.length = second;
        this.block = first;
        this.offset = second;
    }
}
