/*
 * Material's Checkbox: a 20 dp box (2 dp stroke, 2 dp corners) with a 2 dp margin; when checked
 * the box is filled and carries a checkmark. Colours come from the ColorScheme (checkbox colours)
 * for the state. Drawn through ComposeScreens.canvas. With a null onCheckedChange the box takes no
 * clicks of its own (the surrounding toggleable row handles them, as in Material); otherwise it is
 * toggleable itself.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class Checkboxes {
    private static final float PADDING = 2f;
    private static final float SIZE = 20f;
    private static final float STROKE_WIDTH = 2f;
    private static final float RADIUS = 2f;

    private Checkboxes() {
    }

    /** Checkbox(checked, onCheckedChange, enabled, colors). */
    public static void checkbox(boolean checked, Object onCheckedChange, boolean enabled, ColorScheme colors,
            Composer composer, int changed) {
        composer.startReplaceableGroup(-2118660998);
        long box = enabled ? (checked ? colors.checkedBoxColor : colors.uncheckedBoxColor)
                : (checked ? colors.disabledCheckedBoxColor : colors.disabledUncheckedBoxColor);
        long border = enabled ? (checked ? colors.checkedBorderColor : colors.uncheckedBorderColor)
                : (checked ? colors.disabledBorderColor : colors.disabledUncheckedBorderColor);
        long mark = checked ? colors.checkedCheckmarkColor : colors.uncheckedCheckmarkColor;
        boolean stateChanged = composer.changed(box) | composer.changed(border) | composer.changed(mark)
                | composer.changed(checked);
        Object remembered = composer.rememberedValue();
        if (stateChanged || remembered == Composer.Empty) {
            remembered = new CheckDraw(box, border, mark, checked);
            composer.updateRememberedValue(remembered);
        }
        // A non-null onCheckedChange makes the box toggleable: a tap hands it the opposite state.
        uf1 modifier = SizeModifiers.padding(onCheckedChange == null ? IdentityModifier.INSTANCE
                : ToggleModifiers.toggleable(IdentityModifier.INSTANCE, checked, enabled, new FocusPolicy(1), (Transform) onCheckedChange, 8), PADDING);
        uf1 sized = Padding.size(modifier, SIZE);
        ComposeScreens.canvas(sized, (kr0) remembered, composer, 0);
        composer.endReplaceableGroup();
    }

    /** Draws the box outline, and when checked the filled box and the checkmark. */
    static final class CheckDraw implements kr0 {
        final long box;
        final long border;
        final long mark;
        final boolean checked;

        CheckDraw(long box, long border, long mark, boolean checked) {
            this.box = box;
            this.border = border;
            this.mark = mark;
            this.checked = checked;
        }

        @Override
        public Object invoke(Object scopeObj) {
            DrawScope scope = (DrawScope) scopeObj;
            Canvas canvas = scope.getCanvas();
            float density = scope.getDensity();
            long size = scope.getSize();
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) size);
            float stroke = STROKE_WIDTH * density;
            float radius = RADIUS * density;
            RectF rect = new RectF(stroke / 2f, stroke / 2f, width - stroke / 2f, height - stroke / 2f);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (this.checked) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ColorCodec.toArgb(this.box));
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(ColorCodec.toArgb(this.border));
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (this.checked) {
                Path check = new Path();
                check.moveTo(width * 0.2f, height * 0.5f);
                check.lineTo(width * 0.4f, height * 0.7f);
                check.lineTo(width * 0.8f, height * 0.3f);
                paint.setColor(ColorCodec.toArgb(this.mark));
                paint.setStrokeCap(Paint.Cap.SQUARE);
                canvas.drawPath(check, paint);
            }
            return Unit.INSTANCE;
        }
    }
}
