/*
 * The theme's shapes (Material's Shapes) under their letter name: a extra small, b small, c medium,
 * d large, e extra large rounded corners (4, 8, 12, 16, 28 dp by default).
 */
package unnamed;

public final class jd2 {
    public final w62 a;
    public final w62 b;
    public final w62 c;
    public final w62 d;
    public final w62 e;

    public jd2(w62 extraSmall, w62 small, w62 medium, w62 large, w62 extraLarge) {
        this.a = extraSmall;
        this.b = small;
        this.c = medium;
        this.d = large;
        this.e = extraLarge;
    }

    public jd2() {
        this(x62.a(4f), x62.a(8f), x62.a(12f), x62.a(16f), x62.a(28f));
    }
}
