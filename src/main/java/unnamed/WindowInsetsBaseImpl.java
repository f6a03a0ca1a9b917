/*
 * androidx.core's WindowInsetsCompat.Impl20..29: answers the insets queries from a wrapped platform
 * WindowInsets (platformInsets) with the calls of platform levels below 30; consuming or insetting
 * wraps the platform's result in a new InsetsWrapper. WindowInsetsApi30Impl overrides the
 * type-mask queries with the level-30 platform calls.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsBaseImpl extends InsetsHolder {
    public final WindowInsets platformInsets;
    /** The root view the insets were last attached to (copyRootViewBounds). */
    public View rootView;

    public WindowInsetsBaseImpl(InsetsHolder host, WindowInsets platformInsets) {
        // Only a host that is an InsetsWrapper is passed to the superclass; any other host, or
        // null, passes null instead.
        super(host instanceof InsetsWrapper ? (InsetsWrapper) host : null);
        this.platformInsets = platformInsets;
    }

    public void onViewAttached(View view) {
        this.rootView = view;
    }

    @Override
    public void setRootView(View view) {
        this.rootView = view;
    }

    @Override
    public void copyRootViewBounds(View view) {
        // Nothing is measured or copied here: the view is only stored in rootView, just as
        // setRootView does.
        onViewAttached(view);
    }

    @Override
    public InsetsWrapper consumeCutout() {
        // Display cutouts are only queried from level 28; below it nothing is consumed and the
        // held insets are returned unchanged.
        return Build.VERSION.SDK_INT >= 28 ? new InsetsWrapper(this.platformInsets.consumeDisplayCutout()) : this.insets;
    }

    @Override
    public InsetsWrapper consumeStable() {
        return new InsetsWrapper(this.platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsWrapper consumeWindow() {
        return new InsetsWrapper(this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public CutoutInfo getCutout() {
        // Below level 28 the result is null, which cutoutInsets treats the same as a missing
        // cutout.
        return Build.VERSION.SDK_INT >= 28 ? CutoutInfo.of(this.platformInsets.getDisplayCutout()) : null;
    }

    @Override
    public EdgeInsets getWindowInsets() {
        WindowInsets w = this.platformInsets;
        return new EdgeInsets(w.getSystemWindowInsetLeft(), w.getSystemWindowInsetTop(), w.getSystemWindowInsetRight(), w.getSystemWindowInsetBottom());
    }

    @Override
    public EdgeInsets getStableInsets() {
        WindowInsets w = this.platformInsets;
        return new EdgeInsets(w.getStableInsetLeft(), w.getStableInsetTop(), w.getStableInsetRight(), w.getStableInsetBottom());
    }

    @Override
    public EdgeInsets getGestureInsets() {
        // Before level 29 the platform has no gesture insets, so the system-window insets stand
        // in; the mandatory-gesture and tappable queries below fall back the same way.
        return Build.VERSION.SDK_INT >= 29 ? EdgeInsets.fromPlatform(this.platformInsets.getSystemGestureInsets()) : getWindowInsets();
    }

    @Override
    public EdgeInsets getMandatoryGestureInsets() {
        return Build.VERSION.SDK_INT >= 29 ? EdgeInsets.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets()) : getWindowInsets();
    }

    @Override
    public EdgeInsets getTappableInsets() {
        return Build.VERSION.SDK_INT >= 29 ? EdgeInsets.fromPlatform(this.platformInsets.getTappableElementInsets()) : getWindowInsets();
    }

    /** The insets of the types in typeMask, as the pre-30 compat library derives them. */
    @Override
    public EdgeInsets getInsets(int typeMask) {
        return insetsOfTypes(typeMask, false);
    }

    public EdgeInsets getInsetsIgnoringVisibility(int typeMask) {
        // A mask with bit 8 set is answered wholly by getMaximumInsets, including any other bits
        // it carries, instead of being combined here.
        if ((typeMask & 8) != 0) {
            return getMaximumInsets(typeMask);
        }
        return insetsOfTypes(typeMask, true);
    }

    /**
     * Walks bits 1 to 256 and merges the insets of each set bit side by side. Bits 1 and 2 come
     * from the window or stable insets, depending on stable, while bits 16, 32, 64 and 128 are the
     * same either way. Bits 4, 8 and 256 add nothing here.
     */
    private EdgeInsets insetsOfTypes(int typeMask, boolean stable) {
        EdgeInsets window = stable ? getStableInsets() : getWindowInsets();
        int left = 0, top = 0, right = 0, bottom = 0;
        for (int bit = 1; bit <= 256; bit <<= 1) {
            if ((typeMask & bit) == 0) {
                continue;
            }
            EdgeInsets part;
            switch (bit) {
                // Bit 1 takes only the top edge, and bit 2 takes the left, right and bottom edges.
                // Example: window insets (0, 24, 0, 48) with mask 3 give (0, 24, 0, 0) and (0, 0,
                // 0, 48), which merge to (0, 24, 0, 48).
                case 1: part = new EdgeInsets(0, window.top, 0, 0); break;
                case 2: part = new EdgeInsets(window.left, 0, window.right, window.bottom); break;
                case 16: part = getGestureInsets(); break;
                case 32: part = getMandatoryGestureInsets(); break;
                case 64: part = getTappableInsets(); break;
                case 128: part = cutoutInsets(); break;
                default: part = EdgeInsets.NONE; break;
            }
            // Each side takes the largest value of any type rather than the sum, because types can
            // cover the same strip of screen.
            left = Math.max(left, part.left);
            top = Math.max(top, part.top);
            right = Math.max(right, part.right);
            bottom = Math.max(bottom, part.bottom);
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    private EdgeInsets cutoutInsets() {
        CutoutInfo info = getCutout();
        // No cutout means every side is zero.
        if (info == null || info.cutout == null) {
            return EdgeInsets.NONE;
        }
        return new EdgeInsets(info.cutout.getSafeInsetLeft(), info.cutout.getSafeInsetTop(), info.cutout.getSafeInsetRight(), info.cutout.getSafeInsetBottom());
    }

    @Override
    public InsetsWrapper inset(int left, int top, int right, int bottom) {
        // From level 29 the platform shrinks every kind of inset itself. Below that, only the
        // system-window insets are reduced, each clamped at zero. Example: a top of 24 inset by 30
        // becomes 0, not -6.
        if (Build.VERSION.SDK_INT >= 29) {
            return new InsetsWrapper(this.platformInsets.inset(left, top, right, bottom));
        }
        EdgeInsets w = getWindowInsets();
        return new InsetsWrapper(this.platformInsets.replaceSystemWindowInsets(Math.max(0, w.left - left), Math.max(0, w.top - top), Math.max(0, w.right - right), Math.max(0, w.bottom - bottom)));
    }

    @Override
    public boolean isRound() {
        return this.platformInsets.isRound();
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public boolean isVisible(int typeMask) {
        // Below level 30 a type counts as visible when it reports non-empty insets.
        return typeMask == 0 || !getInsets(typeMask).equals(EdgeInsets.NONE);
    }
}
