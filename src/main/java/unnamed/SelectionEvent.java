/*
 * A selection change as SelectionListener nodes receive it. Nothing in the tree builds one; the
 * listener interface has no implementations.
 */
package unnamed;

public interface SelectionEvent {
}
