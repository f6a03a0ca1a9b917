/*
 * What a typeface is resolved for (Compose TypefaceRequest): the family (may be null for the
 * default), the weight, the style (0 normal, 1 italic) and the synthesis flags (bit 1 weight, bit 2
 * style).
 */
package unnamed;

public final class FontRequest {
    public final FontFamilySpec family;
    public final TypeWeight weight;
    public final int style;
    public final int synthesis;

    public FontRequest(FontFamilySpec family, TypeWeight weight, int style, int synthesis) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontRequest)) {
            return false;
        }
        FontRequest request = (FontRequest) other;
        return Objects2.areEqual(this.family, request.family) && Objects2.areEqual(this.weight, request.weight) && this.style == request.style && this.synthesis == request.synthesis;
    }

    @Override
    public int hashCode() {
        int result = this.family == null ? 0 : this.family.hashCode();
        result = result * 31 + (this.weight == null ? 0 : this.weight.hashCode());
        result = result * 31 + this.style;
        return result * 31 + this.synthesis;
    }
}
