/*
 * Compose's TextFieldValue under its letter name, as the letter-named text field code holds it:
 * the text (a, an annotated string whose g is the plain text), the selection (b, a packed
 * TextRange: start in the high 32 bits, end in the low ones, kept inside the text) and the
 * composition range (c, or null). a(value, text, selection, mask) is copy with Kotlin's default
 * mask (bit 1 keeps the text, bit 2 the selection) and the composition dropped (R8 removed the
 * composition argument, null at every call: copy(composition = null)).
 */
package unnamed;

import java.util.Objects;

public class qm2 {
    public final sa a;
    public final long b;
    public final on2 c;

    public qm2(sa text, long selection, on2 composition) {
        this.a = text;
        this.b = coerce(selection, text.g.length());
        this.c = composition;
    }

    public static qm2 a(qm2 value, sa text, long selection, int mask) {
        sa newText = (mask & 1) != 0 ? value.a : text;
        long newSelection = (mask & 2) != 0 ? value.b : selection;
        return new qm2(newText, newSelection, null);
    }

    /** The packed range with both ends limited to [0, length]. */
    static long coerce(long range, int length) {
        int start = Math.max(0, Math.min((int) (range >> 32), length));
        int end = Math.max(0, Math.min((int) range, length));
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof qm2)) {
            return false;
        }
        qm2 other = (qm2) obj;
        return other.b == this.b && Objects.equals(other.c, this.c) && Objects.equals(other.a, this.a);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.a, this.b, this.c);
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + this.a + "', selection=" + (int) (this.b >> 32) + ".." + (int) this.b + ", composition=" + this.c + ')';
    }
}
