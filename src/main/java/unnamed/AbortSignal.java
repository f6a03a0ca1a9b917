/*
 * What disposing the global snapshot throws (Compose: "Cannot dispose the global snapshot").
 */
package unnamed;

public final class AbortSignal extends IllegalStateException {
    public AbortSignal() {
        super("Cannot dispose the global snapshot");
    }
}
