/*
 * A Function1 whose behavior depends on kind: kind 0 forwards an AccessibilityEvent to the view's
 * parent; other kinds are not in this build.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewCallback implements Transform {
    public final int kind;
    public final ComposeHost owner;

    public ViewCallback(ComposeHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        ComposeHost owner = this.owner;
        switch (kind) {
            case 0: {
                AccessibilityEvent event = (AccessibilityEvent) argument;
                View view = owner.view;
                // The view must have a parent; the parent's boolean answer is returned.
                return view.getParent().requestSendAccessibilityEvent(view, event);
            }
            default:
                throw new IllegalStateException("ViewCallback kind " + kind);
        }
    }
}
