/*
 * Compose's PaddingValues: padding on the four sides (dp, start/top/end/
 * bottom). The value is DrawPadding's.
 */
package unnamed;

public class PaddingValues extends DrawPadding {
    public PaddingValues(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
