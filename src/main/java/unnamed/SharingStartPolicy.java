/*
 * SharingStarted.WhileSubscribed() as AnimatorDurationScale passes it to stateIn. The sharing here
 * (UiUtils.launchWithDispatcher / ShareBlock) collects the upstream from the start for every
 * strategy, so this one differs from EagerStart only in its start mode (undispatched).
 */
package unnamed;

public final class SharingStartPolicy implements StartStrategy {
    public SharingStartPolicy() {
    }

    @Override
    public String toString() {
        return "SharingStarted.WhileSubscribed()";
    }
}
