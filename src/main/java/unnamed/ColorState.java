/*
 * A read-only state holder: getValue returns its current value (colors, floats, booleans ...).
 */
package unnamed;

public interface ColorState {
    Object getValue();
}
