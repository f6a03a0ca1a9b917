/*
 * A state flow (kotlinx StateFlow): collecting it emits the current value
 * (value) and then each change. Entry and ReadOnlyState are ones.
 */
package unnamed;

public interface StateFlow extends StateStream {
}
