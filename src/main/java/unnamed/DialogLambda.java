/*
 * Acts as an or0 whose g takes a js0 composer and an Integer of flags, and runs one of five bodies
 * chosen by variant, all around the same fv content. Variants 0 and 1 render only when composer.N
 * agrees given the flags, and otherwise call composer.Q. Variant 1 also ties a remembered xq0 to
 * the enclosing dialog window. The other variants pass content to another function with a fixed
 * value derived through z21.R. Every branch returns ur2.a.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

public final class DialogLambda implements or0 {
    public final int variant;
    public final fv content;

    public DialogLambda(fv content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object g(Object first, Object second) {
        int variant = this.variant;
        ur2 unit = ur2.a;
        fv content = this.content;
        js0 composer = (js0) first;
        Integer changed = (Integer) second;
        switch (variant) {
            case 0:
                {
                    int flags = changed;
                    // Bit 0 of the flags, and whether the low two bits differ from 2, decide
                    // through composer.N whether this body runs.
                    if (composer.N(flags & 1, (flags & 3) != 2)) {
                        content.f(ln0.a, composer, 6);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 1:
                {
                    int flags = changed;
                    if (composer.N(flags & 1, (flags & 3) != 2)) {
                        // A window is found only when the parent of the view from composer.j(o5.f)
                        // is an e40; any other parent leaves window null.
                        ViewParent parent = ((View) composer.j(o5.f)).getParent();
                        e40 dialog = parent instanceof e40 ? (e40) parent : null;
                        Window window = dialog != null ? dialog.getWindow_2() : null;
                        boolean enabled = (Boolean) composer.j(bo2.g);
                        if (window != null) {
                            // Each branch opens with its own key through V and closes with
                            // p(false), so both paths stay balanced.
                            composer.V(1955025329);
                            boolean inputsChanged = composer.h(window) | composer.g(enabled);
                            Object remembered = composer.K();
                            // A new xq0 is built and stored only when the window or enabled
                            // changed, or when K returns cw.a, so other passes reuse the stored
                            // object.
                            if (inputsChanged || remembered == cw.a) {
                                remembered = new xq0(window, enabled, 0);
                                composer.f0(remembered);
                            }
                            xx1.f((zq0) remembered, composer);
                            composer.p(false);
                        } else {
                            composer.V(1955281916);
                            composer.p(false);
                        }
                        // The content is rendered whether or not a window was found.
                        content.g(composer, 0);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 2:
                {
                    r21.a(content, composer, z21.R(7));
                    return unit;
                }
            case 3:
                {
                    ud2.a(content, composer, z21.R(55));
                    return unit;
                }
            default:
                {
                    bo2.a(content, composer, z21.R(7));
                    return unit;
                }
        }
    }

    /**
     * The middle argument is ignored, and the object is built exactly as by the two-argument
     * constructor.
     */
    public DialogLambda(fv content, int unused, int variant) {
        this.variant = variant;
        this.content = content;
    }
}
