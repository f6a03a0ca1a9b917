/*
 * The Android paint wrapper (Compose's AndroidPaint) under its letter name: b is the
 * android.graphics.Paint it draws with.
 */
package unnamed;

import android.graphics.Paint;

public final class k7 {
    public final Paint b;

    public k7(Paint paint) {
        this.b = paint;
    }
}
