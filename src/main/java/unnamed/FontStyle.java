/*
 * A font weight from 1 to 1000 (400 normal, 700 bold); value and weight are the same number.
 */
package unnamed;

/**
 * Extends TypeWeight, but equality, hashing, ordering and text use only the weight field below;
 * construction rejects any weight outside 1..1000.
 */
public final class FontStyle extends TypeWeight implements Comparable<FontStyle>, PlaceableKt {
    public static final FontStyle NORMAL = new FontStyle(400);
    public static final FontStyle BOLD = new FontStyle(700);
    public static final FontStyle PRIMARY = new FontStyle(600);
    public static final FontStyle SECONDARY = new FontStyle(500);
    /**
     * TERTIARY is the very instance NORMAL holds, so identity comparisons between the two succeed
     * as well as equals.
     */
    public static final FontStyle TERTIARY = NORMAL;

    public final int weight;

    public FontStyle(int weight) {
        // checkRange runs before the superclass constructor gets the value, so 0 or 1001 throw at
        // once, while 1 and 1000 pass.
        super(checkRange(weight));
        this.weight = weight;
    }

    private static int checkRange(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        return weight;
    }

    @Override
    public int compareTo(FontStyle other) {
        return Integer.compare(this.weight, other.weight);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FontStyle && ((FontStyle) obj).weight == this.weight;
    }

    @Override
    public int hashCode() {
        // The hash is the weight itself, so BOLD hashes to 700 and equal weights always share a
        // hash.
        return this.weight;
    }

    @Override
    public String toString() {
        // BOLD prints as FontWeight(weight=700).
        return "FontWeight(weight=" + this.weight + ')';
    }
}
