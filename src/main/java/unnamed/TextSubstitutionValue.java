/*
 * Pairs an original ComposeText with a replacement, a flag for which one is shown, and an optional
 * cached layout. The last three are mutable, and all four fields feed equals, hashCode and
 * toString. Changing them while the value is a key in a hash-based collection changes its hash.
 */
package unnamed;

public final class TextSubstitutionValue {
    public final ComposeText original;
    public ComposeText substitution;
    public boolean isShowingSubstitution;
    public Object layoutCache;

    public TextSubstitutionValue(ComposeText original, ComposeText substitution) {
        this.original = original;
        this.substitution = substitution;
        // A new value shows the original and has no cached layout.
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextSubstitutionValue)) {
            return false;
        } else {
            TextSubstitutionValue sub = (TextSubstitutionValue)other;
            return Objects2.areEqual(original, sub.original)
                    && Objects2.areEqual(substitution, sub.substitution)
                    && isShowingSubstitution == sub.isShowingSubstitution
                    && Objects2.areEqual(layoutCache, sub.layoutCache);
        }
    }

    @Override
    public final int hashCode() {
        // original and substitution are hashed directly, so both must be non-null here; a null
        // layoutCache counts as 0.
        int hCommon = 31 * original.hashCode();
        int result = hCommon + substitution.hashCode();
        int hashed = Formatter2.hashBoolean(result * 31, 31, isShowingSubstitution);
        return hashed + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        ComposeText substitution = this.substitution;
        boolean showing = isShowingSubstitution;
        Object cache = layoutCache;
        StringBuilder sb = new StringBuilder();
        sb.append("TextSubstitutionValue(original=");
        sb.append(original);
        sb.append(", substitution=");
        sb.append(substitution);
        sb.append(", isShowingSubstitution=");
        sb.append(showing);
        sb.append(", layoutCache=");
        sb.append(cache);
        sb.append(")");

        return sb.toString();
    }
}
