/*
 * Compose's DerivedStateObserver: what a derived state's calculation tells
 * when it starts and ends (DerivedObserver is the implementation).
 */
package unnamed;

public interface DerivedStateObserver {
}
