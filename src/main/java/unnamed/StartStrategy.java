/*
 * When a shared flow collects its upstream (kotlinx SharingStarted), as UiUtils.stateIn takes it.
 * EagerStart is the eager strategy; ShareBlock treats every strategy as starting at once, since
 * the state flows here keep no subscriber count to start or stop on.
 */
package unnamed;

public interface StartStrategy {
}
