/*
 * The brush a border is filled or stroked with, under the name FlingStep's constructor takes: a
 * Brush (it sets up the paint through applyTo).
 */
package unnamed;

public abstract class FillBrush extends Brush {
}
