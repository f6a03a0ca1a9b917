/*
 * A state a composable reads (Compose's State<T> as collectAsState returns it): getValue records
 * the read. MutableState implements it.
 */
package unnamed;

public interface ObservedState {
    Object getValue();
}
