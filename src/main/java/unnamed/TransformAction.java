/*
 * A function object whose kind picks a transform on its payload. Kind 0 turns a
 * Lab-style color into a ColorCodec in the payload's color space; other kinds are not in this build.
 */
package unnamed;

public final class TransformAction implements Transform {
    public final Object payload;
    public final int kind;

    public TransformAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                ValueVector lab = (ValueVector) obj;
                ColorSpace2 colorSpace2 = (ColorSpace2) payload;
                float lightness = lab.get(1);
                // Each component is clamped before packing: lightness and alpha to 0..1, the two
                // axes to -0.5..0.5, so (1.2, -0.7, 0.3, 0.5) becomes (1, -0.5, 0.3, 0.5).
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f;
                }
                float axisA = lab.get(2);
                if (axisA < -0.5f) {
                    axisA = -0.5f;
                }
                if (axisA > 0.5f) {
                    axisA = 0.5f;
                }
                float axisB = lab.get(3);
                if (axisB < -0.5f) {
                    axisB = -0.5f;
                }
                if (axisB > 0.5f) {
                    axisB = 0.5f;
                }
                float alpha = lab.get(0);
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                // Packs the clamped values as oklab, then converts them into the target color
                // space.
                return new ColorCodec(ColorSpaces.x.transformTo(lightness, axisA, axisB, alpha, colorSpace2));
            default:
                throw new IllegalArgumentException("unknown TransformAction kind " + this.kind + " for " + unit);
        }
    }
}
