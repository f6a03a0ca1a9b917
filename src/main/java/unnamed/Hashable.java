/*
 * A state object that can serve as a key (StateRef implements it).
 */
package unnamed;

public interface Hashable {
}
