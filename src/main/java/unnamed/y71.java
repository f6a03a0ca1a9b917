/*
 * The host's window info (Compose's WindowInfoImpl) under its letter name: whether the window has
 * input focus, kept in snapshot state so that composables reading a() recompose when it changes.
 * The owner view sets it from onWindowFocusChanged.
 */
package unnamed;

public final class y71 implements nw2 {
    private final MutableState windowFocused = new MutableState(Boolean.FALSE);

    @Override
    public boolean a() {
        return (Boolean) this.windowFocused.getValue();
    }

    public void setWindowFocused(boolean focused) {
        this.windowFocused.setValue(focused);
    }
}
