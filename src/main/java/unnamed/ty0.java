/*
 * An incomplete job state (kotlinx.coroutines' Incomplete) under its letter name: the state a box
 * (uy0) can hold.
 */
package unnamed;

public interface ty0 {
}
