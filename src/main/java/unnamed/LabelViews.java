/*
 * The app's shared components under the names the screen lambdas call: labeledIcon is
 * ComponentsKt.LabeledIcon (an icon beside a text in a style), primaryButton ComponentsKt's
 * StatusLabel (the app's button with a text and an action; defaults bit 4 the modifier, bit 8
 * fillWidth).
 */
package unnamed;

public final class LabelViews {
    private LabelViews() {
    }

    public static void labeledIcon(String text, ImageVectorStorage icon, wn2 style, Composer composer, int changed) {
        ComponentsKt.LabeledIcon(text, (ky0) icon, style, composer, changed);
    }

    public static void primaryButton(String text, zq0 onClick, uf1 modifier, boolean fillWidth, Composer composer, int changed, int defaults) {
        ComponentsKt.StatusLabel(text, onClick, modifier, fillWidth, composer, changed, defaults);
    }
}
