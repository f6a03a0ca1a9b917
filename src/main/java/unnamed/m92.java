/*
 * Compose's ScrollState under its letter name: the abstract base ScrollState extends, so the
 * state f21.I remembers is an m92.
 */
package unnamed;

public abstract class m92 {
}
