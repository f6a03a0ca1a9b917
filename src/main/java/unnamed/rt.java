/*
 * Compose's ColorSpaces under the letter name rt: e is sRGB (id 0) and x is Oklab (id 17, the
 * space Color lerp blends in). Both convert through linear sRGB: transformTo gives the packed
 * color (ComposeRuntimeUtils.packColorToLong layout) of the same color in the destination space.
 */
package unnamed;

public final class rt {
    /** Packed color models: component count in the upper 32 bits, model kind below (RGB 0, Lab 1). */
    static final long MODEL_RGB = 3L << 32;
    static final long MODEL_LAB = (3L << 32) | 1L;

    public static final ColorSpace2 e = new Srgb();
    public static final ColorSpace2 x = new Oklab();

    private rt() {
    }

    /** A space that can reach linear sRGB and back. */
    abstract static class LinearSpace extends RgbColorSpace {
        LinearSpace(int id, long model, String name) {
            // The transfer (encoded to linear) is sRGB's for every space here; only sRGB is read
            // through it (the Lab model fails the RGB check first).
            super(id, model, name, value -> decode((float) value));
        }

        /** The color's linear sRGB components. */
        abstract float[] toLinearSrgb(float c0, float c1, float c2);

        /** This space's components of a linear sRGB color. */
        abstract float[] fromLinearSrgb(float r, float g, float b);

        @Override
        public long toRgb(float c0, float c1, float c2) {
            float[] linear = toLinearSrgb(c0, c1, c2);
            return ComposeRuntimeUtils.packColorToLong(clamp(encode(linear[0])), clamp(encode(linear[1])),
                    clamp(encode(linear[2])), 1.0f, e);
        }

        @Override
        public float getLuminance(float c0, float c1, float c2) {
            float[] linear = toLinearSrgb(c0, c1, c2);
            return 0.2126f * linear[0] + 0.7152f * linear[1] + 0.0722f * linear[2];
        }

        @Override
        public long transformTo(float r, float g, float b, float alpha, ColorSpace2 destination) {
            float[] linear = toLinearSrgb(r, g, b);
            if (!(destination instanceof LinearSpace)) {
                throw new IllegalArgumentException("No conversion from " + this.name + " to " + destination.name);
            }
            LinearSpace target = (LinearSpace) destination;
            float[] out = target.fromLinearSrgb(linear[0], linear[1], linear[2]);
            for (int i = 0; i < 3; i++) {
                out[i] = Math.max(target.getMinValue(i), Math.min(target.getMaxValue(i), out[i]));
            }
            return ComposeRuntimeUtils.packColorToLong(out[0], out[1], out[2], clamp(alpha), target);
        }
    }

    static float clamp(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }

    /** sRGB transfer function: linear to encoded. */
    static float encode(float linear) {
        double v = linear;
        return (float) (v <= 0.0031308 ? 12.92 * v : 1.055 * Math.pow(v, 1.0 / 2.4) - 0.055);
    }

    /** sRGB transfer function: encoded to linear. */
    static float decode(float encoded) {
        double v = encoded;
        return (float) (v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4));
    }

    static final class Srgb extends LinearSpace {
        Srgb() {
            super(0, MODEL_RGB, "sRGB IEC61966-2.1");
        }

        @Override
        public float getMinValue(int component) {
            return 0.0f;
        }

        @Override
        public float getMaxValue(int component) {
            return 1.0f;
        }

        @Override
        float[] toLinearSrgb(float r, float g, float b) {
            return new float[] {decode(r), decode(g), decode(b)};
        }

        @Override
        float[] fromLinearSrgb(float r, float g, float b) {
            return new float[] {encode(r), encode(g), encode(b)};
        }
    }

    /** Oklab (Björn Ottosson): L in 0..1, a and b in -0.5..0.5. */
    static final class Oklab extends LinearSpace {
        Oklab() {
            super(17, MODEL_LAB, "Oklab");
        }

        @Override
        public float getMinValue(int component) {
            return component == 0 ? 0.0f : -0.5f;
        }

        @Override
        public float getMaxValue(int component) {
            return component == 0 ? 1.0f : 0.5f;
        }

        @Override
        float[] toLinearSrgb(float lightness, float a, float b) {
            double l = lightness + 0.3963377774 * a + 0.2158037573 * b;
            double m = lightness - 0.1055613458 * a - 0.0638541728 * b;
            double s = lightness - 0.0894841775 * a - 1.2914855480 * b;
            l = l * l * l;
            m = m * m * m;
            s = s * s * s;
            return new float[] {
                (float) (4.0767416621 * l - 3.3077115913 * m + 0.2309699292 * s),
                (float) (-1.2684380046 * l + 2.6097574011 * m - 0.3413193965 * s),
                (float) (-0.0041960863 * l - 0.7034186147 * m + 1.7076147010 * s)
            };
        }

        @Override
        float[] fromLinearSrgb(float r, float g, float b) {
            double l = Math.cbrt(0.4122214708 * r + 0.5363377015 * g + 0.0514459929 * b);
            double m = Math.cbrt(0.2119034982 * r + 0.6806995451 * g + 0.1073969566 * b);
            double s = Math.cbrt(0.0883024619 * r + 0.2817188376 * g + 0.6299787005 * b);
            return new float[] {
                (float) (0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s),
                (float) (1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s),
                (float) (0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s)
            };
        }
    }
}
