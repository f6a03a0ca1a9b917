/*
 * The owner view of a layout tree under its letter name (Compose's AndroidComposeView):
 * LayoutNode.Host with the owner calls the applier makes (u = the end of a batch of node changes).
 * getFocusOwner is its focus owner. M0/N0 cache android.os.SystemProperties and its getBoolean
 * for ResultUtils. The view is the composition's LocalDensity, which code reads as Density and
 * as LocalOwner alike.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public abstract class a5 extends LayoutNode.Host implements dv1, LocalOwner {
    public static Class M0;
    public static Method N0;

    public a5(Context context) {
        super(context);
    }

    /** Moves and clears the focus among the focus targets of this view's tree. */
    private final yn0 focusOwner = new yn0(this);

    public yn0 getFocusOwner() {
        return this.focusOwner;
    }

    /** Plays the navigation sound of a focus move (Compose's playNavigationSoundEffect). */
    private final NavigationSound navigationSound = new NavigationSound(this);

    public NavigationSound getPlayNavigationSoundEffect$ui() {
        return this.navigationSound;
    }

    /**
     * The bounds of an embedded Android view holding the focus, for a focus search to start
     * from. The tree embeds no Android views in its layout, so none holds the focus: null.
     */
    public RectValue getEmbeddedViewFocusRect() {
        return null;
    }

    /** This owner view as a plain View. */
    public android.view.View getView() {
        return this;
    }

    @Override
    public float toPx(float dp) {
        return dp * getDensity();
    }

    /** Dp to whole pixels, rounded; infinite lengths stay at the int limits. */
    @Override
    public int roundToPx(float dp) {
        float px = toPx(dp);
        if (Float.isInfinite(px)) {
            return px > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        }
        return Math.round(px);
    }

    /** The applier finished a batch of node changes: measure, lay out and draw again. */
    public void u() {
        requestLayout();
        invalidate();
    }
}
