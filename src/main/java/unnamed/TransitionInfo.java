/*
 * The transition a ViewTransition starts on a container (startTransition's argument). Nothing in
 * the tree builds one; ViewTransition has no subclasses.
 */
package unnamed;

public interface TransitionInfo {
}
