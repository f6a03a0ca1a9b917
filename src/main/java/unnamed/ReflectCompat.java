/*
 * Throwable.getSuppressed looked up by reflection, for API levels that may lack it: method is the
 * Method, or null when the platform has none.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectCompat {
    public static final Method method = lookup();

    private ReflectCompat() {
    }

    private static Method lookup() {
        try {
            return Throwable.class.getMethod("getSuppressed");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
