/*
 * The app's brand pieces in ForgeSupport's header: logo draws the app mark (size dp square with
 * rounded corners, filled with the scheme's accent; the tree holds no logo artwork), color reads a
 * colour of the app scheme (bo2.f) by its index in the scheme's constructor order (ACCENT = k).
 */
package unnamed;

public final class Branding {
    /** Index of the accent colour among SpeedListState's colours (a..s). */
    public static final int ACCENT = 10;

    private Branding() {
    }

    public static long color(int token, Composer composer) {
        return ((SpeedListState) composer.consume(bo2.f)).toArray()[token];
    }

    public static void logo(float size, Object modifier, Composer composer, int changed) {
        uf1 base = modifier instanceof uf1 ? (uf1) modifier : rf1.a;
        long accent = color(ACCENT, composer);
        uf1 sized = SizeModifiers.size(base, size);
        zm.a(BackgroundModifiers.background(sized, accent, new CornerShape(CornerExtent.ofDp(size * 0.25F))), composer, 0);
    }
}
