/*
 * animateColorAsState: a color that animates toward each new target with the given spec. The
 * animation runs on a four-value vector (alpha, L, a, b) in Oklab, where Compose blends colors,
 * and each frame's value is converted back into the target's color space.
 */
package unnamed;

public final class ColorAnimator {
    private ColorAnimator() {
    }

    /** $default bit 4 (label) is accepted for the caller's signature; the label only names the animation. */
    public static ColorState animateColor(long targetValue, SpringSpec animationSpec, String label, Composer $composer, int $changed, int $default) {
        ColorSpace2 target = ColorCodec.colorSpaceOf(targetValue);
        sq2 converter = new sq2(new ToVector(), new FromVector(target));
        return AnimateKt.animateValue(new Bits(targetValue), converter, animationSpec, null,
                label != null ? label : "ColorAnimation", $composer, 0, 8);
    }

    /** Color -> (alpha, L, a, b) in Oklab. */
    static final class ToVector implements Transform {
        @Override
        public Object invoke(Object value) {
            long lab = ColorCodec.convert(((Bits) value).value, ColorSpaces.x);
            return new ValueVector(ColorCodec.alpha(lab), ColorCodec.red(lab), ColorCodec.green(lab), ColorCodec.blue(lab));
        }
    }

    /** (alpha, L, a, b) -> the color in the target space, components clamped to Oklab's range. */
    static final class FromVector implements Transform {
        final ColorSpace2 target;

        FromVector(ColorSpace2 target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object value) {
            ValueVector vector = (ValueVector) value;
            float alpha = clamp(vector.get(0), 0.0f, 1.0f);
            float lightness = clamp(vector.get(1), 0.0f, 1.0f);
            float axisA = clamp(vector.get(2), -0.5f, 0.5f);
            float axisB = clamp(vector.get(3), -0.5f, 0.5f);
            return new Bits(ColorSpaces.x.transformTo(lightness, axisA, axisB, alpha, this.target));
        }

        private static float clamp(float value, float min, float max) {
            return value < min ? min : Math.min(value, max);
        }
    }
}
