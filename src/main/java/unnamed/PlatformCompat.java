/*
 * Platform calls newer than the compile SDK: BackEvent.getFrameTimeMillis (API 36), looked up
 * reflectively; 0 where the platform has none.
 */
package unnamed;

import android.window.BackEvent;

import java.lang.reflect.Method;

public final class PlatformCompat {
    private PlatformCompat() {
    }

    public static long getFrameTime(BackEvent event) {
        try {
            Method method = BackEvent.class.getMethod("getFrameTimeMillis");
            return ((Number) method.invoke(event)).longValue();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0L;
        }
    }
}
