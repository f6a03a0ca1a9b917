/*
 * An ext write that succeeded with nothing to report.
 */
package unnamed;

public final class EmptyStreamOutcome implements StreamOutcome, RenameResult {
    public static final EmptyStreamOutcome INSTANCE = new EmptyStreamOutcome();

    private EmptyStreamOutcome() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
