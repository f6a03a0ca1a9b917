/*
 * androidx.core's WindowInsetsCompat: the window insets the app's insets code passes around, with
 * impl (an InsetsHolder, or a WindowInsetsBaseImpl over the platform WindowInsets) answering every
 * query. It is itself an InsetsHolder whose getters forward to impl, so code that types the compat
 * object as InsetsHolder (WindowInsetsApi30Impl) can hold it too.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

/**
 * Wraps window insets so every query goes to one delegate, impl, chosen once in the constructor. A
 * null platform value gives a plain InsetsHolder, API 30 and up gives WindowInsetsApi30Impl, and
 * older releases give WindowInsetsBaseImpl. The wrapper passes itself to each delegate, so the
 * delegate can refer back to the compat object it serves. Each override below just forwards to
 * impl and returns its result unchanged, so any behaviour change belongs in the delegates, not
 * here. Because the wrapper is itself an InsetsHolder, code typed against InsetsHolder accepts it
 * too.
 */
public class InsetsWrapper extends InsetsHolder {
    public final InsetsHolder impl;

    /** Wraps platform insets (null: the empty insets of the base InsetsHolder). */
    public InsetsWrapper(WindowInsets platformInsets) {
        // The base part is built with null; the overrides below answer from impl instead of this
        // base state.
        super(null);
        // Null is checked first, so neither platform-backed delegate is ever built without a
        // WindowInsets.
        if (platformInsets == null) {
            // Empty insets: a plain InsetsHolder that knows this wrapper, with no platform object
            // behind it.
            this.impl = new InsetsHolder(this);
        } else if (Build.VERSION.SDK_INT >= 30) {
            // SDK_INT 30 or higher picks the API 30 delegate; 29 and below fall through to the
            // base delegate.
            this.impl = new WindowInsetsApi30Impl(this, platformInsets);
        } else {
            this.impl = new WindowInsetsBaseImpl(this, platformInsets);
        }
    }

    /** The platform insets this wraps, or null for the empty insets. */
    public WindowInsets toWindowInsets() {
        // Yields the platform insets only when impl is a WindowInsetsBaseImpl (or one of its
        // subclasses); any other delegate, such as the empty holder, gives null.
        return this.impl instanceof WindowInsetsBaseImpl ? ((WindowInsetsBaseImpl) this.impl).platformInsets : null;
    }

    @Override
    public InsetsWrapper consumeCutout() {
        // The consume calls return whatever InsetsWrapper the delegate builds or returns; this
        // wrapper does not replace its own impl.
        return this.impl.consumeCutout();
    }

    @Override
    public InsetsWrapper consumeStable() {
        return this.impl.consumeStable();
    }

    @Override
    public InsetsWrapper consumeWindow() {
        return this.impl.consumeWindow();
    }

    @Override
    public void setRootView(View view) {
        this.impl.setRootView(view);
    }

    @Override
    public List<Rect> getBoundingRects(int typeMask) {
        return this.impl.getBoundingRects(typeMask);
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return this.impl.getBoundingRectsIgnoringVisibility(typeMask);
    }

    @Override
    public CutoutInfo getCutout() {
        return this.impl.getCutout();
    }

    @Override
    public EdgeInsets getInsets(int typeMask) {
        return this.impl.getInsets(typeMask);
    }

    @Override
    public EdgeInsets getMaximumInsets(int typeMask) {
        return this.impl.getMaximumInsets(typeMask);
    }

    @Override
    public EdgeInsets getGestureInsets() {
        return this.impl.getGestureInsets();
    }

    @Override
    public EdgeInsets getStableInsets() {
        return this.impl.getStableInsets();
    }

    @Override
    public EdgeInsets getMandatoryGestureInsets() {
        return this.impl.getMandatoryGestureInsets();
    }

    @Override
    public EdgeInsets getWindowInsets() {
        return this.impl.getWindowInsets();
    }

    @Override
    public EdgeInsets getTappableInsets() {
        return this.impl.getTappableInsets();
    }

    @Override
    public void copyRootViewBounds(View view) {
        this.impl.copyRootViewBounds(view);
    }

    @Override
    public void invalidate() {
        this.impl.invalidate();
    }

    @Override
    public InsetsWrapper inset(int left, int top, int right, int bottom) {
        // The four offsets go to the delegate in left, top, right, bottom order; the result is the
        // delegate's wrapper.
        return this.impl.inset(left, top, right, bottom);
    }

    @Override
    public boolean isRound() {
        return this.impl.isRound();
    }

    @Override
    public boolean isConsumed() {
        return this.impl.isConsumed();
    }

    @Override
    public boolean isVisible(int typeMask) {
        return this.impl.isVisible(typeMask);
    }

    @Override
    public void setInsetsSource(InsetsSource listener) {
        this.impl.setInsetsSource(listener);
    }

    @Override
    public void setOverriddenInsets(EdgeInsets[] values) {
        // The array is handed on as is; how its entries map to inset types is up to the delegate.
        this.impl.setOverriddenInsets(values);
    }

    @Override
    public void setRootWindowInsets(InsetsWrapper rootInsets) {
        this.impl.setRootWindowInsets(rootInsets);
    }

    @Override
    public void setSystemUiVisibility(int typeMask) {
        this.impl.setSystemUiVisibility(typeMask);
    }

    @Override
    public void setBoundingRects(Rect[][] rect) {
        this.impl.setBoundingRects(rect);
    }

    @Override
    public void setBoundingRectsIgnoringVisibility(Rect[][] rect) {
        this.impl.setBoundingRectsIgnoringVisibility(rect);
    }
}
