/*
 * A mutable state flow as the settings pickers write it: updateState(expected, value) replaces the
 * value when expected is null or equals the current one. Entry implements it.
 */
package unnamed;

public interface MutableFlow {
    boolean updateState(Object expected, Object newValue);
}
