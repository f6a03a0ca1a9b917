/*
 * The format form ComposeScreens builds on every pass: a the device name, b its capacity in bytes,
 * c the erase warning, d whether the user acknowledged it, e the new volume label, f the selected
 * filesystem mode, g the current filesystem's name.
 */
package unnamed;

import java.util.Objects;

public final class ly {
    public final String a;
    public final long b;
    public final String c;
    public final boolean d;
    public final String e;
    public final ConvertMode f;
    public final String g;

    public ly(String a, long b, String c, boolean d, String e, ConvertMode f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ly)) {
            return false;
        }
        ly o = (ly) other;
        return Objects.equals(o.a, this.a) && o.b == this.b && Objects.equals(o.c, this.c) && o.d == this.d
                && Objects.equals(o.e, this.e) && o.f == this.f && Objects.equals(o.g, this.g);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.a, this.b, this.c, this.d, this.e, this.f, this.g);
    }

    @Override
    public String toString() {
        return "FormatForm(name=" + this.a + ", capacity=" + this.b + ", eraseWarning=" + this.c + ", acknowledged="
                + this.d + ", label=" + this.e + ", mode=" + this.f + ", currentFs=" + this.g + ')';
    }
}
