/*
 * Shader calls that need API 31: the DECAL tile mode (Compose's TileMode.Decal).
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderApi31 {
    private ShaderApi31() {
    }

    public static Shader.TileMode tileMode() {
        return Shader.TileMode.DECAL;
    }
}
