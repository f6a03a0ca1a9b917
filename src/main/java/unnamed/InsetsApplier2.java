/*
 * Keeps a WindowInsetsState in step with the window insets a view receives and with inset
 * animations. onApplyWindowInsets always stores the incoming insets and updates rect A. Rect B and
 * the full state are updated only when no stopped animation is holding its result back. onStop
 * sets both flags, which holds later deliveries; on API 30 a held delivery posts this runnable,
 * and run applies the last held insets once. onStart clears both flags and applies any held insets
 * if the animation has a positive duration, while applyAnimation clears only animating.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsApplier2 extends InsetsConsumer implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener {

    public boolean animating;
    public InsetsWrapper lastInsets;
    public final WindowInsetsState insetsHolder;
    public boolean applyDeferred;

    public InsetsApplier2(WindowInsetsState insetsHolder) {
        // The super argument is 1 when the state does not consume insets and 0 when it does.
        super(!insetsHolder.consumesInsets ? 1 : 0);
        this.insetsHolder = insetsHolder;
    }

    @Override
    public InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets) {
        // Stored so that onStart or run can apply these insets later; both of them clear it after
        // use.
        this.lastInsets = insets;
        WindowInsetsState insetsHolder = this.insetsHolder;
        NamedRectModifier rectA = insetsHolder.insetsRectA;

        NamedRectModifier imeInsets = rectA;
        InsetsHolder insets0 = insets.impl;
        InsetsRect rect = AppUtils.toRectCopy(insets0.getInsets(8));

        imeInsets.setRect(rect);

        // After onStop, animating is true and rect B and the full state stay untouched.
        // applyAnimation resets animating but not applyDeferred, so until onStart only rect A
        // follows new insets.
        if (this.animating) {
            // API 30 does not deliver the final insets after an animation, so re-apply them later
            if (Build.VERSION.SDK_INT == 30) {
                // run re-checks animating, so a post that lands after onStart or applyAnimation
                // does nothing.
                view.post(this);
            }
        } else if (!this.applyDeferred) {
            imeInsets = insetsHolder.insetsRectB;

            rect = AppUtils.toRectCopy(insets0.getInsets(8));

            imeInsets.setRect(rect);

            WindowInsetsState.applyInsets(
                    insetsHolder,
                    insets
            );
        }
        // A consuming state returns CONSUMED, so the insets do not pass on unchanged.
        return insetsHolder.consumesInsets ? InsetsHolder.CONSUMED : insets;
    }

    @Override
    public void onStart(InsetsAnimation animation) {
        this.animating = false;
        this.applyDeferred = false;
        InsetsWrapper insets = this.lastInsets;

        // A zero-length animation, or no insets seen since the last call, leaves the state as it
        // is, but lastInsets is still cleared below.
        if (animation.impl.getDurationMillis() > 0L && insets != null) {
            InsetsHolder insets0 = insets.impl;

            WindowInsetsState insetsHolder = this.insetsHolder;

            insetsHolder.insetsRectB.setRect(AppUtils.toRectCopy(insets0.getInsets(8)));

            insetsHolder.insetsRectA.setRect(AppUtils.toRectCopy(insets0.getInsets(8)));

            WindowInsetsState.applyInsets(insetsHolder, insets);
        }

        this.lastInsets = null;
    }

    @Override
    public void onStop(InsetsAnimation animation) {
        this.animating = true;
        this.applyDeferred = true;
    }

    @Override
    public InsetsWrapper applyInsets(InsetsWrapper insets, List runningAnimations) {
        WindowInsetsState insetsHolder = this.insetsHolder;
        WindowInsetsState.applyInsets(insetsHolder, insets);
        return insetsHolder.consumesInsets ? InsetsHolder.CONSUMED : insets;
    }

    @Override
    public VariantHolder applyAnimation(InsetsAnimation animation, VariantHolder bounds) {
        this.animating = false;
        return bounds;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Requesting insets on attach makes them arrive again, so onApplyWindowInsets sees the
        // current values.
        view.requestApplyInsets();
    }

    @Override
    public void run() {
        if (this.animating) {
            // Clears both flags as onStart does. Rect A is not set here because
            // onApplyWindowInsets already stored it from the same insets.
            this.animating = false;
            this.applyDeferred = false;
            InsetsWrapper insets = this.lastInsets;

            if (insets != null) {
                WindowInsetsState insetsHolder = this.insetsHolder;

                insetsHolder.insetsRectB.setRect(AppUtils.toRectCopy(insets.impl.getInsets(8)));

                WindowInsetsState.applyInsets(
                        insetsHolder,
                        insets
                );
                this.lastInsets = null;
            }
        }

    }

}
