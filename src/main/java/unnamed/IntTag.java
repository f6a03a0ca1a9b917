/*
 * A boxed int tag (ViewUtils.TAG_ZERO / TAG_ONE): value is the int it stands for.
 */
package unnamed;

public final class IntTag {
    public final int value;

    public IntTag(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntTag && ((IntTag) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "IntTag(" + this.value + ")";
    }
}
