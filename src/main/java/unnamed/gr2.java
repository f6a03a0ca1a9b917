/*
 * Material 3's Typography under its letter name: the fifteen text styles in declaration order,
 * a..o = display large/medium/small, headline large/medium/small, title large/medium/small, body
 * large/medium/small, label large/medium/small. ThemeValues is the typography; it fills these.
 */
package unnamed;

public abstract class gr2 {
    public wn2 a;
    public wn2 b;
    public wn2 c;
    public wn2 d;
    public wn2 e;
    public wn2 f;
    public wn2 g;
    public wn2 h;
    public wn2 i;
    public wn2 j;
    public wn2 k;
    public wn2 l;
    public wn2 m;
    public wn2 n;
    public wn2 o;

    /** Sets the fifteen styles, in the order of the fields. */
    protected final void setStyles(wn2 displayLarge, wn2 displayMedium, wn2 displaySmall, wn2 headlineLarge,
            wn2 headlineMedium, wn2 headlineSmall, wn2 titleLarge, wn2 titleMedium, wn2 titleSmall, wn2 bodyLarge,
            wn2 bodyMedium, wn2 bodySmall, wn2 labelLarge, wn2 labelMedium, wn2 labelSmall) {
        this.a = displayLarge;
        this.b = displayMedium;
        this.c = displaySmall;
        this.d = headlineLarge;
        this.e = headlineMedium;
        this.f = headlineSmall;
        this.g = titleLarge;
        this.h = titleMedium;
        this.i = titleSmall;
        this.j = bodyLarge;
        this.k = bodyMedium;
        this.l = bodySmall;
        this.m = labelLarge;
        this.n = labelMedium;
        this.o = labelSmall;
    }
}
