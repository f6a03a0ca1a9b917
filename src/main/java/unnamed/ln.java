/*
 * The Material icons the screens draw (Icons.* under letter names): ChecksumUtils, ComposeScreens
 * and ConvertUi pass them to Icon (gy0.a) or to the buttons. The tree holds no path data for
 * them, so each is a plain 24 dp placeholder ImageVector with one solid shape that shows in the
 * tint it is drawn with: a filled circle or a filled rounded square.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.Collections;

public final class ln {
    /** Feature badge icon of the unlock screen. */
    public static final ky0 f = square("Filled.Star");
    /** Warning. */
    public static final ky0 k = circle("Filled.Warning");
    /** Open lock (unlock button). */
    public static final ky0 o = square("Filled.LockOpen");
    /** Shopping cart (buy button). */
    public static final ky0 p = square("Filled.ShoppingCart");
    /** Forward arrow (more formats row). */
    public static final ky0 s = circle("AutoMirrored.Filled.ArrowForward");
    /** Chevron (row end). */
    public static final ky0 t = circle("AutoMirrored.Filled.KeyboardArrowRight");
    /** Restore (restore purchases button). */
    public static final ky0 u = circle("Filled.Restore");
    /** Check mark (done). */
    public static final ky0 v = circle("Filled.CheckCircle");
    /** Lock (unlock header). */
    public static final ky0 w = square("Filled.Lock");

    private ln() {
    }

    static ky0 circle(String name) {
        Path path = new Path();
        path.addCircle(12f, 12f, 9f, Path.Direction.CW);
        return icon(name, path);
    }

    static ky0 square(String name) {
        Path path = new Path();
        path.addRoundRect(new RectF(4f, 4f, 20f, 20f), 3f, 3f, Path.Direction.CW);
        return icon(name, path);
    }

    private static ky0 icon(String name, Path path) {
        return new ky0(name, 24f, 24f, 24f, 24f,
                Collections.singletonList(new ky0.PathEntry(path, ColorCodec.fromArgb(0xFF000000), 1f)));
    }
}
