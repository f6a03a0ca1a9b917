/*
 * The scope a ResourceHolder belongs to (letter name); nothing in the tree builds a holder, so no
 * member of it is used.
 */
package unnamed;

public interface mb0 {
}
