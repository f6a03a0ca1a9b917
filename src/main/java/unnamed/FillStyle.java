/*
 * Filled glyphs (Compose's Fill draw style).
 */
package unnamed;

public final class FillStyle extends PaintStyle {
    public static final FillStyle INSTANCE = new FillStyle();

    private FillStyle() {
        super(0.0f);
    }
}
