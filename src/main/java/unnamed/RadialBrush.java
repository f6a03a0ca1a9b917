/*
 * A radial gradient brush (Compose's RadialGradient): the colours (Bits) spread evenly from the
 * packed centre out to the radius, clamped beyond it. An unspecified centre is the centre of the
 * drawn size; an infinite radius is half its smaller side.
 */
package unnamed;

import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.List;

public final class RadialBrush extends ShaderBrush {
    public final List colors;
    public final long center;
    public final float radius;

    public RadialBrush(List colors, long center, float radius) {
        this.colors = colors;
        this.center = center;
        this.radius = radius;
    }

    @Override
    public Shader createShader(long size) {
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        // An unspecified offset packs NaN in both halves.
        float x = Float.intBitsToFloat((int) (this.center >> 32));
        float y = Float.intBitsToFloat((int) this.center);
        if (Float.isNaN(x) || Float.isNaN(y)) {
            x = width / 2f;
            y = height / 2f;
        }
        float r = Float.isInfinite(this.radius) ? Math.min(width, height) / 2f : this.radius;
        int[] argb = new int[this.colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = ColorCodec.toArgb(((Bits) this.colors.get(i)).value);
        }
        return new RadialGradient(x, y, Math.max(r, Float.MIN_VALUE), argb, null, Shader.TileMode.CLAMP);
    }
}
