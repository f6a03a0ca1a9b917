/*
 * Draw callback that renders a layout node into the given DrawScope at a fixed width and height.
 * It uses the stored density and the alignment from drawSpec.
 */
package unnamed;

public final class ContentDrawer implements Transform {
    public final LayoutNode layoutNode;
    public final Geometry density;
    public final TextMeasurer layoutHost;
    public final int width;
    public final int height;
    public final DrawSpec drawSpec;

    public ContentDrawer(LayoutNode layoutNode, Geometry density, TextMeasurer textMeasurer, int width, int height, DrawSpec absoluteAlignment) {
        this.layoutNode = layoutNode;
        this.density = density;
        this.layoutHost = textMeasurer;
        this.width = width;
        this.height = height;
        this.drawSpec = absoluteAlignment;
    }

    @Override
    public final Object draw(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The layout direction is read from layoutHost on every draw, so a change after
        // construction is still applied. The drawn content is not returned: the result is always
        // Unit.
        ContentLayoutUtils.drawContent(drawScope, this.layoutNode, this.density, this.layoutHost.getLayoutDirection(), this.width, this.height, this.drawSpec.alignment);
        return Unit.INSTANCE;
    }
}
