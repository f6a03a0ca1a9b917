/*
 * An indication (Compose's Indication) under its letter name: what clickable elements draw for
 * their interactions (LocalIndication holds one).
 */
package unnamed;

public interface dz0 {
}
