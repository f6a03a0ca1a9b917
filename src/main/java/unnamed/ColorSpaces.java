/*
 * Compose's ColorSpaces: e is sRGB (id 0) and x is Oklab (id 17, the
 * space Color lerp blends in). Both convert through linear sRGB: transformTo gives the packed
 * color (ComposeRuntimeUtils.packColorToLong layout) of the same color in the destination space.
 * s/t are CIE XYZ and L*a*b* (D50), u the unspecified space (sRGB-like), v/w BT.2020 HLG and PQ.
 */
package unnamed;

/**
 * Every space here extends LinearSpace and converts only through linear sRGB. toLinearSrgb decodes
 * a space's own components and fromLinearSrgb builds them back, so transformTo between any two of
 * them decodes into linear sRGB, encodes into the destination, then clamps each component to the
 * destination's range before packing. toRgb and getLuminance reuse the same decode step. The
 * matrices and transfer functions are shared static helpers. Unspecified reuses the sRGB math
 * under another id and name, and the two BT.2020 spaces differ only in their pq flag.
 */
public final class ColorSpaces {
    /** Packed color models: component count in the upper 32 bits, model kind below (RGB 0, Lab 1). */
    static final long MODEL_RGB = 3L << 32;
    static final long MODEL_LAB = (3L << 32) | 1L;

    /**
     * toRgb packs into this space whatever space the color came from.
     */
    public static final ColorSpace2 e = new Srgb();
    public static final ColorSpace2 x = new Oklab();
    /** CIE XYZ (id 14, D50 white, as Compose's ColorSpaces.CieXyz). */
    public static final ColorSpace2 s = new CieXyz();
    /** CIE L*a*b* (id 15, D50 white). */
    public static final ColorSpace2 t = new CieLab();
    /** The unspecified space (id 16): sRGB primaries and transfer, what Color.Unspecified carries. */
    public static final ColorSpace2 u = new Unspecified();
    /** BT.2020 with the HLG transfer (id 18). */
    public static final ColorSpace2 v = new Bt2020(18, "Hybrid Log Gamma encoding", false);
    /** BT.2020 with the PQ transfer (id 19). */
    public static final ColorSpace2 w = new Bt2020(19, "Perceptual Quantizer encoding", true);

    /**
     * Kind 2 in the low bits marks XYZ, a kind beside the two the model comment lists; only CieXyz
     * uses it.
     */
    static final long MODEL_XYZ = (3L << 32) | 2L;

    private ColorSpaces() {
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
            // Alpha is not an input here, so the packed result is always opaque (1.0), and each
            // channel is clamped to 0..1 after encoding.
            return ComposeRuntimeUtils.packColorToLong(clamp(encode(linear[0])), clamp(encode(linear[1])),
                    clamp(encode(linear[2])), 1.0f, e);
        }

        @Override
        public float getLuminance(float c0, float c1, float c2) {
            float[] linear = toLinearSrgb(c0, c1, c2);
            // Rec. 709 weights on linear sRGB give relative luminance; they sum to 1, so white (1,
            // 1, 1) yields 1.0.
            return 0.2126f * linear[0] + 0.7152f * linear[1] + 0.0722f * linear[2];
        }

        @Override
        public long transformTo(float r, float g, float b, float alpha, ColorSpace2 destination) {
            float[] linear = toLinearSrgb(r, g, b);
            // Only LinearSpace destinations share the linear sRGB hub, so any other ColorSpace2
            // raises IllegalArgumentException, after the source decode has already run.
            if (!(destination instanceof LinearSpace)) {
                throw new IllegalArgumentException("No conversion from " + this.name + " to " + destination.name);
            }
            LinearSpace target = (LinearSpace) destination;
            float[] out = target.fromLinearSrgb(linear[0], linear[1], linear[2]);
            for (int i = 0; i < 3; i++) {
                // Clamps to the destination's own ranges: an Oklab a of 0.7 becomes 0.5, and an
                // out-of-gamut sRGB channel becomes 0 or 1.
                out[i] = Math.max(target.getMinValue(i), Math.min(target.getMaxValue(i), out[i]));
            }
            // Alpha is clamped to 0..1 on its own, since the component ranges do not cover it.
            return ComposeRuntimeUtils.packColorToLong(out[0], out[1], out[2], clamp(alpha), target);
        }
    }

    static float clamp(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }

    /** sRGB transfer function: linear to encoded. */
    static float encode(float linear) {
        double v = linear;
        // The straight segment and the 1/2.4 power curve meet at linear 0.0031308, where both give
        // about 0.04045, the point where decode switches.
        return (float) (v <= 0.0031308 ? 12.92 * v : 1.055 * Math.pow(v, 1.0 / 2.4) - 0.055);
    }

    /** sRGB transfer function: encoded to linear. */
    static float decode(float encoded) {
        double v = encoded;
        // Encoded 1.0 gives ((1.055) / 1.055)^2.4 = 1.0 linear.
        return (float) (v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4));
    }

    static class Srgb extends LinearSpace {
        Srgb() {
            this(0, "sRGB IEC61966-2.1");
        }

        /**
         * Lets Unspecified reuse the sRGB math under its own id and name.
         */
        Srgb(int id, String name) {
            super(id, MODEL_RGB, name);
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
            // Component 0 is lightness, the other two are a and b.
            return component == 0 ? 0.0f : -0.5f;
        }

        @Override
        public float getMaxValue(int component) {
            return component == 0 ? 1.0f : 0.5f;
        }

        @Override
        float[] toLinearSrgb(float lightness, float a, float b) {
            // The Oklab components go through the inverse mixing matrix, are cubed to undo the
            // cube root fromLinearSrgb takes, and then go through the LMS-to-linear-sRGB matrix.
            // For L = 1 and a = b = 0, l = m = s = 1 and each output row sums to about 1.0, which
            // is white.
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
            // Math.cbrt accepts negative sums, so out-of-gamut linear input keeps its sign. For
            // white (1, 1, 1) each row sums to about 1, and L comes out near 1.0.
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

    /**
     * m is a row-major 3x3 matrix applied to the column (a, b, c).
     */
    static float[] multiply(double[] m, double a, double b, double c) {
        return new float[] {
            (float) (m[0] * a + m[1] * b + m[2] * c),
            (float) (m[3] * a + m[4] * b + m[5] * c),
            (float) (m[6] * a + m[7] * b + m[8] * c)
        };
    }

    /** Linear sRGB to XYZ under D50 (Bradford-adapted) and back. */
    static final double[] SRGB_TO_XYZ_D50 = {
        0.4360747, 0.3850649, 0.1430804,
        0.2225045, 0.7168786, 0.0606169,
        0.0139322, 0.0971045, 0.7141733
    };
    static final double[] XYZ_D50_TO_SRGB = {
        3.1338561, -1.6168667, -0.4906146,
        -0.9787684, 1.9161415, 0.0334540,
        0.0719453, -0.2289914, 1.4052427
    };
    /** D50 white point (X, Y, Z). */
    static final double[] D50 = {0.964212, 1.0, 0.825188};

    static final class CieXyz extends LinearSpace {
        CieXyz() {
            super(14, MODEL_XYZ, "Generic XYZ");
        }

        @Override
        public float getMinValue(int component) {
            // All three XYZ components share the range -2..2.
            return -2.0f;
        }

        @Override
        public float getMaxValue(int component) {
            return 2.0f;
        }

        @Override
        float[] toLinearSrgb(float x, float y, float z) {
            return multiply(XYZ_D50_TO_SRGB, x, y, z);
        }

        @Override
        float[] fromLinearSrgb(float r, float g, float b) {
            return multiply(SRGB_TO_XYZ_D50, r, g, b);
        }
    }

    static final class CieLab extends LinearSpace {
        CieLab() {
            super(15, MODEL_LAB, "Generic L*a*b*");
        }

        @Override
        public float getMinValue(int component) {
            return component == 0 ? 0.0f : -128.0f;
        }

        @Override
        public float getMaxValue(int component) {
            return component == 0 ? 100.0f : 128.0f;
        }

        private static double labInverse(double t) {
            // Above 6/29 the cube; below it, the straight segment that meets it. At t = 6/29 both
            // sides give (6/29)^3.
            return t > 6.0 / 29.0 ? t * t * t : 3.0 * (6.0 / 29.0) * (6.0 / 29.0) * (t - 4.0 / 29.0);
        }

        private static double labForward(double t) {
            // 216/24389 equals (6/29)^3, the image of labInverse's threshold, so this is its
            // inverse on both segments.
            return t > 216.0 / 24389.0 ? Math.cbrt(t) : t / (3.0 * (6.0 / 29.0) * (6.0 / 29.0)) + 4.0 / 29.0;
        }

        @Override
        float[] toLinearSrgb(float lightness, float a, float b) {
            // L = 100 and a = b = 0 give fx = fy = fz = 1, so XYZ is the D50 white, which the
            // matrix maps to about (1, 1, 1) in linear sRGB.
            double fy = (lightness + 16.0) / 116.0;
            double fx = fy + a / 500.0;
            double fz = fy - b / 200.0;
            return multiply(XYZ_D50_TO_SRGB, labInverse(fx) * D50[0], labInverse(fy) * D50[1], labInverse(fz) * D50[2]);
        }

        @Override
        float[] fromLinearSrgb(float r, float g, float b) {
            float[] xyz = multiply(SRGB_TO_XYZ_D50, r, g, b);
            double fx = labForward(xyz[0] / D50[0]);
            double fy = labForward(xyz[1] / D50[1]);
            double fz = labForward(xyz[2] / D50[2]);
            // L depends only on fy, the Y channel, while a and b are the differences of fx and fz
            // from it.
            return new float[] {(float) (116.0 * fy - 16.0), (float) (500.0 * (fx - fy)), (float) (200.0 * (fy - fz))};
        }
    }

    static final class Unspecified extends Srgb {
        Unspecified() {
            super(16, "None");
        }
    }

    /** Linear BT.2020 to linear sRGB (both D65) and back. */
    static final double[] BT2020_TO_SRGB = {
        1.6604910, -0.5876411, -0.0728499,
        -0.1245505, 1.1328999, -0.0083494,
        -0.0181508, -0.1005789, 1.1187297
    };
    static final double[] SRGB_TO_BT2020 = {
        0.6274039, 0.3292830, 0.0433131,
        0.0690973, 0.9195404, 0.0113623,
        0.0163914, 0.0880133, 0.8955953
    };

    /**
     * BT.2020 with an HDR transfer: HLG (ARIB STD-B67 inverse OETF, scene light 0..1) or PQ
     * (SMPTE ST 2084, linear 1.0 = the 203 cd/m2 reference white of BT.2408).
     */
    static final class Bt2020 extends LinearSpace {
        /**
         * When true, the PQ curve is used; when false, HLG.
         */
        private final boolean pq;

        Bt2020(int id, String name, boolean pq) {
            super(id, MODEL_RGB, name);
            this.pq = pq;
        }

        @Override
        public float getMinValue(int component) {
            return 0.0f;
        }

        @Override
        public float getMaxValue(int component) {
            return 1.0f;
        }

        private static final double HLG_A = 0.17883277;
        private static final double HLG_B = 0.28466892;
        private static final double HLG_C = 0.55991073;
        private static final double PQ_M1 = 0.1593017578125;
        private static final double PQ_M2 = 78.84375;
        private static final double PQ_C1 = 0.8359375;
        private static final double PQ_C2 = 18.8515625;
        private static final double PQ_C3 = 18.6875;
        /**
         * Scales PQ's 0..10000 cd/m2 so that linear 1.0 is 203 cd/m2. A full PQ signal of 1.0
         * therefore decodes to about 49.26.
         */
        private static final double PQ_WHITE = 10000.0 / 203.0;

        private double toLinear(double e) {
            // Negative input is raised to 0 before the fractional powers and the square root
            // below.
            e = Math.max(0.0, e);
            if (this.pq) {
                double p = Math.pow(e, 1.0 / PQ_M2);
                // For e = 1, p = 1 and the ratio is 0.1640625 / 0.1640625 = 1, so the result is
                // PQ_WHITE. Signals below C1 after the first power give 0.
                return Math.pow(Math.max(p - PQ_C1, 0.0) / (PQ_C2 - PQ_C3 * p), 1.0 / PQ_M1) * PQ_WHITE;
            }
            // At e = 0.5 the square segment gives 0.25 / 3 = 1/12, the same point where fromLinear
            // switches segments.
            return e <= 0.5 ? e * e / 3.0 : (Math.exp((e - HLG_C) / HLG_A) + HLG_B) / 12.0;
        }

        private double fromLinear(double l) {
            l = Math.max(0.0, l);
            if (this.pq) {
                double y = Math.pow(l / PQ_WHITE, PQ_M1);
                return Math.pow((PQ_C1 + PQ_C2 * y) / (1.0 + PQ_C3 * y), PQ_M2);
            }
            // Linear 1/12 gives sqrt(0.25) = 0.5, which round-trips the HLG joint.
            return l <= 1.0 / 12.0 ? Math.sqrt(3.0 * l) : HLG_A * Math.log(12.0 * l - HLG_B) + HLG_C;
        }

        @Override
        float[] toLinearSrgb(float r, float g, float b) {
            // The transfer is applied before the matrix, because the primaries conversion works on
            // linear light.
            return multiply(BT2020_TO_SRGB, toLinear(r), toLinear(g), toLinear(b));
        }

        @Override
        float[] fromLinearSrgb(float r, float g, float b) {
            // This runs in the reverse order: matrix into linear BT.2020 first, then the transfer
            // per channel.
            float[] linear = multiply(SRGB_TO_BT2020, r, g, b);
            return new float[] {(float) fromLinear(linear[0]), (float) fromLinear(linear[1]), (float) fromLinear(linear[2])};
        }
    }
}
