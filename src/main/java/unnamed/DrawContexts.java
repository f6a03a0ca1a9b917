/*
 * The end of a transformed draw (Compose's withTransform finally block): the canvas is restored
 * and the context gets back the size it had before.
 */
package unnamed;

public final class DrawContexts {
    private DrawContexts() {
    }

    public static void restoreSize(DrawContext context, long previousSize) {
        context.getCanvas().restore();
        context.setSize(previousSize);
    }
}
