/*
 * The layout Success2 wraps as its value (equality, hash and string come from it). Nothing in the
 * tree builds a Success2.
 */
package unnamed;

public interface LayoutData {
}
