/*
 * Immutable element holding four floats and a boolean. d creates a ke2 node from them, and f
 * copies them onto an existing ke2. The int-mask constructor swaps masked values for NaN and
 * always sets the boolean to true. equals compares the floats with Dp2.isEqual and the boolean
 * directly.
 */
package unnamed;

final class ie2 extends yf1 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final boolean e;

    // Each of the low four mask bits leaves the matching value unset (NaN).
    public ie2(float f, float f2, float f3, float f4, int i) {
        // Mask 5 has the 1 and 4 bits set, so the first and third values become NaN while the
        // second and fourth keep their arguments.
        this((i & 1) != 0 ? Float.NaN : f, (i & 2) != 0 ? Float.NaN : f2, (i & 4) != 0 ? Float.NaN : f3, (i & 8) != 0 ? Float.NaN : f4, true);
    }

    @Override
    public final Node2 d() {
        ke2 node = new ke2();
        node.t = this.a;
        node.u = this.b;
        node.v = this.c;
        node.w = this.d;
        node.x = this.e;
        return node;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ie2)) {
            return false;
        }
        ie2 element = (ie2) other;
        if (!Dp2.isEqual(this.a, element.a) || !Dp2.isEqual(this.b, element.b) || !Dp2.isEqual(this.c, element.c) || !Dp2.isEqual(this.d, element.d) || this.e != element.e) {
            return false;
        }
        return true;
    }

    @Override
    public final void f(Node2 node2) {
        ke2 node = (ke2) node2;
        node.t = this.a;
        node.u = this.b;
        node.v = this.c;
        node.w = this.d;
        node.x = this.e;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds a, b, c and d in order with multiplier 31, then adds the boolean's hash.
        return Boolean.hashCode(this.e) + Formatter2.combineHash(this.d, Formatter2.combineHash(this.c, Formatter2.combineHash(this.b, Float.hashCode(this.a) * 31, 31), 31), 31);
    }

    public ie2(float f, float f2, float f3, float f4, boolean z) {
        this.a = f;
        this.b = f2;
        this.c = f3;
        this.d = f4;
        this.e = z;
    }
}
