/*
 * Shared corner shapes: full (every corner 50 percent: a circle or pill, Compose's CircleShape).
 */
package unnamed;

public final class CornerShapes {
    public static final CornerShape full = new CornerShape(CornerExtent.ofPercent(50f));

    private CornerShapes() {
    }
}
