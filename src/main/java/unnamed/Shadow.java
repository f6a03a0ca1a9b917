/*
 * Immutable shadow description made of a packed color, a packed offset and a blur radius, with
 * None as the shared default. Equality and text go through the color and offset helpers rather
 * than treating the packed longs as raw numbers. The hash combines all three fields.
 */
package unnamed;

public final class Shadow {

    /**
     * None uses the color returned by shiftLeft32 for this constant, a zero offset and a zero blur
     * radius.
     */
    public static final Shadow None = new Shadow(
        ComposeRuntimeUtils.shiftLeft32(4278190080L),
        0L,
        0.0f
    );

    public final long color;

    public final long offset;

    public final float blurRadius;

    public Shadow(final long color, final long offset, final float blurRadius) {
        super();

        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Shadow)) {
            return false;
        }

        final var other = (Shadow) o;

        if (!Bits.equalsColor(color, other.color)) {
            return false;
        }

        if (!OffsetUtils.equalsPacked(offset, other.offset)) {
            return false;
        }

        // The blur radius is compared with float ==, so a NaN radius never matches.
        if (blurRadius != other.blurRadius) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int stable = Bits.STABLE;
        // The hash follows field order: the color's hash times 31, then the offset through
        // hashStepLong, then the radius added last.
        int hash = Formatter2.hashStepLong(Long.hashCode(color) * 31, 31, offset);

        return Float.hashCode(blurRadius) + hash;
    }

    @Override
    public final String toString() {
        return Formatter2.builderOf("Shadow(color=", Bits.format(color), ", offset=", OffsetUtils.format(offset),
                ", blurRadius=").append(blurRadius).append(")").toString();
    }

};
