/*
 * Checks of an offset mapping's answers: a mapped offset must lie within the text it maps into
 * (0 .. length); otherwise the mapping is broken and an IllegalStateException says so.
 */
package unnamed;

public final class IndexMath {
    private IndexMath() {
    }

    /** originalToTransformed gave mapped for offset: it must be within 0 .. transformedLength. */
    public static void adjustDown(int mapped, int transformedLength, int offset) {
        if (mapped < 0 || mapped > transformedLength) {
            throw new IllegalStateException("OffsetMapping.originalToTransformed returned invalid mapping: " + offset + " -> " + mapped
                    + " is not in range of transformed text [0, " + transformedLength + "]");
        }
    }

    /** transformedToOriginal gave mapped for offset: it must be within 0 .. originalLength. */
    public static void adjustUp(int mapped, int originalLength, int offset) {
        if (mapped < 0 || mapped > originalLength) {
            throw new IllegalStateException("OffsetMapping.transformedToOriginal returned invalid mapping: " + offset + " -> " + mapped
                    + " is not in range of original text [0, " + originalLength + "]");
        }
    }
}
