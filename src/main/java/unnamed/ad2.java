/*
 * Compose's ShaderBrush under its letter name (the brush GradientSpan draws text with): a Brush;
 * ShaderBrush, which builds and caches the shader for a size, extends it.
 */
package unnamed;

public abstract class ad2 extends Brush {
    public abstract android.graphics.Shader createShader(long size);

    /** The shader for a size, as the gradient span's derived shader state asks for it. */
    public android.graphics.Shader createBrush(long size) {
        return createShader(size);
    }
}
