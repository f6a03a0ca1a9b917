/*
 * Base for content drawn into a DrawContext. draw passes alpha and colour filter changes to the
 * subclass hooks only when they differ from the cached values. It then calls setBounds on the
 * transform with the size difference, draws, and repeats the call with negated values.
 */
package unnamed;

public abstract class Painter {
    public Paint layerPaint;
    public ColorBlendFilter colorFilter;
    public float alpha = 1f;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public abstract void applyAlpha(float alpha);
    public abstract void applyColorFilter(ColorBlendFilter colorFilter);
    public abstract void drawContent(DrawContext drawContext);
    public abstract long getSize();

    public final void draw(DrawContext drawContext, long size, float alpha, ColorBlendFilter colorFilter) {
        DrawContext drawScope = drawContext;

        // The cached values avoid repeated hook calls. Because alpha defaults to 1, a first draw
        // at full opacity never calls applyAlpha.
        if (this.alpha != alpha) {
            applyAlpha(alpha);
            this.alpha = alpha;
        }
        if (!KotlinExtensions.areEqual(this.colorFilter, colorFilter)) {
            applyColorFilter(colorFilter);
            this.colorFilter = colorFilter;
        }
        LayoutDirection layoutDirection = drawContext.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }

        // Packed sizes hold the width's float bits in the high 32 bits and the height's in the low
        // 32. For example, a 200 by 100 scope with size 150 by 100 gives offsets 50 and 0.
        float acrossLayout = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - Float.intBitsToFloat((int) (size >> 32));
        float downLayout = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) - Float.intBitsToFloat((int) (size & 4294967295L));
        drawScope.inset(0.0f, 0.0f, acrossLayout, downLayout);
        // Content is drawn only when alpha is positive and both width and height are positive. The
        // negated bounds call still runs in every case, including when drawContent throws.
        if (alpha > 0.0f) {
            try {
                if (Float.intBitsToFloat((int) (size >> 32)) > 0.0f && Float.intBitsToFloat((int) (size & 4294967295L)) > 0.0f) {
                    drawContent(drawContext);
                }
            } catch (Throwable e) {
                drawScope.inset(-0.0f, -0.0f, -acrossLayout, -downLayout);
                throw e;
            }
        }
        drawScope.inset(-0.0f, -0.0f, -acrossLayout, -downLayout);

    }
}
