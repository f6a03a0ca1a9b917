/*
 * Material's ButtonColors: the container and content colors of a button,
 * enabled (a, b) and disabled (c, d), as packed ColorCodec longs.
 */
package unnamed;

public class ButtonColors {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public ButtonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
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
        return obj instanceof ButtonColors && ((ButtonColors) obj).a == this.a && ((ButtonColors) obj).b == this.b && ((ButtonColors) obj).c == this.c && ((ButtonColors) obj).d == this.d;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.a, this.b, this.c, this.d);
    }
}
