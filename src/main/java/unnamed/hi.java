/*
 * One-argument lambdas of the text field's input (R8-merged, picked by kind).
 * Kind 3 (state, value, offsetMapping) is the field's drawBehind: over the layout result it paints
 * the selection-preview, deletion-preview or selection highlight (the state's selection background
 * colour) and then the text itself. Kind 0 (processor, onValueChange, sessionHolder) is the input
 * session's onEditCommand: the IME's edit commands go through the edit processor, the open session
 * (sessionHolder.g) hears the new value and onValueChange gets it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public final class hi implements kr0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public hi(f81 state, qm2 value, bs1 offsetMapping, int kind) {
        this.a = state;
        this.b = value;
        this.c = offsetMapping;
        this.d = kind;
    }

    public hi(f01 processor, fz onValueChange, e42 sessionHolder) {
        this.a = processor;
        this.b = onValueChange;
        this.c = sessionHolder;
        this.d = 0;
    }

    @Override
    public Object i(Object arg) {
        if (this.d == 3) {
            draw((DrawScope) arg);
            return ur2.a;
        }
        qm2 newValue = ((f01) this.a).a((List) arg);
        TextInputSession session = (TextInputSession) ((e42) this.c).g;
        if (session != null) {
            session.a(null, newValue);
        }
        ((kr0) this.b).i(newValue);
        return ur2.a;
    }

    private void draw(DrawScope scope) {
        f81 state = (f81) this.a;
        TextLayoutResultProxy layout = state.d();
        if (layout == null) {
            return;
        }
        qm2 value = (qm2) this.b;
        bs1 offsetMapping = (bs1) this.c;
        Canvas canvas = scope.getCanvas();
        long preview = ((on2) state.A.getValue()).a;
        long deletion = ((on2) state.B.getValue()).a;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorCodec.toArgb(state.z));
        if (!on2.c(preview)) {
            highlight(canvas, preview, offsetMapping, layout.a, paint);
        } else if (!on2.c(deletion)) {
            paint.setAlpha(51);
            highlight(canvas, deletion, offsetMapping, layout.a, paint);
        } else if (!on2.c(value.b)) {
            highlight(canvas, value.b, offsetMapping, layout.a, paint);
        }
        layout.a.layout.draw(canvas);
    }

    private static void highlight(Canvas canvas, long range, bs1 offsetMapping, fn2 result, Paint paint) {
        int first = (int) (range >> 32);
        int second = (int) range;
        int start = offsetMapping.k(Math.min(first, second));
        int end = offsetMapping.k(Math.max(first, second));
        if (start != end) {
            Path path = new Path();
            result.layout.getSelectionPath(start, end, path);
            canvas.drawPath(path, paint);
        }
    }
}
