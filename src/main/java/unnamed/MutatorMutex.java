/*
 * Compose's MutatorMutex: one mutation at a time (SingleFlight's slot of the
 * running mutation's job and its suspend mutex), plus the priority of the running one. A new
 * mutation cancels the running one unless that one has a higher priority (v11 does this).
 */
package unnamed;

public final class MutatorMutex extends SingleFlight {
    /** Priority of the running mutation (MutationPriority ordinal), -1 when none runs. */
    public volatile int runningPriority = -1;

    public MutatorMutex() {
    }
}
