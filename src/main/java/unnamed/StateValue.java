/*
 * How a composition local's value is held once provided (Compose's ValueHolder): readValue gives
 * the current value.
 */
package unnamed;

public interface StateValue {
    Object readValue();
}
