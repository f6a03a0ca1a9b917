/*
 * Extends Listener2 with three ScopeProvider callbacks whose defaults do nothing.
 */
package unnamed;

public interface LifecycleListener extends Listener2 {
    default void onAttached(ScopeProvider managed) {
    }

    default void onDetached(ScopeProvider managed) {
    }

    default void onChanged(ScopeProvider managed) {
    }
}
