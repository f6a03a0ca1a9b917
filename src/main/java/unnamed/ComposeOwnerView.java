/*
 * The owner view a compose view adds as its only child: the layout tree's host (measures, lays
 * out and draws the root node, routes touches to it), with the compose view's context. When it
 * took its own hold on that context while being set up, it lets go when it leaves the window.
 * After a batch of node changes it lays out again once the frame's recomposition is done. It keeps
 * the window info (window focus) the composition reads.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ComposeOwnerView extends a5 {
    public ComposeViewContext composeViewContext;
    public boolean composeViewContextIncrementedDuringInit;
    public FrameEndScheduler frameEndScheduler;
    /** The window info the composition reads (LocalWindowInfo): window focus follows the view's. */
    public final y71 windowInfo = new y71();
    private final Runnable relayout = () -> {
        requestLayout();
        invalidate();
    };

    public ComposeOwnerView(Context context, ComposeViewContext composeViewContext) {
        super(context);
        this.composeViewContext = composeViewContext;
    }

    public final View getView() {
        return this;
    }

    public final ComposeViewContext getComposeViewContext() {
        return this.composeViewContext;
    }

    public final void setComposeViewContext(ComposeViewContext composeViewContext) {
        this.composeViewContext = composeViewContext;
    }

    public final void setComposeViewContextIncrementedDuringInit$ui(boolean incremented) {
        this.composeViewContextIncrementedDuringInit = incremented;
    }

    public final void setFrameEndScheduler$ui(FrameEndScheduler scheduler) {
        this.frameEndScheduler = scheduler;
    }

    @Override
    public void u() {
        if (this.frameEndScheduler != null) {
            this.frameEndScheduler.schedule(this.relayout);
        } else {
            this.relayout.run();
        }
    }

    /** Lets go of the hold taken during set-up, once. */
    public final void releaseComposeViewContext() {
        if (this.composeViewContextIncrementedDuringInit && this.composeViewContext != null) {
            this.composeViewContextIncrementedDuringInit = false;
            this.composeViewContext.release();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.windowInfo.setWindowFocused(hasWindowFocus());
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.windowInfo.setWindowFocused(hasWindowFocus);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseComposeViewContext();
    }
}
