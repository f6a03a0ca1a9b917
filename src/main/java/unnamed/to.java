/*
 * Compose's Brush under its letter name (what the text field's cursor is drawn with); SolidColor
 * (pf2) implements it.
 */
package unnamed;

public interface to {
}
