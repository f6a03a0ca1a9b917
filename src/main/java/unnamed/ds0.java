/*
 * A slot-table anchor (Compose's Anchor) under its letter name: Anchor implements it.
 */
package unnamed;

public interface ds0 {
}
