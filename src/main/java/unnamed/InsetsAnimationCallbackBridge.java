/*
 * The platform (API 30+) WindowInsetsAnimation.Callback that forwards to a compat callback
 * (InsetsConsumer, androidx's WindowInsetsAnimationCompat.Callback): each platform animation is
 * wrapped once in an InsetsAnimation, the bounds in a VariantHolder of tag 24 and the insets in an
 * InsetsWrapper. The compat hooks go by their decompiled names: onStop is told at onPrepare,
 * applyAnimation at onStart, applyInsets at onProgress and onStart at onEnd (InsetsApplier2's
 * comments describe them in that order).
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallbackBridge extends WindowInsetsAnimation.Callback {
    private final InsetsConsumer callback;
    private final HashMap<WindowInsetsAnimation, InsetsAnimation> animations = new HashMap<>();

    public InsetsAnimationCallbackBridge(InsetsConsumer callback) {
        super(callback.type);
        this.callback = callback;
    }

    private InsetsAnimation wrap(WindowInsetsAnimation animation) {
        InsetsAnimation compat = this.animations.get(animation);
        if (compat == null) {
            compat = InsetsAnimation.of(animation);
            this.animations.put(animation, compat);
        }
        return compat;
    }

    /** Before the animation starts (the compat callback's onStop hook holds later deliveries). */
    @Override
    public void onPrepare(WindowInsetsAnimation animation) {
        this.callback.onStop(wrap(animation));
    }

    /** The animation starts: the compat callback may change the bounds it runs between. */
    @Override
    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        VariantHolder result = this.callback.applyAnimation(wrap(animation), new VariantHolder(bounds));
        return new WindowInsetsAnimation.Bounds(toPlatform((InsetValues) result.first), toPlatform((InsetValues) result.second));
    }

    private static android.graphics.Insets toPlatform(InsetValues insets) {
        return android.graphics.Insets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        ArrayList running = new ArrayList(runningAnimations.size());
        for (WindowInsetsAnimation animation : runningAnimations) {
            running.add(wrap(animation));
        }
        InsetsWrapper result = this.callback.applyInsets(new InsetsWrapper(insets), running);
        return result.toWindowInsets();
    }

    /** The animation ended (the compat callback's onStart hook applies any held insets). */
    @Override
    public void onEnd(WindowInsetsAnimation animation) {
        this.callback.onStart(wrap(animation));
        this.animations.remove(animation);
    }
}
