/*
 * The exFAT editor's success outcome without a value (StorageOperation maps it to OkResult).
 */
package unnamed;

public final class OutcomeOk implements Outcome {
    public static final OutcomeOk INSTANCE = new OutcomeOk();

    private OutcomeOk() {
    }

    @Override
    public String toString() {
        return "Ok";
    }
}
