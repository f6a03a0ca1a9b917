/*
 * Builds Android radial and sweep gradient shaders through a shared singleton, from a center
 * packed into one long, per-stop color longs and stop offsets.
 */
package unnamed;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;

public final class ShaderFactory {
    public static final ShaderFactory INSTANCE = new ShaderFactory();

    // center packs the x coordinate in the high 32 bits and y in the low 32 bits, both as float bits
    public final RadialGradient createRadialGradient(long center, float radius, long[] colors, float[] stops, int tileMode) {
        // Tile mode codes map 0 to CLAMP, 1 to REPEAT and 2 to MIRROR. Code 3 uses
        // ShaderApi31.tileMode() on API 31 or later and CLAMP on older devices. Any other code
        // also falls back to CLAMP.
        return new RadialGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), radius, colors, stops, tileMode == 0 ? Shader.TileMode.CLAMP : tileMode == 1 ? Shader.TileMode.REPEAT : tileMode == 2 ? Shader.TileMode.MIRROR : tileMode == 3 ? Build.VERSION.SDK_INT >= 31 ? ShaderApi31.tileMode() : Shader.TileMode.CLAMP : Shader.TileMode.CLAMP);
    }

    public final SweepGradient createSweepGradient(long center, long[] colors, float[] stops) {
        return new SweepGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), colors, stops);
    }
}
