/*
 * Material's ButtonColors under its letter name: the container and content colors of a button,
 * enabled (a, b) and disabled (c, d), as packed ColorCodec longs.
 */
package unnamed;

public class hp {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public hp(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.a = containerColor;
        this.b = contentColor;
        this.c = disabledContainerColor;
        this.d = disabledContentColor;
    }

    public final long containerColor(boolean enabled) {
        return enabled ? this.a : this.c;
    }

    public final long contentColor(boolean enabled) {
        return enabled ? this.b : this.d;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof hp && ((hp) obj).a == this.a && ((hp) obj).b == this.b && ((hp) obj).c == this.c && ((hp) obj).d == this.d;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.a, this.b, this.c, this.d);
    }
}
