/*
 * The eager sharing strategy (kotlinx SharingStarted.Eagerly): the upstream is collected from the
 * moment sharing starts; stateIn launches it with the DEFAULT start mode.
 */
package unnamed;

public final class EagerStart implements StartPolicy {
    public static final EagerStart instance = new EagerStart();

    private EagerStart() {
    }

    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
