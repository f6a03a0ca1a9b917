/*
 * Immutable set of four corner values stored as longs. It offers a copy that replaces chosen
 * corners and equality that compares each corner through ColorCodec.same.
 */
package unnamed;

public final class CornerRadii {
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    public CornerRadii(
            final long topLeft,
            final long topRight,
            final long bottomRight,
            final long bottomLeft
    ) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    // A value of 16 keeps the current corner
    public final CornerRadii copy(
            final long n,
            final long n2,
            final long n3,
            final long n4
    ) {
        // Each corner is chosen on its own: copy(16, 5, 16, 16) keeps topLeft, bottomRight and
        // bottomLeft and sets topRight to 5.
        final long n5;
        if (n != 16L) {
            n5 = n;
        } else {
            n5 = this.topLeft;
        }
        final long n6;
        if (n2 != 16L) {
            n6 = n2;
        } else {
            n6 = this.topRight;
        }
        final long n7;
        if (n3 != 16L) {
            n7 = n3;
        } else {
            n7 = this.bottomRight;
        }
        final long n8;
        if (n4 != 16L) {
            n8 = n4;
        } else {
            n8 = this.bottomLeft;
        }
        return new CornerRadii(
                n5,
                n6,
                n7,
                n8
        );
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Compares corners in the order topLeft, topRight, bottomRight, bottomLeft, stopping at
        // the first one that ColorCodec.same rejects.
        if (o != null && o instanceof CornerRadii) {
            final CornerRadii other = (CornerRadii) o;
            final long otherTopLeft = other.topLeft;
            if (!ColorCodec.same(this.topLeft, otherTopLeft)) {
                return false;
            }
            if (!ColorCodec.same(this.topRight, other.topRight)) {
                return false;
            }
            if (!ColorCodec.same(this.bottomRight, other.bottomRight)) {
                return false;
            }
            if (!ColorCodec.same(this.bottomLeft, other.bottomLeft)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int seed = ColorCodec.hashSeed;
        // Folds Long.hashCode of the four corners with multiplier 31, in the order that equals
        // checks them.
        final int hash = HashingUtils.hashLong(HashingUtils.hashLong(Long.hashCode(this.topLeft) * 31, 31, this.topRight), 31, this.bottomRight);
        return Long.hashCode(this.bottomLeft) + hash;
    }
}
