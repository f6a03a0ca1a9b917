/*
 * Case-folds code points for the APFS case-insensitive name hash: each code point is appended to
 * the builder in its folded form (full case folding approximated as upper case, then lower case,
 * in the root locale: "A" -> "a", "ß" -> "ss").
 */
package unnamed;

import java.util.Locale;
import java.util.function.IntConsumer;

public final class CodePointMapper implements IntConsumer {
    public final StringBuilder out;

    public CodePointMapper(StringBuilder out) {
        this.out = out;
    }

    @Override
    public void accept(int codePoint) {
        String text = new String(Character.toChars(codePoint));
        this.out.append(text.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT));
    }
}
