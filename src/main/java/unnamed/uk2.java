/*
 * Draw lambdas (R8-merged, picked by kind). Kind 4 (colors): unlockedThanks' backdrop behind the
 * central icon: a filled circle in the accent colour (k) at low alpha, filling the canvas' square.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class uk2 implements kr0 {
    public final int a;
    public final fn b;

    public uk2(int kind, fn colors) {
        this.a = kind;
        this.b = colors;
    }

    @Override
    public Object invoke(Object scopeObj) {
        if (this.a != 4) {
            throw new IllegalStateException("uk2 kind " + this.a);
        }
        DrawScope scope = (DrawScope) scopeObj;
        Canvas canvas = scope.getCanvas();
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorCodec.toArgb(gt.b(0.12F, this.b.k)));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof uk2 && ((uk2) other).a == this.a && ((uk2) other).b == this.b;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.b) * 31 + this.a;
    }
}
