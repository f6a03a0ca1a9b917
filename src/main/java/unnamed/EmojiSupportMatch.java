/*
 * Compose's EmojiSupportMatch value class: 0 Default, 1 None (no emoji compat), 2 All.
 */
package unnamed;

public final class EmojiSupportMatch {
    public final int value;

    public EmojiSupportMatch(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash rest on value alone, so two instances wrapping the same int are equal
        // and hash alike.
        return other instanceof EmojiSupportMatch && ((EmojiSupportMatch) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        // Values outside 0..2 print as Invalid, e.g. 5 prints "Invalid(value=5)".
        return this.value == 0 ? "EmojiSupportMatch.Default" : this.value == 1 ? "EmojiSupportMatch.None" : this.value == 2 ? "EmojiSupportMatch.All" : "Invalid(value=" + this.value + ")";
    }
}
