/*
 * Compose's PaddingValues under its letter name: padding on the four sides (dp, start/top/end/
 * bottom). The value is DrawPadding's.
 */
package unnamed;

public class lv1 extends DrawPadding {
    public lv1(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
