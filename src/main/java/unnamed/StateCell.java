/*
 * A readable and writable state cell; compareAndSet writes update only while the cell still holds
 * expect (equal by equals), as an atomic step.
 */
package unnamed;

import java.util.Objects;

public interface StateCell extends ValueState {
    @Override
    void setValue(Object value);

    default boolean compareAndSet(Object expect, Object update) {
        synchronized (Snapshot.LOCK) {
            if (!Objects.equals(getValue(), expect)) {
                return false;
            }
            setValue(update);
            return true;
        }
    }
}
