/*
 * An HFS+ write that succeeded with nothing to report.
 */
package unnamed;

public final class EmptyNameOutcome implements NameOutcome {
    public static final EmptyNameOutcome INSTANCE = new EmptyNameOutcome();

    private EmptyNameOutcome() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
