package unnamed;

import java.util.ArrayList;

/**
 * Value type holding a signature flag, an int disk signature and a list of entries. Equality
 * requires all three to match, with entries compared by ArrayList.equals, so their order matters.
 */
public final class ParsedMbr {
    public final boolean hasSignature;
    /** hasSignature under the name ActionRunner reads (the 55 AA boot signature is present). */
    public final boolean valid;
    public final int diskSignature;
    public final ArrayList entries;

    /**
     * The parameter order (signature, list, flag) differs from the field order, so callers must
     * pass the boolean last.
     */
    public ParsedMbr(int i, ArrayList arrayList, boolean z) {
        this.hasSignature = z;
        this.valid = z;
        this.diskSignature = i;
        this.entries = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedMbr)) {
            return false;
        }
        ParsedMbr parsedMbr = (ParsedMbr) obj;
        return this.hasSignature == parsedMbr.hasSignature && this.diskSignature == parsedMbr.diskSignature && this.entries.equals(parsedMbr.entries);
    }

    public final int hashCode() {
        // Adds the entry list's hash to Strings.combineHash of diskSignature, seeded with the
        // flag's hash times 31.
        return this.entries.hashCode() + Strings.combineHash(this.diskSignature, Boolean.hashCode(this.hasSignature) * 31, 31);
    }

    public final String toString() {
        return "ParsedMbr(hasSignature=" + this.hasSignature + ", diskSignature=" + this.diskSignature + ", entries=" + this.entries + ")";
    }
}
