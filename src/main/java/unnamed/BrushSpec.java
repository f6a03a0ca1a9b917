/*
 * The brush a ParagraphStyleSpec paints its text with (instead of a solid colour).
 */
package unnamed;

public interface BrushSpec {
}
