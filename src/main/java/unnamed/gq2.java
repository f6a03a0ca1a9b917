/*
 * A traversable semantics node (letter name; ForkingNode is the one implementation): n0 says
 * whether it handles the semantics it is given, r is its traversal key.
 */
package unnamed;

public interface gq2 {
    boolean n0();

    Object r();
}
