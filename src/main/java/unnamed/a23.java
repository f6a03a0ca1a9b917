/*
 * Helpers merged under the letter name a23: e is Color(argb) (a packed ColorCodec long), g is
 * RectangleShape, T converts a color to sRGB (for color spaces the platform cannot draw in), c is
 * BorderStroke(width, color), i the Float VectorConverter (ComposeRuntimeUtils.pairRegistryA).
 */
package unnamed;

import android.graphics.Path;

public final class a23 {
    /** Float.VectorConverter. */
    public static final sq2 i = ComposeRuntimeUtils.pairRegistryA;

    /** RectangleShape: the box itself. */
    public static final w62 g = new w62() {
        @Override
        public PathWrapper createOutline(long size, LayoutDirection layoutDirection, Density density) {
            Path path = new Path();
            path.addRect(0f, 0f, Float.intBitsToFloat((int) (size >>> 32)), Float.intBitsToFloat((int) size), Path.Direction.CW);
            return new PathWrapper(path);
        }

        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    private a23() {
    }

    /** Color(argb). */
    /** Flow.collectAsState (FlowStates.collect): the remembered state the flow is collected into. */
    public static MutableState r(Object flow, js0 composer) {
        return FlowStates.collect(flow, composer);
    }

    public static long e(int argb) {
        return ColorCodec.fromArgb(argb);
    }

    /** The color in sRGB. */
    public static long T(long color) {
        return ColorCodec.convert(color, ColorCodec.colorSpaceOf(0L));
    }

    /** BorderStroke(width dp, SolidColor(color)). */
    public static lm c(float width, long color) {
        return new lm(width, color);
    }
}
