/*
 * Exposes the three FontStyle constants under PriorityLevels names, each field holding the very
 * same object.
 */
package unnamed;

public abstract class PriorityLevels {
    public static final FontStyle PRIMARY;
    public static final FontStyle SECONDARY;
    public static final FontStyle TERTIARY;

    static {
        PRIMARY = FontStyle.PRIMARY;
        SECONDARY = FontStyle.SECONDARY;
        TERTIARY = FontStyle.TERTIARY;
    }
}
