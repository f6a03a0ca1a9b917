/*
 * The value <-> animation-vector conversions of the standard converters (R8 merges the Kotlin
 * lambdas into one class; kind picks one). Pairs, in ComposeRuntimeUtils' order: 17 Float -> vector
 * (18/19 Int to/from, 20/21 Dp (Dp2) to/from, 22/23 DpOffset, 24/25 Size, 26/27 Offset (packed
 * float pairs, boxed as Long), 28/29 IntOffset (packed int pair, boxed as Long)).
 */
package unnamed;

public final class ai2 implements Transform<Object, Object> {
    public final int kind;

    public ai2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 17:
                return new ValueVector(((Number) value).floatValue());
            case 18:
                return new ValueVector((float) ((Number) value).intValue());
            case 19:
                return (int) ((ValueVector) value).get(0);
            case 20:
                return new ValueVector(((Dp2) value).value);
            case 21:
                return new Dp2(((ValueVector) value).get(0));
            case 22:
            case 24:
            case 26: {
                long packed = ((Number) value).longValue();
                return new ValueVector(Float.intBitsToFloat((int) (packed >>> 32)), Float.intBitsToFloat((int) packed));
            }
            case 23:
            case 25:
            case 27: {
                ValueVector vector = (ValueVector) value;
                return packFloats(vector.get(0), vector.get(1));
            }
            case 28: {
                long packed = ((Number) value).longValue();
                return new ValueVector((float) (int) (packed >> 32), (float) (int) packed);
            }
            case 29: {
                ValueVector vector = (ValueVector) value;
                return packInts(Math.round(vector.get(0)), Math.round(vector.get(1)));
            }
            default:
                throw new IllegalStateException("no converter of kind " + this.kind);
        }
    }

    static long packFloats(float first, float second) {
        return (((long) Float.floatToRawIntBits(first)) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    static long packInts(int first, int second) {
        return (((long) first) << 32) | (second & 0xFFFFFFFFL);
    }
}
