/*
 * A $LogFile or restart page made only of 0xFF bytes: never initialised, so nothing to replay.
 * One object, reached also as EmptyRestartResult.INSTANCE and LogEmpty.INSTANCE.
 */
package unnamed;

public final class EmptyLogState implements RestartResult {
    public static final EmptyLogState INSTANCE = new EmptyLogState();

    private EmptyLogState() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
