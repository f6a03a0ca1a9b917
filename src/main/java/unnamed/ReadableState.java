/*
 * A state that can be read: get (also named getValue) gives its current value.
 */
package unnamed;

public interface ReadableState {
    default Object get() {
        return getValue();
    }

    Object getValue();
}
