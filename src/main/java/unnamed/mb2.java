/*
 * A node of the semantics tree (Compose's SemanticsNode) under its letter name, as a scroll-capture
 * candidate keeps it.
 */
package unnamed;

public interface mb2 {
}
