/*
 * The action a c63 delegate carries (letter name; its members are not used in the tree).
 */
package unnamed;

public interface d63 {
}
