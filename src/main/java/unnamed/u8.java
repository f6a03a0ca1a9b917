/*
 * Trailing content lambdas (R8-merged, picked by kind). Kind 2 (checked, colors): toggleRow's
 * switch, display only (the whole row toggles): a 52 x 32 rounded track, the accent colour when
 * checked and the surface variant otherwise, with a round thumb at the end (checked, in the
 * surface colour) or at the start (unchecked, in the outline colour).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class u8 implements pr0 {
    public final boolean a;
    public final fn b;
    public final int c;

    public u8(boolean checked, fn colors, int kind) {
        this.a = checked;
        this.b = colors;
        this.c = kind;
    }

    @Override
    public Object f(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (this.c != 2) {
            throw new IllegalStateException("u8 kind " + this.c);
        }
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        ComposeScreens.canvas(SizeModifiers.size((uf1) rf1.a, 52f, 32f),
                new Draw(this.a, this.b), composer, 0);
        return Unit.INSTANCE;
    }

    /** Draws the track and the thumb. */
    static final class Draw implements kr0 {
        final boolean checked;
        final fn colors;

        Draw(boolean checked, fn colors) {
            this.checked = checked;
            this.colors = colors;
        }

        @Override
        public Object invoke(Object scopeObj) {
            DrawScope scope = (DrawScope) scopeObj;
            Canvas canvas = scope.getCanvas();
            float density = scope.getDensity();
            long size = scope.getSize();
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) size);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ColorCodec.toArgb(this.checked ? this.colors.k : this.colors.c));
            float radius = height / 2f;
            canvas.drawRoundRect(new RectF(0f, 0f, width, height), radius, radius, paint);
            float thumb = (this.checked ? 12f : 8f) * density;
            float cx = this.checked ? width - radius : radius;
            paint.setColor(ColorCodec.toArgb(this.checked ? this.colors.b : this.colors.e));
            canvas.drawCircle(cx, height / 2f, thumb, paint);
            return Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Draw && ((Draw) other).checked == this.checked
                    && ((Draw) other).colors == this.colors;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.checked) * 31 + System.identityHashCode(this.colors);
        }
    }
}
