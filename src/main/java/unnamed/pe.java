/*
 * Three values under their letter name (a Kotlin Triple-like holder): f, g and h. The theme code
 * keeps (dark palette, light palette, accents) in it; the lazy list keeps (key, content type,
 * content) of an item.
 */
package unnamed;

public final class pe {
    public final Object f;
    public final Object g;
    public final Object h;

    public pe(Object f, Object g, Object h) {
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof pe)) {
            return false;
        }
        pe o = (pe) other;
        return Objects2.areEqual(this.f, o.f) && Objects2.areEqual(this.g, o.g) && Objects2.areEqual(this.h, o.h);
    }

    @Override
    public int hashCode() {
        int result = this.f == null ? 0 : this.f.hashCode();
        result = result * 31 + (this.g == null ? 0 : this.g.hashCode());
        return result * 31 + (this.h == null ? 0 : this.h.hashCode());
    }

    @Override
    public String toString() {
        return "(" + this.f + ", " + this.g + ", " + this.h + ")";
    }
}
