/*
 * More value <-> animation-vector conversions of the standard converters (R8-merged Kotlin
 * lambdas, kind picks one): 0/1 IntSize (IntSizeBox, width in the upper 32 bits) to/from, 2/3
 * Rect (RectValue) to/from, 4 vector -> Float. Kinds 6-8 (ChecksumUtils' FACTORY_* constants, used
 * nowhere) have no known body and throw.
 */
package unnamed;

public final class zt2 implements Transform<Object, Object> {
    public final int kind;

    public zt2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                long packed = ((IntSizeBox) value).packed;
                return new ValueVector((float) (int) (packed >> 32), (float) (int) packed);
            }
            case 1: {
                ValueVector vector = (ValueVector) value;
                return new IntSizeBox(ai2.packInts(Math.max(0, Math.round(vector.get(0))), Math.max(0, Math.round(vector.get(1)))));
            }
            case 2: {
                RectValue rect = (RectValue) value;
                return new ValueVector(rect.left, rect.top, rect.right, rect.bottom);
            }
            case 3: {
                ValueVector vector = (ValueVector) value;
                return new RectValue(vector.get(0), vector.get(1), vector.get(2), vector.get(3));
            }
            case 4:
                return ((ValueVector) value).get(0);
            default:
                throw new IllegalStateException("no converter of kind " + this.kind);
        }
    }
}
