/*
 * The app's banner button under the name the Pro page calls it by (= ComponentsKt.ErrorBanner:
 * text, click, icon, modifier, fillWidth).
 */
package unnamed;

public final class ButtonComponents {
    private ButtonComponents() {
    }

    public static void ErrorBanner(String text, Action onClick, ky0 icon, uf1 modifier, boolean fillWidth, js0 composer, int changed, int defaults) {
        ComponentsKt.ErrorBanner(text, Arrangement.asFunction(onClick), icon, modifier, fillWidth, composer, changed, defaults);
    }
}
