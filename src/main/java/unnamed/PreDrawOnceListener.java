/*
 * Runs an action once, on the first pre-draw pass after registration, then removes itself from
 * both the view tree observer and the view's attach-state callbacks. The constructor only stores
 * the view's current observer; the caller must add the listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public ViewTreeObserver observer;
    public final View view;

    public PreDrawOnceListener(View view, Runnable runnable) {
        this.view = view;
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        this.observer = viewTreeObserver;
        this.action = runnable;
    }

    @Override
    public final boolean onPreDraw() {
        // A stored observer that is no longer alive cannot remove listeners, so the view's current
        // observer is used instead.
        boolean isAlive = this.observer.isAlive();
        View view = this.view;
        if (isAlive) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the current frame draw.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        boolean isAlive = this.observer.isAlive();
        View attachedView = this.view;
        if (isAlive) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            attachedView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Detaching cancels the action without running it.
        attachedView.removeOnAttachStateChangeListener(this);
    }
}
