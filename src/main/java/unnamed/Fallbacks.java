/*
 * The merged lambda class of Assertions under the name some files use (kind 4: the start
 * alignment of spacedBy arrangements); its static failure helpers are Assertions', with
 * failWithValue for an error message that ends with the offending value.
 */
package unnamed;

public class Fallbacks extends Assertions {

    public Fallbacks(int kind) {
        super(kind);
    }

    /** Kotlin error(message + value): IllegalStateException. */
    public static RuntimeException failWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
