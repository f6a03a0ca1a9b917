/*
 * A value holder whose reads can be observed: a snapshot state read inside a composable makes the
 * reading function recompose when the value changes.
 */
package unnamed;

public interface State {
    Object getValue();
}
