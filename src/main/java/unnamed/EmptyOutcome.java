/*
 * An APFS write that succeeded with nothing to report.
 */
package unnamed;

public final class EmptyOutcome implements Outcome {
    public static final EmptyOutcome INSTANCE = new EmptyOutcome();

    private EmptyOutcome() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
