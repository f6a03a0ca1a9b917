/*
 * How a graphics layer is composited (Compose's CompositingStrategy): AUTO (offscreen only when
 * needed), OFFSCREEN (always), MODULATE_ALPHA (alpha applied to each draw).
 */
package unnamed;

public final class LayerStrategy {
    public static final LayerStrategy AUTO = new LayerStrategy(0);
    public static final LayerStrategy OFFSCREEN = new LayerStrategy(1);
    public static final LayerStrategy MODULATE_ALPHA = new LayerStrategy(2);

    public final int value;

    private LayerStrategy(int value) {
        this.value = value;
    }
}
