/*
 * A callback bound to a screen model, by kind (kind 0: the one a LifecycleBinding carries).
 */
package unnamed;

public final class ModelCallback {
    public final int kind;
    public final ScreenModel model;

    public ModelCallback(int kind, ScreenModel model) {
        this.kind = kind;
        this.model = model;
    }
}
