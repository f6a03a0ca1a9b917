/*
 * A state flow (kotlinx StateFlow) under its letter name: collecting it emits the current value
 * (value) and then each change. Entry and ReadOnlyState are ones.
 */
package unnamed;

public interface kg2 extends StateStream {
}
