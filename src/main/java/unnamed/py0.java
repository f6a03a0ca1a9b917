/*
 * Compose's ImeOptions under its letter name: a singleLine, b capitalization, c autoCorrect,
 * d keyboardType (7 Password, 8 NumberPassword), e imeAction. A value class: equality and hashing
 * cover all five. ImeOptions and ImeConfig are it under their long names.
 */
package unnamed;

public class py0 {
    public final boolean a;
    public final int b;
    public final boolean c;
    public final int d;
    public final int e;

    public py0(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        this.a = singleLine;
        this.b = capitalization;
        this.c = autoCorrect;
        this.d = keyboardType;
        this.e = imeAction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof py0)) {
            return false;
        }
        py0 o = (py0) other;
        return this.a == o.a && this.b == o.b && this.c == o.c && this.d == o.d && this.e == o.e;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.a);
        result = result * 31 + this.b;
        result = result * 31 + Boolean.hashCode(this.c);
        result = result * 31 + this.d;
        return result * 31 + this.e;
    }

    @Override
    public String toString() {
        return "ImeOptions(singleLine=" + this.a + ", capitalization=" + this.b + ", autoCorrect=" + this.c
                + ", keyboardType=" + this.d + ", imeAction=" + this.e + ")";
    }
}
