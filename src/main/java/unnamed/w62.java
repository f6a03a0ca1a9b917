/*
 * Compose's Shape under its letter name: gives the outline of a box of the given packed size
 * (float width high, height low) as a path. Background, border and clip modifiers draw or clip
 * to it.
 */
package unnamed;

public interface w62 extends Shape {
}
