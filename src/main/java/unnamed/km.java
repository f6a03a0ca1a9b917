/*
 * Compose's BorderModifierNodeElement under its letter name (Modifier.border(width, brush, shape)):
 * the shape's outline stroked inside it over the content, width in dp, in the brush's solid colour
 * (pf2). It draws as j53's border element does.
 */
package unnamed;

public final class km extends j53.DrawElement {
    public final float a;
    public final pf2 b;
    public final fd2 c;

    public km(float width, pf2 brush, fd2 shape) {
        super(j53.DrawElement.BORDER, brush.value, width, shape, null);
        this.a = width;
        this.b = brush;
        this.c = shape;
    }
}
