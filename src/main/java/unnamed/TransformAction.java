/*
 * A function object whose kind picks one of two transforms on its payload. Kind 0 turns a
 * Lab-style color into a ColorCodec in the payload's color space, and any other kind draws a
 * sample through a ClippedDrawer, clipped when the drawer asks for it.
 */
package unnamed;

public final class TransformAction extends SerializableConstantLongFileSize implements Transform {
    public final Object payload;
    public final int kind;

    public TransformAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                LocaleKey lab = (LocaleKey) obj;
                ColorSpace2 colorSpace2 = (ColorSpace2) payload;
                float lightness = lab.lightness;
                // Each component is clamped before packing: lightness and alpha to 0..1, the two
                // axes to -0.5..0.5, so (1.2, -0.7, 0.3, 0.5) becomes (1, -0.5, 0.3, 0.5).
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f;
                }
                float axisA = lab.axisA;
                if (axisA < -0.5f) {
                    axisA = -0.5f;
                }
                if (axisA > 0.5f) {
                    axisA = 0.5f;
                }
                float axisB = lab.axisB;
                if (axisB < -0.5f) {
                    axisB = -0.5f;
                }
                if (axisB > 0.5f) {
                    axisB = 0.5f;
                }
                float alpha = lab.alpha;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                // Packs the clamped values as oklab, then converts them into the target color
                // space.
                return new ColorCodec(ColorCodec.convert(ByteWriter.packColorFromFloats(lightness, axisA, axisB, alpha, ColorSpaces.oklab), colorSpace2));
            default:
                ColorSample sample = (ColorSample) obj;
                ClippedDrawer drawer = (ClippedDrawer) payload;
                Path2 path = drawer.clipPath;
                // Clipping needs all three: clip enabled, the drawer attached and a path;
                // otherwise it draws unclipped.
                if (drawer.clip && drawer.isAttached && path != null) {
                    EmojiCache drawContext = sample.getDrawContext();
                    long previousSize = drawContext.getSize();
                    // Saving before clipPath and restoring in finally with the saved size keeps
                    // the clip out of later drawing, even if draw throws.
                    drawContext.getCanvas().save();
                    try {
                        ((EmojiCache) ((DrawTransform) drawContext.transform).drawContext).getCanvas().clipPath(path);
                        drawer.draw(sample);
                    } finally {
                        HashingUtils.restoreCanvas(drawContext, previousSize);
                    }
                } else {
                    drawer.draw(sample);
                }
                return unit;
        }
    }
}
