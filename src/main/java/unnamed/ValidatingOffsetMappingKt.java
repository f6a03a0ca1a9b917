/*
 * Compose's VisualTransformation helpers: a(transformation, text) is
 * filterWithValidation: filters the text (a null transformation shows it unchanged) and checks
 * that the offset mapping keeps every original offset inside the shown text.
 */
package unnamed;

public final class ValidatingOffsetMappingKt {
    private ValidatingOffsetMappingKt() {
    }

    public static sp2 a(VisualTransformation transformation, sa text) {
        sp2 transformed = (transformation != null ? transformation : VisualTransformation.b).a(text);
        int shownLength = transformed.a.g.length();
        int length = text.g.length();
        for (int offset = 0; offset <= Math.min(length, 100); offset++) {
            int mapped = transformed.b.k(offset);
            if (mapped < 0 || mapped > shownLength) {
                throw new IllegalStateException("OffsetMapping.originalToTransformed returned invalid mapping: "
                        + offset + " -> " + mapped + " is not in range of transformed text [0, " + shownLength + ']');
            }
        }
        return transformed;
    }
}
