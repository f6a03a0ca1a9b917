/*
 * Reads an android.graphics.Paint's colour as a packed Color long (sRGB: the ARGB int in the high
 * 32 bits), for ShaderBrush's colour comparison.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintColors {
    public static final PaintColors INSTANCE = new PaintColors();

    private PaintColors() {
    }

    public long colorOf(Paint paint) {
        return (paint.getColor() & 0xffffffffL) << 32;
    }
}
