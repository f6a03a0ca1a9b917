/*
 * A draw-behind block of the switch (kind 8, Modifier.background(colorProducer, shape)): fills the
 * shape's outline with the color the producer gives at draw time, so a color animation redraws
 * without recomposing.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class SemanticsCallback implements Transform {
    public final int kind;
    public final Object first;
    public final Object second;

    public SemanticsCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind != 8) {
            throw new IllegalStateException("SemanticsCallback kind " + this.kind);
        }
        DrawScope scope = (DrawScope) arg;
        Shape shape = (Shape) this.first;
        long color = ((ColorSource) this.second).getValue();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorCodec.toArgb(color));
        PathWrapper outline = shape.createOutline(scope.getSize(), scope.getLayoutDirection(), scope);
        Path path = outline != null ? outline.path : null;
        if (path != null) {
            scope.getCanvas().drawPath(path, paint);
        } else {
            scope.getCanvas().drawRect(0f, 0f, scope.width, scope.height, paint);
        }
        return Unit.INSTANCE;
    }
}
