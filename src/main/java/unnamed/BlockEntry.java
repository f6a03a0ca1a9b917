/*
 * Three values (Kotlin's Triple): first, second and third, also read as the offset of a bitmap
 * node, the start of its bitmap bytes and their length. Equality, hash and text cover all three.
 */
package unnamed;

import java.util.Objects;

public final class BlockEntry {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object offset;
    public final Object start;
    public final Object length;
    /** A block's bytes and its block number when the entry is used as a pair (third is null). */
    public final Object data;
    public final Object address;

    public BlockEntry(Object data, Object address) {
        this(data, address, null);
    }

    public BlockEntry(Object first, Object second, Object third) {
        this.data = first;
        this.address = second;
        this.first = first;
        this.second = second;
        this.third = third;
        this.offset = first;
        this.start = second;
        this.length = third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockEntry)) {
            return false;
        }
        BlockEntry that = (BlockEntry) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second) && Objects.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(first) * 31 + Objects.hashCode(second)) * 31 + Objects.hashCode(third);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
