/*
 * A readable and writable value holder (a mutable state): getValue reads the current value and
 * setValue replaces it.
 */
package unnamed;

public interface MutableValue extends ReadableState {
    Object getValue();

    void setValue(Object value);
}
