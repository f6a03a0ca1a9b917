/*
 * The event gq2 nodes receive (letter name); ForkingNode passes it on to its owner unchanged.
 */
package unnamed;

public interface ub2 {
}
