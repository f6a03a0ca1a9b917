/*
 * A popup's properties (Compose's PopupProperties) as UiUtils' tooltip builds them: whether the
 * popup takes focus.
 */
package unnamed;

public final class PopupOptions {
    public final boolean focusable;

    public PopupOptions(boolean focusable) {
        this.focusable = focusable;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PopupOptions && ((PopupOptions) obj).focusable == this.focusable;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.focusable);
    }
}
