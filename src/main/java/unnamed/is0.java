/*
 * Compose's DerivedStateObserver under its letter name: what a derived state's calculation tells
 * when it starts and ends (DerivedObserver is the implementation).
 */
package unnamed;

public interface is0 {
}
