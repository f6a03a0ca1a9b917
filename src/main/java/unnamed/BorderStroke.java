/*
 * Compose's BorderStroke under the name ComposeComponents uses; the class with the width and the
 * paint is lm (its letter name), which extends this one.
 */
package unnamed;

public abstract class BorderStroke extends StrokeValue {
    protected BorderStroke(float width, BrushValue brush) {
        super(width, brush);
    }
}
