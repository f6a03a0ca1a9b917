/*
 * Acts as an or0 whose g takes a js0 composer and an Integer of flags, and passes the
 * fv content to bo2.a (variants 0-3 are not in this build) with a fixed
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
