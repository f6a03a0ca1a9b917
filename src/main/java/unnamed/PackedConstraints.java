/*
 * Packed layout values under the name the flow layout and the fill-max block use: the constraint
 * statics of ConstraintValues (over LayoutNode.Limits), plus a boxed pair of ints (Compose's
 * IntIntPair: first in the high 32 bits, second in the low 32 bits).
 */
package unnamed;

public class PackedConstraints extends ConstraintValues {
    public final long packed;

    public PackedConstraints(long packed) {
        this.packed = packed;
    }

    /** Packs two ints: first in the high 32 bits, second in the low 32 bits. */
    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    public static int first(long packed) {
        return (int) (packed >> 32);
    }

    public static int second(long packed) {
        return (int) packed;
    }

    public int getFirst() {
        return first(packed);
    }

    public int getSecond() {
        return second(packed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedConstraints && ((PackedConstraints) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return "(" + getFirst() + ", " + getSecond() + ")";
    }
}
