/*
 * A view that hosts a composition (Compose's AbstractComposeView): a ViewGroup whose only child
 * is the ComposeOwnerView holding the layout tree. Subclasses give the content in renderContent.
 * The composition is made when the view is attached to a window (if the subclass wants one then)
 * or when ensureComposition is called, through ComposeHostUtils.composeInto, under the parent
 * composition set with setParentCompositionContext, or else under a recomposer of the view's own;
 * it is disposed when the view leaves the window.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseComposeView extends ViewGroup {
    private ComposeViewContext composeViewContext;
    private Object parentCompositionContext;
    private CompositionWrapper composition;
    private final Action2 content = new Action2() {
        @Override
        public Object invoke(Object composer, Object changed) {
            renderContent(((Number) changed).intValue(), (Composer) composer);
            return Unit.INSTANCE;
        }
    };

    public BaseComposeView(Context context) {
        super(context);
        setClipChildren(false);
        setClipToPadding(false);
    }

    /** The content: a composable function of the changed flags and the composer. */
    public abstract void renderContent(int changed, Composer composer);

    /** Whether attaching to a window makes the composition. */
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return true;
    }

    public final ComposeViewContext getComposeViewContext$ui() {
        return this.composeViewContext;
    }

    public final ComposeViewContext getComposeViewContext() {
        return this.composeViewContext;
    }

    /**
     * The composition to compose under: a ParentComposition (a recomposer, or a composer's
     * currentCompositionContext()), or null for a recomposer of this view's own.
     */
    public final void setParentCompositionContext(Object parent) {
        this.parentCompositionContext = parent;
    }

    public final boolean getHasComposition() {
        return this.composition != null;
    }

    /** Makes the composition now if there is none. */
    public final void ensureComposition() {
        if (this.composition != null) {
            return;
        }
        if (this.composeViewContext == null || this.composeViewContext.isReleased()) {
            Object parent = this.parentCompositionContext;
            this.composeViewContext = parent instanceof ParentComposition
                    ? new ComposeViewContext((ParentComposition) parent)
                    : ComposeViewContext.createWithRecomposer();
        }
        this.composition = ComposeHostUtils.composeInto(this, this.composeViewContext, this.content);
    }

    /** Disposes the composition and lets go of the view's context. */
    public final void disposeComposition() {
        CompositionWrapper wrapper = this.composition;
        this.composition = null;
        if (wrapper != null) {
            wrapper.dispose();
        }
        if (getChildCount() > 0 && getChildAt(0) instanceof ComposeOwnerView) {
            ((ComposeOwnerView) getChildAt(0)).releaseComposeViewContext();
        }
        if (this.composeViewContext != null) {
            this.composeViewContext.release();
            this.composeViewContext = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getShouldCreateCompositionOnAttachedToWindow()) {
            ensureComposition();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeComposition();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int horizontal = getPaddingLeft() + getPaddingRight();
        int vertical = getPaddingTop() + getPaddingBottom();
        child.measure(shrink(widthMeasureSpec, horizontal), shrink(heightMeasureSpec, vertical));
        setMeasuredDimension(resolveSize(child.getMeasuredWidth() + horizontal, widthMeasureSpec),
                resolveSize(child.getMeasuredHeight() + vertical, heightMeasureSpec));
    }

    private static int shrink(int measureSpec, int padding) {
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return measureSpec;
        }
        return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(measureSpec) - padding), mode);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), right - left - getPaddingRight(), bottom - top - getPaddingBottom());
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
