/*
 * A value kept in a composition slot (through Composer.updateRememberedValue) that wants to know
 * when it enters and leaves the composition: onRemembered after the pass that stored it has been
 * applied, onForgotten when its slot is overwritten or its group is removed, onAbandoned when the
 * pass that created it is thrown away. Effects (launched, disposable) implement it.
 */
package unnamed;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();

    default void onAbandoned() {
    }
}
