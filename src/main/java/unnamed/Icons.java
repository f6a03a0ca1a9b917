/*
 * Compose's Icon under the name the drive list callbacks use (Icon.draw, gy0.a).
 */
package unnamed;

public final class Icons {
    /** ProBadge's icons (U): the owned badge's star and the get-pro chip's cart (ln's placeholders). */
    public static final ImageVector proIcon = ln.f;
    public static final ImageVector getProIcon = ln.p;
    private Icons() {
    }

    public static void icon(Object icon, String contentDescription, uf1 modifier, long tint, js0 composer, int changed, int defaults) {
        Icon.draw(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
