/*
 * The content of UiUtils.DrawBackground's full-size surface (kind 0, over the action and the app
 * palette). Its body is not in the tree and nothing composes DrawBackground (only its own restart
 * block names it): composing it throws.
 */
package unnamed;

public final class BackgroundContent implements or0 {
    public final int kind;
    public final Lambda0 action;
    public final SpeedListState palette;

    public BackgroundContent(int kind, Lambda0 action, SpeedListState palette) {
        this.kind = kind;
        this.action = action;
        this.palette = palette;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new IllegalStateException("The background content (kind " + this.kind + ") is not available");
    }
}
