/*
 * Material's RadioButton: a 20 dp ring (2 dp stroke) with a 2 dp margin, and a filled dot of
 * 12 dp inside when selected, in the colour ColorSet gives for the state. Drawn through
 * ComposeScreens.canvas. With a null onClick the button takes no clicks of its own (the
 * surrounding selectable row handles them, as in Material); otherwise it takes them itself.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class RadioButtons {
    private static final float PADDING = 2f;
    private static final float ICON_SIZE = 20f;
    private static final float DOT_SIZE = 12f;
    private static final float STROKE_WIDTH = 2f;

    private RadioButtons() {
    }

    /** RadioButton(selected, onClick, enabled, colors). */
    public static void radioButton(boolean selected, Object onClick, boolean enabled, ColorSet colors, Composer composer,
            int changed) {
        composer.startReplaceableGroup(408580840);
        long color = colors.radioColor(enabled, selected);
        // The draw lambda captures the colour and the state, so it is rebuilt only when they change.
        boolean stateChanged = composer.changed(color) | composer.changed(selected);
        Object remembered = composer.rememberedValue();
        if (stateChanged || remembered == Composer.Empty) {
            remembered = new RadioDraw(color, selected);
            composer.updateRememberedValue(remembered);
        }
        // A non-null onClick makes the button itself a click target with the radio button role.
        uf1 modifier = SizeModifiers.padding(onClick == null ? IdentityModifier.INSTANCE
                : SizeModifiers.clickable(IdentityModifier.INSTANCE, enabled, null, new FocusPolicy(3), onClick, 0), PADDING);
        uf1 sized = Padding.size(modifier, ICON_SIZE);
        ComposeScreens.canvas(sized, (kr0) remembered, composer, 0);
        composer.endReplaceableGroup();
    }

    /** Draws the ring, and the dot when selected, centred in the canvas. */
    static final class RadioDraw implements kr0 {
        final long color;
        final boolean selected;

        RadioDraw(long color, boolean selected) {
            this.color = color;
            this.selected = selected;
        }

        @Override
        public Object invoke(Object scopeObj) {
            DrawScope scope = (DrawScope) scopeObj;
            Canvas canvas = scope.getCanvas();
            float density = scope.getDensity();
            long size = scope.getSize();
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) size);
            float cx = width / 2f;
            float cy = height / 2f;
            float stroke = STROKE_WIDTH * density;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ColorCodec.toArgb(this.color));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            canvas.drawCircle(cx, cy, ICON_SIZE * density / 2f - stroke / 2f, paint);
            if (this.selected) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, DOT_SIZE * density / 2f - stroke / 2f, paint);
            }
            return Unit.INSTANCE;
        }
    }
}
