/*
 * Modifier.background(color, shape) as UiUtils.kt builds it: the shape filled with color under
 * the content (j53's BACKGROUND drawing element).
 */
package unnamed;

public final class BackgroundElement extends j53.DrawElement {
    public BackgroundElement(long color, ShapeSpec shape) {
        super(j53.DrawElement.BACKGROUND, color, 0f, shape, null);
    }
}
