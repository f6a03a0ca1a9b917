/*
 * Immutable text-field state: rich text, a packed selection range and an optional composition
 * range. The main constructor clamps both ranges against the text length with RangeMath.coerceIn.
 * The second constructor and copy use a bitmask to choose between supplied and default parts.
 * Equality and hashing cover all three parts.
 */
package unnamed;

public final class TextFieldValue implements EditorValue {
    public final RichText text;
    public final long selection;
    public final SelectionRange composition;

    @Override
    public RichText getAnnotated() {
        return this.text;
    }

    @Override
    public long getSelection() {
        return this.selection;
    }

    public TextFieldValue(RichText annotatedString, long selection, SelectionRange composition) {
        this.text = annotatedString;
        this.selection = RangeMath.coerceIn(annotatedString.text.length(), selection);
        SelectionRange coerced;
        if (composition != null) {
            long packed = composition.packedValue;
            long clamped = RangeMath.coerceIn(annotatedString.text.length(), packed);
            coerced = new SelectionRange(clamped);
        } else {
            coerced = null;
        }
        this.composition = coerced;
    }

    public TextFieldValue(int mask, long selection, String text) {
        // Bit 1 replaces the text with an empty string, and bit 2 replaces the selection with
        // SelectionRange.ZERO. The composition always starts as null.
        this(new RichText((mask & 1) != 0 ? "" : text), (mask & 2) != 0 ? SelectionRange.ZERO : selection, null);
    }

    // A set bit in mask takes that part from value; the composition is kept only when bit 4 is set.
    public static TextFieldValue copy(TextFieldValue value, RichText text, long selection, int mask) {
        RichText text2 = (mask & 1) != 0 ? value.text : text;
        long selection2 = (mask & 2) != 0 ? value.selection : selection;
        SelectionRange composition2 = (mask & 4) != 0 ? value.composition : null;
        value.getClass();
        // Going through the main constructor re-clamps both ranges to the chosen text, so copying
        // with shorter text cannot leave a range past its end.
        return new TextFieldValue(text2, selection2, composition2);
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue other = (TextFieldValue) obj;
        return SelectionRange.rangeEquals(this.selection, other.selection)
                && Equality.areEqual(this.composition, other.composition)
                && Equality.areEqual(this.text, other.text);
    }

    @Override
    public int hashCode() {
        final int i = this.text.hashCode() * 31;
        int stable = SelectionRange.stable;
        // The text hash times 31 is combined with the selection through hashWithLong. The
        // composition's packed-value hash is then added, or 0 when there is no composition.
        int i5 = RuntimeHelpers.hashWithLong(i, 31, this.selection);
        final SelectionRange composition = this.composition;
        return i5 + (composition != null ? Long.hashCode(composition.packedValue) : 0);
    }

    @Override
    public java.lang.String toString() {
        final StringBuilder stringBuilder = new StringBuilder("TextFieldValue(text='");
        stringBuilder.append(this.text);
        stringBuilder.append("', selection=");
        stringBuilder.append(SelectionRange.rangeToString(this.selection));
        stringBuilder.append(", composition=");
        stringBuilder.append(this.composition);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
