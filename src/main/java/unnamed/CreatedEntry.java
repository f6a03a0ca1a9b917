/*
 * The outcome of creating an ext folder entry: a value outcome holding the created name.
 */
package unnamed;

public final class CreatedEntry extends ValueStreamOutcome {
    public CreatedEntry(String name) {
        super(name);
    }
}
