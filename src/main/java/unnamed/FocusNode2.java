/*
 * A focus target node (Compose's FocusTargetNode): a modifier node that can hold the focus of its
 * window. visit(direction) requests focus for it: an attached target takes the focus from the
 * one holding it and reports true; a detached one cannot. Detaching the focused target clears the
 * focus.
 */
package unnamed;

public class FocusNode2 extends Node2 implements Focusable {
    /** The target that holds the focus, or null. */
    static FocusNode2 focusedTarget;

    public boolean focused;
    /** The beyond-bounds layout around this target (set by the lazy layout that provides one), or null (U). */
    public BeyondBoundsLayout layout;

    public FocusNode2() {
        setKindSet(this.kindSet | 1024);
    }

    public BeyondBoundsLayout getLayout() {
        return this.layout;
    }

    public boolean visit(int focusDirection) {
        if (!this.isAttached) {
            return false;
        }
        FocusNode2 previous = focusedTarget;
        if (previous != this) {
            if (previous != null) {
                previous.focused = false;
                previous.onFocusChanged(false);
            }
            focusedTarget = this;
            this.focused = true;
            onFocusChanged(true);
        }
        return true;
    }

    public boolean requestFocus() {
        return visit(7);
    }

    /** The focus state the target's observer reads (whether it holds the focus). */
    public Object load() {
        return Boolean.valueOf(this.focused);
    }

    public boolean isFocused() {
        return this.focused;
    }

    /** Told when this target gains or loses the focus. */
    public void onFocusChanged(boolean focused) {
    }

    @Override
    public void onDetach() {
        if (focusedTarget == this) {
            focusedTarget = null;
            this.focused = false;
            onFocusChanged(false);
        }
    }
}
