/*
 * The empty int-to-object map (Compose's emptyIntObjectMap) under its letter name.
 */
package unnamed;

public interface d11 {
    nh1 a = new nh1(0);
}
