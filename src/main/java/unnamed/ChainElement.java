/*
 * An element of a coroutine context as the StateChain side sees it (what createHandle returns):
 * every context element (vz) is one.
 */
package unnamed;

public interface ChainElement {
}
