/*
 * Helpers merged under the letter name y11: J is a persistent vector's index segment at a
 * shift ((index >> shift) & 31), L is lerp of two floats, H a measurable's parent data and I the
 * row/column weight in it (0 when it has none).
 */
package unnamed;

public final class y11 {
    private y11() {
    }

    public static int J(int index, int shift) {
        return (index >> shift) & 31;
    }

    /** lerp(start, stop, fraction). */
    public static float L(float start, float stop, float fraction) {
        return (1f - fraction) * start + fraction * stop;
    }

    /** The parent data of a measurable (a layout step or a layout node). */
    public static Object H(Object measurable) {
        if (measurable instanceof DrawScope) {
            return ((DrawScope) measurable).getParentData();
        }
        return ((LayoutNode) measurable).getParentData();
    }

    /** The weight in row/column parent data, 0 when there is none. */
    public static float I(Object parentData) {
        return parentData == null ? 0f : MeasureState.weightOf(parentData);
    }
}
