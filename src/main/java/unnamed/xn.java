/*
 * The app's shared components under their letter name xn: the functions of ComponentsKt in their
 * declaration order (a SettingsItem, b StatusLabel, c LabeledIcon, d ColoredIconBox, e
 * ContentCard, f SelectableChip, g ErrorBanner, h DialogText, i StatusBadge, j NumberBadge).
 */
package unnamed;

/**
 * Each short-named static forwards to the ComponentsKt composable of the same position, with its
 * arguments passed through unchanged and in the same order, composer, changed and defaults
 * included. No method here adds logic of its own, so changing a component's behaviour means
 * changing ComponentsKt, and changing a signature means changing both sides together.
 */
public class xn {
    /**
     * Only the statics are used; the protected constructor still lets a subclass extend this
     * class.
     */
    protected xn() {
    }

    /**
     * The subtitle may be null here, since it is handed straight to SettingsItem, which decides
     * how to treat it.
     */
    public static void a(sa text, zq0 onClick, uf1 modifier, boolean fillWidth, boolean large, boolean enabled, ky0 icon,
            String subtitle, js0 composer, int changed, int defaults) {
        ComponentsKt.SettingsItem(text, onClick, modifier, fillWidth, large, enabled, icon, subtitle, composer, changed, defaults);
    }

    public static void b(String text, zq0 onClick, uf1 modifier, boolean fillWidth, js0 composer, int changed, int defaults) {
        ComponentsKt.StatusLabel(text, onClick, modifier, fillWidth, composer, changed, defaults);
    }

    public static void c(String text, ky0 icon, wn2 textStyle, js0 composer, int changed) {
        ComponentsKt.LabeledIcon(text, icon, textStyle, composer, changed);
    }

    public static void d(ky0 icon, long iconColor, float size, long backgroundColor, long borderColor, float cornerRadius,
            js0 composer, int changed) {
        ComponentsKt.ColoredIconBox(icon, iconColor, size, backgroundColor, borderColor, cornerRadius, composer, changed);
    }

    /**
     * The content lambda is passed on as is; the card composes it inside its own layout.
     */
    public static void e(uf1 modifier, gt tint, PaddingValues padding, float contentSpacing, fv content, js0 composer, int changed, int defaults) {
        ComponentsKt.ContentCard(modifier, tint, padding, contentSpacing, content, composer, changed, defaults);
    }

    public static void f(String text, zq0 onClick, ky0 icon, gt tint, boolean large, uf1 modifier, js0 composer, int changed, int defaults) {
        ComponentsKt.SelectableChip(text, onClick, icon, tint, large, modifier, composer, changed, defaults);
    }

    public static void g(String text, zq0 onClick, ky0 icon, uf1 modifier, boolean fillWidth, js0 composer, int changed, int defaults) {
        ComponentsKt.ErrorBanner(text, onClick, icon, modifier, fillWidth, composer, changed, defaults);
    }

    public static void h(String text, zq0 onClick, uf1 modifier, boolean large, js0 composer, int changed) {
        ComponentsKt.DialogText(text, onClick, modifier, large, composer, changed);
    }

    public static void i(String label, BadgeTone tone, boolean showDot, js0 composer, int changed, int defaults) {
        ComponentsKt.StatusBadge(label, tone, showDot, composer, changed, defaults);
    }

    /**
     * Unlike the other methods, composer comes last here, after changed, because this follows the
     * NumberBadge parameter order; swapping the arguments would not compile.
     */
    public static void j(int count, int changed, js0 composer) {
        ComponentsKt.NumberBadge(count, changed, composer);
    }
}
