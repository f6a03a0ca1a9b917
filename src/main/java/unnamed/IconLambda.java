/*
 * A context menu item's leading icon, by kind: 0 is a menu entry's icon, a theme attribute
 * (android.R.attr.actionModeCutDrawable ...) that drawable resolves in the given context.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class IconLambda {
    public final int kind;
    public final Object target;

    public IconLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Drawable drawable(Context context) {
        switch (this.kind) {
            case 0: {
                int attr = ((StandardEntry) this.target).iconRes;
                TypedArray values = context.obtainStyledAttributes(new int[]{attr});
                try {
                    return values.getDrawable(0);
                } finally {
                    values.recycle();
                }
            }
            default:
                throw new IllegalStateException("IconLambda kind " + this.kind);
        }
    }
}
