/*
 * The fill modifier element (fillMaxWidth / fillMaxHeight / fillMaxSize: the content takes the
 * given fraction of the incoming maximum on those axes), and static size and padding helpers
 * under the names some files call them by. FILL fills both axes, FillMaxWidth the width.
 */
package unnamed;

public final class Padding extends NodeElement4 implements ul0, FillModifier {
    public static final Padding FILL = new Padding(3, 1f);
    public static final Padding FillMaxWidth = new Padding(1, 1f);
    public static final Padding FillMaxHeight = new Padding(2, 1f);

    /** 1 width, 2 height, 3 both. */
    public final int axes;
    public final float fraction;
    private final SizeModifiers.Elem element;

    public Padding(int axes, float fraction) {
        this.axes = axes;
        this.fraction = fraction;
        this.element = new SizeModifiers.Elem(SizeModifiers.Elem.FILL, fraction, axes, 0, 0, false);
    }

    @Override
    public Node2 create() {
        return this.element.create();
    }

    @Override
    public void update(Node2 node) {
        this.element.update(node);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Padding && ((Padding) obj).axes == this.axes && Float.compare(((Padding) obj).fraction, this.fraction) == 0;
    }

    @Override
    public int hashCode() {
        return this.axes * 31 + Float.hashCode(this.fraction);
    }

    public static <T> T size(uf1 modifier, float size) {
        return SizeModifiers.size(modifier, size);
    }

    public static <T> T withSize(uf1 modifier, float width, float height) {
        return SizeModifiers.size(modifier, width, height);
    }

    /** Height (ConvertStepsList's spacer). */
    public static <T> T apply(uf1 modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }

    public static <T> T heightIn(uf1 modifier, float min, float max) {
        return SizeModifiers.heightIn(modifier, min, max);
    }

    /** Padding by PaddingValues (DrawPadding: start, top, end, bottom). */
    public static <T> T withPadding(uf1 modifier, DrawPadding padding) {
        return SizeModifiers.padding(modifier, padding.start, padding.top, padding.end, padding.bottom);
    }
}
