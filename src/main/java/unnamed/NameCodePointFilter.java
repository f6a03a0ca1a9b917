/*
 * Tests a code point of a stored name: true when the writer cannot prove its key (not a valid
 * code point for the volume's case rule), so a name match is uncertain.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class NameCodePointFilter implements IntPredicate {
    public final ApfsWriter writer;

    public NameCodePointFilter(ApfsWriter writer) {
        this.writer = writer;
    }

    @Override
    public boolean test(int codePoint) {
        return !IdnaUtils.isValidCodePoint(codePoint, this.writer.volume.volumeInfo.caseSensitive);
    }
}
