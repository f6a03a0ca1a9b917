/*
 * The pending result a ResultPair pairs with the service connection it waits on.
 */
package unnamed;

public interface ResultHandle {
}
