/*
 * Composed-modifier factories (R8-merged, picked by kind). Kind 4 (cursor brush, field state,
 * value, offset mapping) is Modifier.cursor: the content, then the caret as a 2 dp line down the
 * cursor rectangle at the selection start, in the brush's colour (the caret does not blink).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class vy implements pr0 {
    public final pf2 a;
    public final f81 b;
    public final qm2 c;
    public final bs1 d;
    public final int e;

    public vy(pf2 cursorBrush, f81 state, qm2 value, bs1 offsetMapping, int kind) {
        this.a = cursorBrush;
        this.b = state;
        this.c = value;
        this.d = offsetMapping;
        this.e = kind;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        if (this.e != 4) {
            throw new IllegalStateException("vy kind " + this.e);
        }
        return g21.z((uf1) modifier, new kr0() {
            @Override
            public Object i(Object scopeArg) {
                DrawScope scope = (DrawScope) scopeArg;
                scope.drawContent();
                drawCursor(scope);
                return Unit.INSTANCE;
            }
        });
    }

    private void drawCursor(DrawScope scope) {
        TextLayoutResultProxy layout = this.b.d();
        x32 rect = layout != null ? layout.a.c(this.d.k(on2.f(this.c.b))) : new x32(0f, 0f, 0f, 0f);
        float width = 2.0F * scope.getDensity();
        float x = Math.max(width / 2f, Math.min(rect.a + width / 2f, scope.width - width / 2f));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorCodec.toArgb(this.a.value));
        paint.setStrokeWidth(width);
        Canvas canvas = scope.getCanvas();
        canvas.drawLine(x, rect.b, x, rect.d, paint);
    }
}
