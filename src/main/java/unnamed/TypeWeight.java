/*
 * A font weight as the font matcher compares it (Compose FontWeight; FontStyle is the weight class
 * itself). LOWER_BOUND (400) and UPPER_BOUND (500) are the bounds of the matcher's rule: below 400
 * the nearest lighter font wins, above 500 the nearest heavier one, in between the nearest up to
 * 500 first.
 */
package unnamed;

public abstract class TypeWeight extends FontWeight {
    // Built here rather than read from FontStyle's constants, so neither class's initialization
    // sees the other's fields still unset.
    public static final FontStyle LOWER_BOUND = new FontStyle(400);
    public static final FontStyle UPPER_BOUND = new FontStyle(500);

    public final int value;

    protected TypeWeight(int value) {
        super(value);
        this.value = value;
    }

    /** Negative, zero or positive as this weight is lighter than, equal to or heavier than other. */
    public int compareWith(TypeWeight other) {
        return Integer.compare(this.value, other.value);
    }
}
